/*
 * Pages through a fixed list of fragments, one page per fragment, and takes each page's tab title
 * from a parallel list of strings.
 */
package com.dt.cd.oaapplication.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SignAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    private List<String> list_title;
    public SignAdapter(FragmentManager fm,List<Fragment> list,List<String> list_title) {
        super(fm);
        this.list = list;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }



    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by index: with three fragments and two titles, page 2 gets title 0. An empty
        // title list makes the modulo throw ArithmeticException.
        return list_title.get(position % list_title.size());
    }


}
