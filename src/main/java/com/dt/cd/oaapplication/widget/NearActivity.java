/*
 * Shows colleagues' reported positions as markers on a Baidu map, with a matching list in a
 * slide-up panel, and uploads this device's own position on each location fix. initContentView
 * sets up the location client and map SDK before inflating the layout, initView wires the views
 * and starts locating, and initData asks the server for the full list. getPoint replaces the
 * shared data list, redraws markers through addMarker so that markerList indices match data and
 * adapter rows, and builds a fresh adapter. Marker taps and row taps both highlight one marker and
 * open a name window through inFor. Follow and unfollow go through getFollow, and unfollow is
 * first confirmed in the popup from showPop.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NearAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MarkerInfo;
import com.dt.cd.oaapplication.bean.PersonLocation;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fills in the BaseActivity hooks; widgetClick handles the ids of the two views that get this
 * activity as their click listener, the footer text and the search view.
 */
public class NearActivity extends BaseActivity {

    private ScrollLayout mScrollLayout;
    private SearchView searchView;
    private TextView text_foot;
    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Colleague entries from the most recent getPoint response, replaced on every load; entry i
     * here matches row i of the adapter and markerList.get(i).
     */
    private List<PersonLocation.DataBean> data;
    private List<MarkerInfo> infoList = new ArrayList<>();
    /**
     * Latitude and longitude of the latest fix as strings rounded to six decimals, plus its
     * address; myListener writes them and postData reads them for the upload.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Created in initContentView and stopped in onDestroy; its fixes are delivered to myListener.
     */
    public LocationClient mLocationClient = null;
    /**
     * Starts as the icon set in initView and is replaced by the name-label bitmap each time inFor
     * runs.
     */
    private BitmapDescriptor bitmapDescriptor;
    /**
     * Last marker added by addMarker; the full set is kept in markerList.
     */
    private Marker marker;
    private NearAdapter adapter;
    /**
     * Unfollow confirmation popup, created anew by each showPop call and dismissed by getFollow
     * after a successful cancel.
     */
    private PopupWindow popupWindow;
    private ContentRecyclerView recyclerView;
    private Toolbar toolbar;
    private boolean isFirst = true; //是否为首次定位
    /**
     * Request code matched in onRequestPermissionsResult so locating restarts after the permission
     * dialog.
     */
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE=100;
    /**
     * Empty-result hint, shown only when a keyword search returns no entries.
     */
    private LinearLayout linearLayout;

    @Override
    protected void initContentView() {
        // The listener is registered here, before mLocationClient.start() in initView, so the
        // first fix already reaches myListener.
        mLocationClient=new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // The map SDK is initialized before setContentView because inflating the layout creates
        // the MapView, which needs the SDK ready.
        SDKInitializer.initialize(getApplicationContext());
        // Options are applied before the client is started, so the first request already uses
        // them.
        initLocation();
        // Coarse and fine location are requested together if either one is missing; the answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
            // 请求访问位置权限的回调码
            ActivityCompat.requestPermissions(this, perms,
                    ACCESS_COARSE_LOCATION_REQUEST_CODE);
        }

