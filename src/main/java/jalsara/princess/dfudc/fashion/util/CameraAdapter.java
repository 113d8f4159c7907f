/*
 * Lists saved drawing file names, each shown with its decoded image in MainImageAdapter's item
 * layout.
 */
package jalsara.princess.dfudc.fashion.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.ad.util.Constants;

import java.util.List;

public class CameraAdapter extends ArrayAdapter<String> {

    public CameraAdapter(Context context, List<String> list) {
        super(context, R.layout.image_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getItem(position);
        // Decodes the file on every getView call, from the folder that FileUtils.saveBitmap writes
        // to; an unreadable file gives a null bitmap and a blank icon.
        return MainImageAdapter.getItemView(convertView, parent, BitmapFactory.decodeFile(Constants.SDPATH + "sketch/" + name), name);
    }
}
