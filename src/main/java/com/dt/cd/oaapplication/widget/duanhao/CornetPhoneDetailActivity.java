/*
 * Shows one employee's short-number details and application history, loaded by the userid passed
 * in from the list screen. getAnalyse fills the header views and stores telphone, tel and the
 * first record's id. It also maps the server state to the action button's label, which widgetClick
 * later reads to decide what to do. Three labels open ShortApplyActivity with tag 1, 2 or 3; the
 * fourth cancels the pending application through delData and reloads on success. onRestart reloads
 * when the static isshua flag is set, and every reload clears the list first because getAnalyse
 * appends.
 */
package com.dt.cd.oaapplication.widget.duanhao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ShortRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.ShortApplyActivity;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/*短号分析详情*/
public class CornetPhoneDetailActivity extends BaseActivity {
    /**
     * Static reload flag read in onRestart; when true, returning to this screen clears and
     * refetches the details.
     */
    public static boolean isshua = false;
    /**
     * Filled by getAnalyse: telphone and tel from the response, idString from the first history
     * record; they stay null until a response arrives and are forwarded to the apply and cancel
     * requests.
     */
    private String userid, telphoneString, telString, idString;
    /**
     * History rows shown by the adapter; shared by reference, so clearing or appending here
     * changes what is rendered after notifyDataSetChanged.
     */
    private List<CornetPhoneBean.ShoperDataDetailBean.DataBean.CornetListBean> list = new ArrayList<>();
    private RecyclerView buyRecycler;
    private CornetPhoneDetailActivity.Adapter adapter;
    private CircleImageView circleImageView;
    private TextView username, telphone, positionname, type, tijiao;
    private List<ShortRecord.DataBean> data;

