package com.dt.cd.oaapplication.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Fragment pages with the tab titles of a TabLayout set up with the ViewPager. */
public class MyPagerAdapter extends FragmentAdapter {
    private final List<String> titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm, list);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
