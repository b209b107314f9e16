package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;

/**
 * One unpaid receivable opened from a receivables list: its type ("name", e.g. 租单) and its id
 * ("id"). The first commit names no server path for a receivable's payments, so it shows these.
 */
public class NoPayDetailActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_no_pay_detail);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar_no_pay);
        toolbar.setTitle(getIntent().getStringExtra("name"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        ((TextView) findViewById(R.id.no_pay_id)).setText(getIntent().getStringExtra("id"));
    }

    @Override
    public void initParms(Bundle parms) {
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
