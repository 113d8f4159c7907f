/*
 * Builds ImageItem entries for asset folders, pairing each title and folder with an icon name from
 * that folder's asset listing, or an empty name when listing fails.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.app.Activity;
import android.content.res.AssetManager;

import jalsara.princess.dfudc.fashion.bean.ImageItem;

import java.io.IOException;

public class BaseActivity extends Activity {

    public ImageItem getItem(String title, String fold) {
        ImageItem item = new ImageItem();
        item.setImage(getIcon(fold));
        item.setTitle(title);
        item.setFold(fold);
        return item;
    }

    // The last asset in the folder is used as its icon
    public String getIcon(String path) {
        AssetManager asset = getResources().getAssets();
        try {
            String[] s = asset.list(path);
            // This is a bare file name within path, so it must be joined with the folder to open
            // it.
            return s[s.length - 1];
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
