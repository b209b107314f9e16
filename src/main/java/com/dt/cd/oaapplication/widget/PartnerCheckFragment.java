/*
 * Fragment subclass whose hooks are all empty: bindLayout returns 0, and the view, click and
 * business callbacks do nothing.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;

import com.dt.cd.oaapplication.base.BaseFragment;

public class PartnerCheckFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {


    }
}
