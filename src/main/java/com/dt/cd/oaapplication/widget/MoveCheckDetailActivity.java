/*
 * Shows one staff transfer request passed in through the intent, loads its review progress from
 * the server into a list, and lets the reviewer approve or reject it. initContentView reads the
 * "move" bean and the "tag" extra, initView binds the views, and initData fills them from move
 * before fetching progress, so move must be set before initData runs. Approval goes through a
 * confirmation dialog and rejection through a full-screen popup that needs a reason. Both end in
 * checkMove, which submits the decision and closes the screen once the server answers. The
 * fingerprint callback and helper are built once in initFinger and reused, and they report status
 * through tv_log.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ShopperScheduleAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MoveCheck;
import com.dt.cd.oaapplication.bean.MoveShoper;
import com.dt.cd.oaapplication.util.FingerUtil;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.FingerImageView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MoveCheckDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private CircleImageView img;
    private TextView tv_log,tv_personc,tv_personh;
    private LinearLayout linearLayout;
    private RecyclerView recyclerView;
    private ShopperScheduleAdapter adapter;
    /**
     * Backs the progress adapter as the same list instance, and getData only appends to it, so the
     * rows shown are whatever has been added since the activity started.
     */
    private List<MoveCheck.DataBean> mList = new ArrayList<>();
    private TextView tv_name, tv_time, tv_sex, tv_reason,tv_apply_reason,tv_positioned,tv_shoped,tv_position,tv_shop,tv_isHouse,tv_isCustomer;
    /**
     * Request read from the "move" extra; the display fields, the image, the progress query and
     * both submissions all read from it.
     */
    private MoveShoper.DataBean move;
    /**
     * Either "1" or "0", set by checkMove from whether the bstoreaudit field is empty, and sent as
     * the "type" parameter.
     */
    private String type;
    private PopupWindow popupWindow;
    /**
     * Assigned each time showPop inflates the popup; checkMove(2) reads its text, so a rejection
     * can only be sent after showPop has run.
     */
    private EditText ed_reason;
    /**
     * Intent extra "tag", 0 when absent; initData hides the ll container when it is 2. The
     * parameter of checkMove has the same name and hides this field inside that method.
     */
    private int tag;
    private Button btn_yes,btn_no;

    /**
     * Built by initFinger; initFingerBtnClick reuses it together with mFingerUtil when both
     * already exist.
     */
    private FingerprintManagerCompat.AuthenticationCallback mFingerListen;
    private FingerUtil mFingerUtil;
    private FingerImageView iv_finger;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_move_check_detail);
        Intent intent = getIntent();
        move = (MoveShoper.DataBean) intent.getSerializableExtra("move");
        tag = intent.getIntExtra("tag",0);
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_check);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        img = (CircleImageView) findViewById(R.id.img);
        tv_log = (TextView) findViewById(R.id.tv_log);
        iv_finger = (FingerImageView) findViewById(R.id.iv_finger);
        btn_yes = (Button) findViewById(R.id.pass);
        btn_no = (Button) findViewById(R.id.un_pass);
        // The activity itself is the click listener for both buttons, and widgetClick switches on
        // their two ids.
        btn_yes.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mList itself, so getData only has to append and call
        // notifyDataSetChanged for new rows to appear.
        adapter = new ShopperScheduleAdapter(this, mList);
        recyclerView.setAdapter(adapter);
        tv_name = (TextView) findViewById(R.id.name);
        tv_time = (TextView) findViewById(R.id.time);
        tv_sex = (TextView) findViewById(R.id.sex);
        tv_reason = (TextView) findViewById(R.id.reason);
        tv_apply_reason = (TextView) findViewById(R.id.apply_reason);
        tv_positioned = (TextView) findViewById(R.id.positioned);
        tv_shoped = (TextView) findViewById(R.id.shoped);
        tv_position = (TextView) findViewById(R.id.position);
        tv_shop = (TextView) findViewById(R.id.shop);
        tv_isHouse = (TextView) findViewById(R.id.house);
        tv_isCustomer = (TextView) findViewById(R.id.customer);
        tv_personh = (TextView) findViewById(R.id.person_house);
        tv_personc = (TextView) findViewById(R.id.person_customer);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        tv_name.setText(move.getUsername());
        tv_time.setText(move.getApplytime());
        tv_sex.setText(move.getSex());
        tv_reason.setText(move.getTranscauses());
        tv_apply_reason.setText(move.getApply());
        tv_shoped.setText(move.getBeforestore());
        tv_positioned.setText(move.getBeforeposition());
        tv_shop.setText(move.getNowstore());
        tv_position.setText(move.getNowposition());
        // A house value longer than one character marks both flags as yes and shows both contact
        // names. Otherwise, for example an empty or one-character value, both flags read no and
        // the name fields are left as they are.
        if (move.getHouse().length()>1){
            tv_isHouse.setText("是");
            tv_isCustomer.setText("是");
            tv_personc.setText(move.getCustomer());
            tv_personh.setText(move.getHouse());
        }else {
            tv_isHouse.setText("否");
            tv_isCustomer.setText("否");
        }
        if (tag==2){
            linearLayout.setVisibility(View.GONE);
        }
        // The image field is a path appended to the server base address and loaded into the round
        // avatar.
        Picasso.with(this).load("http://www.office-server.example/oa//"+move.getImg()).into(img);
        getData();
    }

    /**
     * Requests the review progress for this request's tid, with the stored token, and renders the
     * reply into the list.
     */
    private void getData() {
        OkHttpUtils.get().url("http://www.office-server.example/oa//AppN/HrManage/getState").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tid", move.getTid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MoveCheckDetailActivity.this, "审核进度获取失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("=========", s);
                MoveCheck check = GsonUtil.GsonToBean(s, MoveCheck.class);
                // With N entries from the server, mList grows by N+2 because an empty DataBean is
                // added before and after them. For example, 3 entries give 5 rows. An empty data
                // list shows the failure toast instead.
                if (check.getData().size() != 0) {
                    mList.add(new MoveCheck.DataBean());
                    mList.addAll(check.getData());
                    mList.add(new MoveCheck.DataBean());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MoveCheckDetailActivity.this, "审核进度获取失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initParms(Bundle parme) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Reject opens the reason popup and pass opens the confirmation dialog; other ids do
        // nothing.
        switch (v.getId()){
            case R.id.un_pass:
                showPop();
                break;
            case R.id.pass:
                showNormalDialog();
                break;
        }
    }

    private void showPop() {
        // A new popup is built on every call, and it fills the whole screen because width and
        // height are MATCH_PARENT.
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_port,null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(view);
        TextView tv_no = (TextView) view.findViewById(R.id.no);
        TextView tv_yes = (TextView) view.findViewById(R.id.yes);
        ed_reason = (EditText) view.findViewById(R.id.reason);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a length of zero is refused, so a reason made only of spaces is accepted.
                if (ed_reason.getText().length()==0){
                    Toast.makeText(MoveCheckDetailActivity.this, "原因不能为空!", Toast.LENGTH_SHORT).show();
                }else {
                    // checkMove reads ed_reason while it builds the request, before the popup is
                    // dismissed on the next line.
                    checkMove(2);
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.p_anim);
        // This inflated layout only serves as the view passed to showAtLocation; the popup is
        // centered with no offset.
        View left = LayoutInflater.from(this).inflate(R.layout.activity_detail_port,null);
        popupWindow.showAtLocation(left, Gravity.CENTER,0, 0);
    }

    private void showNormalDialog() {
        /* @setIcon 设置对话框图标
         * @setTitle 设置对话框标题
         * @setMessage 设置对话框消息提示
         */
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.drawable.check_icon);
        normalDialog.setTitle("确认审核");
        normalDialog.setMessage("是否确认审核操作?");
        // Only the confirm button submits, through checkMove(1). The close button's handler is
        // empty and relies on the dialog's own dismissal.
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkMove(1);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * A tag of 1 submits an approval with an empty "causes"; any other value sends the text of
     * ed_reason as the cause. In both branches type is "1" when bstoreaudit is empty and "0"
     * otherwise. For example, bstoreaudit "" gives type "1" and "x" gives "0".
     */
    private void checkMove(int tag) {
        if (tag == 1) {
            if (move.getBstoreaudit().length() == 0) {
                type = "1";
            } else {
                type = "0";
            }
            OkHttpUtils.get().url("http://www.office-server.example/oa//AppN/HrManage/subMit").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("id", move.getTid())
                    .addParams("type", type)
                    .addParams("causes", "")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(MoveCheckDetailActivity.this, "审核提交失败!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s) {
                    // The reply is parsed as a LogOut, its data string is shown as the toast text,
                    // and the screen closes whatever that text says.
                    LogOut out = GsonUtil.GsonToBean(s, LogOut.class);
                    Toast.makeText(MoveCheckDetailActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }else {
            if (move.getBstoreaudit().length() == 0) {
                type = "1";
            } else {
                type = "0";
            }
            // Same endpoint, id and type as the approval branch; only "causes" differs.
            OkHttpUtils.get().url("http://www.office-server.example/oa//AppN/HrManage/subMit").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("id", move.getTid())
                    .addParams("type", type)
                    .addParams("causes", ed_reason.getText().toString())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e("==========",e+"");
                    Toast.makeText(MoveCheckDetailActivity.this, "审核提交失败!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s) {
                    Log.e("==========",s);
                    LogOut out = GsonUtil.GsonToBean(s, LogOut.class);
                    Toast.makeText(MoveCheckDetailActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

    /**
     * Starts or restarts fingerprint listening and the finger animation. When checkFingerModule
     * reports no support, it writes the message to tv_log, ends the animation as a failure and
     * returns.
     */
    private void initFingerBtnClick() {
        if (!checkFingerModule()) {
            tv_log.setText("当前设备没有指纹识别模块\n或未遵循 Android M 指纹API规范");
            iv_finger.end(false);
            return;
        }

        // On a second and later call, the existing callback and helper are reused instead of
        // building new ones.
        if (mFingerListen != null && mFingerUtil != null) {
            mFingerUtil.startFingerListen(mFingerListen);
            iv_finger.startGif();
        } else {
            initFinger();
            iv_finger.startGif();
        }
    }

    private void initFinger() {
        //设置指纹监听
        mFingerListen = new FingerprintManagerCompat.AuthenticationCallback() {

            //认证帮助信息回调
            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Help text is shown only while tv_log's tag is unset or true. Error 7 sets it to
                // false, which silences help messages until error 5 sets it back to true.
                if (tv_log.getTag() == null || (boolean) tv_log.getTag()) {
                    switch (helpMsgId) {
                        case 1001://请按下手指
                            tv_log.setText("请按下手指");
                            iv_finger.startGif();
                            break;
                        case 1002://正在识别…
                            tv_log.setText("正在识别…");
                            break;
                        case 1003://手指抬起，请重新按下
                            tv_log.setText("手指抬起，请重新按下");
                            iv_finger.startGif();
                            break;
                    }
                }
            }
            //认证错误回调
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Only error codes 5 and 7 are handled; 7 puts the errString value into the retry
                // message.
                switch (errMsgId) {
                    case 5://手动取消
                        tv_log.setTag(true);
                        break;
                    case 7://失败次数过多
                        tv_log.setText("失败次数过多！请" + errString + "秒后再试");
                        tv_log.setTag(false);
                        break;
                }
            }
            //认证失败回调
            @Override
            public void onAuthenticationFailed() {
                tv_log.setText("指纹识别失败");
                iv_finger.end(false);
            }
            //认证成功回调
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                tv_log.setText("指纹识别成功");
                iv_finger.end(true);
            }
        };
        // The helper is created with this activity and starts listening at once with the callback
        // above.
        mFingerUtil = new FingerUtil(this);
        mFingerUtil.startFingerListen(mFingerListen);
    }

    /**
     * Always returns false, so initFingerBtnClick stops at its first check.
     */
    private boolean checkFingerModule() {
        return false;
    }
}
