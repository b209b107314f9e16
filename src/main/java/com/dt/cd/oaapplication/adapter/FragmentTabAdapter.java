package com.dt.cd.oaapplication.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with tab titles: the same adapter as {@link SignAdapter}, under the name the
 * tabbed review screens use.
 */
public class FragmentTabAdapter extends SignAdapter {
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm, list, titles);
    }
}
