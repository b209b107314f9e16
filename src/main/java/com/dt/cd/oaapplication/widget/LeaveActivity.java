/*
 * Shows one resignation request passed in through the launching Intent, loads its details and its
 * audit trail from the server, and lets a reviewer approve or reject it. initContentView stores
 * the Intent extras, and getData and getAudit both read the stored request to build their queries,
 * so those extras must be in place before initData runs. initData starts two independent GET
 * requests keyed by the request's resignation id; each callback fills only its own views. Approval
 * goes through a confirmation dialog and rejection through a full-screen popup that demands a
 * reason. Both paths end in postData, which posts to one submit endpoint and then closes the
 * screen.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ShopperScheduleAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LeaveDetail;
import com.dt.cd.oaapplication.bean.LeaveList;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MoveCheck;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 离职申请
 */

public class LeaveActivity extends BaseActivity {
    private String userid, resg_id;
    /**
     * List entry supplied by the caller under "leave"; its resignation id keys every request here,
     * and its image path builds the avatar URL.
     */
    private LeaveList.DataBean leave;
    /**
     * Only the value 1 shows the approve/reject bar; any other value, including the default 0 when
     * the extra is absent, hides it.
     */
    private int type;
    private CircleImageView imageView;
    private RecyclerView recyclerView;
    private ShopperScheduleAdapter adapter;
    private TextView tv_telphone, tv_tel, tv_name, tv_position, tv_sex, tv_time, tv_time1, tv_time2, tv_company, tv_salary;
    private TextView tv_type, tv_reason, tv_advice;
    private TextView tv_house, tv_customer, tv_port;
    private Toolbar toolbar;
    private LinearLayout linearLayout;
    private Button btn_ok, btn_no;
    /**
     * Backing list handed to the adapter by reference; getAudit appends to it in place, so the
     * adapter sees new rows after a notify call.
     */
    private List<MoveCheck.DataBean> mList = new ArrayList<>();
    /**
     * A new popup is created on every reject tap, and ed_reason is rebound to the EditText of the
     * newest one.
     */
    private PopupWindow popupWindow;
    private EditText ed_reason;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_leave);
        Intent i = getIntent();
        userid = i.getStringExtra("userid");
        type = i.getIntExtra("type", 0);
        leave = (LeaveList.DataBean) i.getSerializableExtra("leave");
    }

    @Override
    public void initView() {
        imageView = (CircleImageView) findViewById(R.id.img);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mList itself, so rows added later in getAudit show up without creating
        // a new adapter.
        adapter = new ShopperScheduleAdapter(this, mList);
        recyclerView.setAdapter(adapter);
        tv_telphone = (TextView) findViewById(R.id.telphone);
        tv_tel = (TextView) findViewById(R.id.tel);
        toolbar = (Toolbar) findViewById(R.id.le_toolbar);
        linearLayout = (LinearLayout) findViewById(R.id.l_layout);
        tv_name = (TextView) findViewById(R.id.name);
        tv_position = (TextView) findViewById(R.id.position);
        tv_sex = (TextView) findViewById(R.id.sex);
        tv_time = (TextView) findViewById(R.id.time);
        tv_time1 = (TextView) findViewById(R.id.come_time);
        tv_time2 = (TextView) findViewById(R.id.leave_time);
        tv_type = (TextView) findViewById(R.id.leave_type);
        tv_company = (TextView) findViewById(R.id.cost);
        tv_salary = (TextView) findViewById(R.id.salary);
        tv_reason = (TextView) findViewById(R.id.apply_reason);
        tv_advice = (TextView) findViewById(R.id.advice);
        tv_house = (TextView) findViewById(R.id.person_house);
        tv_customer = (TextView) findViewById(R.id.person_customer);
        tv_port = (TextView) findViewById(R.id.person_port);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_ok = (Button) findViewById(R.id.pass);
        btn_no = (Button) findViewById(R.id.un_pass);
        // The activity itself is the listener for both buttons; widgetClick maps the pass id to
        // approval and the un_pass id to rejection.
        btn_ok.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        // The bar holding the approve and reject buttons appears only in review mode (type 1).
        if (type == 1) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // Top padding equal to the status bar height keeps the toolbar's content from sitting
        // under the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        // The two requests run independently and may finish in either order; neither callback
        // depends on the other's result.
        getData();
        getAudit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the audit steps for this request and shows them in the RecyclerView.
     */
    private void getAudit() {
        OkHttpUtils.get().url("http://www.company-oa.example/oa//AppN/User/getLeaveAudit").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).
                addParams("id", leave.getResignationid()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(LeaveActivity.this, "审核进度获取失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                MoveCheck check = GsonUtil.GsonToBean(s, MoveCheck.class);
                // An empty data array shows the same failure toast as a network error.
                if (check.getData().size() != 0) {
                    // One blank DataBean is placed before and after the real records, so the
                    // adapter gets two more rows than the server sent: three audit records give a
                    // list of five, with the first and last empty.
                    mList.add(new MoveCheck.DataBean());
                    mList.addAll(check.getData());
                    mList.add(new MoveCheck.DataBean());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(LeaveActivity.this, "审核进度获取失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Routes clicks from the activity's own listener; the two buttons open showDialog1 with
        // flag 1 for approve and 2 for reject.
        switch (v.getId()) {
            case R.id.no:
                popupWindow.dismiss();
                break;
            case R.id.pass:
                showDialog1(1);
                break;
            case R.id.un_pass:
                showDialog1(2);
                break;
            case R.id.yes:
                if (ed_reason.getText().length() == 0) {
                    ToastUtil.show(this, "原因不能为空");
                } else {
                    ToastUtil.show(this, "提交成功");
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Flag 1 asks for confirmation in an AlertDialog and approves with no reason; any other flag
     * opens a full-screen popup where a rejection reason must be typed.
     */
    private void showDialog1(int flag) {
        if (flag == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.check_icon);
            builder.setTitle("确认审核");
            builder.setMessage("是否确认审核操作?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    postData(1);
                }
            });
            // The empty listener adds nothing; the dialog simply closes without submitting.
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            // A fresh popup is built each time, so a previously typed reason is not carried over.
            popupWindow = new PopupWindow();
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_port, null);
            // Focusable lets the EditText receive keyboard input, and outside-touchable lets a
            // touch outside the content close the popup.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setContentView(view);
            TextView text_no = (TextView) view.findViewById(R.id.no);
            TextView text_yes = (TextView) view.findViewById(R.id.yes);
            ed_reason = (EditText) view.findViewById(R.id.reason);
            text_no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                }
            });
            text_yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Submission is blocked while the reason is empty; postData reads the reason
                    // text before dismiss is called.
                    if (ed_reason.getText().length() == 0) {
                        Toast.makeText(LeaveActivity.this, "原因不能为空!", Toast.LENGTH_SHORT).show();
                    } else {
                        postData(2);
                        popupWindow.dismiss();
                    }
                }
            });
            // Both dimensions match the parent, so the popup covers the whole window.
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.p_anim);
            View v = LayoutInflater.from(this).inflate(R.layout.activity_detail_port, null);
            // Anchored to the decor view and centered, with no offset.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Fetches the full request details and fills the read-only fields.
     */
    private void getData() {
        OkHttpUtils.get().url("http://www.company-oa.example/oa//AppN/User/getLeaveDeatil").
                addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id", leave.getResignationid()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Without details the approve/reject bar is hidden, so no decision can be
                // submitted from this screen.
                linearLayout.setVisibility(View.GONE);
                Toast.makeText(LeaveActivity.this, "详情获取失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("========", s + "");
                LeaveDetail.DataBean bean = GsonUtil.GsonToBean(s, LeaveDetail.class).getData();
                tv_time.setText(bean.getApplytime());
                tv_sex.setText(bean.getSex());
                tv_telphone.setText(bean.getTelphone());
                tv_tel.setText(bean.getPhone());
                // Name and job number are joined as, for example, "abc(1024)".
                tv_name.setText(bean.getUsername() + "(" + bean.getJobnum() + ")");
                tv_position.setText(bean.getPositionid());
                tv_time1.setText(bean.getInductiontime());
                tv_time2.setText(bean.getResignationtime());
                tv_type.setText(bean.getResignationtype());
                resg_id = bean.getResignationid();
                // An archive state of "1" shows "是" (yes); any other value shows "否" (no).
                if (bean.getArchivesstate().equals("1")) {
                    tv_company.setText("是");
                } else {
                    tv_company.setText("否");
                }
                // The avatar path comes from the list entry passed in, not from the detail
                // response, and is appended to the server base path.
                Picasso.with(LeaveActivity.this).load("http://www.company-oa.example/oa//" + leave.getImg()).into(imageView);
                // Start and end are joined with "至" into one range, such as "A至B".
                tv_salary.setText(bean.getStart() + "至" + bean.getEnd());
                tv_reason.setText(bean.getRcauses());
                tv_advice.setText(bean.getOpinion());
                // These three fields overwrite the layout's default text only when the server
                // returns a non-null value.
                if (bean.getHouse() != null) {
                    tv_house.setText(bean.getHouse());
                }
                if (bean.getCustomer() != null)
                    tv_customer.setText(bean.getCustomer());
                if (bean.getPort() != null)
                    tv_port.setText(bean.getPort());
            }
        });
    }

    /**
     * Both flags post to the same endpoint with the request id; flag 1 sends an empty "causes"
     * value for approval, and any other flag sends the typed rejection reason.
     */
    private void postData(int flag) {
        if (flag == 1) {
            OkHttpUtils.post().url("http://www.company-oa.example/oa//AppN/User/subMitLeave").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id", leave.getResignationid())
                    .addParams("causes", "").build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // On failure the screen stays open, so the reviewer can submit again.
                    Toast.makeText(LeaveActivity.this, "提交失败，请重试!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s) {
                    LogOut out = GsonUtil.GsonToBean(s, LogOut.class);
                    // The server's data string is shown as the result message, and the screen then
                    // closes whatever that message says.
                    Toast.makeText(LeaveActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } else {
            OkHttpUtils.post().url("http://www.company-oa.example/oa//AppN/User/subMitLeave").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id", leave.getResignationid())
                    .addParams("causes", ed_reason.getText().toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // Failure keeps the screen open; the popup has already been dismissed, so a
                    // retry means opening it again.
                    Toast.makeText(LeaveActivity.this, "提交失败，请重试!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s) {
                    LogOut out = GsonUtil.GsonToBean(s, LogOut.class);
                    // The server's data string is shown as the result message, and the screen then
                    // closes, as in the approval branch.
                    Toast.makeText(LeaveActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initParms(Bundle parms) {

    }
}
