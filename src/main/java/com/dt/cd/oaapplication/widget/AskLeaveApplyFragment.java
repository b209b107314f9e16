/*
 * Runs a two-step leave application: a notice with an agreement checkbox comes first, and Next,
 * once the box is ticked, hides the notice and shows the form. Name, position, area and shop come
 * from SharedPreferencesHelper. Leave type, start date and end date come from pickers opened by
 * ShowPickerView, which stores each date as an epoch-seconds string in startTime or endTime.
 * Submit calls postData, which checks that every field is filled, posts the fields with the saved
 * token and closes the host activity when the server answers code 200. The type field is set once,
 * in doBusiness, from the saved position value.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AskLeaveApplyFragment extends BaseFragment{
    /**
     * Options for the leave-type picker, filled in doBusiness; the picker's selected index is
     * looked up in this list, so the list order decides the text put in tv5 and sent as
     * leave_type.
     */
    private List<String> list_type=new ArrayList<>();
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
    /**
     * An empty string means "not chosen yet", which postData rejects; startTime and endTime hold
     * epoch seconds as strings, written by the date picker callback.
     */
    private String type="",startTime="",endTime="";
    private CheckBox tv_agree;
    private Button btn;
    private Button btn_apply;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    private ImageView imageView;

    @Override
    public void initView(View v) {
        linearLayout=v.findViewById(R.id.msg);
        scrollView=v.findViewById(R.id.scrollView);
        tv1=v.findViewById(R.id.name);
        tv2=v.findViewById(R.id.position);
        tv3=v.findViewById(R.id.area);
        tv4=v.findViewById(R.id.shop);
        tv5=v.findViewById(R.id.type);
        tv6=v.findViewById(R.id.start_time);
        tv7=v.findViewById(R.id.end_time);
        tv8=v.findViewById(R.id.reason);
        // The leave-type, start-date and end-date fields open pickers when tapped; widgetClick
        // maps each view id to a picker tag.
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        // These four fields are display-only and read from saved preferences; a missing key shows
        // empty text.
        tv1.setText((String) SharedPreferencesHelper.getInstance().getData("name",""));
        tv2.setText((String) SharedPreferencesHelper.getInstance().getData("positionname",""));
        tv3.setText((String) SharedPreferencesHelper.getInstance().getData("areaName",""));
        tv4.setText((String) SharedPreferencesHelper.getInstance().getData("shopName",""));
        btn_apply=v.findViewById(R.id.submit);
        imageView=v.findViewById(R.id.img);
        btn=v.findViewById(R.id.next);
        btn.setOnClickListener(this);
        tv_agree=v.findViewById(R.id.box);
        btn_apply=v.findViewById(R.id.submit);
        btn_apply.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        list_type.add("病假");
        list_type.add("丧假");
        list_type.add("婚假");
        list_type.add("产假");
        // A saved position of "6" gives type "2" and any other value gives "1"; the result is sent
        // unchanged as the type parameter.
        if(SharedPreferencesHelper.getInstance().getData("position","").equals("6")){
            type="2";
        }else{
            type="1";
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.type:
                ShowPickerView(1);
                break;
            case R.id.start_time:
                ShowPickerView(2);
                break;
            case R.id.end_time:
                ShowPickerView(3);
                break;
            case R.id.next:
                // The checkbox gates the form: only when it is ticked is the header image swapped,
                // the scroll view shown and the notice, checkbox and Next button hidden; otherwise
                // a toast asks for agreement and nothing changes.
                if(tv_agree.isChecked()){
                    imageView.setImageResource(R.drawable.jdt2);
                    scrollView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    tv_agree.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);
                }else{
                    Toast.makeText(getActivity(),"请先勾选同意相关规定!",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.submit:
                postData("http://api.example/oa//AppN/Leave/addleaves");
                break;
        }
    }

    /**
     * Tag 1 opens the leave-type options picker; tags 2 and 3 open the same date picker and differ
     * only in whether the result goes to the start or the end fields.
     */
    private void ShowPickerView(int tag){
        if (tag==1){
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx= list_type.get(options1);
                    // options1 indexes list_type; the other two levels are ignored because only
                    // one list is given to the picker.
                    tv5.setText(tx);
                }
            }).setTitleText("类型选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            pvOptions.setPicker(list_type);
            pvOptions.show();
        }else{
            /*因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11　　*/
            Calendar startDate = Calendar.getInstance();
            // The lower bound is today plus one day, so today cannot be picked. Month text "07"
            // becomes 6 because Calendar months are zero-based, and a day of 31 becomes 32, which
            // the lenient default Calendar rolls over to day 1 of the next month.
            String now=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            String[] split=now.split("-");
            startDate.set(Integer.parseInt(split[0]),Integer.parseInt(split[1])-1,Integer.parseInt(split[2])+1);

            Calendar endDate = null;
            TimePickerView view = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                private String format1;

                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formatting and then re-parsing with yyyy-MM-dd drops the time of day, so the
                    // stored value is local midnight of the chosen day. Dividing by 1000 turns
                    // milliseconds into seconds, for example 1700000000000 ms becomes
                    // "1700000000".
                    SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
                    String riqi=sf.format(date);
                    try {
                        Date date1=sf.parse(riqi);
                        long lon=date1.getTime()/1000;
                        format1=String.valueOf(lon);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The visible text and the timestamp are updated together. Tag 2 writes the
                    // start pair, and any other tag, which here can only be 3, writes the end
                    // pair.
                    if(tag==2){
                        tv6.setText(riqi);
                        startTime=format1;
                    }else{
                        tv7.setText(riqi);
                        endTime=format1;
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                    .setSubmitText("确定").setCancelText("取消").setTitleText("请选择")
                    .setLineSpacingMultiplier(1.2f).setRangDate(startDate,endDate).build();
            view.show();
        }
    }

    private void postData(String url){
        // Every field must be non-empty; because of trim, a reason or type made only of whitespace
        // counts as empty.
        if(type.length()==0||startTime.length()==0||endTime.length()==0||tv8.getText().toString().trim().length()==0||tv5.getText().toString().trim().length()==0){  Toast.makeText(getActivity(),"请填写完整信息后提交！",Toast.LENGTH_SHORT).show();
            return;
        }else{
            // The button is disabled while the request is in flight, so repeated taps cannot send
            // duplicates; both callbacks turn it back on.
            btn_apply.setClickable(false);
            OkHttpUtils.post()
                    .url(url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("type", type)
                    .addParams("leave_type",tv5.getText().toString().trim())
                    .addParams("leave_reason",tv8.getText().toString().trim())
                    .addParams("start_time",startTime)
                    .addParams("end_time", endTime)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            btn_apply.setClickable(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            btn_apply.setClickable(true);
                            // The server's message is shown whatever the code; only 200 closes the
                            // host activity, and any other code leaves the form filled in for
                            // another try.
                            LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                            Toast.makeText(getActivity(),logOut.getData(),Toast.LENGTH_SHORT).show();
                            if(logOut.getCode()==200){
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.ask_apply_frag;
    }
}
