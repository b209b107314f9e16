// Stand-in for Banner 1.4.x (com.youth.banner): the base of the app's page image loaders.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes each page's view and fills it with the image at {@code path} (a URL, file or resource). */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
