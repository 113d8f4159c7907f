/*
 * Shows one saved sketch full-size: the file name comes from the "path" extra and is decoded from
 * the "sketch" folder under Constants.SDPATH into the ImageView.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.ad.util.Constants;

public class CameraViewActivity extends BaseActivity{
	
	private ImageView icon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cameraview);
		
		icon=findViewById(R.id.cameraview_icon);
		
		String path=getIntent().getStringExtra("path");
		
		try{
			// decodeFile returns null for a missing or undecodable file, so the view then shows no
			// image instead of throwing.
			Bitmap bitmap=BitmapFactory.decodeFile(Constants.SDPATH+"sketch/"+path);
			icon.setImageBitmap(bitmap);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
