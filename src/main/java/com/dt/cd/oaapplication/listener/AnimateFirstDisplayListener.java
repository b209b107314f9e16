package com.dt.cd.oaapplication.listener;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The picture-loading listener that BaseRecyclerAdapter keeps for its subclasses.
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
}
