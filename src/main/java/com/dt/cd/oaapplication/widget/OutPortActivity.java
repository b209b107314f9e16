/*
 * Shows a port record passed in the intent and lets the user hand it over to another employee. The
 * loading dialog opened in initContentView stays up until the getPerson request in initData
 * finishes, and that response fills list_person for the search dialog. Choosing an employee in
 * showSearch sets userid and tv5. The submit button then checks tv5, the phone field and userid
 * before postData sends token, user, phone and record id, and the activity closes on a server
 * reply. doBusiness writes into tv1 to tv4, so initView must already have assigned them.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AcceptAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.Name;
import com.dt.cd.oaapplication.bean.PersonSelect;
import com.dt.cd.oaapplication.bean.PortList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.view.SerachSelectDialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class OutPortActivity extends BaseActivity {


    private ImageView img;
    private Toolbar toolbar;

    //标识
    private int counter = 1;

    //查询一级菜单

    private List<Name.DataBean> list = new ArrayList<>();
    /**
     * Built over the list field, which getName empties and refills in place, so
     * notifyDataSetChanged is enough to show each new level.
     */
    private AcceptAdapter acceptAdapter;
    private RecyclerView recyclerView;
    /**
     * Set only when a fourth-level item is picked in the popup.
     */
    private String next_id;
    private PortList.DataBean data;

    /**
     * Shown in initContentView and dismissed by both callbacks of the getPerson request.
     */
    private ProgressDialog dialog;
    /**
     * Record id read from the intent in doBusiness and sent as the "id" parameter by postData.
     */
    private String id;
    /**
     * Assigned only in the showSearch selection callback, and read by postData.
     */
    private String userid;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_out_port);
        toolbar = findViewById(R.id.out_port_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Touching outside cannot cancel it, so it stays up until the person request succeeds or
        // fails.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Expects a Serializable PortList.DataBean under "data". This local hides the field of the
        // same name, so only id is kept.
        PortList.DataBean data = (PortList.DataBean) getIntent().getSerializableExtra("data");
        tv1.setText(data.getPatype());
        tv2.setText(data.getPorttype());
        tv3.setText(data.getDay());
        tv4.setText(data.getMoney());
        id = data.getId();
    }

    private Button button;
    private EditText ed_phone;
    private TextView tv1,tv2,tv3,tv4,tv5;
    @Override
    public void initView() {
        ed_phone = findViewById(R.id.phone);
        tv1 = findViewById(R.id.p_type);
        tv2 = findViewById(R.id.type);
        tv3 = findViewById(R.id.day);
        tv4 = findViewById(R.id.cost);
        tv5 = findViewById(R.id.tv_show);

        button = findViewById(R.id.btn_submit);
        // The activity itself is the listener, and widgetClick switches on these two view ids.
        button.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Created here so the adapter exists before showPopupWindow attaches it to the
        // RecyclerView.
        acceptAdapter = new AcceptAdapter(this, list);
        // The token comes from shared preferences and is an empty string when none is stored.
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/User/getPerson").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ToastUtil.show(OutPortActivity.this, "加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // Dismissed on both paths so the dialog never outlives the request.
                dialog.dismiss();
                PersonSelect personSelect = GsonUtil.GsonToBean(response, PersonSelect.class);
                List<PersonSelect.DataBean> data = personSelect.getData();
                // Appends rather than replaces, so running initData again would list each person
                // twice.
                list_person.addAll(data);
            }
        });

    }

    /**
     * Its order must match the indexes the search dialog returns, because showSearch reads the
     * chosen entry by position.
     */
    private List<PersonSelect.DataBean> list_person = new ArrayList<>();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_show:
                //去选择迁出人
                showSearch();
                break;
            case R.id.btn_submit:
                // tv5 holds the chosen name, so an empty tv5 means nobody has been picked yet.
                // postData then checks the phone and userid.
                if(tv5.getText().length() == 0){
                    ToastUtil.show(this,"请完善信息");
                }else {
                    postData();
                }
                break;
        }
    }

    private void postData() {

        // Both the phone field and userid need at least one character. For example, a blank phone
        // shows the toast and nothing is sent.
        if(ed_phone.getText().length() <1 || userid.length() == 0){
            ToastUtil.show(this,"请完善相关信息！");
            return;
        }else {
            OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Port/turnporyt")
                    .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token","")).addParams("user",userid)
                    .addParams("tel",ed_phone.getText().toString().trim()).addParams("id",id).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // Failures are only logged, and the activity stays open so the user can submit
                    // again.
                    Log.e("=======",""+e);
                }

                @Override
                public void onResponse(String response) {
                    Log.e("=======",""+response);
                    LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                    // The server's data string is shown as the toast, then the screen closes
                    // whatever that message says.
                    ToastUtil.show(OutPortActivity.this,logOut.getData());
                    finish();
                }
            });

        }

    }

    private TextView tv_1, tv_2, tv_3,tv_4;

    //显示pop
    private void showPopupWindow(int i) {
        //初始化
        counter = 1;
        // counter is reset to 1 just above, so each opening starts the chain again at the first
        // level.
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_accept, null);
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4=view.findViewById(R.id.tv_4);
        img = view.findViewById(R.id.img_shut);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.accept_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // counter walks the levels. At 1 an area is picked and its shops load; at 2 a shop is
        // picked and its codes load. At 3 with i of 1 the chain ends. At 3 with i above 1 the
        // users load, and at 4 a user is picked and next_id is stored. For example, with i of 2,
        // four taps move counter from 1 to 5.
        acceptAdapter.setOnItemClickListener(new AcceptAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (counter == 1) {

                    tv_1.setText(list.get(position).getName());
                    // getName replaces list asynchronously, so the name and id read here still
                    // come from the level currently shown.
                    getName("/AppN/Tran/getShopNameByArea", list.get(position).getId());
                    tv_2.setText("请选择");
                    tv_2.setTextColor(OutPortActivity.this.getResources().getColor(R.color.color_sc));
                }else if(counter == 2){
                    tv_2.setText(list.get(position).getName());
                    getName("/AppN/Tran/getShopCodeByShopname", list.get(position).getId());
                    tv_3.setText("请选择");
                    tv_3.setTextColor(OutPortActivity.this.getResources().getColor(R.color.color_sc));
                }else if(counter == 3 && i==1){

                    tv_3.setText(list.get(position).getName());
                    popupWindow.dismiss();
                    tv5.setText(list.get(position).getName());

                }else if(counter == 3 && i>1){
                    tv_3.setText(list.get(position).getName());
                    getName("/AppN/Tran/getUsersByShopCode", list.get(position).getId());
                    tv_4.setText("请选择");
                    tv_4.setTextColor(OutPortActivity.this.getResources().getColor(R.color.color_sc));
                }else if(counter == 4 && i>1){
                    tv_4.setText(list.get(position).getName());
                    next_id = list.get(position).getId();
                    popupWindow.dismiss();
                    if(i==2){

                        tv5.setText(list.get(position).getName());
                    }else {

                        tv5.setText(list.get(position).getName());
                    }
                }
                // Runs after every branch, so taps past the last level match no branch and only
                // keep incrementing.
                counter++;
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(acceptAdapter);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_employee_move, null), Gravity.CENTER, 0, 0);
    }

    //查询
    private void getName(String patch, String id) {
        // The path is appended to the base URL, and the token and parent id go as query
        // parameters.
        OkHttpUtils.get().url("http://www.oa-server.example/oa/" + patch)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id).build().execute(new StringCallback() {
            // Errors are ignored, which leaves list and the popup on the previous level.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.e("========name", response);
                Name name = GsonUtil.GsonToBean(response, Name.class);
                // Clearing first keeps only the new level in the shared list that the adapter
                // displays.
                list.clear();
                list.addAll(name.getData());
                acceptAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showSearch() {
        SerachSelectDialog.Builder ssdBuilder = new SerachSelectDialog.Builder(this);
        //Builder携带需要显示的信息
        ssdBuilder.setListData(list_person);
        //Builder携带标题
        ssdBuilder.setTitle("请选择员工");
        // postion indexes list_person, the same list passed to setListData above.
        ssdBuilder.setSelectedListiner(new SerachSelectDialog.Builder.OnSelectedListiner() {//选中列表中项目后的回调
            @Override
            public void onSelected(String realData, int postion) {//realData为获取到的选中项的数据信息，String类型；postion为选中的索引值
                userid = list_person.get(postion).getUserid();
                tv5.setText(list_person.get(postion).getUsername());
            }
        });
        SerachSelectDialog ssd = ssdBuilder.show();
        // Width and height are both 0.8 of the window.
        ssd.setDialogWindowAttr(0.8, 0.8, this);//设置宽高，高度比例，宽度比例

    }



    /**
     * No parameters are read. The record comes from the intent in doBusiness.
     */
    @Override
    public void initParms(Bundle parms) {

    }
}
