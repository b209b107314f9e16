// Stand-in for EasyPhotos 3.1.x (com.huantansheng.easyphotos.engine): the image loader an album is given.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