        setContentView(R.layout.activity_near);
    }

    @Override
    public void initView() {
        text_foot = (TextView) findViewById(R.id.text_foot);
        text_foot.setOnClickListener(this);
        // Panel offsets are in pixels: minimum 0, maximum half the screen height (a 1920-pixel
        // screen gives 960), and the exit offset is 50 dp converted by Utils.dip2px.
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
//        设置最小滑动距离
        mScrollLayout.setMinOffset(0);
//        设置最大滑动距离
        mScrollLayout.setMaxOffset((int) (Utils.getScreenHeight(this) * 0.5));
//        设置 退出时的滑动距离
        mScrollLayout.setExitOffset(Utils.dip2px(this, 50));
//        设置是否支持退出
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
//        默认关闭
        mScrollLayout.setToExit();
        // Panel background starts fully transparent; the toolbar back action and onDestroy set it
        // back to 255.
        mScrollLayout.getBackground().setAlpha(0);
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {
                float progress = currentProgress >= 0 ? currentProgress : 0;
                int bg = (int) (255 * progress);
                if (bg > 255) {
                    bg = 255;
                } else if (bg < 0) {
                    bg = 0;
                }
                // Any scroll movement hides the footer text. It comes back only when the panel
                // settles in EXIT, and tapping it opens the panel again through widgetClick.
                if (text_foot.getVisibility() == View.VISIBLE) {
                    text_foot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                    text_foot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onChildScroll(int top) {
            }
        });

        linearLayout=(LinearLayout)findViewById(R.id.ll_no);
        searchView = (SearchView) findViewById(R.id.search);
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher);
        recyclerView = (ContentRecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        toolbar = (Toolbar) findViewById(R.id.location_toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

//        获取地图控件引用
        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before finishing, the keyboard is hidden and the panel is reset to an opaque
                // background in the exit state.
                hideKeyboard();
                mScrollLayout.getBackground().setAlpha(255);
                mScrollLayout.setToExit();
                finish();
            }
        });
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        mLocationClient.start();

        //searchView的一些操作
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A submitted query replaces map and list with the search results for that
                // keyword; a non-empty s takes the keyword branch of getPoint.
                getPoint("http://www.company.example/oa//AppN/User/searchLocation",s);
                hideKeyboard();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                TextUtils.isEmpty(s);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view reloads the full list with an empty key; returning false
                // leaves SearchView to do its default collapse.
                getPoint("http://www.company.example/oa//AppN/User/getLocation","");
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Clicks on the search view itself reach widgetClick, which expands it.
        searchView.setOnClickListener(this);
    }

    /**
     * Hides the soft keyboard only when the input method is active and some view has focus with a
     * window token, so it does nothing when no field is focused.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //上传位置
    private void postData(){
        // Upload time is the device's local time in 24-hour yyyy-MM-dd HH:mm:ss form.
        String time = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
        // Sends the stored token with the coordinates and address saved by myListener; myListener
        // calls this once for each fix.
        OkHttpUtils.post().url("http://www.company.example/oa//AppN/User/submitLocation")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .addParams("address", address)
                .addParams("locationtime", time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(final String response) {

                    }
                });
    }

    @Override
    public void initData() {
        // First load asks for all colleagues; the empty key selects the branch of getPoint that
        // sends only the token.
        getPoint("http://www.company.example/oa//AppN/User/getLocation","");
    }

    /**
     * Loads colleague positions from url and rebuilds the map and list. An empty key sends only
     * the token (full list); any other key is also sent as the key parameter (search). Both
     * branches replace data, clear all overlays, redraw markers, rebind marker taps and create a
     * new adapter. key must not be null, since its length is read.
     */
    private void  getPoint(String url,String key){
        if (key.length()==0) {
            OkHttpUtils.get().url(url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(NearActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(final String response) {
                            // GsonUtil turns the response body into a PersonLocation, and its
                            // entry list becomes the shared data.
                            PersonLocation personLocation = GsonUtil.GsonToBean(response, PersonLocation.class);
                            //获取的经纬度列表
                            data = personLocation.getData();
                            // The full-list branch always hides the empty-result hint, even when
                            // it gets no entries.
                            linearLayout.setVisibility(View.GONE);

                            //先清除地图上的图标
                            baiduMap.clear();

                            //加载经纬度图标
                            addMarker();

                            //设置标注点击事件
                            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // Markers are compared by identity, so the tapped marker gets
                                    // the selected icon and every other marker gets the plain one,
                                    // each with animate type 2.
                                    for (Marker m : markerList) {
                                        if (m == marker) {
                                            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.markered));
                                            m.setAnimateType(2);
                                        } else {
                                            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.markers));
                                            m.setAnimateType(2);
                                        }
                                    }
                                    inFor(marker);
                                    // Returning true marks the tap as handled by this listener.
                                    return true;
                                }
                            });

                            // A new adapter over the new data replaces the old one; clicks on a
                            // row's child views reach the listener below with the row index i.
                            adapter = new NearAdapter(R.layout.near_item, data, NearActivity.this);

                            //item及里面的控件的事件
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                                    switch (view.getId()) {
                                        case R.id.rl_near:
                                            // An entry whose longitude string is shorter than 5
                                            // characters counts as having no position: an empty
                                            // string or "0" shows the toast, while "104.06" goes
                                            // on.
                                            if (data.get(i).getLongitude().length() < 5) {
                                                Toast.makeText(NearActivity.this, "抱歉，该员工没有位置信息", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Relies on markerList.get(i) being the marker
                                                // addMarker made from data.get(i); that marker is
                                                // highlighted and its name window opened, and all
                                                // others are reset.
                                                for (int j = 0; j < markerList.size(); j++) {
                                                    if (j == i) {
                                                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.markered);
                                                        markerList.get(i).setIcon(bitmap);
                                                        markerList.get(i).setAnimateType(2);
                                                        inFor(markerList.get(i));
                                                    } else {
                                                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.markers);
                                                        markerList.get(j).setIcon(bitmap);
                                                        markerList.get(j).setAnimateType(2);
                                                    }
                                                }
                                                // The map then centers on that entry at zoom 18, the
                                                // same level myListener uses for this device.
                                                MapStatus mapStatus = new MapStatus.Builder()
                                                        .target(new LatLng(Double.parseDouble(data.get(i).getLatitude()), Double.parseDouble(data.get(i).getLongitude())))
                                                        .zoom(18)
                                                        .build();
                                                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
                                                baiduMap.setMapStatus(update);
                                            }
                                            break;
                                        default:
                                            // Any other child view is the follow button. State "0"
                                            // means not yet followed, so the follow request is
                                            // sent at once; any other state first asks for
                                            // confirmation in a popup before unfollowing.
                                            if (data.get(i).getState().equals("0")) {
                                                getFollow("/AppN/User/submitFollow",data.get(i), view);
                                            } else {
                                                showPop("/AppN/User/cancelFollow",data.get(i), view);
                                            }
                                    }
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }else {
            // Search branch: the keyword goes out as the key parameter next to the token.
            OkHttpUtils.get().url(url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("key",key)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(NearActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onResponse(final String response) {
                            PersonLocation personLocation = GsonUtil.GsonToBean(response, PersonLocation.class);
                            data=personLocation.getData();
                            //删除旧的覆盖物
                            baiduMap.clear();
                            //添加覆盖物
                            addMarker();
                            //没有搜索结果时显示空提示
                            if (data.size()==0){
                                linearLayout.setVisibility(View.VISIBLE);
                            }else {
                                linearLayout.setVisibility(View.GONE);
                            }
                            //覆盖物被点击后的逻辑
                            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // Same highlight-and-name-window handling as the full-list
                                    // branch, applied to the markers of the search results.
                                    for (Marker m:markerList){
                                        if (m==marker){
                                            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.markered));
                                            m.setAnimateType(2);
                                        }else {
                                            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.markers));
                                            m.setAnimateType(2);
                                        }
                                    }
                                    inFor(marker);
                                    return true;
                                }
                            });
                            // The search results get their own adapter, and row clicks behave as
                            // in the full-list branch, indexed by position.
                            adapter=new NearAdapter(R.layout.near_item,data,NearActivity.this);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.rl_near:
                                            if (data.get(position).getLongitude().length() < 5) {
                                                Toast.makeText(NearActivity.this, "抱歉，该员工没有位置信息", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // This loop also depends on markerList and data
                                                // sharing indices for the search results.
                                                for (int j = 0; j < markerList.size(); j++) {
                                                    if (j == position) {
                                                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.markered);
                                                        markerList.get(position).setIcon(bitmap);
                                                        markerList.get(position).setAnimateType(2);
                                                        inFor(markerList.get(position));
                                                    } else {
                                                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.markers);
                                                        markerList.get(j).setIcon(bitmap);
                                                        markerList.get(j).setAnimateType(2);
                                                    }
                                                }
                                                MapStatus mapStatus = new MapStatus.Builder()
                                                        .target(new LatLng(Double.parseDouble(data.get(position).getLatitude()), Double.parseDouble(data.get(position).getLongitude())))
                                                        .zoom(18)
                                                        .build();
                                                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
                                                baiduMap.setMapStatus(update);
                                            }
                                            break;
                                        default:
                                            if (data.get(position).getState().equals("0")) {
                                                getFollow("/AppN/User/submitFollow", data.get(position), view);
                                            } else {
                                                showPop("/AppN/User/cancelFollow", data.get(position), view);
                                            }
                                    }
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }
    }

    //关注员工
    private void getFollow(final String url, final PersonLocation.DataBean dataBean, final View view){
        // url is a relative path such as "/AppN/User/submitFollow", so the full address is the
        // base plus a second slash, the same oa//AppN form the other requests use. Whether a reply
        // counts as follow or unfollow is decided by whether url contains "submit".
        OkHttpUtils.get().url("http://www.company.example/oa/" + url)
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("userid",dataBean.getUserid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(NearActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogOut logOut=GsonUtil.GsonToBean(response,LogOut.class);
                        // Code 200 on a submit path shows the followed background on the button
                        // and sets the entry's state to "1".
                        if (logOut.getCode()==200&&url.contains("submit")){
                            view.setBackgroundResource(R.drawable.ygzbtn);
                            dataBean.setState("1");
                        }else if (logOut.getCode()==200){
                            popupWindow.dismiss();
                            view.setBackgroundResource(R.drawable.gzbtn);
                            dataBean.setState("0");
                            getPoint("http://www.company.example/oa//AppN/User/getLocation", "");
                        }
                        // Runs for every reply, non-200 codes included, so the rows redraw from
                        // the current states and the server's data text is always shown as a
                        // toast.
                        adapter.notifyDataSetChanged();
                        Toast.makeText(NearActivity.this,logOut.getData(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //点击覆盖物时出现姓名弹框
    private void inFor(Marker marker) {
        // Reads the MarkerInfo that addMarker stored under "info", so only markers made by
        // addMarker can be passed here.
        MarkerInfo info = (MarkerInfo) marker.getExtraInfo().getSerializable("info");
        // The name label is a TextView built in code and turned into a bitmap, because the info
        // window is given a BitmapDescriptor.
        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.popup);
        textView.setPadding(20, 10, 20, 20);
        textView.setTextColor(Color.BLACK);
        textView.setText(info.getName());
        textView.setGravity(Gravity.CENTER);
        bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
        LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                baiduMap.hideInfoWindow();
            }
        };
        // The window is anchored at the stored coordinates with a y offset of -47, and tapping it
        // hides it again.
        InfoWindow infoWindow = new InfoWindow(bitmapDescriptor, latLng, -47, listener);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Markers in the same order as data, so index i in one matches index i in the other and in the
     * adapter rows.
     */
    private List<Marker> markerList = new ArrayList<>();
    //添加覆盖物
    private void addMarker() {
        //旧的覆盖物已从地图清除，列表需与data下标保持一致
        markerList.clear();
        // Each entry's latitude and longitude strings go through Double.parseDouble, so they must
        // be numeric. The label joins username and positionid with no separator; for example "ab"
        // and "12" give "ab12".
        for (int i = 0; i < data.size(); i++) {
            MarkerInfo info = new MarkerInfo(Double.parseDouble(data.get(i).getLatitude()), Double.parseDouble(data.get(i).getLongitude()),
                    data.get(i).getUsername() + data.get(i).getPositionid());
            LatLng latLng = new LatLng(Double.parseDouble(data.get(i).getLatitude()), Double.parseDouble(data.get(i).getLongitude()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.markers);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            // The bundle goes into the options and is set again on the returned marker; inFor
            // reads it back from the marker.
            OverlayOptions option = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmap);
            marker = (Marker) baiduMap.addOverlay(option);
            marker.setExtraInfo(bundle);
            markerList.add(marker);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Tapping the search view expands it, and tapping the footer text opens the panel.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                searchView.onActionViewExpanded();
                break;
            case R.id.text_foot:
                mScrollLayout.setToOpen();
                break;
        }
    }
    //    定位设置
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        // 500000 ms means a new fix about every 8 minutes 20 seconds, and each fix recenters the
        // map and posts the position again through myListener.
        option.setScanSpan(500000);//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(false);//可选，设置是否当卫星定位有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认false
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        // These options apply to the client created in initContentView; start() in initView begins
        // locating with them.
        mLocationClient.setLocOption(option);
    }

    /**
     * Receives each fix from mLocationClient, recenters the map on it at zoom 18, stores the
     * rounded coordinates and address, then uploads them.
     */
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(location.getLatitude(),location.getLongitude()))
                    .zoom(18)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // The map status is applied only while the client reference still exists.
            if (mMapStatusUpdate!=null&&mLocationClient!=null) {
                baiduMap.setMapStatus(mMapStatusUpdate);
            }

            // Six decimal places of latitude is roughly a tenth of a metre.
            latitude = Utils.roundByScale(location.getLatitude(),6);
            longitude = Utils.roundByScale(location.getLongitude(),6);
            address=location.getAddrStr();
            // postData comes after these assignments because it reads the three fields.
            postData();
        }
    };

