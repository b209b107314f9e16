package com.dt.cd.oaapplication;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dt.cd.oaapplication.base.BaseMain;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.widget.CallFragment;

/**
 * The main screen after login. It takes the login extras (name, position, the whole login answer
 * in "response") and fra_id, the page to show: 0 home, 1 contacts (CallFragment, searched with
 * the box above it).
 */
public class MainActivity extends BaseMain {
    private TextView tv_name;
    private EditText search;
    private RadioGroup tabs;
    private CallFragment callFragment;
    private String name, position;
    private int fraId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        tv_name = findViewById(R.id.main_name);
        search = findViewById(R.id.main_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BusPostBean bean = new BusPostBean();
                bean.setTitle("通讯录搜索");
                bean.setKey(s.toString());
                RxBus.getDefault().post(bean);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPage(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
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
        View page = tabs.getChildAt(fraId);
        ((RadioButton) (page == null ? tabs.getChildAt(0) : page)).setChecked(true);
    }

    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (page == 1 && callFragment == null) {
            callFragment = new CallFragment();
            transaction.add(R.id.main_content, callFragment);
        } else if (callFragment != null) {
            if (page == 1) {
                transaction.show(callFragment);
            } else {
                transaction.hide(callFragment);
            }
        }
        transaction.commit();
        search.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
