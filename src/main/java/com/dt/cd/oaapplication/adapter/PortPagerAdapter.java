/*
 * Backs a ViewPager with the views given to the constructor, which are kept in viewlist. getCount
 * reports a page count far beyond the list's size. Pages are recognised by object identity, and
 * page creation and removal are handed to the PagerAdapter base methods.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

//无限翻页的关键所在
public class PortPagerAdapter extends PagerAdapter {
    private ArrayList<View> viewlist;
    public PortPagerAdapter(ArrayList<View> viewlist) {
        this.viewlist = viewlist;
    }
    @Override
    public int getCount() {
        //设置成最大，使用户看不到边界
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching is by reference, so the object produced for a position must be the page view
        // itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