//  显示自己的位置
    private void showMarker(BDLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.locate);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the MapView, as the map SDK requires.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is forwarded to the MapView in the same way as resume.
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request from initContentView is handled. The client restarts whatever the user
        // answered, so a fix is requested again once the dialog closes.
        if (requestCode == ACCESS_COARSE_LOCATION_REQUEST_CODE && mLocationClient != null) {
            mLocationClient.restart();
        }
    }

    /**
     * Shows an unfollow confirmation at the bottom of the screen and dims the window to half
     * opacity until it closes. The confirm button calls getFollow with the cancel path, whose
     * success dismisses this popup; the other button only dismisses it.
     */
    private void showPop(final String url, final PersonLocation.DataBean dataBean, final View view){
        View contentView = LayoutInflater.from(this).inflate(R.layout.near_pop, null);
        TextView btn_photo =(TextView) contentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        // 宽度铺满，高度自适应
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable(true) lets a tap outside the
        // popup dismiss it, which also runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Window alpha 0.5 dims the activity behind the popup; onDismiss sets the same params
        // object back to 1.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }

        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消关注
                getFollow(url,dataBean,view);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

//    退出时的销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters myListener and stops the client so no more fixes arrive once the activity is
        // gone.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        // The panel returns to an opaque background in the exit state, as in the toolbar back
        // action.
        mScrollLayout.getBackground().setAlpha(255);
        mScrollLayout.setToExit();
        // Any exception from MapView.onDestroy is caught, so it does not propagate out of
        // onDestroy.
        try {
            mapView.onDestroy();
        } catch (Exception e) {
        }
    }
}
