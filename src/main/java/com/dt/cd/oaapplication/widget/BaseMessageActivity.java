/*
 * Shows the user's profile fields and lets them be edited, posting each change to the server one
 * field at a time. On every resume, getData fetches the profile with the stored token, fills the
 * text views and sets isEnd, while get_area reloads the province list into list1. Until the first
 * profile response arrives, widgetClick ignores taps, because several of its cases read fields of
 * data. Former name, height and weight are edited in DataChangeActivity. Sex, ethnic group and
 * political status use wheel pickers over the fixed lists from initData. Origin uses a two-column
 * province/city popup whose city column is refilled by get_city.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.ProvBean;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseMessageActivity extends BaseActivity {

    private Toolbar toolbar;

    /**
     * Display views for the profile; politics, tv_sex, tv_ethnic, tv_origin and tv_bir are also
     * overwritten locally as soon as an edit is picked, before the server has answered.
     */
    private TextView politics,tv_name,tv_old,tv_sex,tv_num,tv_origin,tv_ethnic,tv_h,tv_w,tv_age,tv_bir,tv_card;

    /**
     * Tappable rows; only rl2 to rl7 and rl10 have a case in widgetClick, so taps on rl1, rl8 and
     * rl9 do nothing there.
     */
    private RelativeLayout rl_1,rl_2,rl_3,rl_4,rl_5,rl_6,rl_7,rl_8,rl_9,rl_10;
    /**
     * Picker options: list is sex, list_2 is ethnic group and list_3 is political status; each is
     * filled once in initData and indexed by the picker's selected position.
     */
    private List<String> list= new ArrayList<>();
    private List<String> list_2= new ArrayList<>();
    private List<String> list_3= new ArrayList<>();
    /**
     * Set when getData gets a response; widgetClick does nothing while it is false, which keeps
     * data from being read before it is loaded.
     */
    private boolean isEnd=false;
    /**
     * One popup is reused by every showpop call; only its content view and size settings are
     * replaced each time.
     */
    private PopupWindow popupWindow=new PopupWindow();
    private Get_area_sheng get_area_sheng;
    private Get_area_shi get_area_shi;
    /**
     * list1 holds province items from get_area and list2 holds city items from get_city for the
     * tapped province; both are refilled in place with clear and addAll rather than reassigned.
     */
    private List<ProvBean.DataBean> list1=new ArrayList<>();
    private List<ProvBean.DataBean> list2=new ArrayList<>();
    private ListView listview1,listview2,listview3;
    /**
     * Names of the tapped province and city; nothing resets them when the popup is reopened, and
     * confirming the popup requires both to be non-null.
     */
    private String sheng,shi;

    /**
     * Profile from the last getData response; it is null until then.
     */
    private UserInfo.DataBean data;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_base_messge);
    }

    @Override
    public void initView() {
        politics = (TextView) findViewById(R.id.politics);
        tv_name = (TextView) findViewById(R.id.name);
        tv_old = (TextView) findViewById(R.id.name_old);
        tv_sex = (TextView) findViewById(R.id.sex);
        tv_num = (TextView) findViewById(R.id.num);
        tv_origin = (TextView) findViewById(R.id.origin);
        tv_ethnic = (TextView) findViewById(R.id.nation);
        tv_h = (TextView) findViewById(R.id.height);
        tv_w = (TextView) findViewById(R.id.weight);
        tv_age = (TextView) findViewById(R.id.age);
        tv_bir = (TextView) findViewById(R.id.birthday);
        tv_card = (TextView) findViewById(R.id.card);


        toolbar= (Toolbar) findViewById(R.id.toolbar);
        // Pads the toolbar by the status-bar height so its contents sit below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_1 = (RelativeLayout) findViewById(R.id.rl1);
        rl_2 = (RelativeLayout) findViewById(R.id.rl2);
        rl_3 = (RelativeLayout) findViewById(R.id.rl3);
        rl_4 = (RelativeLayout) findViewById(R.id.rl4);
        rl_5 = (RelativeLayout) findViewById(R.id.rl5);
        rl_6 = (RelativeLayout) findViewById(R.id.rl6);
        rl_7 = (RelativeLayout) findViewById(R.id.rl7);
        rl_8 = (RelativeLayout) findViewById(R.id.rl8);
        rl_9 = (RelativeLayout) findViewById(R.id.rl9);
        rl_10 = (RelativeLayout) findViewById(R.id.rl10);
        // Each row gets this activity as its click listener; widgetClick then decides by view id
        // what each row opens.
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);
        rl_7.setOnClickListener(this);
        rl_8.setOnClickListener(this);
        rl_9.setOnClickListener(this);
        rl_10.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Order matters: the sex picker sends the 0-based index of the chosen entry, so the first
        // entry is sent as "0" and the second as "1".
        list.add("女");
        list.add("男");

        // Position in this list plus one is the number sent as "ethnic", so the first entry is
        // sent as 1 and the third as 3.
        list_2.add("汉族");
        list_2.add("蒙古族");
        list_2.add("回族");
        list_2.add("藏族");
        list_2.add("维吾尔族");
        list_2.add("苗族");
        list_2.add("彝族");
        list_2.add("壮族");
        list_2.add("布依族");
        list_2.add("朝鲜族");
        list_2.add("满族");
        list_2.add("侗族");
        list_2.add("瑶族");
        list_2.add("白族");
        list_2.add("土家族");
        list_2.add("哈尼族");
        list_2.add("哈萨克族");
        list_2.add("傣族");
        list_2.add("黎族");
        list_2.add("傈僳族");
        list_2.add("佤族");
        list_2.add("畲族");
        list_2.add("高山族");
        list_2.add("拉祜族");
        list_2.add("水族");
        list_2.add("东乡族");
        list_2.add("纳西族");
        list_2.add("景颇族");
        list_2.add("柯尔克孜族");
        list_2.add("达斡尔族");
        list_2.add("仫佬族");
        list_2.add("羌族");
        list_2.add("布朗族");
        list_2.add("撒拉族");
        list_2.add("毛南族");
        list_2.add("仡佬族");
        list_2.add("锡伯族");
        list_2.add("阿昌族");
        list_2.add("普米族");
        list_2.add("塔吉克族");
        list_2.add("怒族");
        list_2.add("乌孜别克族");
        list_2.add("俄罗斯族");
        list_2.add("鄂温克族");
        list_2.add("德昂族");
        list_2.add("保安族");
        list_2.add("裕固族");
        list_2.add("京族");
        list_2.add("塔塔尔族");
        list_2.add("独龙族");
        list_2.add("鄂伦春族");
        list_2.add("赫哲族");
        list_2.add("门巴族");
        list_2.add("珞巴族");
        list_2.add("基诺族");
        list_2.add("土族");

        // Political status is sent as a 0-based index, like sex.
        list_3.add("党员");
        list_3.add("群众");


    }



    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the fields reload after returning from
        // DataChangeActivity and the province list is fetched again each time.
        getData();
        get_area();
    }

    @Override
    public void widgetClick(View v) {

        if (isEnd){
            Intent intent;
            switch (v.getId()) {
                case R.id.rl2:
                    // Opens DataChangeActivity with the current value and a tag naming the field;
                    // rl6 and rl7 below do the same for height and weight.
                    intent=new Intent(BaseMessageActivity.this,DataChangeActivity.class);
                    intent.putExtra("data",data.getBefore());
                    intent.putExtra("tag","before");
                    startActivity(intent);
                    break;
                case R.id.rl3:
                    // Row to picker type: rl3 gives 1 (sex), rl5 gives 4, which falls to the else
                    // branch (ethnic group), and rl10 gives 3 (political status).
                    showPop(1);
                    break;
                case R.id.rl4:
                    // rl4 opens the province/city popup used to edit origin.
                    showpop();
                    break;
                case R.id.rl5:
                    showPop(4);
                    break;
                case R.id.rl6:
                    intent=new Intent(BaseMessageActivity.this,DataChangeActivity.class);
                    intent.putExtra("data",data.getHeight());
                    intent.putExtra("tag","height");
                    startActivity(intent);
                    break;
                case R.id.rl7:
                    intent=new Intent(BaseMessageActivity.this,DataChangeActivity.class);
                    intent.putExtra("data",data.getWeight());
                    intent.putExtra("tag","weight");
                    startActivity(intent);
                    break;
                case R.id.rl10:
                    showPop(3);

                    break;

            }
        }
    }

    /**
     * Builds and shows a fresh picker on each call: a one-column wheel, or a year-month-day picker
     * for type 2. On confirm, the chosen text is shown at once and the value is posted with
     * saveData. Any type other than 1, 2 or 3 gets the ethnic-group picker, which is how rl5's 4
     * reaches it.
     */
    private void showPop(final int type) {
        if (type==1){
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tv_sex.setText(list.get(options1));
                    // Sends the index, not the text: picking the second entry sends "1".
                    saveData("sex",options1+"");
                }
            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setLineSpacingMultiplier((float) 1.8)
                    .setTextColorCenter(Color.parseColor("#49a7e4")) //设置中间选中文字颜色

                    .setTitleBgColor(Color.parseColor("#f0f0f0"))//设置标题背景
                    .build();

            pvOptions.setPicker(list);//一级选择器
            pvOptions.show();
        }else if (type==2){
            Calendar startDate = Calendar.getInstance();
            startDate.set(2018,1,1);
            Calendar endDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The chosen date is formatted as yyyy-MM-dd, shown in tv_bir and posted under
                    // the key birthday.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String bir=sdf.format(date);
                    tv_bir.setText(bir);
                    saveData("birthday",bir);
                }
            })
                    .setType(new boolean[]{true,true,true,false,false,false})
                    .setLabel("年","月","日","","","")
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题

                    .setLineSpacingMultiplier((float) 1.2)

                    .build();

            pvTime.show();
        }else if (type==3){
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    politics.setText(list_3.get(options1));
                    saveData("politicsstatus",options1+"");
                }
            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setLineSpacingMultiplier((float) 1.8)
                    .setTextColorCenter(Color.parseColor("#49a7e4")) //设置中间选中文字颜色

                    .setTitleBgColor(Color.parseColor("#f0f0f0"))//设置标题背景
                    .build();

            pvOptions.setPicker(list_3);//一级选择器
            pvOptions.show();
        }else{
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tv_ethnic.setText(list_2.get(options1));
                    // options1+1+"" is evaluated left to right, integer addition first and then
                    // concatenation, so index 2 sends "3", not "21".
                    saveData("ethnic",options1+1+"");
                }
            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setLineSpacingMultiplier((float) 1.8)
                    .setTextColorCenter(Color.parseColor("#49a7e4")) //设置中间选中文字颜色

                    .setTitleBgColor(Color.parseColor("#f0f0f0"))//设置标题背景
                    .build();

            pvOptions.setPicker(list_2);//一级选择器
            pvOptions.show();
        }

    }
    /**
     * Posts a single key/value change together with the stored token. On success, the data field
     * of the response, parsed as LogOut, is shown as a toast. On failure, getData reloads the
     * profile so any view the picker already changed goes back to the server's value.
     */
    private void saveData(String key,String value) {
        OkHttpUtils.post()
                .url("http://office.example/oa//AppN/User/changeInfo")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams(key,value)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogOut logOut=GsonUtil.GsonToBean(response,LogOut.class);
                        Toast.makeText(BaseMessageActivity.this,logOut.getData(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BaseMessageActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                        getData();
                    }

                });
    }
    /**
     * Fetches the profile with the stored token; a response sets isEnd first, then replaces data
     * and fills every display field from it.
     */
    private void getData(){
        OkHttpUtils.get()
                .url("https://www.office.example/oa//AppN/User/getMyuserInfo")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        isEnd=true;
                        UserInfo userInfo=GsonUtil.GsonToBean(response,UserInfo.class);
                        data=userInfo.getData();

                        tv_name.setText(data.getUsername());
                        tv_old.setText(data.getBefore());
                        tv_sex.setText(data.getSex());
                        tv_num.setText(data.getJobnum());
                        tv_origin.setText(data.getOrigin());
                        tv_ethnic.setText(data.getEthnic());
                        tv_h.setText(data.getHeight());
                        tv_w.setText(data.getWeight());
                        tv_age.setText(data.getAge());
                        tv_bir.setText(data.getBirthday());
                        tv_card.setText(data.getCard());
                        politics.setText(data.getPoliticsstatus());
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure isEnd keeps its value, so on a first load taps stay ignored
                        // until a later resume succeeds.
                        Toast.makeText(BaseMessageActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the province list into list1; failures are only logged, leaving list1 as it was, which
     * is empty on the first load.
     */
    private void get_area() {
        OkHttpUtils.get()
                .url("http://office.example/oa//AppN/Getdata/get_prov")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        ProvBean provBean=GsonUtil.GsonToBean(response, ProvBean.class);
                        list1.clear();
                        list1.addAll(provBean.getData());


                    }
                });
    }

    /**
     * Loads the cities for province id pid into list2 and refreshes the city adapter. It is only
     * called from a province tap inside the popup, so showpop has already created get_area_shi by
     * the time the response arrives.
     */
    private void get_city(String pid) {
        OkHttpUtils.get()
                .url("http://office.example/oa//AppN/Getdata/get_city")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("pid",pid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        list2.clear();
                        ProvBean provBean=GsonUtil.GsonToBean(response, ProvBean.class);
                        list2.addAll(provBean.getData());
                        get_area_shi.notifyDataSetChanged();

                    }
                });

    }

    /**
     * Builds the origin popup: a province column, a city column, a hidden third list, and cancel
     * and confirm texts. New adapters are made over list1 and list2 on each call, while the
     * selection flags on the list items and sheng/shi carry over from earlier openings.
     */
    private void showpop() {
        final View view = LayoutInflater.from(this).inflate(R.layout.showpop_list, null);
        TextView tv=(TextView)view.findViewById(R.id.showpop_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_=(TextView)view.findViewById(R.id.showpop_tv_);
        tv_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A province and a city must both have been tapped; otherwise a toast asks for a
                // city and the popup stays open.
                if (sheng==null||shi==null){
                    Toast.makeText(BaseMessageActivity.this,"请选择城市",Toast.LENGTH_SHORT).show();
                    return;
                }
                popupWindow.dismiss();
                // Shows the pair joined with "-" but posts them joined with nothing: "A" and "B"
                // are displayed as "A-B" and sent as "AB".
                tv_origin.setText(sheng+"-"+shi);
                postData(sheng+shi);

            }
        });
        listview1 = (ListView) view.findViewById(R.id.list1);
        listview2 = (ListView) view.findViewById(R.id.list2);
        listview3 = (ListView) view.findViewById(R.id.list3);
        listview3.setVisibility(View.GONE);
        get_area_sheng = new Get_area_sheng(this,list1,R.layout.get_area);
        listview1.setAdapter(get_area_sheng);
        get_area_shi = new Get_area_shi(this,list2,R.layout.get_area);
        listview2.setAdapter(get_area_shi);
        popupWindow.setContentView(view);
        popupWindow.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RadioGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.setOutsideTouchable(true);
        // A freshly inflated layout serves as the anchor view; the popup is centred with no
        // offset.
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_single_room, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Works like saveData but always uses the origin key; on failure getData restores tv_origin,
     * which the confirm handler has already changed.
     */
    private void postData(String origin) {
        OkHttpUtils.post()
                .url("http://office.example/oa//AppN/User/changeInfo")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("origin",origin)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogOut logOut=GsonUtil.GsonToBean(response,LogOut.class);
                        Toast.makeText(BaseMessageActivity.this,logOut.getData(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BaseMessageActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                        getData();
                    }

                });
    }

    /**
     * Adapter for the province column; each DataBean's isxuanzhong flag drives both its text
     * colour and the single selection.
     */
    private class Get_area_sheng extends CommonAdapters<ProvBean.DataBean> {

        public Get_area_sheng(Context context, List<ProvBean.DataBean> lists, int layoutId) {
            super(context, lists, layoutId);
        }

        @Override
        public void convert(ViewHolder helper, Object item, final int position) {
            TextView textView = (TextView) helper.getView(R.id.Newrecord_list_adapter_itme_name);
            // Here list is the adapter's inherited list of DataBean items, not the activity's sex
            // list, since getExt_name is called on its elements.
            textView.setText(list.get(position).getExt_name());
            textView.setTextSize(16);
            if (list.get(position).isIsxuanzhong()) {
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a change of province clears shi, empties list2 and fetches new cities;
                    // tapping the province that is already selected keeps the city list and
                    // choice.
                    if (!list.get(position).isIsxuanzhong()){
                        shi=null;
                        list2.clear();
                        get_area_shi.notifyDataSetChanged();
                        get_city(list.get(position).getId());
                    }
                    list.get(position).setIsxuanzhong(true);
                    sheng=list.get(position).getExt_name();

                    // only the tapped province stays selected
                    for (int i = 0; i < list.size(); i++) {
                        if (position != i) {
                            list.get(i).setIsxuanzhong(false);
                        }
                    }

                    // Re-renders the rows so their colours follow the new flags.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Adapter for the city column; it uses the same flag-based single selection as the province
     * adapter, but a tap only records shi and fetches nothing.
     */
    private class Get_area_shi extends CommonAdapters<ProvBean.DataBean> {

        public Get_area_shi(Context context, List<ProvBean.DataBean> lists, int layoutId) {
            super(context, lists, layoutId);
        }

        @Override
        public void convert(ViewHolder helper, Object item, final int position) {
            TextView textView = (TextView) helper.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getExt_name());
            textView.setTextSize(16);
            if (list.get(position).isIsxuanzhong()) {
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shi=list.get(position).getExt_name();
                    list.get(position).setIsxuanzhong(true);

                    // only the tapped city stays selected
                    for (int i = 0; i < list.size(); i++) {
                        if (position != i) {
                            list.get(i).setIsxuanzhong(false);
                        }
                    }

                    notifyDataSetChanged();
                }
            });
        }
    }


}
