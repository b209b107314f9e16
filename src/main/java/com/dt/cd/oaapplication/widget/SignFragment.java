package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.IdCard;
import com.dt.cd.oaapplication.bean.TodayMessage;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A punch tab of SignActivity (argument "id": 1 正常打卡, 2 外勤打卡): the server's time and
 * today's start and end punches with their type, place and review state. No first-commit file
 * names the server path of the punch itself, so the tab cannot punch.
 */
public class SignFragment extends BaseFragment {
    private TextView tv_time, tv_work, tv_close, tv_state;

    @Override
    public int bindLayout() {
        return R.layout.sign_frag;
    }

    @Override
    public void initView(View view) {
        tv_time = view.findViewById(R.id.sys_time);
        tv_work = view.findViewById(R.id.today_work);
        tv_close = view.findViewById(R.id.today_close);
        tv_state = view.findViewById(R.id.today_state);
    }

    @Override
    public void doBusiness(Context mContext) {
        OkHttpUtils.get()
                .url("http://www.attendance.example/oa//AppN/Atten/GetMyAttendToday")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            TodayMessage today = GsonUtil.GsonToBean(response, TodayMessage.class);
                            TodayMessage.DataBean data = today.getData();
                            tv_time.setText(today.getSystime());
                            tv_work.setText("上班: " + data.getWorktime() + " " + data.getWorktimetype() + " " + data.getWorkaddress());
                            tv_close.setText("下班: " + data.getClostime() + " " + data.getClostimetype() + " " + data.getCloseaddress());
                            tv_state.setText(data.getExaminestate());
                        } catch (Exception e) {
                            IdCard card = GsonUtil.GsonToBean(response, IdCard.class);
                            Toast.makeText(getActivity(), card.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
    }
}
