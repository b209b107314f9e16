/*
 * Renews a port record passed in through the Intent extra "data". initView reads its id, patype
 * and porttype and fills four text fields. getData then loads the price options for that patype
 * and porttype into `list`, `map` and `data`. Picking a cycle shows its price and stores its price
 * id in `id1`. Submitting posts `id` and `id1`, shows the server's message and closes the screen.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.Port;
import com.dt.cd.oaapplication.bean.PortList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContinuePortActivity extends BaseActivity {

    private Toolbar toolbar;
    private String s="三个月";
    /**
     * `id` is the record id sent as "pid". `patype` and `type` are the "webtype" and "porttype"
     * query values for getData. `id1` is the chosen price id, which stays null until the picker
     * confirms a choice.
     */
    private String patype,type,id,id1;
    private TextView tv1, tv2, tv3, tv4, tv_money,textView;
    private Button btn;
    /**
     * Time-type labels in response order, index-aligned with `data`, so picker index n refers to
     * list.get(n) and data.get(n) alike.
     */
    private List<String>list=new ArrayList<>();
    /**
     * Maps a time-type label to its price text. If two entries share a label, the later price wins
     * in the map, while `list` still holds both labels.
     */
    private Map<String,String>map;
    private List<Port.DataBean>data;



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_continue_port);
    }

    @Override
    public void initView() {
        tv_money=findViewById(R.id.con_money);
        toolbar=findViewById(R.id.continue_port_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv1=findViewById(R.id.p_type);
        tv2=findViewById(R.id.type);
        tv3=findViewById(R.id.day);
        tv4=findViewById(R.id.cost);
        textView=findViewById(R.id.cycle_sp);
        textView.setOnClickListener(this);
        btn=findViewById(R.id.btn_submit);
        btn.setOnClickListener(this);




        // The extra must be a PortList.DataBean, and the fields read here are what getData and
        // postData send later.
        PortList.DataBean data= (PortList.DataBean) getIntent().getSerializableExtra("data");
        id=data.getId();
        patype=data.getPatype();
        type=data.getPorttype();
        tv1.setText(data.getPatype());
        tv2.setText(data.getType());
        tv3.setText(data.getDay());
        tv4.setText(data.getMoney());




    }

    @Override
    public void initData() {
        getData();
    }


    /**
     * Requests the price options for this record's webtype and porttype. On success it fills
     * `data`, `map` and `list`, the three structures the picker and postData rely on.
     */
    private void getData(){
        OkHttpUtils
                .get()
                .url("http://www.backend.example/oa//AppN/Port/getPortprice")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("webtype",patype)
                .addParams("porttype",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("==========",""+e);
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e("==========",s);
                        Port port;
                        // A body that fails to parse, or that has no data array, returns early. In
                        // that case `map` and `data` stay unset and `list` stays empty.
                        try {
                            port=GsonUtil.GsonToBean(s,Port.class);
                        } catch (RuntimeException e) {
                            Log.e("==========",""+e);
                            return;
                        }
                        if (port==null||port.getData()==null) {
                            return;
                        }
                        data=port.getData();
                        // All three structures are filled in one pass over `data`, which keeps the
                        // label list and the price-id lookup at the same indexes.
                        map= new HashMap<>();
                        for (int i = 0; i <data.size(); i++) {
                            map.put(data.get(i).getTimetype(),data.get(i).getPrice());
                            list.add(data.get(i).getTimetype());
                        }
                    }
                });
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                postData();
                break;
            case R.id.cycle_sp:
                showPickView();
                break;
            default:
                break;
        }
    }

    private void postData() {
        // A null id1 means no renewal cycle has been picked yet, so the request is not sent.
        if (id1==null) {
            ToastUtil.show(ContinuePortActivity.this,"请选择续费周期");
            return;
        }
        OkHttpUtils
                .post()
                .url("http://www.backend.example/oa//AppN/Port/getrenewData")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("pid",id)
                .addParams("priceid",id1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("=======",""+e);
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e("=======",s);
                        // The server's "data" string is shown as the message, and the screen
                        // closes after any successful HTTP response, whatever that message says.
                        LogOut out=GsonUtil.GsonToBean(s,LogOut.class);
                        ToastUtil.show(ContinuePortActivity.this,out.getData());
                        finish();
                    }
                });
    }

    private void showPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is used both as a label index into `list` and as an index into `data`.
                // This is correct because both were filled in the same order. For example,
                // choosing the second label stores data.get(1).getId() as the price id to submit.
                String s = list.get(options1);
                textView.setText(s);
                tv_money.setText(map.get(s));
                id1=data.get(options1).getId();
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("楼盘类型选择")//标题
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

                .setLineSpacingMultiplier(1.8f)  //设置两横线之间的间隔倍数
                .setTextColorCenter(Color.parseColor("#49a7e4"))
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();
        // The picker shows the same `list` instance that getData filled.
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }







}
