/*
 * Searches a phone directory on the server and lists the matches. Text holding any non-digit
 * character is sent as a search on every change. All-digit text instead reveals layout1, where the
 * user picks one of three rows, each sending the same text with type 1, 2 or 3. Results are
 * groups, each with a nested list of people, drawn by Adapter and a per-row Adapters; tapping a
 * person logs the view through app_look and opens PhoneActivity with that entry. searchSeq lets
 * only the newest search's reply fill list.
 */
package com.dt.cd.oaapplication.widget.callhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CallBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.PhoneActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ImageView imageView;
    private TextView tvQx;
    /**
     * Backs Adapter directly: getAnalyse clears and refills it, and the person click handler reads
     * it by row position, so it must stay in step with what is shown.
     */
    private List<CallBean.DataBean> list = new ArrayList<>();
    private Adapter adapter;
    private EditText editText;
    private TextView tvGonghao, tvChanghao, tvDuanhao;
    private LinearLayout layout1;
    private LinearLayout layout_gonghao;
    private LinearLayout layout_changhao;
    private LinearLayout layout_duanhao;
    private LinearLayout layoutNodeta;
    /**
     * Counter of started searches; each request captures its value, and a reply applies only if no
     * later search has started. Example: typing "ab" then "abc" starts seq 1 and 2, and if reply 1
     * arrives last it is dropped.
     */
    private int searchSeq;

    @Override
    protected void initContentView() {
        setContentView(R.layout.search_activity);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        setSteepStatusBar(false);
        recyclerView = findViewById(R.id.recyclerView);
        layoutNodeta = findViewById(R.id.layoutNodeta);
        imageView = findViewById(R.id.img_qc);
        // The activity itself is the click listener for these views, and their ids are handled in
        // widgetClick.
        imageView.setOnClickListener(this);
        tvQx = findViewById(R.id.tv_qx);
        tvQx.setOnClickListener(this);
        tvGonghao = findViewById(R.id.tv_gonghao);
        tvChanghao = findViewById(R.id.tv_changhao);
        tvDuanhao = findViewById(R.id.tv_duanhao);
        layout1 = findViewById(R.id.layout1);
        layout_gonghao = findViewById(R.id.layout_gonghao);
        layout_gonghao.setOnClickListener(this);
        layout_changhao = findViewById(R.id.layout_changhao);
        layout_changhao.setOnClickListener(this);
        layout_duanhao = findViewById(R.id.layout_duanhao);
        layout_duanhao.setOnClickListener(this);
        editText = findViewById(R.id.edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text only hides the chooser and leaves the last results in list. Non-digit
                // text such as "li" sends getAnalyse("li", "") at once, on every keystroke, while
                // digits wait for a type choice.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (isNumericZidai(charSequence.toString())) {
                        layout1.setVisibility(View.VISIBLE);
                        tvGonghao.setText(charSequence);
                        tvChanghao.setText(charSequence);
                        tvDuanhao.setText(charSequence);
                    } else {
                        layout1.setVisibility(View.GONE);
                        getAnalyse(charSequence.toString(), "");

                    }
                } else {
                    layout1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness test is needed because isNumericZidai returns true for an empty
                // string. Tapping a field that holds digits brings back a chooser hidden by an
                // earlier pick.
                if (isNumericZidai(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        layout1.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter(R.layout.fragment_call_item, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * True only when every character passes Character.isDigit, which accepts any Unicode digit,
     * not just 0-9. An empty string skips the loop and returns true. Each character is also
     * printed to standard output.
     */
    private boolean isNumericZidai(String str) {
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.img_qc:
                // Clear button. setText("") also fires onTextChanged with empty text, and that
                // path leaves the results alone, so they are emptied and redrawn here.
                layout1.setVisibility(View.GONE);
                editText.setText("");
                list.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_qx:
                finish();
                break;
            case R.id.layout_gonghao:
                // Sends the typed digits with a type code, then hides the chooser until the text
                // changes or the field is tapped.
                getAnalyse(editText.getText().toString(), "1");
                layout1.setVisibility(View.GONE);
                break;
            case R.id.layout_changhao:
                getAnalyse(editText.getText().toString(), "2");
                layout1.setVisibility(View.GONE);
                break;
            case R.id.layout_duanhao:
                getAnalyse(editText.getText().toString(), "3");
                layout1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    //key的type：1工号搜索  2长号 3 短号
    private void getAnalyse(String key, String type) {
        // Shows the progress dialog and empties list at once; the adapter is notified when the
        // reply arrives.
        dialog.show();
        list.clear();
        final int seq = ++searchSeq;
        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/User/getPhone")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("key", key)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The dialog closes for every reply, stale or not, because this runs
                        // before the staleness check. An error reply also just closes it.
                        dialog.dismiss();
                        if (seq != searchSeq) {
                            return;
                        }
                        CallBean bean = GsonUtil.GsonToBean(response, CallBean.class);
                        // Replaces the contents rather than appending, so the list and the no-data
                        // view reflect this search alone.
                        list.clear();
                        list.addAll(bean.getData());

                        if (bean.getData().size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);

                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Outer rows, one per group, each showing the group name and a nested list of its people.
     * Every bind creates a fresh layout manager and Adapters for the row's child RecyclerView.
     */
    private class Adapter extends BaseQuickAdapter<CallBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<CallBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CallBean.DataBean item) {
            helper.setText(R.id.tv, item.getName());
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            Adapters adapter = new Adapters(R.layout.fragment_call_item_item, item.getKey());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The person is looked up through list and the row's current layout position,
                    // not the bound item, and position is the index inside this group's people.
                    // The view is logged first. PhoneActivity then gets the entry under "phone",
                    // and the cast succeeds only if KeyBean is Serializable.
                    app_look(list.get(helper.getLayoutPosition()).getKey().get(position).getUserid());
                    Intent intent = new Intent(SearchActivity.this, PhoneActivity.class);
                    intent.putExtra("phone", (Serializable) list.get(helper.getLayoutPosition()).getKey().get(position));
                    startActivity(intent);
                }
            });

            recyclerView.setAdapter(adapter);
        }
    }

    private class Adapters extends BaseQuickAdapter<CallBean.DataBean.KeyBean, BaseViewHolder> {

        public Adapters(int layoutResId, List<CallBean.DataBean.KeyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CallBean.DataBean.KeyBean item) {
            helper.setText(R.id.username, item.getUsername())
                    .setText(R.id.positionname, item.getPositionname())
                    .setText(R.id.telphone, item.getTelphone().substring(0, 3) + "****" + item.getTelphone().substring(7))
                    .setText(R.id.tel, "(" + item.getTel() + ")")
                    .setText(R.id.shopname, item.getShopname());
            RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.img);
            // The avatar URL is the server's base path followed by the item's img value.
            Glide.with(SearchActivity.this)
                    .load("http://oa.example/oa/" + item.getImg())
                    .into(imageView);
        }
    }

    /**
     * Reports that the current user looked at userid's number, using type app_look. The reply is
     * only logged, and nothing waits on it.
     */
    public void app_look(String userid) {
        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/User/get_Phone_log")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "app_look")
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("123", "onError:" + e);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("123", "onResponse:" + response);


                    }
                });


    }
}
