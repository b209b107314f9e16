/*
 * Builds and posts an earnest-money intention from split rows edited through CheckAdapter and an
 * amount picked on SellPayActivity. The pay row opens that screen for a result, and the rid and
 * code it returns are kept, with the code shown after a currency sign. Submit checks that the row
 * ratios add up to 100 and wraps rid and the rows in an IntentionSubmit. It then posts that with
 * the stored token, and a reply with code 200 closes this screen and opens CheckSuccessActivity.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CheckAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.IntentionSubmit;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 诚意金提交
 */
public class EarnestActivity extends BaseActivity implements CheckAdapter.IonSlidingViewClickListener, CheckAdapter.SaveEditListener {
    private RecyclerView recyclerView;
    private Button btn;
    private TextView textView;
    /**
     * Filled from the SellPayActivity result and sent as the intention's rid.
     */
    private String rid = "";
    private CheckAdapter adapter;
    private RelativeLayout rl_en;
    private IntentionSubmit intentionSubmit;
    /**
     * The amount returned by the pay screen; while the text showing it is empty, postData refuses
     * to send.
     */
    private String code = "";
    private static final int REQUEST_GET_CODE = 0;
    private List<String> list = new ArrayList<>();
    /**
     * Detail objects aligned by index with the adapter rows; initData adds the first one.
     */
    private List<IntentionSubmit.Details> detailses = new ArrayList<>();
    private LinearLayout linearLayout;
    private Toolbar toolbar;
    /**
     * Running ratio total for one submit press; reset to 0 afterwards, and set to NaN by any ratio
     * that fails to parse.
     */
    private float temp = 0;
    /**
     * One to three digits. It is used here only in the log line, to report whether a ratio is a
     * plain integer: "100" matches and "12.5" does not.
     */
    public static final String NUM = "^[0-9]{1,3}$";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_earnest);
        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, instead of the
        // keyboard covering the lower part.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the pay request is handled. The result must carry a "code" extra,
        // because code.length() is called on it; an empty code clears the amount text.
        if (requestCode == REQUEST_GET_CODE) {
            if (resultCode == RESULT_OK) {
                rid = data.getStringExtra("rid");
                code = data.getStringExtra("code");
                if (code.length() > 0) {
                    textView.setText("￥" + data.getStringExtra("code"));
                } else {
                    textView.setText("");
                }

            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pay:

                Intent intent = new Intent(this, SellPayActivity.class);
                // The reply comes back through onActivityResult under REQUEST_GET_CODE.
                intent.putExtra("tag", 4);
                startActivityForResult(intent, REQUEST_GET_CODE);

                break;
            case R.id.btn_submit_ea:
                // Only ratios are checked here. Null counts as 0 and a parse failure turns the
                // total into NaN, and the total must land within 0.001 of 100: "50", "30" and "20"
                // pass, while "50" and "30" total 80 and fail.
                for (int i = 0; i < detailses.size(); i++) {
                    if (detailses.get(i).getRatio() != null) {
                        try {
                            temp = temp + Float.parseFloat(detailses.get(i).getRatio());
                        } catch (NumberFormatException e) {
                            temp = Float.NaN;
                        }
                    } else {
                        temp = temp + 0.0f;

                    }
                    Log.e(TAG, "++" + temp + "++" + (detailses.get(i).getRatio() != null && Pattern.matches(NUM, detailses.get(i).getRatio())));
                }

                if (!(Math.abs(temp - 100) < 0.001f)){
                    Toast.makeText(this, "分成比例相加必须是一百或者未填写", Toast.LENGTH_SHORT).show();
                }else {
                    intentionSubmit = new IntentionSubmit();
                    intentionSubmit.setRdid(rid);
                    intentionSubmit.setData_detail(detailses);
                    postData();
                }
                // Reset on both outcomes, so the next press sums from 0.
                temp=0;

                break;
            case R.id.ll_add:
                // The size is read before the append, so the new adapter row and the new detail
                // share one index.
                adapter.addData(detailses.size());
                detailses.add(new IntentionSubmit.Details());
                break;
        }
    }

    private void postData() {
        // The text is empty until the pay screen has returned a non-empty code.
        if (textView.getText().length() < 1) {
            Toast.makeText(this, "没有诚意金信息，请完善后提交!", Toast.LENGTH_SHORT).show();

        } else {
            // Disabled while the request is open, so repeated taps cannot send it again; both
            // callbacks enable it again.
            btn.setEnabled(false);
            // Sends the saved token and the intention as JSON form parameters.
            OkHttpUtils.post()
                    .url("http://www.oa-server.example/oa//AppN/Policy/addIntention")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("data", GsonUtil.entityToJson(intentionSubmit))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            btn.setEnabled(true);
                            Toast.makeText(EarnestActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            btn.setEnabled(true);
                            LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                            // A null result from GsonToBean is treated as a failed submit.
                            if (logOut == null) {
                                Toast.makeText(EarnestActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The server's data message is shown for either outcome; only code 200
                            // goes on to the success screen.
                            ToastUtil.show(EarnestActivity.this, logOut.getData());
                            if (logOut.getCode() != 200) {
                                return;
                            }
                            Intent intent = new Intent(EarnestActivity.this, CheckSuccessActivity.class);
                            intent.putExtra("tag", 4);
                            intent.putExtra("id", logOut.getId());
                            // Finishing here removes the filled form from the back stack before
                            // the success screen opens.
                            finish();
                            startActivity(intent);
                        }

                    });
        }
    }

    @Override
    public void initView() {
        textView = (TextView) findViewById(R.id.sp_earnest);
        textView.setText(code);
        btn = (Button) findViewById(R.id.btn_submit_ea);
        btn.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_earnest);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        linearLayout = (LinearLayout) findViewById(R.id.ll_add);
        linearLayout.setOnClickListener(this);
        rl_en = (RelativeLayout) findViewById(R.id.rl_pay);
        rl_en.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.earnest_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                EarnestActivity.this.finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

    }

    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token; otherwise it does nothing.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }

    }

    @Override
    public void initData() {
        for (int i = 0; i < 1; i++) {
            list.add("" + i);
        }
        // Mode 1 with tag 0; the single seeded key gives one starting row.
        adapter = new CheckAdapter(this, list, 1, 0);
        recyclerView.setAdapter(adapter);

        // Seeds index 0, so the first row already has a detail for SaveEdit to fill.
        detailses.add(new IntentionSubmit.Details());
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Moving focus to the submit button first takes it off any input in the row being removed.
        btn.setFocusable(true);
        btn.setFocusableInTouchMode(true);
        btn.requestFocus();
        btn.requestFocusFromTouch();
        adapter.removeData(position);
        detailses.remove(position);
    }

    @Override
    public void SaveEdit(int position, String data, int tag) {
        if (tag == 1) {

        } else if (tag == 2) {

            if (data != null) {

                String[] split = data.split("-");
                detailses.get(position).setUserid(split[2]);
                detailses.get(position).setShopid("");
            }
        } else if (tag == 3) {
            detailses.get(position).setRatio(data);
            detailses.get(position).setShopid("");
        } else if (tag == 4) {
            detailses.get(position).setIntype(data);
        } else {
            if (data != null) {
                String[] split = data.split("-");
                detailses.get(position).setShopid(split[2]);
            }
        }
    }
}
