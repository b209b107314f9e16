/*
 * Shows a port record handed over by the launching screen and lets the user pick a period from a
 * wheel picker. initView fills the port, number and type fields from the "data" extra, and
 * initData supplies the three period choices. Taps on the period field or the submit button reach
 * widgetClick, which picks the action by view id. The type field always shows the other of the two
 * package types, not the record's own.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PortList;
import com.dt.cd.oaapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddPortActivity extends BaseActivity {

    private TextView tv_time;
    private TextView tv_port;
    private TextView tv_id;
    private TextView tv_type;
    private TextView tv_money;
    private Button btn_sumbit;
    private Toolbar toolbar;
    /**
     * Picker choices, filled in initData; the picker's first-column index points straight into
     * this list.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_port);
    }

    @Override
    public void initView() {
        tv_time = findViewById(R.id.cycle_sp);
        btn_sumbit = findViewById(R.id.btn_submit);
        // this can serve as the click listener only through BaseActivity, since this class
        // declares no listener interface itself.
        tv_time.setOnClickListener(this);
        btn_sumbit.setOnClickListener(this);
        tv_port = findViewById(R.id.port);
        tv_id = findViewById(R.id.num);
        tv_type = findViewById(R.id.type);
        tv_money = findViewById(R.id.money);
        toolbar = findViewById(R.id.add_port_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        Intent intent = getIntent();
        // Requires a PortList.DataBean under the "data" extra; its patype, portnum and type fill
        // the fields below.
        PortList.DataBean bean = (PortList.DataBean) intent.getSerializableExtra("data");
        tv_port.setText(bean.getPatype());
        tv_id.setText(bean.getPortnum());
        // getType() must be non-null; a "商业套餐" record displays "住宅套餐", and any other type,
        // including "住宅套餐", displays "商业套餐".
        if (bean.getType().equals("商业套餐")) {
            tv_type.setText("住宅套餐");
        } else {
            tv_type.setText("商业套餐");
        }

    }

    @Override
    public void initData() {
        // Order matters because the picker returns an index: 0 is "三个月", 1 is "半年", 2 is "一年".
        list.add("三个月");
        list.add("半年");
        list.add("一年");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.cycle_sp:
                showPickView();
                break;
            case R.id.btn_submit:
                postData();
                break;
        }
    }

    private void postData() {

    }

    /**
     * Builds a fresh picker on every tap; tv_time changes only when the user confirms a choice.
     */
    private void showPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddPortActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String s = list.get(options1);
                        tv_time.setText(s);
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("楼盘类型选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setLineSpacingMultiplier(1.8f)//设置间距
                .setTextColorCenter(Color.parseColor("#49a7e4"))//设置选中项文字颜色
                .setTitleBgColor(Color.parseColor("#f0f0f0"))//设置标题背景颜色
                .build();
        // One list gives a single column; the builder's default index 1 makes the picker open on
        // "半年".
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
