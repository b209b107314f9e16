/*
 * Displays the detail of one borrow record that arrives in the launching intent as the
 * serializable extra "data", and then loads that record's approval progress from the server.
 * initContentView keeps the intent. initView binds the views. initData reads the record, fills the
 * pickup or mail details, the courier rows and a generated responsibility statement, and finally
 * calls getData. getData's response fills the shared node list and lays it out as a one-row grid,
 * drawn by the inner Adapter. initData writes into views bound in initView, so initView has to run
 * first.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.BorrowRecord;
import com.dt.cd.oaapplication.bean.BorrowRecordDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class BorrowRecordDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private Intent intent;
    private TextView tv_detail1,tv_detail,name,receiving_name,receiving_phone,receiving_address;
    private ImageView img1;
    private TextView courier;
    private TextView courier_number;
    /**
     * Holds the courier image URL so that widgetClick can still pass it to the image viewer after
     * initData has finished.
     */
    private String courier_image;
    private BorrowRecord.DataBean data;
    /**
     * Progress nodes appended by getData's response. The inner Adapter reads this same list, and
     * its size decides whether the trailing connector of the last step is hidden.
     */
    private List<BorrowRecordDetail.DataBean.ProgressBean.NodeBean> list=new ArrayList<>();
    private LinearLayout layout1,layout_courier_number,layout_courier,layoutImg,addresInfo;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_borrow_record_detail);
        // Kept so that initData can read the "data" extra later.
        intent=getIntent();
    }

    @Override
    public void initView() {
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        tv_detail1=(TextView)findViewById(R.id.tv_detail1);
        layout1=(LinearLayout)findViewById(R.id.layout1);
        layout_courier_number=(LinearLayout)findViewById(R.id.layout_courier_number);
        layout_courier=(LinearLayout)findViewById(R.id.layout_courier);
        courier=(TextView)findViewById(R.id.courier);
        courier_number=(TextView)findViewById(R.id.courier_number);
        layoutImg=(LinearLayout)findViewById(R.id.layoutImg);
        img1=(ImageView) findViewById(R.id.img);
        // The activity itself is the click listener, and widgetClick picks this view out by
        // R.id.img.
        img1.setOnClickListener(this);
        addresInfo=(LinearLayout)findViewById(R.id.addresInfo);
        name=(TextView)findViewById(R.id.name);
        receiving_name=(TextView)findViewById(R.id.receiving_name);
        receiving_phone=(TextView)findViewById(R.id.receiving_phone);
        receiving_address=(TextView)findViewById(R.id.receiving_address);
        tv_detail=(TextView)findViewById(R.id.tv_detail);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pads the toolbar down by the status bar height so its contents don't sit under the
        // status bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initData() {
        data=(BorrowRecord.DataBean)intent.getSerializableExtra("data");
        String shopName=(String) SharedPreferencesHelper.getInstance().getData("shopName","");
        String userName=(String)SharedPreferencesHelper.getInstance().getData("name","");
        // A receive value of "0" means self-pickup, so the address block is hidden. Any other
        // value shows the mail label and the address block. getReceive must not be null, because
        // equals is called on it.
        if (data.getReceive().equals("0")){
            addresInfo.setVisibility(View.GONE);
            name.setText("自取");
        }else {
            addresInfo.setVisibility(View.VISIBLE);
            name.setText("邮寄");
        }

        // Each courier row is hidden only when its value is empty and is never made visible here,
        // so a row keeps its layout default otherwise.
        if (TextUtils.isEmpty(data.getCourier_number())){
            layout_courier_number.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getCourier())){
            layout_courier.setVisibility(View.GONE);
        }
    // Unlike the rows above, the image row is set in both directions.
    if (TextUtils.isEmpty(data.getCourier_image())){
        layoutImg.setVisibility(View.GONE);
        }else {
        layoutImg.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(data.getCourier_image()).into(img1);
        courier.setText(data.getCourier());
        courier_number.setText(data.getCourier_number());
        // Stored for widgetClick; see the field.
        courier_image=data.getCourier_image();
        receiving_name.setText(data.getReceiving_name());
        receiving_phone.setText(data.getReceiving_phone());
        receiving_address.setText(data.getReceiving_address());
        // Built from the shop name and user name kept in shared preferences (each defaults to ""
        // when absent), plus the record's ID card number, company name and category.
        String stringName="今（姓名："+shopName+"-"+userName+"）（身份证号："+data.getIcard()+"）"+
                "向（公司全称："+data.getGanme()+"）"+
                "借用（"+data.getCategory()+"），" + " 借用期间所产生的经济和法律责任本人一律承担，与贵公司无关！";
        tv_detail.setText(stringName);
        // The progress request is sent only after the local record fields are shown.
        getData();
    }

    @Override
    public void widgetClick(View v) {
        // Opens the image viewer with tag "6" and the courier image URL under "my_storey". When
        // that URL is empty, its row is hidden, so this tap can't happen.
        if (v.getId()==R.id.img){
            Intent intent=new Intent(this,NewLookActivity.class);
            intent.putExtra("tag","6");
            intent.putExtra("my_storey",courier_image);
            startActivity(intent);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }
    /**
     * Sends a GET with the stored token and this record's id. The callback fills the step grid and
     * the reminder box.
     */
    private void getData(){
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Newborrow/applyAppSeal")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",data.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BorrowRecordDetailActivity.this,"加载失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG",response);
                        BorrowRecordDetail bean=GsonUtil.GsonToBean(response,BorrowRecordDetail.class);
                        // The span count equals the node count, so every node sits in a single
                        // row; for example, 4 nodes give 4 equal columns. The response needs at
                        // least one node, because a grid needs a span count of at least 1.
                        recyclerView.setLayoutManager(new GridLayoutManager(BorrowRecordDetailActivity.this,bean.getData().getProgress().getNode().size()));
                        // Appends without clearing; this is the list the Adapter and its size
                        // checks read.
                        list.addAll(bean.getData().getProgress().getNode());
                        Adapter adapter=new Adapter(R.layout.activity_borrow_record_detail_item,list);
                        recyclerView.setAdapter(adapter);
                        // The reminder box is shown only when the server sends non-empty reminder
                        // text.
                        if (TextUtils.isEmpty(bean.getData().getImage().getReminder())){
                            layout1.setVisibility(View.GONE);
                        }else {
                            layout1.setVisibility(View.VISIBLE);
                            tv_detail1.setText(bean.getData().getImage().getReminder());
                        }
                    }
                });
    }

    /**
     * Draws each progress node as one step of the grid. Steps alternate between the name/time pair
     * and the name1/time1 pair, and the unused pair is made invisible so it still takes its space.
     * A node counts as reached when its time is non-empty: it gets the ywc_bo icon and dark text.
     * Otherwise it gets wwc_bo and grey text.
     */
    private class Adapter extends BaseQuickAdapter<BorrowRecordDetail.DataBean.ProgressBean.NodeBean, BaseViewHolder> {
        public Adapter(int layoutResId, List<BorrowRecordDetail.DataBean.ProgressBean.NodeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BorrowRecordDetail.DataBean.ProgressBean.NodeBean item) {
            AppCompatTextView name=helper.getView(R.id.name);
            name.setText(item.getName());
            AppCompatTextView name1=helper.getView(R.id.name1);
            name1.setText(item.getName());
            AppCompatTextView time=helper.getView(R.id.time);
            time.setText(item.getTime());
            AppCompatTextView time1=helper.getView(R.id.time1);
            time1.setText(item.getTime());
            View view=helper.getView(R.id.view);
            View view1=helper.getView(R.id.view1);
            ImageView img=helper.getView(R.id.img);
            // The first step hides its leading connector view because nothing comes before it.
            if (helper.getLayoutPosition()==0){
                view.setVisibility(View.INVISIBLE);
                name1.setVisibility(View.INVISIBLE);
                time1.setVisibility(View.INVISIBLE);
                name.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getTime())){
                    img.setBackgroundResource(R.drawable.ywc_bo);
                    name.setTextColor(Color.parseColor("#3c3c3c"));
                    time.setTextColor(Color.parseColor("#3c3c3c"));
                }else {
                    img.setBackgroundResource(R.drawable.wwc_bo);
                    name.setTextColor(Color.parseColor("#999999"));
                    time.setTextColor(Color.parseColor("#999999"));
                }
            } else if (helper.getLayoutPosition()==1){
                view.setVisibility(View.VISIBLE);
                name1.setVisibility(View.VISIBLE);
                time1.setVisibility(View.VISIBLE);
                name.setVisibility(View.INVISIBLE);
                time.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(item.getTime())){
                    img.setBackgroundResource(R.drawable.ywc_bo);
                    name1.setTextColor(Color.parseColor("#3c3c3c"));
                    time1.setTextColor(Color.parseColor("#3c3c3c"));
                }else {
                    img.setBackgroundResource(R.drawable.wwc_bo);
                    name1.setTextColor(Color.parseColor("#999999"));
                    time1.setTextColor(Color.parseColor("#999999"));
                }
            } else if (helper.getLayoutPosition()==2){
                name1.setVisibility(View.INVISIBLE);
                time1.setVisibility(View.INVISIBLE);
                name.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                if (list.size()==3){
                    view1.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(item.getTime())){
                    img.setBackgroundResource(R.drawable.ywc_bo);
                    name.setTextColor(Color.parseColor("#3c3c3c"));
                    time.setTextColor(Color.parseColor("#3c3c3c"));
                }else {
                    img.setBackgroundResource(R.drawable.wwc_bo);
                    name.setTextColor(Color.parseColor("#999999"));
                    time.setTextColor(Color.parseColor("#999999"));
                }
            } else if (helper.getLayoutPosition()==3){
                name1.setVisibility(View.VISIBLE);
                time1.setVisibility(View.VISIBLE);
                name.setVisibility(View.INVISIBLE);
                time.setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);
                if (list.size()==4){
                    view1.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getTime())){
                    img.setBackgroundResource(R.drawable.ywc_bo);
                    name1.setTextColor(Color.parseColor("#3c3c3c"));
                    time1.setTextColor(Color.parseColor("#3c3c3c"));
                }else {
                    img.setBackgroundResource(R.drawable.wwc_bo);
                    name1.setTextColor(Color.parseColor("#999999"));
                    time1.setTextColor(Color.parseColor("#999999"));
                }
            }

        }
    }
}
