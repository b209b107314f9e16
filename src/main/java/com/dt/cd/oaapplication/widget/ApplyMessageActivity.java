/*
 * Shows a simple message screen whose toolbar back arrow closes it and whose submit button opens
 * ApplyScheduleActivity. The other BaseActivity hooks are left empty.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;

public class ApplyMessageActivity extends BaseActivity {

    private Button button;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_message);
    }

    @Override
    public void initView() {
        button = (Button) findViewById(R.id.btn_submit);
        toolbar = (Toolbar) findViewById(R.id.apply_toolbar_msg);
        // Tapping the navigation icon finishes the activity, which returns to whichever screen
        // launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit only navigates to the schedule screen; no input is read or sent from here.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ApplyScheduleActivity.class);
            }
        });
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
