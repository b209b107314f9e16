/*
 * Applies one set of review choices to every attendance record passed from the selection screen
 * and submits them as a single batch. The choices are a work type, a closing type and two clothing
 * checks. The record JSON, a count and the time arrive through the intent. doBusiness fills the
 * option lists, and each of the four row clicks opens a picker that writes its choice into a
 * matching text view. The confirm button reads those four views, stamps every record with the
 * values, joins the records into a JSON array and posts it through postData. Confirm stays
 * disabled while the request runs and is re-enabled only on error.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AttendAll;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class AttendCheckActivity extends BaseActivity {

    /**
     * Each row ll_1 to ll_4 opens a picker whose choice is written into the matching text view on
     * the next line.
     */
    private LinearLayout ll_1, ll_2, ll_3, ll_4;
    private TextView tv_work_type, tv_cloth_a, tv_close_type, tv_cloth_p;
    private List<String> list_type = new ArrayList<>();
    private List<String> list_type2 = new ArrayList<>();
    private List<String> list_colth = new ArrayList<>();
    private Toolbar toolbar;
    private Button btn_cancel, btn_ok;
    /**
     * JSON array of AttendAll from the previous screen; it is parsed only when confirm is pressed.
     */
    private String data;
    private int size;
    private List<AttendAll> attendAlls = new ArrayList<>();
    /**
     * Collects the serialized records, each followed by a comma, for the request body.
     */
    private StringBuffer stringBuffer;
    private String time;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attend_check);
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        size = intent.getIntExtra("size", 0);
        time = intent.getStringExtra("time");
    }

    @Override
    public void doBusiness(Context mContext) {
        // Options for the work-type picker opened from row ll_1.
        list_type.add("正常");
        list_type.add("出差");
        list_type.add("培训");
        list_type.add("开会");
        list_type.add("迟到");
        list_type.add("无考勤");
        list_type.add("休假");
        list_type.add("病假");
        list_type.add("丧假");
        list_type.add("婚假");
        list_type.add("产假");

        // Options for the closing-type picker opened from row ll_3. They match list_type except
        // for the fifth entry, "早退" in place of "迟到".
        list_type2.add("正常");
        list_type2.add("出差");
        list_type2.add("培训");
        list_type2.add("开会");
        list_type2.add("早退");
        list_type2.add("无考勤");
        list_type2.add("休假");
        list_type2.add("病假");
        list_type2.add("丧假");
        list_type2.add("婚假");
        list_type2.add("产假");

        // Clothing options for rows ll_2 and ll_4. On confirm, "合格" maps to "1" and any other text
        // maps to "-1".
        list_colth.add("合格");
        list_colth.add("不合格");
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_cancel = (Button) findViewById(R.id.cancel);
        btn_ok = (Button) findViewById(R.id.yes);
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

        tv_work_type = (TextView) findViewById(R.id.work_type);
        tv_cloth_a = (TextView) findViewById(R.id.cloth_a);
        tv_close_type = (TextView) findViewById(R.id.close_type);
        tv_cloth_p = (TextView) findViewById(R.id.cloth_p);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.yes:

                // Blocks repeated submissions while a request is pending; postData's onError makes
                // the button clickable again.
                btn_ok.setClickable(false);
                stringBuffer = new StringBuffer();
                // The record list is rebuilt from the intent JSON on each confirm.
                attendAlls = GsonUtil.GsonToList(data, AttendAll.class);
                for (int i = 0; i < attendAlls.size(); i++) {
                    // Round-tripping each entry through JSON produces a separate AttendAll object
                    // before the setters run on it.
                    AttendAll attendAll = GsonUtil.GsonToBean(GsonUtil.GsonString(attendAlls.get(i)), AttendAll.class);
                    // The work and closing types are sent as the text the views currently show, so
                    // if nothing was picked, the layout's initial text is sent.
                    attendAll.setWorktimetype(tv_work_type.getText().toString());
                    // "合格" gives "1"; any other text, including the initial text when nothing was
                    // picked, gives "-1".
                    if (tv_cloth_a.getText().toString().equals("合格")) {
                        attendAll.setIsclothes("1");
                    } else {
                        attendAll.setIsclothes("-1");
                    }
                    attendAll.setClostimetype(tv_close_type.getText().toString());
                    if (tv_cloth_p.getText().toString().equals("合格")) {
                        attendAll.setIsclothesc("1");
                    } else {
                        attendAll.setIsclothesc("-1");
                    }
                    attendAll.setTime(time);
                    // Two records, for example, produce "{...},{...}," at this point.
                    stringBuffer.append(GsonUtil.GsonString(attendAll) + ",");
                }
                String data = stringBuffer.toString();
                // Removes the final comma so postData can wrap the result as "[{...},{...}]".
                data = data.substring(0, data.length() - 1);
                postData(data);
                break;
            case R.id.ll_1:
                // The tag tells the picker callback which text view receives the chosen value.
                showPickView(list_type, 1);
                break;
            case R.id.ll_2:
                showPickView(list_colth, 2);
                break;
            case R.id.ll_3:
                showPickView(list_type2, 3);
                break;
            case R.id.ll_4:
                showPickView(list_colth, 4);
                break;
        }
    }

    private void showPickView(final List<String> list, final int tag) {
        //条件选择器
        final OptionsPickerView pvCustomOptions;
        // options1 is the index of the chosen entry in `list`. Tag 1 writes the work type, 2 the
        // first clothing check, 3 the closing type, and any other tag falls through to the second
        // clothing check. setSelectOptions(1, 1, 1) opens the picker on index 1, the second entry,
        // such as "出差" or "不合格".
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (tag == 1) {
                    tv_work_type.setText(list.get(options1));
                } else if (tag == 2) {
                    tv_cloth_a.setText(list.get(options1));
                } else if (tag == 3) {
                    tv_close_type.setText(list.get(options1));
                } else {
                    tv_cloth_p.setText(list.get(options1));
                }

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("审核状态选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#49a7e4"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(0xFF333333)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(Color.parseColor("#49a7e4"))
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();
        // Only one level of options is used, so `list` is passed directly as the first level.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    private void postData(String string) {
        // Posts the token and the batch, wrapped in brackets so the data parameter is a JSON
        // array.
        OkHttpUtils.post()
                .url("http://oa.example/oa//AppN/HrManage/checkAll")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("data", "[" + string + "]")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("=========", "" + e);
                // Restores the confirm button so the user can retry after the toast.
                btn_ok.setClickable(true);
                Toast.makeText(AttendCheckActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("=========", "" + response);
                // Any response closes this screen and opens AttendManageActivity. The message
                // shown is the data field of the response parsed as LogOut.
                finish();
                startActivity(AttendManageActivity.class);
                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                Toast.makeText(AttendCheckActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
