package com.dt.cd.oaapplication.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with tab titles: the same adapter as {@link SignAdapter}, under the name the
 * achievement and ranking screens use.
 */
public class MyPagerAdapter extends SignAdapter {
    public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm, list, titles);
    }
}
