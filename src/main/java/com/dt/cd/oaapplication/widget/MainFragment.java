/*
 * Builds a home screen: setup reads a JSON "response" string from the host activity's intent,
 * parses it into groups of menu entries, and shows one titled row per group in a vertical
 * RecyclerView, each row holding a four-column grid of entries. Banner slides are fetched over
 * HTTP into four parallel lists that OnBannerClick later reads by the same slide index, and a
 * card-status request may raise a dialog. Tapping a grid entry passes its label string to
 * gongneng, which compares it against fixed labels and starts the matching activity; "考勤打卡" first
 * goes through a GPS and location-permission check. Adapters picks each entry's icon from the same
 * labels after removing every "1" and "2" character.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_yaoshi;
import com.dt.cd.oaapplication.bean.MainFragmengt_Itme;
import com.dt.cd.oaapplication.bean.MainImg;
import com.dt.cd.oaapplication.hepler.GlideImageLoader;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.dt.cd.oaapplication.widget.bole.ApplyAvtivity;
import com.dt.cd.oaapplication.widget.complaint.ComplaintActivity;
import com.dt.cd.oaapplication.widget.data.CompletionActivity;
import com.dt.cd.oaapplication.widget.duanhao.CornetPhoneActivity;
import com.dt.cd.oaapplication.widget.newhouse.NewHouseActivity;
import com.dt.cd.oaapplication.widget.personnelmaintain.DetailActivity;
import com.dt.cd.oaapplication.widget.personnelmaintain.MaintainAvtivity;
import com.dt.cd.oaapplication.widget.seal.SealActivity;
import com.dt.cd.oaapplication.widget.shebao.EntryNotesActivity;
import com.dt.cd.oaapplication.widget.shebao.SheBaoActivity;
import com.dt.cd.oaapplication.widget.team_data.Team_Data;
import com.dt.cd.oaapplication.widget.yuangong.StaffListActivity;
import com.dt.cd.oaapplication.widget.yuangong.own.RecommendOwnActivity;
import com.squareup.okhttp.Request;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBannerListener so that banner taps arrive at OnBannerClick with the tapped slide's
 * index, which is also the index into the slide lists filled by getPicture.
 */
public class MainFragment extends BaseFragment implements OnBannerListener {
    private Banner banner;
    private PhotoView photoView;
    /**
     * recyclerView is the outer list of groups. The nine grid fields are reassigned every time
     * Title_adapter binds a row, so each one refers to a view in the most recently bound row, not
     * to a fixed row.
     */
    private RecyclerView recyclerView_itme1, recyclerView, recyclerView_itme2, recyclerView_itme3, recyclerView_itme4,
            recyclerView_itme5, recyclerView_itme6, recyclerView_itme7, recyclerView_itme8, recyclerView_itme9;
    /**
     * The initial empty list is replaced in initView by the parsed "main" array, and that new list
     * is the one handed to Title_adapter.
     */
    private List<MainFragmengt_Itme.MainBean> list = new ArrayList<>();
    /**
     * One entry list per group position from 0 to 8. Each list is cleared and refilled when its
     * row is bound, and that row's click listener reads from the same list, so a rebind changes
     * what a later tap resolves to.
     */
    private List<Contract_Activity_objket_yaoshi> list_itme1 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme2 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme3 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme4 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme5 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme6 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme7 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme8 = new ArrayList<>();
    private List<Contract_Activity_objket_yaoshi> list_itme9 = new ArrayList<>();
    private List<String> list_itme = new ArrayList<>();
    /**
     * getPicture fills these four lists together in server order, so index i in listImg_big,
     * listImg, list_title and list_detail always describes the same slide; OnBannerClick depends
     * on that alignment.
     */
    private List<String> listImg_big = new ArrayList<>();
    private List<String> listImg = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private List<String> list_detail = new ArrayList<>();
    private Title_adapter adapter;
    /**
     * Dismissed in onPause and onDestroy. The full-screen image popup built in OnBannerClick is a
     * separate local instance, not this field.
     */
    private PopupWindow popupWindow = new PopupWindow();
    /**
     * Raw JSON taken from the host intent's "response" extra; initView parses it into list, so it
     * must hold an object with a "main" array.
     */
    private String response;
    private Adapters adapters;
    /**
     * Each grid adapter is rebuilt from scratch whenever its row position is bound, replacing the
     * previous adapter and click listener.
     */
    private Adapters adapters1;
    private Adapters adapters2;
    private Adapters adapters3;
    private Adapters adapters4;
    private Adapters adapters5;
    private Adapters adapters6;
    private Adapters adapters7;
    private Adapters adapters8;
    private Adapters adapters9;
    /**
     * The host activity's intent. gongneng reads its "position" extra for the two performance
     * entries; inside those branches the name intent refers to this field until a local variable
     * of the same name is declared.
     */
    private Intent intent;
    /**
     * Set once in initView as year and two-digit month ("yyyy-MM"), and passed as the "time" extra
     * to AllRankActivity; it is not recomputed while the fragment lives.
     */
    private String time;
    @Override
    public int bindLayout() {
        return R.layout.main_fragment;
    }

