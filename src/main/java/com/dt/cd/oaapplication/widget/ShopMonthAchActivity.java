/*
 * Sets the activity_shop_month_ach layout as its content and does nothing else, since every other
 * BaseActivity hook has an empty body, so no views are bound and no data loads.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;

public class ShopMonthAchActivity extends BaseActivity {
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shop_month_ach);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
