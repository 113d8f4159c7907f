/*
 * Shared preference keys and ad settings, and the app's folder on external storage.
 */
package jalsara.princess.dfudc.fashion.ad.util;

import android.os.Environment;

import jalsara.princess.dfudc.fashion.BuildConfig;

public class Constants {

    public static final String IS_FIRST_START = "isFirstStart";

    // 1 Pangolin only, 2 Tencent only, 3 and 4 alternate between the two.
    public static final int AD_SHOW_TYPE = 3;

    public static final int PANGOLIN = 1;

    public static final int TENCENT = 2;

    /**
     * Ends in a slash, so callers append a folder name directly, as in SDPATH + "sketch/".
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/" + BuildConfig.APPLICATION_ID + "/";
}
