/*
 * Lets the user look up one person by typing into a search box, then hands the match back through
 * RxBus. Input made only of digits shows three choice rows, each repeating the typed digits, and
 * tapping one sends the search with type jobnum, telphone or card. Any other non-empty input is
 * sent at once with an empty type. getAnalyse runs the GET request with the stored token; on code
 * 0 it copies the person's fields into a BusPostBean, posts it and closes the screen, and on any
 * other code it shows the server's info as a toast.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

import android.content.Context;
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

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class SearchPersonnelActivity extends BaseActivity {


    private ImageView imageView;
    private EditText editText;
    private TextView tvQx;
    private TextView tvGonghao, tvChanghao, tvDuanhao;
    /**
     * Three tappable rows inside layout1; tapping one chooses which field the typed digits are
     * matched against.
     */
    private LinearLayout layout_gonghao, layout_changhao, layout_duanhao;
    /**
     * Container of the three choice rows; it is shown only while the box holds non-empty,
     * all-digit text.
     */
    private LinearLayout layout1;

    @Override
    protected void initContentView() {
        setContentView(R.layout.search_personnel_activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        setSteepStatusBar(false);
        imageView = findViewById(R.id.img_qc);
        // The clear icon, the cancel text and the choice rows pass their clicks to this activity,
        // and widgetClick tells them apart by id.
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
                // Runs on every edit. Example: typing "138" shows the three rows with "138" in
                // each and sends nothing yet; typing "Li" hides them and searches at once with an
                // empty type, once per keystroke.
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
                    // An emptied box hides the choices and makes no request.
                    layout1.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping the box again brings back the choice rows, for example after they were hidden,
        // but only when the text is non-empty and all digits.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNumericZidai(editText.getText().toString())) {
                    // The emptiness check is needed because isNumericZidai returns true for an
                    // empty string.
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        layout1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns true when every character passes Character.isDigit. An empty string has no character
     * that can fail, so it yields true, which is why callers test for emptiness separately.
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
    public void doBusiness(Context mContext) {

    }

    /**
     * Switches on the ids of the views that initView registers with this activity as click
     * listener.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.layout_gonghao:
                getAnalyse(editText.getText().toString(), "jobnum");
                break;
            case R.id.layout_changhao:
                getAnalyse(editText.getText().toString(), "telphone");
                break;
            case R.id.layout_duanhao:
                getAnalyse(editText.getText().toString(), "card");
                break;
            case R.id.tv_qx:
                finish();
                break;
            case R.id.img_qc:
                // Clearing the text also fires onTextChanged with empty input, which keeps layout1
                // hidden.
                layout1.setVisibility(View.GONE);
                editText.setText("");
                break;
        }
    }

    /**
     * s is the keyword and value is the type; free-text input sends an empty type. The reply is
     * parsed as Bean.getSearchPerson, and its data fields are used only when code is 0.
     */
    private void getAnalyse(String s, String value) {
        Log.e(TAG, s + "--" + value);
        OkHttpUtils
                .get()
                .url("https://www.oa-server.example/oa//AppN/Maintainbind/getSearchPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("keyword", s)
                .addParams("type", value)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", response);
                        Bean.getSearchPerson data = GsonUtil.GsonToBean(response, Bean.getSearchPerson.class);
                        // On success the result goes out on the default RxBus as a BusPostBean
                        // with a fixed title, carrying the person's card, job number, phone, name
                        // and id. This screen then finishes.
                        if (data.getCode() == 0) {
                            BusPostBean busPostBean = new BusPostBean();
                            busPostBean.setTitle("搜索经纪人");
                            busPostBean.setCard(data.getData().getCard());
                            busPostBean.setJobnum(data.getData().getJobnum());
                            busPostBean.setTelphone(data.getData().getTelphone());
                            busPostBean.setUsername(data.getData().getUsername());
                            busPostBean.setUserid(data.getData().getUserid());
                            RxBus.getDefault().post(busPostBean);
                            finish();
                        } else {
                            ToastUtil.show(SearchPersonnelActivity.this, data.getInfo());
                        }
                    }
                });
    }
}
