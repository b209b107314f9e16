/*
 * Lets the image picker library draw local image files through Glide. Both display methods ignore
 * the requested width and height and load the file into the view the same way.
 */
package com.dt.cd.oaapplication.util.gallery;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Draws the image picker's pictures (local files) with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    /**
     * Left empty; Glide's caches are not touched from here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
