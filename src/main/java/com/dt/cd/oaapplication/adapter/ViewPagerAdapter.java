package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;

import java.util.List;

/**
 * Photo pager that wraps around: every position maps to images.get(position % size).
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<PhotoView> images;

    public ViewPagerAdapter(List<PhotoView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // An effectively endless count lets paging continue in both directions. An empty image
        // list throws on % 0.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Same mapping as instantiateItem, e.g. size 3 and position 7 give image 1.
        container.removeView(images.get(position % images.size()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 先将图片从原来的父布局移除，避免重复添加
        ViewGroup parent = (ViewGroup) images.get(position % images.size()).getParent();
        // A view can have only one parent, and wraparound asks for the same PhotoView at several
        // positions (size 2: positions 1 and 3). It is removed from its old parent first, or addView
        // throws.
        if (parent != null) {
            parent.removeView(images.get(position % images.size()));
        }

        container.addView(images.get(position % images.size()));
        return images.get(position % images.size());
    }

}
