/*
 * Shows today's attendance for one punch type and posts a new punch with a photo. initView starts
 * a location client whose callback fills address, and doBusiness loads today's record and keeps
 * worktime. The button runs widgetClick, then the image picker, then onActivityResult, then punch.
 * punch reads both shared fields, so a punch sent before the first answer arrives goes out as a
 * start of day. A successful punch calls doBusiness again, which refreshes the labels and
 * worktime.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.IdCard;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.TodayMessage;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A punch tab of SignActivity (argument "id": 1 正常打卡, 2 外勤打卡): the server's time and
 * today's start and end punches with their type, place and review state, and the address of the
 * Baidu location. The button takes the uniform photo and punches with the tab's type: the start of
 * the day while today has no start punch, else its end (AppN/Atten/AddMyAttend, the project's
 * choice: no first-commit file names the path).
 */
public class SignFragment extends BaseFragment {
    /**
     * Request code that onActivityResult checks to know the picker result comes from widgetClick's
     * launch.
     */
    private static final int REQUEST_PHOTO = 100;
    private TextView tv_time, tv_work, tv_close, tv_state, tv_address;
    private EditText et_remark;
    private LocationClient mLocationClient;
    /**
     * Latest address string from the location callback; null until a fix with an address arrives,
     * and the gate checked in widgetClick.
     */
    private String address;
    /**
     * Start time from today's record; punch sends sign_type 1 while it is null or empty and 2
     * otherwise.
     */
    private String worktime;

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
        tv_address = view.findViewById(R.id.sign_address);
        et_remark = view.findViewById(R.id.sign_remark);
        view.findViewById(R.id.sign_btn).setOnClickListener(this);
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Runs on every fix, so address and the label follow the latest position; a fix
                // whose address string is empty or null blocks punching again in widgetClick.
                address = location.getAddrStr();
                tv_address.setText(address);
            }
        });
        // Without setIsNeedAddress(true) the fix would carry no address string, so address would
        // stay empty and every punch would be refused.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onDestroyView() {
        // Stopping the client before the view goes stops the listener writing into tv_address;
        // initView starts a new client when the view is rebuilt.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Asks for today's record with the stored token (an empty string if none) and today's date
        // as yyyy-MM-dd in the device's time zone.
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
                        // Any exception in this block, from bad JSON or from a null data object,
                        // falls through to the second parse, which reads the answer as a message
                        // and toasts it.
                        try {
                            TodayMessage today = GsonUtil.GsonToBean(response, TodayMessage.class);
                            TodayMessage.DataBean data = today.getData();
                            // Stored before the labels are set, so a later punch knows whether the
                            // start was already recorded.
                            worktime = data.getWorktime();
                            tv_time.setText(today.getSystime());
                            // Each line joins time, type and place with spaces; a null part shows
                            // as the text null.
                            tv_work.setText("上班: " + data.getWorktime() + " " + data.getWorktimetype() + " " + data.getWorkaddress());
                            tv_close.setText("下班: " + data.getClostime() + " " + data.getClostimetype() + " " + data.getCloseaddress());
                            tv_state.setText(data.getExaminestate());
                        } catch (Exception e) {
                            // If the answer fits neither shape the error is swallowed and nothing
                            // is shown.
                            try {
                                IdCard card = GsonUtil.GsonToBean(response, IdCard.class);
                                Toast.makeText(getActivity(), card.getData(), Toast.LENGTH_SHORT).show();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // isEmpty covers both null and empty, so no photo is taken before the location callback
        // has given an address.
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(getActivity(), "未获取到定位，无法打卡", Toast.LENGTH_SHORT).show();
            return;
        }
        // Single selection with a limit of one, so onActivityResult can take the first item.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setSelectLimit(1);
        startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports a selection with its own result code rather than RESULT_OK; a cancel
        // or another request leaves everything unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            punch(new File(images.get(0).path));
        }
    }

    // sign_type 1: start of the day, 2: its end
    private void punch(File photo) {
        // Multipart post: type is the id argument as text, e.g. 2 gives "2"; the remark is trimmed
        // and may be empty; the photo is named from the current millisecond count plus .jpg.
        OkHttpUtils.post()
                .url("http://www.attendance.example/oa//AppN/Atten/AddMyAttend")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", getArguments().getInt("id") + "")
                .addParams("sign_type", TextUtils.isEmpty(worktime) ? "1" : "2")
                .addParams("address", address)
                .addParams("remarks", et_remark.getText().toString().trim())
                .addFile("file", System.currentTimeMillis() + ".jpg", photo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(getActivity(), "打卡失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The server's message is toasted whatever the code; only code 200 reloads
                        // today's record, which sets worktime so the next punch goes out as the
                        // end of the day.
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(getActivity(), logOut.getData(), Toast.LENGTH_SHORT).show();
                        if (logOut.getCode() == 200) {
                            doBusiness(getActivity());
                        }
                    }
                });
    }
}
