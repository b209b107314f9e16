// Stand-in for NativeUtil (net.bither.util, a JNI libjpeg wrapper): JPEG re-compression with Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    /** Writes the image at srcPath to destPath as a JPEG of the given quality (0-100); an unreadable source writes nothing. */
    public static void compressBitmap(String srcPath, String destPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            Log.e("NativeUtil", "cannot decode " + srcPath);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Log.e("NativeUtil", "cannot write " + destPath, e);
        } finally {
            bitmap.recycle();
        }
    }
}
