/*
 * Creates folders under SDPATH and writes bitmaps into them as PNG files.
 */
package jalsara.princess.dfudc.fashion.util;

import android.graphics.Bitmap;

import jalsara.princess.dfudc.fashion.ad.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public File createSDDir(String dirName) {
        File dir = new File(Constants.SDPATH + dirName);
        // mkdirs returns false when the folder already exists, which is the usual case after the
        // first save; the File is returned either way.
        dir.mkdirs();
        return dir;
    }

    public File saveBitmap(String dirName, String fileName, Bitmap bitmap) throws IOException {
        File file = new File(createSDDir(dirName), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
