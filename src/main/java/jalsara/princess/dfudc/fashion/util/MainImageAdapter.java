/*
 * Binds ImageItems to the image_item layout and loads each icon from assets. Its two static
 * helpers are shared: CameraAdapter uses getItemView and PlayActivity uses getBitmap.
 */
package jalsara.princess.dfudc.fashion.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.bean.ImageItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainImageAdapter extends ArrayAdapter<ImageItem> {

    public MainImageAdapter(Context context, List<ImageItem> list) {
        super(context, R.layout.image_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItem item = getItem(position);
        // The icon path is the item's folder and its icon file name joined by a slash.
        return getItemView(convertView, parent, getBitmap(getContext(), item.getFold() + "/" + item.getImage()), item.getTitle());
    }

    static View getItemView(View convertView, ViewGroup parent, Bitmap bitmap, String title) {
        // Reuses the recycled row when the list supplies one, so only the first rows are inflated.
        // Both fields are set every time, so a reused row shows no stale data.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        ((ImageView) view.findViewById(R.id.item_icon)).setImageBitmap(bitmap);
        ((TextView) view.findViewById(R.id.item_title)).setText(title);
        return view;
    }

    public static Bitmap getBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset is logged and gives null, which the ImageView shows as
            // no image.
            return null;
        }
    }
}
