/*
 * Lets the user edit one profile field, or one of two grouped forms, and sends the change to a
 * remote profile-update URL. initContentView builds the progress dialog and initView binds the
 * views. initData then reads the intent extras "tag", "type" and "data" to pick which of three
 * layouts is visible, and sets isfumu or isweituotern. On save, widgetClick checks the input and
 * dispatches. ID-card and bank-card values first go through a verification request (isCard,
 * isYes); its success callback chains to a save request (saveData or an entrust_* helper). Other
 * values are saved directly, and each save callback that parses a response shows the server's
 * message and finishes the activity.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.IdCard;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.ClearEditText;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * tag and intent are set in initData and read again later, both by widgetClick and inside network
 * callbacks. Save therefore only works after initData has run.
 */
public class DataChangeActivity extends BaseActivity {
    private ClearEditText editText;
    private Toolbar toolbar;
    /**
     * Key sent to the update URL in single-field mode; postData and saveData(…,1) use it directly
     * as the form parameter name, so the value posted is stored under whatever this extra
     * contains.
     */
    private String tag;
    /**
     * Kept so verification requests can read the "name", "pname" and "pid" extras when they are
     * built, long after initData returned.
     */
    private Intent intent;
    /**
     * age, birthday, card and parent_moble belong to the layout shown for type "fumu"; name,
     * idcard and backcard belong to the layout shown for type "wtr".
     */
    private EditText age,birthday,card,parent_moble,name,idcard,backcard;
    private TextView textView;
    private LinearLayout linearLayout,layoutwtr;
    /**
     * At most one of these two flags becomes true, because the type extra cannot equal both
     * strings; widgetClick tests isfumu first, then isweituotern, and otherwise uses the single
     * field.
     */
    private boolean isfumu=false;
    private boolean isweituotern=false;
    /**
     * One dialog shared by all requests: widgetClick shows it before most verification calls and
     * the network callbacks dismiss it.
     */
    private ProgressDialog dialog;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_data_change);
        dialog = new ProgressDialog(this);
        dialog.setMessage("认证中,请稍后...");
        // Touching outside cannot close the dialog, so it stays up until a callback dismisses it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        parent_moble=findViewById(R.id.parent_moble);
        layoutwtr=findViewById(R.id.layoutwtr);
        name=findViewById(R.id.name);
        idcard=findViewById(R.id.idcard);
        backcard=findViewById(R.id.backcard);
        age=findViewById(R.id.age);
        birthday=findViewById(R.id.birthday);
        card=findViewById(R.id.card);
        linearLayout=findViewById(R.id.layoutfumu);
        textView=findViewById(R.id.save);
        // widgetClick has a case only for this view's id, so the save view is the only control
        // that triggers requests.
        textView.setOnClickListener(this);
        editText = findViewById(R.id.write);
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content from sitting under
        // the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation closes the screen without sending anything.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        intent = getIntent();
        // The current value of the field, used to prefill the single edit box.
        String data=intent.getStringExtra("data");
        tag=intent.getStringExtra("tag");
        // tag must be present in the intent, since equals is called on it. Without braces, only
        // setInputType depends on the height/weight test.
        if (tag.equals("height")||tag.equals("weight"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Runs for every tag: the box is always prefilled with "data" and passed to
            // Utils.setEditTextInputSpace.
            editText.setText(data);
            Utils.setEditTextInputSpace(editText);
        // A type that is non-empty but neither "fumu" nor "wtr" changes no visibility and sets no
        // flag. Save then falls through to the single-field branch.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))){
            if (intent.getStringExtra("type").equals("fumu")){
                linearLayout.setVisibility(View.VISIBLE);
                layoutwtr.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                isfumu=true;
                // Each grouped field is prefilled from the extra of the same name; fumu later
                // sends them under different keys.
                age.setText(intent.getStringExtra("age"));
                birthday.setText(intent.getStringExtra("birthday"));
                card.setText(intent.getStringExtra("card"));
                parent_moble.setText(intent.getStringExtra("parent_moble"));
            }
            if (intent.getStringExtra("type").equals("wtr")){
                layoutwtr.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                isweituotern=true;
                name.setText(intent.getStringExtra("name"));
                idcard.setText(intent.getStringExtra("idcard"));
                backcard.setText(intent.getStringExtra("backcard"));
            }
        }else {
            layoutwtr.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // All four parent fields must be non-empty, checked in order; the first empty one
                // gets a toast and nothing is sent. Text is not trimmed here, so spaces alone
                // pass. fumu is called without showing the dialog.
                if (isfumu){
                    if (!TextUtils.isEmpty(age.getText())){
                        if (!TextUtils.isEmpty(birthday.getText())){
                            if (!TextUtils.isEmpty(card.getText())){
                                if (!TextUtils.isEmpty(parent_moble.getText())){
                                    fumu();
                                }else {
                                    Toast.makeText(this, "请填写父母联系方式", Toast.LENGTH_LONG).show();
                                }
                            }else {
                                Toast.makeText(this, "请填写银行卡", Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Toast.makeText(this, "请填写身份证", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(this, "请填写姓名", Toast.LENGTH_LONG).show();
                    }
                }else if (isweituotern){
                    // The three wtr fields are only checked for emptiness. weituoren sends them
                    // without the card verification that the single-field entrust_card and
                    // entrust_bankcard paths go through.
                    if (!TextUtils.isEmpty(name.getText())){
                        if (!TextUtils.isEmpty(idcard.getText())){
                            if (!TextUtils.isEmpty(backcard.getText())){
                                weituoren();
                            }else {
                                Toast.makeText(this, "请填写银行卡", Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Toast.makeText(this, "请填写身份证", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(this, "请填写姓名", Toast.LENGTH_LONG).show();
                    }
                } else if(editText.getText().toString().trim().length()>0){
                    // icard and icard_v2 both go through isYes with a=1, whose success calls
                    // saveData(value,1). That posts under tag, so each keeps its own key.
                    if(tag.equals("icard")){
                        dialog.show();
                        isYes(editText.getText().toString().trim(),1);
                    }else if(tag.equals("icard_v2")){
                        dialog.show();
                        isYes(editText.getText().toString().trim(),1);
                    }else if(tag.equals("parentcard")){
                        dialog.show();
                        isYes(editText.getText().toString().trim(),2);
                    }else if(tag.equals("parent_idcard")){
                        dialog.show();
                        isCard(editText.getText().toString().trim(),1);
                    }else if(tag.equals("parent_is")){
                        dialog.show();
                        isCard(editText.getText().toString().trim(),2);
                    }else if(tag.equals("telphone")||tag.equals("alcontacttel")){
                        if (Utils.isMobileNumber(editText.getText().toString().trim())){
                            postData();
                        }else {
                            Toast.makeText(this, "号码格式错误,请重新填写.", Toast.LENGTH_SHORT).show();
                        }
                    }else if(tag.equals("email")){
                        if (Utils.isEm(editText.getText().toString().trim())){
                            postData();
                        }else {
                            Toast.makeText(this, "邮箱格式错误,请重新填写.", Toast.LENGTH_SHORT).show();
                        }
                    }else if (tag.equals("entrust_name")){
                        if (editText.getText().toString().length()>0){
                            entrust_name(editText.getText().toString());
                        }else {
                            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else if (tag.equals("entrust_card")){
                        if (editText.getText().toString().length()>0){
                            // isCard a=3 verifies with the "pname" extra; on success entrust_card
                            // saves the box's current text.
                            isCard(editText.getText().toString().trim(),3);
                        }else {
                            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else if (tag.equals("entrust_bankcard")){
                        if (editText.getText().toString().length()>0){
                            // isYes a=3 verifies with the "pname" extra; on success
                            // entrust_bankcard saves the verified string.
                            isYes(editText.getText().toString().trim(),3);
                        }else {
                            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else if (tag.equals("entrust_bankcard_type")){
                        if (editText.getText().toString().length()>0){
                            entrust_bankcard_type(editText.getText().toString());
                        }else {
                            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else if (tag.equals("new_tel_area")){
                        if (editText.getText().toString().length()>0){
                            // new_tel_area and new_tel are sent untrimmed and without the
                            // mobile-number format check used for "telphone".
                            New_tel_area(editText.getText().toString());
                        }else {
                            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else if (tag.equals("new_tel")){
                        if (editText.getText().toString().length()>0){
                            New_tel(editText.getText().toString());
                        }else {
                            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Any other tag is posted as-is under its own key; for example tag
                        // "height" with text "175" sends height=175.
                        postData();
                    }
                } else{
                    Toast.makeText(this, "保存不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Posts the trimmed box text under the tag key together with the stored token. This path never
     * shows the dialog, so neither callback dismisses it.
     */
    private void postData() {
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams(tag,editText.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The screen closes after any response, whatever message the server put in
                        // data. Only a transport error keeps it open for a retry.
                        LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                        Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    // Verifies an ID card number; a: 1 saves it as parent_idcard, 3 as entrust_card, otherwise as parent
    private void isCard(String s,int a){
        // The three branches differ only in the name sent and the success step. a=1 sends "pname"
        // and saves with id 3. a=3 sends "pname" and then calls entrust_card. Any other a sends
        // "pid" and saves with id 4.
        if (a==1){
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/verifyIDCard")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("card",s)
                    .addParams("name",intent.getStringExtra("pname"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    // Failure before any response: the dialog is dismissed and the value is not
                    // saved.
                    Log.e(TAG,e.getMessage());
                    Toast.makeText(DataChangeActivity.this, "身份证认证失败,请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG,response);
                    IdCard newBean = GsonUtil.GsonToBean(response, IdCard.class);
                    // Only code 200 counts as verified. Any other code shows the server's data
                    // text and leaves the screen open so the user can correct the number.
                    if(newBean.getCode()==200){
                        saveData(s,3);
                    }else {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, newBean.getData(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else if(a==3) {
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/verifyIDCard")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("card",s)
                .addParams("name",intent.getStringExtra("pname"))
                .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Log.e(TAG,e.getMessage());
                    Toast.makeText(DataChangeActivity.this, "身份证认证失败,请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG,response);
                    IdCard newBean = GsonUtil.GsonToBean(response, IdCard.class);
                    if(newBean.getCode()==200){
                        // On success this re-reads the edit box untrimmed instead of reusing the
                        // verified, trimmed string s.
                        entrust_card(editText.getText().toString());
                    }else {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, newBean.getData(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else{
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/verifyIDCard")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("card",s)
                    .addParams("name",intent.getStringExtra("pid"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Log.e(TAG,e.getMessage());
                    Toast.makeText(DataChangeActivity.this, "身份证认证失败,请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG,response);
                    IdCard newBean = GsonUtil.GsonToBean(response, IdCard.class);
                    if(newBean.getCode()==200){
                        // id 4 falls to saveData's last branch, which stores the value under
                        // "parent".
                        saveData(s,4);
                    }else {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, newBean.getData(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    // Verifies a bank card number; a: 1 saves it as icard, 3 as entrust_bankcard, otherwise as parentcard
    private void isYes(String icard,int a){
        // a=1 sends the "name" extra as the holder name; the other two branches send "pname".
        // Unlike isCard, this is a GET request.
        if (a==1){
            OkHttpUtils.get().url("http://www.office.example/oa//AppN/User/verifyCard")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("name",intent.getStringExtra("name"))
                    .addParams("card",icard)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Log.e(TAG,e.getMessage());
                    Toast.makeText(DataChangeActivity.this, "卡号认证失败,请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG,response);
                    IdCard idCard = GsonUtil.GsonToBean(response, IdCard.class);
                    if(idCard.getCode()==200){
                        // a is 1 on this branch, so saveData posts the card under the current tag.
                        saveData(icard,a);
                    }else {
                        dialog.dismiss();
                        // A non-200 code gets a fixed toast here, not the server's message, and
                        // nothing is saved.
                        Toast.makeText(DataChangeActivity.this, "卡号认证失败,必须是工商银行卡号，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else if (a==3){
            OkHttpUtils.get().url("http://www.office.example/oa//AppN/User/verifyCard")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("name",intent.getStringExtra("pname"))
                    .addParams("card",icard)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Log.e(TAG,e.getMessage());
                    Toast.makeText(DataChangeActivity.this, "卡号认证失败,请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG,response);
                    IdCard idCard = GsonUtil.GsonToBean(response, IdCard.class);
                    if(idCard.getCode()==200){
                        // a=3 success goes to entrust_bankcard instead of saveData, so the value
                        // is saved under "entrust_bankcard".
                        entrust_bankcard(icard);
                    }else {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, "卡号认证失败,必须是工商银行卡号，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            OkHttpUtils.get().url("http://www.office.example/oa//AppN/User/verifyCard")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("name",intent.getStringExtra("pname"))
                    .addParams("card",icard)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Log.e(TAG,e.getMessage());
                    Toast.makeText(DataChangeActivity.this, "卡号认证失败,请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG,response);
                    IdCard idCard = GsonUtil.GsonToBean(response, IdCard.class);
                    if(idCard.getCode()==200){
                        // From widgetClick, a is 2 on this branch, so saveData stores the card
                        // under "parentcard".
                        saveData(icard,a);
                    }else {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, "卡号认证失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    // id: 1 icard or icard_v2 (the tag), 2 parentcard, 3 parent_idcard, otherwise parent
    private void saveData(String editText, final int id) {
        // The parameter editText shadows the field of the same name, so every branch posts the
        // already verified string, not the box's current text. The four branches differ only in
        // the key; each dismisses the dialog on both outcomes and finishes only after a response.
        if (id==1){
            // id 1 keys the value by tag, which is how icard and icard_v2 share this one branch.
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams(tag, editText)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                            Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }else if(id==2){
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("parentcard", editText)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                            Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        } else if(id==3){
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("parent_idcard", editText)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                            Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }else{
            OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("parent", editText)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                            Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }
    }

    /**
     * Posts one key; on success it dismisses the dialog, shows the server message and finishes. On
     * error it only logs and toasts, so the screen stays open.
     */
    private void entrust_name(String entrust_name){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("entrust_name",entrust_name)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
                Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                dialog.dismiss();
                LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Reached only from isCard's a=3 success callback. Unlike the other entrust helpers, its
     * onError also dismisses the dialog.
     */
    private void entrust_card(String entrust_card){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("entrust_card",entrust_card)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
                dialog.dismiss();
                Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                dialog.dismiss();
                LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Reached only from isYes's a=3 success callback, with the verified, trimmed card number.
     */
    private void entrust_bankcard(String s){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("entrust_bankcard",s)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
                Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                dialog.dismiss();
                LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    /**
     * Called straight from widgetClick; the value is sent untrimmed and is not verified.
     */
    private void entrust_bankcard_type(String s){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("entrust_bankcard_type",s)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
                Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                dialog.dismiss();
                LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Same request and callbacks as New_tel below, with only the key changed.
     */
    private void New_tel_area(String value){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("new_tel_area",value)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
                Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                dialog.dismiss();
                LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Sends the untrimmed text under "new_tel"; no format check is made here or in widgetClick.
     */
    private void New_tel(String value){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("new_tel",value)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
                Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                dialog.dismiss();
                LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    // The parent form reuses the age/birthday/card fields for name, ID card and bank card
    private void fumu(){
        // Sends all four values in one request: age as parent, card as parentcard, birthday as
        // parent_idcard, and parent_moble under its own name. The values are not trimmed, and none
        // of them is verified first.
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("parent",age.getText().toString())
                .addParams("parentcard",card.getText().toString())
                .addParams("parent_idcard",birthday.getText().toString())
                .addParams("parent_moble",parent_moble.getText().toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                        Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Sends the three wtr values in one request, mapping name to entrust_name, backcard to
     * entrust_bankcard and idcard to entrust_card. Neither card goes through isCard or isYes.
     */
    private void weituoren(){
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("entrust_name",name.getText().toString())
                .addParams("entrust_bankcard",backcard.getText().toString())
                .addParams("entrust_card",idcard.getText().toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(DataChangeActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                        Toast.makeText(DataChangeActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
