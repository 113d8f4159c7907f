/*
 * Screen size helpers, and int settings stored through SharedPreUtils.
 */
package jalsara.princess.dfudc.fashion.ad.util;

import android.content.Context;

public class Tool {

    public static float px2dip(Context context, int px) {
        // Divides by the display density, so 300 px at density 2.0 gives 150.0 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 0 is stored by default, which is neither Constants.PANGOLIN nor Constants.TENCENT.
    public static int getShareValue(String key) {
        return SharedPreUtils.getInstance().getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        // apply makes the value readable at once and writes it to disk later.
        SharedPreUtils.getInstance().putInt(key, value);
    }
}
