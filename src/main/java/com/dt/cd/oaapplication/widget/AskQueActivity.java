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
 * The questionnaire tile (问卷调查). The app names no server path for questionnaires, so the
 * page says there is none. The other tiles without a server path show their notice the same way.
 */
public class AskQueActivity extends BaseActivity {
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(notice()[0]);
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
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.notice)).setText(notice()[1]);
    }

    /** The title and the text of the page. */
    protected String[] notice() {
        return new String[]{"问卷调查", "暂无问卷"};
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