    @Override
    public void initParms(Bundle parms) {
        // Read from the extras under the same key the list screen writes; every request here sends
        // it.
        userid = parms.getString("userid");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cornetphone_detail);
    }

    @Override
    public void initView() {
        findViewById(R.id.colose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        circleImageView = (CircleImageView) findViewById(R.id.imgHeader);
        username = findViewById(R.id.username);
        telphone = findViewById(R.id.telphone);
        positionname = findViewById(R.id.positionname);
        type = findViewById(R.id.type);
        tijiao = findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        buyRecycler = (RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter(R.layout.activity_cornet_phone_detail_item, list);
        buyRecycler.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tijiao:
                // the button text set in getAnalyse selects the action
                if (tijiao.getText().equals("提交申请")) {
                    // tag and type together tell the apply screen which action is wanted: tag 1
                    // with type add, or tag 2 with type edit; the third branch sends tag 3 and no
                    // type.
                    Intent intent = new Intent(this, ShortApplyActivity.class);
                    intent.putExtra("Telphone", telphoneString);
                    intent.putExtra("Tel", telString);
                    intent.putExtra("userid", userid);
                    intent.putExtra("tag", "1");
                    intent.putExtra("type", "add");
                    startActivity(intent);
                } else if (tijiao.getText().equals("修改短号")) {
                    Intent intent = new Intent(this, ShortApplyActivity.class);
                    intent.putExtra("Telphone", telphoneString);
                    intent.putExtra("Tel", telString);
                    intent.putExtra("userid", userid);
                    intent.putExtra("tag", "2");
                    intent.putExtra("type", "edit");
                    startActivity(intent);
                } else if (tijiao.getText().equals("注销短号")) {
                    Intent intent = new Intent(this, ShortApplyActivity.class);
                    intent.putExtra("Telphone", telphoneString);
                    intent.putExtra("Tel", telString);
                    intent.putExtra("userid", userid);
                    intent.putExtra("tag", "3");
                    startActivity(intent);
                } else if (tijiao.getText().equals("取消申请")) {
                    // The progress dialog is shown before the request and dismissed in both
                    // delData callbacks.
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    // idString is only set when the last load returned at least one record, and
                    // then refers to the first one.
                    delData(idString);
                }
                break;
        }
    }

    @Override
    public void initData() {
        getAnalyse();

    }

    /**
     * Fetches the details for userid and appends cornet_list to list, so callers that reload must
     * clear list first, as delData and onRestart do.
     */
    private void getAnalyse() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Cornetv2/getShoperDataDetail").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a log entry is written; the views keep whatever the last
                        // successful load set.
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {

                        CornetPhoneBean.ShoperDataDetailBean bean = GsonUtil.GsonToBean(response, CornetPhoneBean.ShoperDataDetailBean.class);
                        Picasso.with(CornetPhoneDetailActivity.this).load("http://oa-server.example/oa//" + bean.getData().getImg()).error(R.drawable.head).into(circleImageView);
                        username.setText(bean.getData().getUsername() + "[" + bean.getData().getJobnum() + "]");
                        telphone.setText(bean.getData().getTelphone());
                        positionname.setText(bean.getData().getPositionname());
                        // State drives the button: 0 hides it, and 1 to 4 show it with the label
                        // that widgetClick matches on; any other value leaves the button as it
                        // was.
                        if (bean.getData().getState() == 0) {
                            tijiao.setVisibility(View.GONE);
                        } else if (bean.getData().getState() == 1) {
                            tijiao.setVisibility(View.VISIBLE);
                            tijiao.setText("提交申请");
                        } else if (bean.getData().getState() == 2) {
                            tijiao.setVisibility(View.VISIBLE);
                            tijiao.setText("修改短号");
                        } else if (bean.getData().getState() == 3) {
                            tijiao.setVisibility(View.VISIBLE);
                            tijiao.setText("注销短号");
                        } else if (bean.getData().getState() == 4) {
                            tijiao.setVisibility(View.VISIBLE);
                            tijiao.setText("取消申请");
                        }
                        // Same badge rule as the list screen: hold "1" takes precedence over
                        // workstate.
                        if (bean.getData().getHold().equals("1")) {
                            type.setBackgroundResource(R.drawable.baobei_fea8b3_ff8ebd_2);
                            type.setText("暂缓在职");
                        } else {
                            if (bean.getData().getWorkstate().equals("0")) {
                                type.setBackgroundResource(R.drawable.cornet_phone_lz);
                                type.setText("离职");
                            } else {
                                type.setBackgroundResource(R.drawable.cornet_phone_zz);
                                type.setText("在职");
                            }
                        }
                        list.addAll(bean.getData().getCornet_list());
                        adapter.notifyDataSetChanged();
                        telphoneString = bean.getData().getTelphone();
                        telString = bean.getData().getTel();
                        // The first record is the one a cancel request targets.
                        if (list.size() > 0) {
                            idString = list.get(0).getId();
                        }
                    }
                });
    }

    /**
     * Sends an application with the given tag; onResponse dismisses the dialog and shows the
     * server's message, and code 200 closes this screen.
     */
    private void upData(String tag) {//提交申请
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Cornetv2/insertApply").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", userid)
                .addParams("telphone", telphoneString)
                .addParams("tel", telString)
                .addParams("tag", tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        CornetPhoneBean.upDataBean upDataBean = GsonUtil.GsonToBean(response, CornetPhoneBean.upDataBean.class);
                        ToastUtil.show(CornetPhoneDetailActivity.this, upDataBean.getData());
                        if (upDataBean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Cancels the application with the given id; both callbacks dismiss the dialog that
     * widgetClick showed.
     */
    private void delData(String id) {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Cornetv2/deleteApply").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtil.show(CornetPhoneDetailActivity.this, "取消失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        CornetPhoneBean.upDataBean upDataBean = GsonUtil.GsonToBean(response, CornetPhoneBean.upDataBean.class);
                        ToastUtil.show(CornetPhoneDetailActivity.this, upDataBean.getData());
                        // On success the screen is rebuilt from the server so the button label and
                        // history reflect the cancellation; clearing first avoids duplicate rows.
                        if (upDataBean.getCode() == 200) {
                            list.clear();
                            getAnalyse();
                        }
                    }
                });
    }

    /**
     * Binds one history record per row from the shared list.
     */
    private class Adapter extends BaseQuickAdapter<CornetPhoneBean.ShoperDataDetailBean.DataBean.CornetListBean, BaseViewHolder> {


        public Adapter(int layoutResId, List<CornetPhoneBean.ShoperDataDetailBean.DataBean.CornetListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CornetPhoneBean.ShoperDataDetailBean.DataBean.CornetListBean data) {
            TextView statue = (TextView) helper.getView(R.id.statue);
            // statue values "0" to "3" each set a colour and a label; a value outside that range
            // sets neither.
            if (data.getStatue().equals("0")) {
                statue.setTextColor(Color.parseColor("#666666"));
                statue.setText("已提交");
            } else if (data.getStatue().equals("1")) {
                statue.setTextColor(Color.parseColor("#FF9C1D"));
                statue.setText("移动处理中");
            } else if (data.getStatue().equals("2")) {
                statue.setTextColor(Color.parseColor("#FF6D6D"));
                statue.setText("审核失败");
            } else if (data.getStatue().equals("3")) {
                statue.setTextColor(Color.parseColor("#666666"));
                statue.setText("成功");
            }

            // The tag text is put straight in front of the short-number label, followed by tel in
            // full-width brackets.
            helper.setText(R.id.tel, data.getTag() + "短号（" + data.getTel() + "）")
                    .setText(R.id.code, "业务编号：" + data.getCode())
                    .setText(R.id.i_time_text, data.getI_time_text())
                    .setText(R.id.reason, data.getReason())
                    .setText(R.id.e_time_text, data.getE_time_text());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload only when the flag is set; otherwise the screen keeps the data from its last
        // load.
        if (isshua) {
            list.clear();
            getAnalyse();
        }
    }

}
