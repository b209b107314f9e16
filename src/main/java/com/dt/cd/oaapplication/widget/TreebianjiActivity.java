/*
 * Shows an applicant's details and submits either a partner application or a partner cancellation,
 * depending on the "type" extra. When type equals the cancel-partner label, the reason field and
 * the tvqx action are shown, and tapping tvqx calls cexiao. Otherwise the reason field and tvqx
 * are hidden, and tvtj calls tijiao. Both requests send only the stored token by GET, read the
 * "info" string from the JSON reply and show it through dialog_card. All setup happens in
 * initContentView, and the other lifecycle overrides are empty.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TreebianjiActivity extends BaseActivity{

    private TextView tv_tishi;
    private Intent intent;
    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_phone;
    private TextView tv_time;
    private TextView tv_now;
    private TextView tv_shop;
    private EditText editText;
    /**
     * Overwritten from the intent in initContentView; its value decides which of the two modes the
     * screen shows.
     */
    private String type="";
    private TextView tvqx;
    private TextView tvtj;
    private  TextView title;
    private Toolbar toolbar;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_applybianji);
        // Every view lookup and listener is set here, right after setContentView, because initView
        // is left empty.
        tv_tishi= (TextView) findViewById(R.id.tv_tishi);
        editText= (EditText) findViewById(R.id.editv);
        tvqx= (TextView) findViewById(R.id.tvqx);
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cexiao();
            }
        });
        intent=getIntent();
    type=    intent.getStringExtra("type");
        tvtj= (TextView) findViewById(R.id.tvtj);

        title= (TextView) findViewById(R.id.title);
        tv_name= (TextView) findViewById(R.id.name);
        tv_position= (TextView) findViewById(R.id.position);
        tv_phone= (TextView) findViewById(R.id.phone);
        tv_time= (TextView) findViewById(R.id.time);
        tv_now= (TextView) findViewById(R.id.now);
        tv_shop= (TextView) findViewById(R.id.shop);
        // The six detail extras come straight from TreeJinduActivity and are shown as given.
        Log.e(TAG,intent.getStringExtra("name"));

        tv_name.setText(intent.getStringExtra("name"));
        tv_position.setText(intent.getStringExtra("position"));
        tv_phone.setText(intent.getStringExtra("phone"));
        tv_time.setText(intent.getStringExtra("time"));
        tv_now.setText(intent.getStringExtra("now"));
        tv_shop.setText(intent.getStringExtra("shop"));

        toolbar= (Toolbar) findViewById(R.id.AppFragment_Toolbar);
        //透明状态栏
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Needs an exact match with the label text; any other value selects apply mode.
        if(type.equals("取消合伙人")){
            title.setText("取消合伙人");
            tvqx.setVisibility(View.VISIBLE);
            tvtj.setVisibility(View.GONE);
            tv_tishi.setText("你正在申请取消合伙人，请联系店长尽快审核，店长审核通过后，人事将下发合伙人解除协议，协议完成签订后，人事部审核通过，合伙人取消流程完成，次月生效。若超过7天未签署协议，人事部默认不在申请取消合伙人，驳回该条申请记录。\n（注：取消合伙人当月申请次月生效，取消合伙人生效之后报单的业绩将不再按照合伙人提成。）");
        }else {
            title.setText("申请合伙人");
            editText.setVisibility(View.GONE);
            tvtj.setVisibility(View.VISIBLE);
            tvqx.setVisibility(View.GONE);
            // Html.fromHtml renders the font tag, so the month-end cutoff sentence appears in red.
            tv_tishi.setText(Html.fromHtml("你的合伙人申请提交成功后，请联系店长尽快审核，店长审核通过后，人事将下发合伙人合作协议，协议完成签订后，人事部审核通过，合伙人申请生效。若超过7天未签署协议，人事部默认不在申请合伙人，驳回该条申请记录。（注：合伙人当月申请当月生效，合伙人生效当月将不再产生底薪，享受合伙人提成。<font color='#FF0000'>当月最后一天18:00点后申请的,次月生效</font>）"));
        }
        // The listener is attached in both modes, but tvtj is GONE in cancel mode and so cannot be
        // tapped there.
        tvtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiao();

            }
        });

    }

    private void tijiao() {


        // GET request carrying only the token (empty string if none is saved). Network errors are
        // only logged, so the user gets no feedback on failure.
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Partner/PartnerApply.ao")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG,response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);

                            // A reply without an "info" key, or one that is not JSON, throws
                            // JSONException, and no dialog is shown.
                            dialog_card(jsonObject.getString("info"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void dialog_card(String msg){
        try {
            // Both button listeners are empty, so the buttons run no action of their own from
            // here. Any exception while building or showing the dialog is caught and ignored.
            final Utlit_Dialog dialog = new Utlit_Dialog(TreebianjiActivity.this, false, false);
            dialog.setDialogTitle(msg, false);
            // The message is left empty; the server's text is shown only as the title.
            dialog.setDialogMessage("");

            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                }
            }, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        }catch (Exception e){

        }
    }

    /**
     * Mirrors tijiao with the cancellation path, handling the reply the same way.
     */
    private void cexiao() {
      //		取消合伙人
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Partner/PartnerCancel.ao")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG,response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            dialog_card(jsonObject.getString("info"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Left empty because all view setup happens in initContentView.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
