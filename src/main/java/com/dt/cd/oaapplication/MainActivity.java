package com.dt.cd.oaapplication;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dt.cd.oaapplication.base.BaseMain;

/**
 * The main screen after login. It takes the login extras (name, position, the whole login answer
 * in "response") and fra_id, the page to show.
 */
public class MainActivity extends BaseMain {
    private TextView tv_name;
    private String name, position;
    private int fraId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        tv_name = findViewById(R.id.main_name);
    }

    @Override
    public void initParms(Bundle parms) {
        name = getIntent().getStringExtra("name");
        position = getIntent().getStringExtra("position");
        fraId = getIntent().getIntExtra("fra_id", 0);
    }

    @Override
    public void initData() {
        tv_name.setText(name == null ? "" : name + " · " + position);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
