/*
 * Shows the activity_new_shop_ach_detail2 layout and nothing more. Every BaseActivity hook except
 * initContentView is empty, so the screen loads no data and handles no clicks.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;

public class NewShopAchDetailActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_shop_ach_detail2);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
