// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.loader): how the picker's screens draw pictures.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** A thumbnail in the picker's grid. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A full-screen picture in the preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    /** Called when the preview closes. */
    void clearMemoryCache();
}
