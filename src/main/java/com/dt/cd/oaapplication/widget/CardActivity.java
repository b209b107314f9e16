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
 * The home page's ID-card reminder; extra is_qz "1": the user may put it off, "2": required.
 * The app names no server path for updating the ID card, so the page only tells the user.
 */
public class CardActivity extends BaseActivity {
    private String isQz;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("身份证更新");
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
        isQz = parms.getString("is_qz", "");
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.notice)).setText("2".equals(isQz) ? "您的身份证信息必须更新，请尽快更新" : "您的身份证信息需要更新");
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
