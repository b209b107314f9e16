/*
 * Shows the signed-in user a checklist of twelve yes/no declarations and lets them submit their
 * answers. initData fetches the user's profile with the stored token and turns each promise_N
 * field into one list row, in a fixed order. It then hands the rows to the adapter. The submit
 * button later reads each row's shi_fou value back from arrayList, joins the values into a
 * comma-separated string and posts it. arrayList is the state shared by the load callback, the
 * adapter and the submit handler, while the "type" and "wanshan" intent extras decide whether back
 * can leave the screen and whether the submit button is shown.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.OtherDataActivity_adapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.OtherDataActivity_itme;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 其他资料
 * */
public class OtherDataActivity extends BaseActivity {
    private ListView listView;
    private Button button;
    private UserInfo.DataBean data;
    private OtherDataActivity_adapter otherDataActivity_adapter;
    private Toolbar toolbar;
    /**
     * Filled only by getData's response, in promise_1 to promise_12 order, so index i holds the
     * answer to question i+1; the submit handler depends on this order and on index 11 being the
     * last row.
     */
    private List<OtherDataActivity_itme> arrayList = new ArrayList<>();
    private Intent intent;
    /**
     * Set from the "type" extra in initView; when it equals "main", the back key shows a prompt
     * instead of closing the screen.
     */
    private String type = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_other_data);
    }

    @Override
    public void initView() {
        // Kept in a field because the "wanshan" extra is read from it again at the end of this
        // method.
        intent = getIntent();
        type = intent.getStringExtra("type");
        listView = findViewById(R.id.listView);
        button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking and submitting share one pass: the first row whose value is "0" stops
                // the loop with a prompt, and only reaching index 11 with no "0" seen triggers the
                // post. With fewer than twelve rows and none at "0", for example before the
                // profile has loaded, pressing the button does nothing.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getShi_fou().equals("0")) {
                        dialog_("请选择完成后提交信息！", OtherDataActivity.this);
                        break;
                    } else {
                        if (i == 11) {
                            // For twelve answers alternating "1" and "-1", this builds
                            // "1,-1,1,-1,...,-1," with a comma after every value including the
                            // last, and posts once the twelfth value (j == 11) has been appended.
                            String promise = "";
                            for (int j = 0; j < arrayList.size(); j++) {
                                promise += arrayList.get(j).getShi_fou();
                                promise += ",";
                                if (j == 11) {
                                    postData(promise);
                                }
                            }
                        }
                    }
                }

            }
        });
        toolbar = findViewById(R.id.toolbar);
        // The top padding equals the status bar height, so the toolbar's content sits below the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, so equals throws
        // NullPointerException; it is caught and the button stays visible. Only the exact value
        // "完善" hides the button.
        try {
            if (intent.getStringExtra("wanshan").equals("完善")) {
                button.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * data is the comma-joined answer string from the submit handler; it is sent as "promise"
     * together with the token stored in SharedPreferences, which defaults to an empty string.
     */
    private void postData(String data) {
        Log.e(TAG, data);
        OkHttpUtils
                .post()
                .url("http://office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("promise", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog_("保存失败！", OtherDataActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Success is judged only by the "code" field being the string "200", and
                        // any other code shows the failure message. A body that is not JSON or
                        // lacks "code" throws JSONException, which only prints the stack trace, so
                        // the user sees no message.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("code").equals("200")) {
                                dialog_("提交成功！", OtherDataActivity.this);
                            } else {
                                dialog_("保存失败！", OtherDataActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loading starts once here; getData appends rows to arrayList rather than replacing them.
     */
    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        OkHttpUtils
                .get()
                .url("https://www.office.example/oa//AppN/User/getMyuserInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog_("加载失败！", OtherDataActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Logs the raw profile response under TAG before it is parsed.
                        Log.e(TAG, response);
                        UserInfo userInfo = GsonUtil.GsonToBean(response, UserInfo.class);
                        data = userInfo.getData();
                        // Each promise_N value becomes one of three row values. "1" and "-1" are
                        // kept as they are, with the third argument false. Anything else, such as
                        // "" or "2", becomes "0" with the third argument true. A row still at "0"
                        // when the button is pressed blocks the post. The twelve blocks below
                        // repeat this rule, each with its own question text.
                        if (data.getPromise_1().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否与原单位解除劳动合同", "1", false));
                        } else if (data.getPromise_1().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否与原单位解除劳动合同", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否与原单位解除劳动合同", "0", true));
                        }
                        if (data.getPromise_2().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否与前用人单位有未尽的法律事宜", "1", false));
                        } else if (data.getPromise_2().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否与前用人单位有未尽的法律事宜", "-1", false));
                        }else{
                            arrayList.add(new OtherDataActivity_itme("是否与前用人单位有未尽的法律事宜", "0", true));
                        }
                        if (data.getPromise_3().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否与其他单位签订竞业禁止协议或保密协议", "1", false));
                        } else if (data.getPromise_3().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否与其他单位签订竞业禁止协议或保密协议", "-1", false));
                        }else{
                            arrayList.add(new OtherDataActivity_itme("是否与其他单位签订竞业禁止协议或保密协议", "0", true));
                        }
                        if (data.getPromise_4().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾受到其它单位记过、留厂察看、开除或除名等严重处分", "1", false));
                        } else if (data.getPromise_4().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾受到其它单位记过、留厂察看、开除或除名等严重处分", "-1", false));
                        }else{
                            arrayList.add(new OtherDataActivity_itme("是否曾受到其它单位记过、留厂察看、开除或除名等严重处分", "0", true));
                        }
                        if (data.getPromise_5().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否被劳动能力鉴定委员会鉴定为具有伤残等级以及何级伤残", "1", false));
                        } else if (data.getPromise_5().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否被劳动能力鉴定委员会鉴定为具有伤残等级以及何级伤残", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否被劳动能力鉴定委员会鉴定为具有伤残等级以及何级伤残", "0", true));
                        }
                        if (data.getPromise_6().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否从事过井下、高空、高温、特别繁重体力劳动以及有毒有害工种", "1", false));
                        } else if (data.getPromise_6().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否从事过井下、高空、高温、特别繁重体力劳动以及有毒有害工种", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否从事过井下、高空、高温、特别繁重体力劳动以及有毒有害工种", "0", true));
                        }
                        if (data.getPromise_7().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾被认定为工伤或职业病或持有残疾人证明", "1", false));
                        } else if (data.getPromise_7().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾被认定为工伤或职业病或持有残疾人证明", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否曾被认定为工伤或职业病或持有残疾人证明", "0", true));
                        }
                        if (data.getPromise_8().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾被劳动教养、拘役或者依法追究刑事责任", "1", false));
                        } else if (data.getPromise_8().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾被劳动教养、拘役或者依法追究刑事责任", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否曾被劳动教养、拘役或者依法追究刑事责任", "0", true));
                        }
                        if (data.getPromise_9().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾有过吸毒史或被治安处罚过", "1", false));
                        } else if (data.getPromise_9().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否曾有过吸毒史或被治安处罚过", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否曾有过吸毒史或被治安处罚过", "0", true));
                        }
                        if (data.getPromise_10().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否有传染病、精神病或其他可能影响在用人单位工作的病史", "1", false));
                        } else if (data.getPromise_10().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否有传染病、精神病或其他可能影响在用人单位工作的病史", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否有传染病、精神病或其他可能影响在用人单位工作的病史", "0", true));
                        }
                        if (data.getPromise_11().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否有过重大疾病或癫痫病、心脏病、传染性疾病", "1", false));
                        } else if (data.getPromise_11().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否有过重大疾病或癫痫病、心脏病、传染性疾病", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否有过重大疾病或癫痫病、心脏病、传染性疾病", "0", true));
                        }
                        if (data.getPromise_12().equals("1")) {
                            arrayList.add(new OtherDataActivity_itme("是否自行购买了社保、农村医疗保险、城镇医疗保险", "1", false));
                        } else if (data.getPromise_12().equals("-1")) {
                            arrayList.add(new OtherDataActivity_itme("是否自行购买了社保、农村医疗保险、城镇医疗保险", "-1", false));
                        } else {
                            arrayList.add(new OtherDataActivity_itme("是否自行购买了社保、农村医疗保险、城镇医疗保险", "0", true));
                        }

                        // The adapter is created only after all twelve rows are added, so every
                        // question appears at once. The submit handler reads the answers back from
                        // arrayList, not from the adapter.
                        otherDataActivity_adapter = new OtherDataActivity_adapter(OtherDataActivity.this, arrayList, R.layout.otherdataactivity_adapter_itme);
                        listView.setAdapter(otherDataActivity_adapter);
                    }
                });
    }

    /**
     * When the screen was opened with type "main", back shows the prompt and the screen stays
     * open; otherwise it closes. Both paths return true, so the default back handling never runs,
     * while every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ("main".equals(type)) {
                    dialog_("请选择完成后提交信息！", OtherDataActivity.this);
                } else {
                    finish();
                }
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * Required by BaseActivity; this screen sets its click listeners directly in initView, so this
     * and the two methods below stay empty.
     */
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }
}
