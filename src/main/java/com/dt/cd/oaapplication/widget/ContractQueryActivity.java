/*
 * Queries contracts of a chosen type. The user picks one of six fixed labels from a wheel picker,
 * and submitting the search box then requests the policy list with that label as "gid". The
 * response is only checked for code 404, which shows the server's message and opens LoginActivity.
 * Submitting before a type is chosen only shows a prompt.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.OrderList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ContractQueryActivity extends BaseActivity {

    private Toolbar toolbar;
    private SearchView searchView;
    private List<String>list=new ArrayList<>();
    private TextView textView;
    /**
     * The picked contract-type label, sent as "gid". It stays null until the picker confirms a
     * choice.
     */
    private String tx;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_contract_query);
    }

    @Override
    public void initView() {
        toolbar=findViewById(R.id.contract_toolbar);
        textView=findViewById(R.id.type);
        searchView=findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The guard checks the label view's text, and in this class that text is only set
                // together with `tx` when the picker confirms a choice.
                if (textView.getText().toString().length()==0){
                    ToastUtil.show(ContractQueryActivity.this,"请选择合同类型!");
                }else {
                    getData();
                }
                // Returning false lets the SearchView carry out its default submit handling after
                // the request has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        textView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The six labels appear in the picker in this order. The label string itself, not its
        // index, is what is sent to the backend.
        list.add("收据");
        list.add("租单");
        list.add("买卖合同");
        list.add("诚意金");
        list.add("新房欠条");
        list.add("租房欠条");

    }



    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case  R.id.type:
                showPickView(list);
                break;
        }

    }


    /**
     * The parameter shadows the field, but the caller passes the field in, so the picker index and
     * `tx` refer to the same entries.
     */
    private void showPickView(final List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tx = list.get(options1);
                textView.setText(tx);
            }
        }).setSubmitText("确定")//确定按钮文字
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
                .setOutSideCancelable(true)//点击外部dismiss

                .setLineSpacingMultiplier(1.8f)  //设置两横线之间的间隔倍数
                .setTextColorCenter(Color.parseColor("#49a7e4"))
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Sends the stored token and the picked label as "gid". Only a 404 code leads to visible
     * action.
     */
    public void getData(){
        OkHttpUtils.get()
                .url("http://www.backend.example/oa//AppN/Policy/indexList")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("gid",tx)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(ContractQueryActivity.this,"网络异常，请稍后重试!");
                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            Log.e("orderList", s);
                            // Any other code leaves the screen unchanged, and a parse failure is
                            // caught below without feedback.
                            OrderList list = GsonUtil.GsonToBean(s, OrderList.class);
                            if (list.getCode()==404) {
                                // For a 404 the body is parsed a second time as LogOut to read its
                                // "data" message before the login screen is opened.
                                ToastUtil.show(ContractQueryActivity.this,GsonUtil.GsonToBean(s, LogOut.class).getData());
                                startActivity(LoginActivity.class);
                            }

                        } catch (Exception e) {
                        }

                    }
                });

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
