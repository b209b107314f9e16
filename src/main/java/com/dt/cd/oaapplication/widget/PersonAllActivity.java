package com.dt.cd.oaapplication.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;

/**
 * The year's deals (time "yyyy") by deal type: mine (tag 1), my shop group's (tag 2) or my shop's
 * (tag 3, both with shopid). The callers pass no totals, so the totals line is hidden.
 */
public class PersonAllActivity extends MonthAchActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = new Intent(getIntent());
        intent.putExtra("id", intent.getIntExtra("tag", 0) == 1
                ? (String) SharedPreferencesHelper.getInstance().getData("userid", "")
                : intent.getStringExtra("shopid"));
        setIntent(intent);
        super.onCreate(savedInstanceState);
        findViewById(R.id.fact).setVisibility(View.GONE);
        findViewById(R.id.tv_salary).setVisibility(View.GONE);
    }
}
