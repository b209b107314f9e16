/*
 * Shows the account security state taken from a UserInfo.DataBean that the caller passes as the
 * serializable extra "data". The toolbar back arrow closes the screen. Tapping row rl1 reaches
 * widgetClick, whose case takes no action.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.util.Utils;

public class SafeDataActivity extends BaseActivity {

    private Toolbar toolbar;
    private RelativeLayout rl_1;
    private TextView tv_safe;
    private UserInfo.DataBean data;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_safe_data);

    }

    @Override
    public void initView() {
        tv_safe = (TextView) findViewById(R.id.safe);
        rl_1 = (RelativeLayout) findViewById(R.id.rl1);
        // Routes taps on this row to widgetClick through the activity.
        rl_1.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        // Precondition: the caller must supply "data". Without it the cast yields null and the
        // next line throws a NullPointerException.
        data = (UserInfo.DataBean) getIntent().getSerializableExtra("data");
        tv_safe.setText(data.getSecuritystate());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.rl1:

                break;

        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
