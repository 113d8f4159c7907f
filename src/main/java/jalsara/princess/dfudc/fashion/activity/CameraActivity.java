/*
 * Lists the files in the "sketch" folder under Constants.SDPATH in a grid. Tapping a file opens it
 * in CameraViewActivity, passing its name as the "path" extra, and long-pressing deletes it after
 * a confirmation dialog. Both click handlers read the shared list field, so init() must run again
 * after a delete to rebuild that list and the adapter. initFolder() runs only after the first
 * listing, so if the folder is missing the grid is empty on that visit.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.ad.activity.RewardVideoActivity;
import jalsara.princess.dfudc.fashion.ad.util.Constants;
import jalsara.princess.dfudc.fashion.plugin.MyGridView;
import jalsara.princess.dfudc.fashion.util.CameraAdapter;
import jalsara.princess.dfudc.fashion.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraActivity extends BaseActivity{
	
	private MyGridView cameraGridView;
	
	private TextView title;
	
	private ImageView empty;
	
	List<String> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		
		cameraGridView=findViewById(R.id.camera_gridview);
		
		// The toast tells the user that long-pressing a drawing deletes it.
		Toast.makeText(this, "长按画作可删除！", Toast.LENGTH_SHORT).show();
		
		init();
		
		initFolder();
		
	}
	
	public void init(){
		empty=findViewById(R.id.empty);
		
		// The list starts empty so the adapter gets a non-null list when the folder does not
		// exist; in that case empty keeps the visibility the layout gave it.
		list=new ArrayList<String>();
		File file=new File(Constants.SDPATH+"sketch");
		if(file.exists()){
			// The list holds bare file names, not paths, so both handlers prepend the folder
			// themselves.
			list=Arrays.asList(file.list());
			if(list.size()>0){
				
				empty.setVisibility(View.GONE);
			}else{
				empty.setVisibility(View.VISIBLE);
			}
		}

		cameraGridView.setAdapter(new CameraAdapter(CameraActivity.this, list));
		
		cameraGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			    Intent intent=new Intent();
			    intent.putExtra("path", list.get(position));
			    intent.setClass(CameraActivity.this, CameraViewActivity.class);
			    startActivity(intent);
				
			}
			
		});
		// Returning true consumes the long press, so the item click listener does not also fire
		// for it.
		cameraGridView.setOnItemLongClickListener((parent, view, position, id) -> {
				new AlertDialog.Builder(CameraActivity.this)
				.setTitle("信息提示")
				.setCancelable(false)
				.setMessage("是否需要删除该画作吗?")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						
						// The list field is read when the user confirms, using the position
						// captured from the long press.
						File file=new File(Constants.SDPATH+"sketch/"+list.get(position));

						file.delete();	
						
						// This re-lists the folder and installs a new adapter so the deleted file
						// disappears from the grid; it also registers both listeners again.
						init();

						startActivity(new Intent(CameraActivity.this,RewardVideoActivity.class));
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.show();
				
				return true;
			
		});
		
	}
	
	public void initFolder(){
		new FileUtils().createSDDir("sketch");
	}
	
}
