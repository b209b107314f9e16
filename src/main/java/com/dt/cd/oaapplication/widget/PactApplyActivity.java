/*
 * Only sets the contract application layout and holds no other logic.
 */
package com.dt.cd.oaapplication.widget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.cd.oaapplication.R;

public class PactApplyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pact_apply);
    }
}
