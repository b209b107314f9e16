/*
 * Shows the signed-in user's personal and family details, loaded from the server, and lets the
 * user edit them. Each time the screen resumes, getData fetches the profile, fills the text views,
 * stores the record in data and sets isEnd. widgetClick uses that record: marriage and children
 * state are edited in place with a picker and posted through saveData, and every other field is
 * handed to DataChangeActivity. Field edits made there show up here because the next onResume
 * refetches the profile.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeDataActivity extends BaseActivity {

    protected LinearLayout layoutfumu, layout;

    private TextView parent_moble, tv_mar, tv_chd, tv_icard, tv_per, tv_call,
            tv_relation, tv_name, tv_idcard, tv_pcard,
            tv1, tv2, tv3, tv4, tv_type, zs_sex;
    /**
     * Rows whose clicks widgetClick turns into an edit action for one profile field.
     */
    private RelativeLayout rl_1, rl_2, rl_3, rl_4, rl_5, rl_6, rl_10, r_l11;


    /**
     * Choices for the marriage-state picker, filled in initData; the chosen index, not the text,
     * is sent to the server.
     */
    private List<String> list_1 = new ArrayList<>();
    /**
     * Choices for the children-state picker, indexed the same way as list_1.
     */
    private List<String> list_2 = new ArrayList<>();

    /**
     * Profile from the last successful getData, or null until the first response arrives;
     * widgetClick reads it directly.
     */
    private UserInfo.DataBean data;

    private Toolbar toolbar;
    /**
     * Becomes true after the first successful profile load and is never cleared, so clicks before
     * that are ignored rather than reading a null data.
     */
    private boolean isEnd = false;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_data);
    }

    @Override
    public void initView() {
        parent_moble = findViewById(R.id.parent_moble);
        layoutfumu = findViewById(R.id.layoutfumu);
        layout = findViewById(R.id.layout);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        // This activity is the listener for the entrust fields tv1 to tv4, the parent block and
        // the rl rows; widgetClick sorts the clicks by view id.
        layoutfumu.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);

        // The field names do not match the layout ids: tv_mar sits in the view with id name and
        // shows the marriage state, and getData shows which field each of the following views
        // displays.
        tv_mar = findViewById(R.id.name);
        tv_chd = findViewById(R.id.name_old);
        tv_icard = findViewById(R.id.sex);
        tv_per = findViewById(R.id.origin);
        tv_call = findViewById(R.id.nation);
        tv_relation = findViewById(R.id.height);
        tv_name = findViewById(R.id.age);
        tv_idcard = findViewById(R.id.birthday);
        tv_pcard = findViewById(R.id.card);
        tv_type = findViewById(R.id.weight);
        zs_sex = findViewById(R.id.zs_sex);

        rl_1 = findViewById(R.id.rl1);
        rl_2 = findViewById(R.id.rl2);
        rl_3 = findViewById(R.id.rl3);
        rl_4 = findViewById(R.id.rl4);
        rl_5 = findViewById(R.id.rl5);
        rl_6 = findViewById(R.id.rl6);
        rl_10 = findViewById(R.id.rl10);
        r_l11 = findViewById(R.id.rl11);
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);
        rl_10.setOnClickListener(this);
        r_l11.setOnClickListener(this);


        toolbar = findViewById(R.id.toolbar);
        // Pads the toolbar top by the status-bar height so its content is not drawn under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initData() {
        // The order matters, because showPop posts the position as the value: picking the third
        // entry sends "2".
        list_1.add("未婚");
        list_1.add("已婚");
        list_1.add("离异");
        list_2.add("无");
        list_2.add("有");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows the values saved in DataChangeActivity once the user
        // comes back from it.
        getData();
    }

    @Override
    public void widgetClick(View v) {
        if (isEnd) {
            switch (v.getId()) {
                case R.id.rl1:
                    showPop(1);
                    break;
                case R.id.rl2:
                    showPop(2);
                    break;
                case R.id.rl3:
                    // When entrust_state is "1" the identity-card fields are locked and only a
                    // toast is shown; getData uses the same flag to show the entrust section.
                    if (data.getEntrust_state().equals("1")) {
                        Toast.makeText(this, "当前不可编辑", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(this, DataChangeActivity.class);
                        // Each edit screen gets the field's current value as "data" and the field
                        // name as "tag"; for the card fields the card number goes under both
                        // "card" and "id".
                        intent.putExtra("data", data.getIcard());
                        intent.putExtra("tag", "icard");
                        intent.putExtra("card", data.getCard());
                        intent.putExtra("name", data.getUsername());
                        intent.putExtra("id", data.getCard());
                        startActivity(intent);
                    }
                    break;
                case R.id.rl4:
                    Intent intent1 = new Intent(this, DataChangeActivity.class);
                    intent1.putExtra("data", data.getAlcontactname());
                    intent1.putExtra("tag", "alcontactname");
                    startActivity(intent1);
                    break;
                case R.id.rl5:
                    Intent intent2 = new Intent(this, DataChangeActivity.class);
                    intent2.putExtra("data", data.getAlcontacttel());
                    intent2.putExtra("tag", "alcontacttel");
                    startActivity(intent2);
                    break;
                case R.id.rl6:
                    Intent intent3 = new Intent(this, DataChangeActivity.class);
                    intent3.putExtra("data", data.getAlcont());
                    intent3.putExtra("tag", "alcont");
                    startActivity(intent3);
                    break;
                case R.id.rl10:
                    Intent intent4 = new Intent(this, DataChangeActivity.class);
                    intent4.putExtra("data", data.getCardtype());
                    intent4.putExtra("tag", "cardtype");
                    startActivity(intent4);
                    break;
                case R.id.rl11:
                    if (data.getEntrust_state().equals("1")) {
                        Toast.makeText(this, "当前不可编辑", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent5 = new Intent(this, DataChangeActivity.class);
                        intent5.putExtra("data", data.getIcard_v2());
                        intent5.putExtra("tag", "icard_v2");
                        intent5.putExtra("card", data.getCard());
                        intent5.putExtra("name", data.getUsername());
                        intent5.putExtra("id", data.getCard());
                        startActivity(intent5);
                    }

                    break;
                case R.id.layoutfumu:
                    Intent intent6 = new Intent(this, DataChangeActivity.class);
                    intent6.putExtra("data", data.getEntrust_bankcard());
                    intent6.putExtra("type", "fumu");
                    // These extras are read from what is on screen, so they carry the parent
                    // values getData wrote: "age" carries the parent name, "birthday" the parent
                    // id card and "card" the parent card.
                    intent6.putExtra("age", tv_name.getText().toString());
                    intent6.putExtra("birthday", tv_idcard.getText().toString());
                    intent6.putExtra("card", tv_pcard.getText().toString());
                    intent6.putExtra("parent_moble", parent_moble.getText().toString());
                    intent6.putExtra("tag", "bushi");
                    startActivity(intent6);
                    break;
                case R.id.layoutwtr:
                    Intent intent11 = new Intent(this, DataChangeActivity.class);
                    intent11.putExtra("data", data.getEntrust_bankcard());
                    intent11.putExtra("type", "wtr");
                    intent11.putExtra("name", tv1.getText().toString());
                    intent11.putExtra("idcard", tv2.getText().toString());
                    intent11.putExtra("backcard", tv3.getText().toString());
                    intent11.putExtra("`tag`", "bushi");
                    startActivity(intent11);
                    break;
                case R.id.tv_1:
                    Intent intent7 = new Intent(this, DataChangeActivity.class);
                    intent7.putExtra("data", data.getEntrust_name());
                    intent7.putExtra("tag", "entrust_name");
                    startActivity(intent7);
                    break;
                case R.id.tv_2:
                    // The entrust id card can only be edited after an entrust name exists; an
                    // empty name gives a toast instead.
                    if (data.getEntrust_name().length() == 0) {
                        Toast.makeText(this, "请先完善委托人姓名!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent8 = new Intent(this, DataChangeActivity.class);
                        intent8.putExtra("data", data.getEntrust_card());
                        intent8.putExtra("pname", data.getEntrust_name());
                        intent8.putExtra("tag", "entrust_card");
                        startActivity(intent8);
                    }

                    break;
                case R.id.tv_3:
                    Intent intent9 = new Intent(this, DataChangeActivity.class);
                    intent9.putExtra("data", data.getEntrust_bankcard());
                    intent9.putExtra("tag", "entrust_bankcard");
                    intent9.putExtra("pname", data.getEntrust_name());
                    intent9.putExtra("pcard", data.getParent_idcard());
                    startActivity(intent9);
                    break;
                case R.id.tv_4:
                    Intent intent10 = new Intent(this, DataChangeActivity.class);
                    intent10.putExtra("data", data.getEntrust_bankcard_type());
                    intent10.putExtra("tag", "entrust_bankcard_type");
                    intent10.putExtra("pname", "");
                    intent10.putExtra("pcard", "");
                    startActivity(intent10);
                    break;
            }
        }
    }

    /**
     * Builds a single-column picker: type 1 edits the marriage state from list_1, and type 2 edits
     * the children state from list_2.
     */
    private void showPop(final int type) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label is updated at once, before the server replies; if the save fails,
                // saveData reloads the profile to put the server's value back.
                if (type == 1) {
                    tv_mar.setText(list_1.get(options1));
                    // The value is the position as a string, so choosing the second marriage
                    // option posts "1".
                    saveData("marriagestate", options1 + "");
                } else if (type == 2) {
                    tv_chd.setText(list_2.get(options1));
                    saveData("childrenstate", options1 + "");
                }
            }

        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择")//标题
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
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(Color.parseColor("#49a7e4"))
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();
        // The picker gets its items only after build(), and they must be set before show().
        if (type == 1) {
            pickerView.setPicker(list_1);
        } else if (type == 2) {
            pickerView.setPicker(list_2);
        }


        pickerView.show();
    }

    /**
     * Posts one changed field, as key mkey with value mvalues, together with the stored login
     * token (empty if none is saved).
     */
    private void saveData(String mkey, String mvalues) {
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams(mkey, mvalues)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(HomeDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        // Refetching replaces the value showPop already put in the view with what
                        // the server still holds.
                        getData();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply is parsed as LogOut, and its data text is shown to the user as
                        // the result message.
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(HomeDataActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Fetches the full profile with the stored token and copies each field into its view. A failed
     * request shows a toast and leaves data and isEnd as they were.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .url("https://www.office.example/oa//AppN/User/getMyuserInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(HomeDataActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The flag is set before parsing, so clicks become active as soon as any
                        // response arrives.
                        isEnd = true;
                        UserInfo userInfo = GsonUtil.GsonToBean(response, UserInfo.class);
                        data = userInfo.getData();
                        tv_mar.setText(data.getMarriagestate());
                        tv_chd.setText(data.getChildrenstate());
                        tv_icard.setText(data.getIcard());
                        tv_per.setText(data.getAlcontactname());
                        tv_call.setText(data.getAlcontacttel());
                        tv_relation.setText(data.getAlcont());
                        tv_name.setText(data.getParent());
                        tv_idcard.setText(data.getParent_idcard());
                        tv_pcard.setText(data.getParentcard());
                        parent_moble.setText(data.getParent_moble());
                        tv_type.setText(data.getCardtype());
                        zs_sex.setText(data.getIcard_v2());
                        tv1.setText(data.getEntrust_name());
                        tv2.setText(data.getEntrust_card());
                        tv3.setText(data.getEntrust_bankcard());
                        tv4.setText(data.getEntrust_bankcard_type());
                        // The entrust section is shown only when entrust_state is "1", and it is
                        // hidden for any other value.
                        if (data.getEntrust_state().equals("1")) {
                            layout.setVisibility(View.VISIBLE);
                        } else {
                            layout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

}