    @Override
    public void initView(View view) {
        // The steps below run in order: intent extras are read first, the slide request starts,
        // the banner and outer list are configured, the menu is parsed, the month is stamped and
        // the card status is requested.
        intent = getActivity().getIntent();
        response = intent.getStringExtra("response");
        // The host intent must carry an "isbig" string, because contains is called on it directly.
        // When that string includes "人事部", a dialog titled with the whole string is shown, whose
        // confirm button opens PersonalActivity.
        if (intent.getStringExtra("isbig").contains("人事部")) {
            dialog(intent.getStringExtra("isbig"));
        }
        // The request is asynchronous. Its callback writes to banner, which is assigned on the
        // following lines.
        getPicture();
        banner = (Banner) view.findViewById(R.id.main_banner);
        banner.setBannerStyle(5);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Slides advance automatically every 5000 milliseconds.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.main_rv);
        // Turning off nested scrolling stops this list from dispatching nested scroll events to a
        // scrolling parent; each inner grid does the same in Title_adapter.
        recyclerView.setNestedScrollingEnabled(false);
        // A grid with one span lays the groups out as a single vertical column, one group per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Each MainBean supplies a row title through getName and a JSON array of entry labels
        // through getData; Title_adapter parses that array when the row is bound.
        list = GsonUtil.GsonToBean(response, MainFragmengt_Itme.class).getMain();
        adapter = new Title_adapter(getActivity(), list, R.layout.main_fragment_itme);
        recyclerView.setAdapter(adapter);
        // Example: the format pattern "yyyy-MM" gives a seven-character string made of the
        // four-digit year, a dash and the zero-padded month.
        time = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance()
                .getTime());
        getcard();
    }

    /**
     * The title is the caller's string and the message is empty. The confirm button "确定" opens
     * PersonalActivity, and the second button gets an empty label and a listener that does
     * nothing. Any exception raised while building or showing the dialog is caught and ignored, so
     * the screen continues without it.
     */
    private void dialog(String positon) {
        try {
            Utlit_Dialog d = new Utlit_Dialog(getActivity(), false, false);
            d.setDialogTitle(positon, false);
            d.setDialogMessage("");
            d.setDialogButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {


                            Intent intent = new Intent(getActivity(), PersonalActivity.class);
                            startActivity(intent);

                        }

                    },
                    "", new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                        }
                    });

            d.show();
        }catch (Exception e){

        }

    }
    /**
     * Used by getcard. The title is the server's "times" value, str labels the second button, and
     * is_qz is forwarded unchanged to CardActivity as the "is_qz" extra. The second button's
     * listener does nothing, and exceptions are caught and ignored as in dialog.
     */
    private void dialog_card(String positon,String str,String is_qz) {
        try {
            Utlit_Dialog d = new Utlit_Dialog(getActivity(), false, false);
            d.setDialogTitle(positon, false);
            d.setDialogMessage("");
            d.setDialogButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {


                            Intent intent = new Intent(getActivity(), CardActivity.class);
                            intent.putExtra("is_qz",is_qz);
                            startActivity(intent);

                        }

                    },
                    str, new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                        }
                    });

            d.show();
        }catch (Exception e){

        }

    }


    /**
     * Sends a GET request with the stored token, or an empty string if none is stored. The reply's
     * "required" field picks the outcome: "0" does nothing; "1" shows dialog_card with a second
     * button labelled "取消"; "2" shows it with an empty second-button label; any other value does
     * nothing. A reply with "required" or "times" missing throws JSONException, which is caught
     * and printed, and network errors are ignored.
     */
    private void getcard() {
        OkHttpUtils.get()
                .url("http://www.company.example/oa//AppN/User/userCard")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            // getString is called again for each comparison, so all three reads
                            // return the same value. For example, the reply
                            // {"required":"2","times":T} leads to dialog_card(T, "", "2").
                            if (!object.getString("required").equals("0")) {
                                if (object.getString("required").equals("1")){
                                    dialog_card(object.getString("times"),"取消",object.getString("required"));
                                }else if (object.getString("required").equals("2")){
                                    dialog_card(object.getString("times"),"",object.getString("required"));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Closes the fragment-level popup so that it does not outlive the fragment's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        popupWindow.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Also closes the fragment-level popup when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        popupWindow.dismiss();
    }

    /**
     * Fetches slide data with a GET request that has no parameters. On success, all four slide
     * lists are cleared before refilling, so repeated calls replace the data instead of appending
     * duplicates. Each DataBean then adds its big image, thumbnail URL, title and detail at the
     * same index. Failures are ignored, which leaves the banner without images.
     */
    private void getPicture() {
        OkHttpUtils.get().url("http://www.company.example/oa//AppN/App/getSlideFromQiniu").build().
                execute(new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        listImg.clear();
                        list_title.clear();
                        list_detail.clear();
                        listImg_big.clear();

                        List<MainImg.DataBean> list_dataBean = GsonUtil.GsonToBean(s, MainImg.class).getData();
                        for (MainImg.DataBean str : list_dataBean) {
                            listImg_big.add(str.getBig());
                            listImg.add(str.getUrl());
                            list_title.add(str.getTitle());
                            list_detail.add(str.getDetail());

                        }
                        // Titles and images must be set before start(). The banner shows listImg
                        // through GlideImageLoader, while listImg_big is kept only for the
                        // full-screen viewer.
                        banner.setBannerTitles(list_title);
                        banner.setImages(listImg).setImageLoader(new GlideImageLoader());
                        banner.start();
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }


    /**
     * Records the tap with getAnalyse, then disables the banner. A slide with a non-empty detail
     * string opens NewLookActivity with tag "3" and that detail as "id". A slide with an empty
     * detail instead opens a full-screen zoomable popup of its big image, and tapping the image
     * closes the popup and re-enables the banner.
     */
    @Override
    public void OnBannerClick(int position) {
        getAnalyse(position);
        banner.setEnabled(false);
        // Example: detail "" has length 0, so the image popup is shown; any non-empty detail is
        // treated as a page id.
        if (list_detail.get(position).length() > 0) {
            Intent intent = new Intent(getActivity(), NewLookActivity.class);
            intent.putExtra("tag", "3");
            intent.putExtra("id", list_detail.get(position));
            startActivity(intent);
        } else {
            PopupWindow popupWindow = new PopupWindow();
            View view_img = LayoutInflater.from(getActivity()).inflate(R.layout.img_pop, null);
            photoView = (PhotoView) view_img.findViewById(R.id.img);
            // MemoryPolicy.NO_CACHE skips Picasso's memory-cache lookup, so each opening loads the
            // big image again instead of reusing a copy held in memory.
            Picasso.with(getActivity()).load(listImg_big.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE).into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    banner.setEnabled(true);
                }
            });
            // Turns on the PhotoView's zoom handling for the enlarged image.
            photoView.enable();
            popupWindow.setContentView(view_img);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.pw_anim);
            // The popup is anchored to the banner's window and centred; with MATCH_PARENT width
            // and height it covers the screen.
            popupWindow.showAtLocation(banner, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Fire-and-forget POST that records which slide was tapped. The operation name is "轮播广告"
     * followed by the index, so a tap on slide 2 sends "轮播广告2"; both callbacks are empty, so
     * failures are silent.
     */
    private void getAnalyse(int position) {
        OkHttpUtils.post().url("http://www.company.example/oa//AppN/Login/dataAnalysis").
                addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).
                addParams("opername", "轮播广告" + position).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String o) {
            }
        });
    }

    /**
     * Filled on each call to sendFilePermission from the activity's location service.
     */
    private LocationManager lm;
    /**
     * Entry point for "考勤打卡". If the GPS provider is off, a toast is shown and the system location
     * settings screen opens with request code 200. If GPS is on and fine location is already
     * granted, SignActivity starts at once. Otherwise RxPermissions asks for fine and coarse
     * location and emits a single Boolean that is true only when both are granted; true starts
     * SignActivity, and false shows a toast.
     */
    private void sendFilePermission() {
        lm = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则开启
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            // Only the fine-location permission is checked here, while the request below asks for
            // both fine and coarse.
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Throwable {
                                if (aBoolean){
                                    startActivity(new Intent(getActivity(), SignActivity.class));
                                }else {
                                    Toast.makeText(getContext(), "获取定位权限失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }else {
                startActivity(new Intent(getActivity(), SignActivity.class));
            }

        }else {
            Toast.makeText(getActivity(), "系统检测到未开启高精度GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 200);
        }
    }
    /**
     * Maps an entry label to a screen. Every check is a separate if rather than else-if, so all
     * comparisons run, but equals is exact: "考勤审核1" matches only its own branch, not "考勤审核". A
     * label with no branch does nothing. Labels reach this method unchanged, with their "1" and
     * "2" suffixes still present.
     */
    private void gongneng(String str) {
        if (str.equals("评分系统")) {
            Intent intent = new Intent(getActivity(), NewLookActivity.class);
            intent.putExtra("tag", "7");
            startActivity(intent);
        }
        if (str.equals("投诉")) {
            Intent intent = new Intent(getActivity(), ComplaintActivity.class);
            startActivity(intent);
        }
        if (str.equals("考勤审核1")) {
            Intent intent = new Intent(getActivity(), AttendManageDaGudongActivity.class);
            startActivity(intent);
        }
        // The stored userid, or an empty string, is passed in a Bundle as "userid".
        if (str.equals("人员推荐")) {
            Intent intent = new Intent(getActivity(), RecommendOwnActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userid", (String) SharedPreferencesHelper.getInstance().getData("userid", ""));
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // DetailActivity receives the stored userid along with the fixed values type "1" and form
        // "下家".
        if (str.equals("人员维护2")) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userid", (String) SharedPreferencesHelper.getInstance().getData("userid", ""));
            bundle.putString("type", "1");
            bundle.putString("form", "下家");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (str.equals("人员维护1")) {
            Intent intent = new Intent(getActivity(), MaintainAvtivity.class);
            startActivity(intent);
        }
        if (str.equals("银行卡补充")) {
            Intent intent = new Intent(getActivity(), CompletionActivity.class);
            startActivity(intent);
        }
        if (str.equals("转伯乐申请")) {
            Intent intent = new Intent(getActivity(), ApplyAvtivity.class);
            startActivity(intent);
        }
        if (str.equals("盖章申请")) {
            Intent intent = new Intent(getActivity(), SealActivity.class);
            startActivity(intent);
        }
        if (str.equals("入职须知")) {
            Intent intent = new Intent(getActivity(), EntryNotesActivity.class);
            startActivity(intent);
        }
        if (str.equals("社保入账")) {
            Intent intent = new Intent(getActivity(), SheBaoActivity.class);
            startActivity(intent);
        }
        if (str.equals("结佣追踪")) {
            Intent intent = new Intent(getActivity(), CommissionListActivity.class);
            startActivity(intent);
        }
        if (str.equals("团队数据")) {
            Intent intent = new Intent(getActivity(), Team_Data.class);
            startActivity(intent);
        }
        // Starting the sign-in screen depends on GPS and location permission, so that check is
        // handed off to sendFilePermission.
        if (str.equals("考勤打卡")) {
            sendFilePermission();
        }
        if (str.equals("调店申请")) {

            // The stored "positionname" decides the target: a position containing "店长" gets
            // ShopMoveActivity with tag "1". Other users get EmployeeMoveActivity with their own
            // userid as "id".
            if (SharedPreferencesHelper.getInstance().getData("positionname", "").toString().contains("店长")) {
                Intent intent = new Intent(new Intent(getActivity(), ShopMoveActivity.class));
                intent.putExtra("tag", "1");
                startActivity(intent);
            } else {
                Intent intent = new Intent(new Intent(getActivity(), EmployeeMoveActivity.class));
                intent.putExtra("id", (String) SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("tag", "1");
                startActivity(intent);
            }
        }
        if (str.equals("账号申请")) {
            Intent intent = new Intent(getActivity(), NewEmployActivity.class);
            startActivity(intent);
        }
        if (str.equals("报单管理")) {
            Intent intent = new Intent(getActivity(), CheckActivity.class);
            startActivity(intent);
        }
        if (str.equals("个人资料")) {
            Intent intent = new Intent(getActivity(), PersonalActivity.class);
            startActivity(intent);
        }
        if (str.equals("门店导航")) {
            Intent intent = new Intent(getActivity(), NaviActivity.class);
            startActivity(intent);
        }
        if (str.equals("员工位置")) {
            Intent intent = new Intent(getActivity(), NearActivity.class);
            startActivity(intent);
        }
        if (str.equals("工资管理")) {
            Intent intent = new Intent(getActivity(), SalaryManageActivity.class);
            startActivity(intent);
        }
        if (str.equals("成长树")) {
            Intent intent = new Intent(getActivity(), TreeActivity.class);
            startActivity(intent);
        }
        // Uses the same position test as the transfer entry: a position containing "店长" gets
        // ShopMoveActivity, this time with tag "2". Other users get ApplyLeaveActivity with tag
        // "1" and their userid.
        if (str.equals("离职申请")) {

            if (SharedPreferencesHelper.getInstance().getData("positionname", "").toString().contains("店长")) {
                Intent intent = new Intent(new Intent(getActivity(), ShopMoveActivity.class));
                intent.putExtra("tag", "2");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ApplyLeaveActivity.class);
                intent.putExtra("tag", "1");
                intent.putExtra("id", (String) SharedPreferencesHelper.getInstance().getData("userid", ""));
                startActivity(intent);
            }

        }
        if (str.equals("代理查询")) {
            Intent intent = new Intent(new Intent(getActivity(), NewAgentSearchActivity.class));
            intent.putExtra("tag", "2");
            startActivity(intent);
        }
        if (str.equals("电子合同")) {
            Intent intent = new Intent(getActivity(), Contract_Activity.class);
            startActivity(intent);
        }
        if (str.equals("新盘报备")) {
            Intent intent = new Intent(getActivity(), NewReportActivity.class);
            intent.putExtra("id", "0");
            startActivity(intent);
        }
        // Here "tag" is put as an int, not as a String as in most other branches; the receiving
        // activity must read it with the matching type.
        if (str.equals("门店业绩")) {
            Intent intent = new Intent(getActivity(), NewShopAchActivity.class);
            intent.putExtra("tag", 2);
            startActivity(intent);
        }
        // Reads "position" from the host intent field, which must be present. A position
        // containing "大股东" or "董事" gets AllRankActivity with int tag 4 and the stored month. Any
        // other position falls back to the same screen as "门店业绩".
        if (str.equals("门店业绩1")) {
            if (intent.getStringExtra("position").contains("大股东")||intent.getStringExtra("position").contains("董事")) {
                Intent intent = new Intent(getActivity(), AllRankActivity.class);
                intent.putExtra("tag", 4);
                intent.putExtra("time", time);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getActivity(), NewShopAchActivity.class);
                intent.putExtra("tag", 2);
                startActivity(intent);
            }

        }
        if (str.equals("店组业绩")) {
            Intent intent = new Intent(getActivity(), NewShopAchActivity.class);
            intent.putExtra("tag", 1);
            startActivity(intent);
        }
        // Same position test as "门店业绩1": AllRankActivity with int tag 5 and the month, or
        // otherwise NewShopAchActivity with int tag 1.
        if (str.equals("店组业绩1")) {
            if (intent.getStringExtra("position").contains("大股东")||intent.getStringExtra("position").contains("董事")) {
                Intent intent = new Intent(getActivity(), AllRankActivity.class);
                intent.putExtra("tag", 5);
                intent.putExtra("time", time);
                startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), NewShopAchActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
            }
        }
        // Opened for every user, with int tag 6 and the stored month, and no position test.
        if (str.equals("员工业绩")) {
            Intent intent = new Intent(getActivity(), AllRankActivity.class);
            intent.putExtra("tag", 6);
            intent.putExtra("time", time);
            startActivity(intent);
        }
        // PactCheckActivity serves two entries, told apart by its String tag: "1" for "合同审核" and
        // "2" for "合同作废".
        if (str.equals("合同审核")) {
            Intent intent = new Intent(getActivity(), PactCheckActivity.class);
            intent.putExtra("tag", "1");
            startActivity(intent);
        }
        if (str.equals("合同作废")) {
            Intent intent = new Intent(getActivity(), PactCheckActivity.class);
            intent.putExtra("tag", "2");
            startActivity(intent);
        }
        // AskCheckActivity gets tag "2" for "请假审核1" and tag "1" for the plain "请假审核" entry further
        // down.
        if (str.equals("请假审核1")) {
            Intent intent = new Intent(getActivity(), AskCheckActivity.class);
            intent.putExtra("tag", "2");
            startActivity(intent);
        }
        if (str.equals("个人业绩")) {
            Intent intent = new Intent(getActivity(), PersonAchievementActivity.class);
            startActivity(intent);
        }
        if (str.equals("未收账")) {
            Intent intent = new Intent(getActivity(), FinanceActivity.class);
            startActivity(intent);
        }
        if (str.equals("考勤审核")) {
            Intent intent = new Intent(getActivity(), AttendManageActivity.class);
            startActivity(intent);
        }
        // MoveCheckActivity uses an int "type": 1 for "调店审核" and 2 for "离职审核".
        if (str.equals("调店审核")) {
            Intent intent = new Intent(getActivity(), MoveCheckActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        if (str.equals("离职审核")) {
            Intent intent = new Intent(getActivity(), MoveCheckActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
        if (str.equals("销假审核")) {
            Intent intent = new Intent(getActivity(), ClearAskLeaveActivity.class);
            startActivity(intent);
        }
        if (str.equals("请假审核")) {
            Intent intent = new Intent(getActivity(), AskCheckActivity.class);
            intent.putExtra("tag", "1");
            startActivity(intent);
        }
        if (str.equals("报备查询")) {
            Intent intent = new Intent(getActivity(), NewSearchActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
        if (str.equals("借用申请")) {
            Intent intent = new Intent(getActivity(), BorrowApplyActivity.class);
            startActivity(intent);
        }
        if (str.equals("短号管理")) {
            Intent intent = new Intent(getActivity(), CornetPhoneActivity.class);
            startActivity(intent);
        }
        // NewLookActivity is shared by several entries, told apart by its String tag: "7" for
        // "评分系统", "2" here, "4" for "人员报备", and "3" for banner pages.
        if (str.equals("工作量")) {
            Intent intent = new Intent(getActivity(), NewLookActivity.class);
            intent.putExtra("tag", "2");
            startActivity(intent);
        }
        if (str.equals("人员报备")) {
            Intent intent = new Intent(getActivity(), NewLookActivity.class);
            intent.putExtra("tag", "4");
            startActivity(intent);
        }
        if (str.equals("人事考核")) {
            Intent intent = new Intent(getActivity(), HrFineActivity.class);
            startActivity(intent);
        }
        if (str.equals("行政考核")) {
            Intent intent = new Intent(getActivity(), ExamineActivity.class);
            startActivity(intent);
        }
        if (str.equals("端口管理")) {
            Intent intent = new Intent(getActivity(), PortActivity.class);
            startActivity(intent);
        }
        if (str.equals("端口申请")) {
            Intent intent = new Intent(getActivity(), ApplyPortActivity.class);
            startActivity(intent);
        }
        if (str.equals("问题反馈")) {
            Intent intent = new Intent(getActivity(), ReportProblemActivity.class);
            startActivity(intent);
        }
        if (str.equals("问卷调查")) {
            Intent intent = new Intent(getActivity(), AskQueActivity.class);
            startActivity(intent);
        }
        if (str.equals("规章制度")) {
            Intent intent = new Intent(getActivity(), RulesActivity.class);
            startActivity(intent);
        }
        if (str.equals("新盘管理")) {
            Intent intent = new Intent(getActivity(), NewHouseActivity.class);
            startActivity(intent);
        }
        if (str.equals("员工管理")) {
            Intent intent = new Intent(getActivity(), StaffListActivity.class);
            startActivity(intent);
        }


    }


    /**
     * Binds one group row: it sets the title, then fills that row's four-column grid from the
     * group's label array. Rows are handled by position, with one entry list, adapter and grid
     * field for each of positions 0 to 8.
     */
    class Title_adapter extends CommonAdapter<MainFragmengt_Itme.MainBean> {
        int number = 0;

        public Title_adapter(Context context, List<MainFragmengt_Itme.MainBean> datas, int layoutId) {
            super(context, layoutId, datas);
        }

        /**
         * A row at position 9 or higher gets its title, but none of the branches below matches it,
         * so no grid adapter is set for it.
         */
        @Override
        protected void convert(ViewHolder holder, final MainFragmengt_Itme.MainBean bean, int position) {
            TextView title = (TextView) holder.getView(R.id.title);
            title.setText(bean.getName());

            // Every grid gets a four-span GridLayoutManager and has nested scrolling turned off,
            // which keeps scroll events out of the outer list.
            recyclerView_itme1 = (RecyclerView) holder.getView(R.id.recyclerView1);
            recyclerView_itme1.setNestedScrollingEnabled(false);
            recyclerView_itme1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme2.setNestedScrollingEnabled(false);
            recyclerView_itme2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme3 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme3.setNestedScrollingEnabled(false);
            recyclerView_itme3.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme4 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme4.setNestedScrollingEnabled(false);
            recyclerView_itme4.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme5 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme5.setNestedScrollingEnabled(false);
            recyclerView_itme5.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme6 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme6.setNestedScrollingEnabled(false);
            recyclerView_itme6.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme7 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme7.setNestedScrollingEnabled(false);
            recyclerView_itme7.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme8 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme8.setNestedScrollingEnabled(false);
            recyclerView_itme8.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView_itme9 = (RecyclerView) holder.getView(R.id.recyclerView2);
            recyclerView_itme9.setNestedScrollingEnabled(false);
            recyclerView_itme9.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            Log.e(TAG, String.valueOf(bean.getData()));
            try {
                // getData may be any object, so it is turned into text with String.valueOf and
                // parsed as a JSON array of strings. A null value becomes the text "null", which
                // JSONArray rejects with a JSONException; that is caught, so the row keeps its
                // title with no grid set.
                JSONArray jsonArray = new JSONArray(String.valueOf(bean.getData()));


                // Example: row 0 with data ["考勤打卡","个人资料"] refills list_itme1 with two entries,
                // installs a new adapters1 and attaches a click listener that sends the tapped
                // label to gongneng.
                if (position==0) {
                    list_itme1.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The label is stored as the first field, which getA1 returns; the other
                        // six fields are empty strings.
                        list_itme1.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters1 = new Adapters(mContext, list_itme1, R.layout.main_fragment_itme_itme);
                    recyclerView_itme1.setAdapter(adapters1);
                    adapters1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Log.e(TAG, list_itme1.get(position).getA1() + "++" + list_itme1.size());
                            gongneng(list_itme1.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                // The branches for positions 1 to 8 repeat the position 0 pattern with their own
                // list, adapter and grid field.
                if (position==1) {
                    list_itme2.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme2.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters2 = new Adapters(mContext, list_itme2, R.layout.main_fragment_itme_itme);
                    recyclerView_itme2.setAdapter(adapters2);
                    adapters2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Log.e(TAG, list_itme2.get(position).getA1() + "++" + list_itme2.size());
                            gongneng(list_itme2.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==2) {
                    list_itme3.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme3.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters3 = new Adapters(mContext, list_itme3, R.layout.main_fragment_itme_itme);
                    recyclerView_itme3.setAdapter(adapters3);
                    adapters3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme3.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==3) {
                    list_itme4.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme4.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters4 = new Adapters(mContext, list_itme4, R.layout.main_fragment_itme_itme);
                    recyclerView_itme4.setAdapter(adapters4);
                    adapters4.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme4.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==4) {
                    list_itme5.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme5.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters5 = new Adapters(mContext, list_itme5, R.layout.main_fragment_itme_itme);
                    recyclerView_itme5.setAdapter(adapters5);
                    adapters5.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme5.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==5) {
                    list_itme6.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme6.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters6 = new Adapters(mContext, list_itme6, R.layout.main_fragment_itme_itme);
                    recyclerView_itme6.setAdapter(adapters6);
                    adapters6.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme6.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==6) {
                    list_itme7.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme7.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters7 = new Adapters(mContext, list_itme7, R.layout.main_fragment_itme_itme);
                    recyclerView_itme7.setAdapter(adapters7);
                    adapters7.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme7.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==7) {
                    list_itme8.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme8.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters8 = new Adapters(mContext, list_itme8, R.layout.main_fragment_itme_itme);
                    recyclerView_itme8.setAdapter(adapters8);
                    adapters8.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme8.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                if (position==8) {
                    list_itme9.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_itme9.add(new Contract_Activity_objket_yaoshi(jsonArray.getString(i), "", "", "", "", "", ""));
                    }
                    adapters9 = new Adapters(mContext, list_itme9, R.layout.main_fragment_itme_itme);
                    recyclerView_itme9.setAdapter(adapters9);
                    adapters9.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            gongneng(list_itme9.get(position).getA1());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Binds one grid cell: it shows the label with every "1" and "2" character removed and picks a
     * background icon by matching that shown name.
     */
    class Adapters extends CommonAdapter<Contract_Activity_objket_yaoshi> {

        public Adapters(Context context, List<Contract_Activity_objket_yaoshi> datas, int layoutId) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Contract_Activity_objket_yaoshi data, int i) {
            TextView name = (TextView) viewHolder.getView(R.id.name);
            ImageView img = (ImageView) viewHolder.getView(R.id.img);
            // "考勤审核1" is the only label matched before stripping, so it gets its own icon.
            // Stripping gives "考勤审核1" → "考勤审核", "人员维护2" → "人员维护" and "门店业绩1" → "门店业绩".
            if (data.getA1().equals("考勤审核1")) {
                name.setText(data.getA1().replace("1", "").replace("2", ""));
                img.setBackgroundResource(R.mipmap.icon_kaoqinshenhe1);
            } else {
                name.setText(data.getA1().replace("1", "").replace("2", ""));
                // Reached only by labels other than "考勤审核1", so only names that strip to "考勤审核"
                // get this icon, such as "考勤审核" itself or "考勤审核2".
                if (name.getText().equals("考勤审核")) {
                    img.setBackgroundResource(R.drawable.kqsh);
                }
            }

            // The checks below are independent ifs, so when a name matches more than one, the last
            // matching line sets the icon. A name that matches none leaves the image background as
            // it is.
            if (name.getText().equals("评分系统")) {
                img.setBackgroundResource(R.drawable.icon_pf);
            }


            if (name.getText().equals("投诉")) {
                img.setBackgroundResource(R.drawable.icon_ts);
            }

            if (name.getText().equals("人员维护")) {
                img.setBackgroundResource(R.mipmap.icon_rywh);
            }
            if (name.getText().equals("结佣追踪")) {
                img.setBackgroundResource(R.drawable.zyzz);
            }

            if (name.getText().equals("人员报备")) {
                img.setBackgroundResource(R.drawable.rybb);
            }

            if (name.getText().equals("账号申请")) {
                img.setBackgroundResource(R.drawable.zhxz);
            }

            if (name.getText().equals("考勤打卡")) {
                img.setBackgroundResource(R.drawable.date_icon);
            }
            if (name.getText().equals("调店申请")) {
                img.setBackgroundResource(R.drawable.transfer_icon);
            }

            if (name.getText().equals("报单管理")) {
                img.setBackgroundResource(R.drawable.bd);
            }

            if (name.getText().equals("个人资料")) {
                img.setBackgroundResource(R.drawable.personal_icon);
            }

            if (name.getText().equals("门店导航")) {
                img.setBackgroundResource(R.drawable.mddh);
            }
            if (name.getText().equals("员工位置")) {
                img.setBackgroundResource(R.drawable.dwzz);
            }

            // Example: "请假审核1" strips to "请假审核" and gets this icon. "报备查询" also matches here, but
            // the later "报备查询" check replaces this icon with bbcx.
            if (name.getText().equals("工资管理") || name.getText().equals("请假审核") || name.getText().equals("请假审核 ") || name.getText().equals("销假审核") || name.getText().equals("报备查询") || name.getText().equals("短号管理")) {
                img.setBackgroundResource(R.drawable.gzgz);
            }
            if (name.getText().equals("成长历程")) {
                img.setBackgroundResource(R.drawable.tree_person);
            }
            if (name.getText().equals("离职申请")) {
                img.setBackgroundResource(R.drawable.ren_main);
            }

            if (name.getText().equals("代理查询")) {
                img.setBackgroundResource(R.drawable.lpcx);
            }

            if (name.getText().equals("电子合同")) {
                img.setBackgroundResource(R.drawable.dzht);
            }
            if (name.getText().equals("团队数据")) {
                img.setBackgroundResource(R.drawable.tame);
            }
            if (name.getText().equals("新盘报备")) {
                img.setBackgroundResource(R.drawable.xpbb);
            }
            // This check and the next need a trailing space in the shown name, so they only match
            // labels sent with that space. Names without it fall through to the "店组业绩" and "门店业绩"
            // checks further down.
            if (name.getText().equals("门店业绩 ")) {
                img.setBackgroundResource(R.drawable.ashop_sha);
            }
            if (name.getText().equals("店组业绩 ")) {
                img.setBackgroundResource(R.drawable.shop_sha);
            }

            if (name.getText().equals("员工业绩")) {
                img.setBackgroundResource(R.drawable.person_sha);
            }

            if (name.getText().equals("合同审核")) {
                img.setBackgroundResource(R.drawable.htsh);
            }
            if (name.getText().equals("合同作废")) {
                img.setBackgroundResource(R.drawable.htzf);
            }

            if (name.getText().equals("个人业绩")) {
                img.setBackgroundResource(R.drawable.gryj);
            }

            if (name.getText().equals("店组业绩")) {
                img.setBackgroundResource(R.drawable.dzyj);
            }
            if (name.getText().equals("门店业绩")) {
                img.setBackgroundResource(R.drawable.mdyj);
            }

            if (name.getText().equals("未收账")) {
                img.setBackgroundResource(R.drawable.wsz);
            }
            if (name.getText().equals("调店审核")) {
                img.setBackgroundResource(R.drawable.ddsh);
            }
            if (name.getText().equals("离职审核")) {
                img.setBackgroundResource(R.drawable.lzsh);
            }
            if (name.getText().equals("报备查询")) {
                img.setBackgroundResource(R.drawable.bbcx);
            }
            if (name.getText().equals("借用申请")) {
                img.setBackgroundResource(R.drawable.b_main);
            }
            if (name.getText().equals("工作量")) {
                img.setBackgroundResource(R.drawable.gzl);
            }

            if (name.getText().equals("人事考核")) {
                img.setBackgroundResource(R.drawable.wages_icon);
            }
            if (name.getText().equals("行政考核")) {
                img.setBackgroundResource(R.drawable.adm_icon);
            }
            if (name.getText().equals("端口管理")) {
                img.setBackgroundResource(R.drawable.portset_icon);
            }
            if (name.getText().equals("端口申请")) {
                img.setBackgroundResource(R.drawable.portapply_icon);
            }
            if (name.getText().equals("问题反馈")) {
                img.setBackgroundResource(R.drawable.wtfk);
            }
            if (name.getText().equals("问卷调查")) {
                img.setBackgroundResource(R.drawable.wjdc);
            }
            if (name.getText().equals("规章制度")) {
                img.setBackgroundResource(R.drawable.gzzd);
            }
            if(name.getText().equals("新盘管理")){
                img.setBackgroundResource(R.drawable.icon_newhouse);
            }
            if(name.getText().equals("员工管理")){
                img.setBackgroundResource(R.drawable.icon_yggl);
            }
            if(name.getText().equals("社保入账")){
                img.setBackgroundResource(R.drawable.icon_sbrz);
            }
            if(name.getText().equals("盖章申请")){
                img.setBackgroundResource(R.drawable.icon_wjsh);
            }
            if(name.getText().equals("入职须知")){
                img.setBackgroundResource(R.drawable.icon_call_ruzhi);
            }
            if(name.getText().equals("入职须知")){
                img.setBackgroundResource(R.drawable.icon_call_ruzhi);
            }
            // The last few checks cover entries whose gongneng branches open the bank-card,
            // Bole-transfer and recommendation screens; each one matches the stripped name
            // exactly.
            if(name.getText().equals("银行卡补充")){
                img.setBackgroundResource(R.drawable.icon_zlbq);
            }
            if(name.getText().equals("转伯乐申请")){
                img.setBackgroundResource(R.drawable.icon_zbl);
            }
            if(name.getText().equals("人员推荐")){
                img.setBackgroundResource(R.drawable.icon_rytj);
            }

        }

    }
}
