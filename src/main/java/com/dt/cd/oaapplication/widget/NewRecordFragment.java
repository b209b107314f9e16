/*
 * Shows a filterable list of record entries fetched from a server, and lets the user refresh,
 * revoke, extend or delete them. Four toggle buttons open drop-down popups for area, building
 * type, status and year. A pick writes one of the plain string fields weizhi, loupan, zaungtai1-3
 * or shijian, which getData sends as POST parameters, and most picks then reload page 1 at once.
 * The area popup is a three-level cascade built from the JSON tree that get_area loads into
 * list_sheng and map_sheng, with map_shi filled as provinces are opened. Every server reply builds
 * a new RecyclerView adapter over list and attaches the row click handlers again, so row actions
 * read list as it stands when the user taps.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.NewRecordAdapter;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.base.Newrecord_zhuangtai_list_adapter_itme;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.NewRecord;
import com.dt.cd.oaapplication.bean.Newrecord_list_adapter_itme;
import com.dt.cd.oaapplication.bean.Newrecord_shijian_list_adapter_itme;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utli_GridView;
import com.dt.cd.oaapplication.view.MyLayoutManager;
import com.squareup.okhttp.Request;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the checked-change listener for all four filter toggles; onCheckedChanged unchecks the
 * other three before it opens or closes the popup of the toggle that was pressed.
 */
public class NewRecordFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {


    private SwipeRecyclerView recyclerView;
    /**
     * Rows currently shown. getData appends to it and clears it first for page "1", and the swipe
     * menu removes from it by adapter position, so list and the adapter's positions must stay in
     * step.
     */
    private List<NewRecord.DataBean> list = new ArrayList<>();
    private NewRecordAdapter adapter;
    private String TAG = "NewRecordFragment";

    /**
     * Static map from a year string to its month strings, filled by showPopupWindow4; being
     * static, it is shared by every instance of this fragment.
     */
    public static Map<String, List<String>> map = new HashMap<>();
    /**
     * Month grid from the year popup, stored in this static field each time showPopupWindow4
     * inflates a new popup.
     */
    public static Utli_GridView utli_gridView_yue;
    public ToggleButton toggleButton1;
    public ToggleButton toggleButton2;
    public ToggleButton toggleButton3;
    public ToggleButton toggleButton4;
    /**
     * Area filter, sent as building_seata. Empty means no area restriction; otherwise it holds the
     * name of the province, city or district the user settled on.
     */
    public String weizhi = "";
    public ListView listView_qu;
    public ListView listView_sheng;
    public ListView listView_shi;
    /**
     * Building-type filter, sent as building_nature; empty when the first entry, "不限", is picked.
     */
    public String loupan = "";
    /**
     * Status filters, sent as accredit, contract and seal: "1" for a row's first option, "2" for
     * its second, and empty for no restriction. Status rows 0, 1 and 2 write them.
     */
    public String zaungtai1 = "";
    public String zaungtai2 = "";
    public String zaungtai3 = "";
    /**
     * Year filter, sent as time: a bare year string from the year grid, or empty for "不限".
     */
    public String shijian = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;

    /**
     * Pull-to-refresh waits 1000 ms through the list view's handler, then clears the rows and
     * requests page 1; getData's callbacks stop the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The delayed runnable runs on the main thread, so clearing list here does not race
            // with the adapter drawing it.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    getData("1");
                }
            }, 1000);
        }
    };
    /**
     * Province adapter, rebuilt each time the area popup opens; its entries are list_sheng.
     */
    private newrecord_area_adapter newrecord_list_adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Province entries with "不限" first, filled by get_area. map_sheng keys the same names to their
     * city arrays, and map_shi keys city names to district arrays as each province is opened.
     */
    public List<Newrecord_list_adapter_itme> list_sheng = new ArrayList<>();
    public Map<String, JSONArray> map_sheng = new HashMap<>();
    public Map<String, JSONArray> map_shi = new HashMap<>();
    /**
     * Each popup is null until its toggle is first checked, and a fresh window replaces the old
     * one on every opening.
     */
    public PopupWindow mMorePopupWindow1 = null;
    public PopupWindow mMorePopupWindow2 = null;
    public PopupWindow mMorePopupWindow3 = null;
    public PopupWindow mMorePopupWindow4 = null;
    /**
     * Fixed building-type choices; index 0 is "不限", which Newrecord_loupan turns into an empty
     * filter.
     */
    private List<Newrecord_list_adapter_itme> list_loupan = new ArrayList<>();
    /**
     * Status rows; a row's position in this list (0, 1, 2) decides which of zaungtai1-3 a tap
     * writes.
     */
    private List<Newrecord_zhuangtai_list_adapter_itme> list_zhuangtai = new ArrayList<>();
    /**
     * Year entries: "不限", then the current year and the five before it, filled in initView.
     */
    private List<Newrecord_shijian_list_adapter_itme> list_shijian_nian = new ArrayList<>();
    /**
     * Reassigned once per year inside showPopupWindow4; initView hands each year entry whatever
     * this field holds at that moment.
     */
    private List<String> list_shijian_yue;

    @Override
    public int bindLayout() {
        return R.layout.new_record_frag;
    }

    @Override
    public void initView(View view) {


        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.SwipeRecyclerView);
        toggleButton1 = (ToggleButton) view.findViewById(R.id.ToggleButton1);
        toggleButton2 = (ToggleButton) view.findViewById(R.id.ToggleButton2);
        toggleButton3 = (ToggleButton) view.findViewById(R.id.ToggleButton3);
        toggleButton4 = (ToggleButton) view.findViewById(R.id.ToggleButton4);
        toggleButton1.setOnCheckedChangeListener(this);
        toggleButton2.setOnCheckedChangeListener(this);
        toggleButton3.setOnCheckedChangeListener(this);
        toggleButton4.setOnCheckedChangeListener(this);


        swipeRefreshLayout = view.findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);//colorScheme
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        // The spinner starts out showing so the first load is visible; getData's onResponse or
        // onError turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // This later call replaces the single-colour scheme set a few lines above with these four
        // colours.
        swipeRefreshLayout.setColorSchemeResources(R.color.b_color, R.color.color_sc,
                R.color.b_color, R.color.color_sc);
        list_loupan.add(new Newrecord_list_adapter_itme("不限", false));
        list_loupan.add(new Newrecord_list_adapter_itme("公寓", false));
        list_loupan.add(new Newrecord_list_adapter_itme("公寓+商铺", false));
        list_loupan.add(new Newrecord_list_adapter_itme("商铺", false));
        list_loupan.add(new Newrecord_list_adapter_itme("住宅+商铺", false));
        list_loupan.add(new Newrecord_list_adapter_itme("住宅", false));
        list_loupan.add(new Newrecord_list_adapter_itme("住宅+公寓", false));
        list_loupan.add(new Newrecord_list_adapter_itme("住宅+公寓+商铺", false));
        // Each status entry carries its row label and the texts for its "不限", first and second
        // option cells. The fourth entry has empty texts and different flags from the first three.
        list_zhuangtai.add(new Newrecord_zhuangtai_list_adapter_itme("授权书状态", "", true, "不限", "已领取", "未领取", false, false, false, false));
        list_zhuangtai.add(new Newrecord_zhuangtai_list_adapter_itme("合同状态", "", true, "不限", "已审核", "未审核", false, false, false, false));
        list_zhuangtai.add(new Newrecord_zhuangtai_list_adapter_itme("合同盖章状态", "", true, "不限", "已盖章", "未盖章", false, false, false, false));
        list_zhuangtai.add(new Newrecord_zhuangtai_list_adapter_itme("", "", false, "", "", "", false, true, false, false));
        list_shijian_nian.add(new Newrecord_shijian_list_adapter_itme(list_shijian_yue, "不限", false));
        // Adds six years, newest first: with current year Y the grid reads "不限", Y, Y-1, Y-2, Y-3,
        // Y-4, Y-5.
        for (int i = 0; i < 6; i++) {
            list_shijian_nian.add(new Newrecord_shijian_list_adapter_itme(list_shijian_yue, (Integer.parseInt(getTimeyyyy()) - i) + "", false));
        }


        // loadCH needs recyclerView, which is found above. get_area answers asynchronously, so the
        // area popup lists no provinces until its reply has been parsed.
        loadCH();
        // 地区数据
        get_area();
    }

    /**
     * Configures the RecyclerView: a swipe menu holding a single delete action, the handling of
     * taps on that menu, item spacing and the layout manager.
     */
    private void loadCH() {

        Log.e(TAG, "onError");
        layoutManager = new LinearLayoutManager(this.getActivity());// 布局管理器。
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 垂直方向
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.loadMoreFinish(true, true);// 刷新成功，是否还有更多数据。


        // Builds the same right-side delete item for every row, whatever its position: 150 px
        // wide, full row height, red background, icon with no text.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                            .setBackground(R.drawable.bg_red)
                            .setImage(R.drawable.delete1_icon)
                            .setText("")
                            .setTextColor(Color.WHITE)
                            .setWidth(150)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
                }
            }
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        // Swipe delete is optimistic. The row leaves list at once and the server call follows;
        // delete_liebiao reloads page 1 only when that call fails.
        OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();

                // The id has to be read before the remove, because removal shifts every later row
                // down by one position.
                delete_liebiao(list.get(position).getId());
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        };


        recyclerView.setOnItemMenuClickListener(itemMenuClickListener);



        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        // This replaces the LinearLayoutManager set at the top of the method, so MyLayoutManager
        // is the one in effect.
        recyclerView.setLayoutManager(new MyLayoutManager(getActivity()));

    }

    @Override
    public void doBusiness(Context mContext) {
        // First load of page 1. Every filter field still holds its initial empty string, so the
        // request carries no restrictions.
        getData("1");
    }


    @Override
    public void widgetClick(View v) {

    }

    /**
     * Posts every filter field plus page and a limit of 100 rows, together with the saved token
     * (an empty string if none is stored). Page "1" replaces the rows; any other value appends to
     * them. Each successful reply sets a new NewRecordAdapter over list on the view and attaches
     * its tap and long-press handlers again.
     */
    public void getData(final String page) {
        OkHttpUtils.post()
                .url("http://api.example/oa//AppN/Newreport/record.ao")
                .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("building_nature", loupan)
                .addParams("accredit", zaungtai1)
                .addParams("contract", zaungtai2)
                .addParams("seal", zaungtai3)
                .addParams("building_seata", weizhi)
                .addParams("time", shijian)
                .addParams("page", page)
                .addParams("limit", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Stops the spinner on failure; list and the adapter are left as they
                        // were.
                        swipeRefreshLayout.setRefreshing(false);
                        Log.e(TAG, "onError" + request.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        swipeRefreshLayout.setRefreshing(false);

                        // Returns early if the parsed bean is null or the fragment no longer has
                        // an activity. The spinner is stopped before this check, so it never stays
                        // on.
                        final NewRecord mNewRecord = GsonUtil.GsonToBean(response, NewRecord.class);
                        if (getActivity() == null || mNewRecord == null) {
                            return;
                        }
                        // 第一页的数据替换原有列表
                        if ("1".equals(page)) {
                            list.clear();
                        }
                        // New rows go after the existing ones; for page "1" list was just cleared,
                        // so it then holds only this reply.
                        list.addAll(mNewRecord.getData());

                        // The adapter is recreated on each reply, so loadMoreComplete and
                        // loadMoreEnd act on this new instance rather than on the one shown
                        // before.
                        adapter = new NewRecordAdapter(R.layout.item_new_record, list);

                        adapter.loadMoreComplete();//加载完成
                        // An empty page shows a toast and marks load-more as ended; the adapter
                        // over the empty list is still attached below.
                        if (mNewRecord.getData().size() == 0) {
                            Toast.makeText(getActivity(), "无相关记录数据!", Toast.LENGTH_SHORT).show();
                            adapter.loadMoreEnd();//没有更多数据
                        }


                        recyclerView.setAdapter(adapter);


                        // Child taps: the view with id btn extends the row through updateTime, and
                        // any other child opens NewReportSchActivity with the row id under the
                        // "id" extra. The adapter shares list, so list.get(position) is the tapped
                        // row.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                if (view.getId() == R.id.btn) {

                                    updateTime(list.get(position).getId());
                                } else {
                                    Intent intent2 = new Intent(new Intent(getActivity(), NewReportSchActivity.class));
                                    intent2.putExtra("id", list.get(position).getId());
                                    startActivity(intent2);
                                }
                            }
                        });

                        // A long press on a child asks for confirmation. "确定" revokes that row
                        // through delete, and "关闭" only closes the dialog.
                        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                            @Override
                            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, final int position) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setIcon(R.drawable.delete_port);//设置图标
                                builder.setTitle("撤销申请");//设置题目
                                builder.setMessage("你确定要撤销此条申请吗?");//设置提示信息

                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // position is final, so the dialog callback reads whatever
                                        // row sits at that index when the user confirms.
                                        delete(list.get(position).getId());
                                    }
                                });

                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });

                                builder.show();//设置显示
                                return false;
                            }
                        });
                    }
                });
    }


    /**
     * Calls continueNew for one id over GET. A reply with code 200 reloads page 1, and every
     * parsed reply shows out.getData() as a toast; a failed request shows nothing.
     */
    private void updateTime(String id) {
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Newreport/continueNew")
                .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                        final LogOut out = GsonUtil.GsonToBean(response, LogOut.class);

                        // Only a 200 code triggers the reload; any other code still shows the
                        // server's message so the user sees why nothing changed.
                        if (out.getCode() == 200) {
                            list.clear();
                            getData("1");
                        }
                        Toast.makeText(getActivity(), out.getData(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Downloads the area tree. Each entry of "data" has a "name" and a "subset" array; names go
     * into list_sheng behind a leading "不限", and the subsets are kept in map_sheng for the
     * province click. A JSON error is logged and keeps whatever entries were added before it.
     */
    private void get_area() {
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Newreport/get_area")
                .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");


                            // "不限" is added once "data" has parsed as an array, even an empty one,
                            // so the province list then always has a way to clear the area filter.
                            list_sheng.add(new Newrecord_list_adapter_itme("不限", false));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                list_sheng.add(new Newrecord_list_adapter_itme(object.getString("name"), false));
                                JSONArray arr = object.getJSONArray("subset");
                                map_sheng.put(object.getString("name"), arr);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, e.toString());
                        }
                    }
                });
    }


    /**
     * Calls revoke for one id. On a reply it reloads page 1 before showing the server's message as
     * a toast; a failed request shows nothing.
     */
    private void delete(String id) {

        OkHttpUtils.post()
                .url("http://api.example/oa//AppN/Newreport/revoke")
                .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The reload is started before parsing, so the list refreshes whatever the
                        // reply says.
                        getData("1");
                        LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(getActivity(), out.getData(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Server half of swipe delete; the row is already gone from list. A failed request shows
     * "删除失败" while the fragment is attached and reloads page 1, which brings the row back if the
     * server still has it. A reply of any content is only logged.
     */
    private void delete_liebiao(String id) {

        OkHttpUtils.post()
                .url("http://api.example/oa//AppN/Newreport/savedel")
                .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The fragment may have been detached while the request ran; the toast is
                        // skipped then, but the reload still starts.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                        getData("1");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                    }
                });
    }


    /**
     * Builds and shows the area popup below the anchor. A new PopupWindow and content view are
     * made on every call, so listView_sheng, listView_shi and listView_qu always point at the
     * current popup's lists, which the area adapters write into.
     */
    private void showPopupWindow1(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.newrecord_area_adapter_itme, null, false);

        mMorePopupWindow1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击空白区域隐藏;
        mMorePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps dismiss the window; the background drawable set just above is what lets
        // outside touches reach the popup on older platform versions.
        mMorePopupWindow1.setOutsideTouchable(true);
        mMorePopupWindow1.setTouchable(true);


        contentView.measure(0, 0);
        mMorePopupWindow1.getContentView();

        listView_sheng = contentView.findViewById(R.id.newrecord_list_sheng);
        listView_shi = contentView.findViewById(R.id.newrecord_list_shi);
        listView_qu = contentView.findViewById(R.id.newrecord_list_qu);
        // The view with id newrecord_list_seata closes the popup and unchecks toggle 1 without
        // touching the area filter.
        contentView.findViewById(R.id.newrecord_list_seata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleButton1.setChecked(false);
                mMorePopupWindow1.dismiss();
            }
        });
        // Province adapter over list_sheng. Selection flags live on the entries themselves, and
        // list_sheng is reused, so the last province picked stays highlighted when the popup opens
        // again.
        newrecord_list_adapter = new newrecord_area_adapter
                (getActivity(), list_sheng, R.layout.newrecord_list_adapter_itme);
        listView_sheng.setAdapter(newrecord_list_adapter);


        //判断是否显示;
        if (mMorePopupWindow1.isShowing())
            mMorePopupWindow1.dismiss();// 关闭

        else
            mMorePopupWindow1.showAsDropDown(view);
    }

    /**
     * Building-type popup: a fresh window on each call, with list_loupan in a grid. The entries'
     * selection flags survive across openings, so the last pick stays highlighted.
     */
    private void showPopupWindow2(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.newrecordfragment_loupan, null, false);

        mMorePopupWindow2 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击空白区域隐藏;
        mMorePopupWindow2.setBackgroundDrawable(new BitmapDrawable());
        mMorePopupWindow2.setOutsideTouchable(true);
        mMorePopupWindow2.setTouchable(true);



        contentView.measure(0, 0);
        Utli_GridView utli_gridView = contentView.findViewById(R.id.Newrecord_GridView);
        // This view closes the popup and unchecks toggle 2 without changing loupan.
        contentView.findViewById(R.id.newrecord_loupan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMorePopupWindow2.dismiss();
                toggleButton2.setChecked(false);
            }
        });


        // Newrecord_loupan updates loupan, the toggle text and the highlight on each pick, then
        // reloads page 1 itself.
        Newrecord_loupan newrecord_loupan = new Newrecord_loupan(getActivity(), list_loupan, R.layout.newrecord_list_adapter_itme);
        utli_gridView.setAdapter(newrecord_loupan);
        //判断是否显示;
        if (mMorePopupWindow2.isShowing())
            mMorePopupWindow2.dismiss();// 关闭

        else
            mMorePopupWindow2.showAsDropDown(view);
    }


    /**
     * Status popup. Unlike the other three popups, taps here only change the zaungtai fields and
     * highlights; the reload waits for the button row.
     */
    private void showPopupWindow3(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.newrecord_zhuangtai, null, false);

        mMorePopupWindow3 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击空白区域隐藏;
        mMorePopupWindow3.setBackgroundDrawable(new BitmapDrawable());
        mMorePopupWindow3.setOutsideTouchable(true);
        mMorePopupWindow3.setTouchable(true);



        contentView.measure(0, 0);
        mMorePopupWindow3.getContentView();
        Utli_GridView utli_gridView = contentView.findViewById(R.id.Newrecord_zhuangtai_GridView);
        // This view closes the popup and unchecks toggle 3 without reloading, so status taps made
        // before it take effect only at the next request.
        contentView.findViewById(R.id.newrecord_zhuangtai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMorePopupWindow3.dismiss();
                toggleButton3.setChecked(false);
            }
        });


        //adapter;
        Newrecord_zhuangtai_list_adapter adapter = new Newrecord_zhuangtai_list_adapter(getActivity(), list_zhuangtai, R.layout.newrecord_zhuangtai_list_adapter);
        utli_gridView.setAdapter(adapter);
        //判断是否显示;
        if (mMorePopupWindow3.isShowing())
            mMorePopupWindow3.dismiss();// 关闭

        else
            mMorePopupWindow3.showAsDropDown(view);
    }

    /**
     * Year popup: a fresh window on each call. It rebuilds the static year-to-months map, then
     * shows list_shijian_nian in the year grid.
     */
    private void showPopupWindow4(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.newrecord_shijian, null, false);

        mMorePopupWindow4 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击空白区域隐藏;
        mMorePopupWindow4.setBackgroundDrawable(new BitmapDrawable());
        mMorePopupWindow4.setOutsideTouchable(true);
        mMorePopupWindow4.setTouchable(true);


        contentView.measure(0, 0);
        Utli_GridView utli_gridView = contentView.findViewById(R.id.Newrecord_shihjian_nian_GridView);
        // This view closes the popup and unchecks toggle 4 without changing shijian.
        contentView.findViewById(R.id.newrecord_shijian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMorePopupWindow4.dismiss();
                toggleButton4.setChecked(false);
            }
        });
        // The month grid is kept in the static field; this method gives it no adapter.
        utli_gridView_yue = contentView.findViewById(R.id.Newrecord_shihjian_yue_GridView);
        // 按年份生成月份列表：当年到当前月，往年为 12 个月
        for (int i = 0; i < Integer.parseInt(getTimeyyyy()) - 2015; i++) {
            // i counts back from the current year: i = 0 is this year, i = 1 the one before, and
            // the loop stops one year after the hard-coded base year. Each year gets a new list,
            // so no two keys share one list.
            list_shijian_yue = new ArrayList<>();
            // The condition holds only for i = 0. That year's months run up to the current month:
            // "03" parses to 3, giving "1", "2", "3".
            if (Integer.parseInt(getTimeyyyy()) - i == Integer.parseInt(getTimeyyyy())) {
                for (int j = 1; j <= Integer.parseInt(getTimeMM()); j++) {
                    list_shijian_yue.add(j + "");
                    if (j == Integer.parseInt(getTimeMM())) {
                        // The list is stored once its last month has been added; a later call
                        // stores new lists under the same keys.
                        map.put((Integer.parseInt(getTimeyyyy()) + ""), list_shijian_yue);

                    }
                }
            } else {
                // Earlier years always get all twelve months, "1" to "12".
                for (int j = 1; j <= 12; j++) {
                    list_shijian_yue.add(j + "");
                    if (j == 12) {


                        map.put((Integer.parseInt(getTimeyyyy()) - i) + "", list_shijian_yue);

                    }
                }
            }
        }

        // The year grid shows list_shijian_nian, so its selection flags, like those of the other
        // grids, carry over between openings.
        Newrecord_shijian_list_adapter newrecord_shijian_list_adapter = new Newrecord_shijian_list_adapter(getActivity(), list_shijian_nian, R.layout.newrecord_list_adapter_itme);
        utli_gridView.setAdapter(newrecord_shijian_list_adapter);
        //判断是否显示;
        if (mMorePopupWindow4.isShowing())
            mMorePopupWindow4.dismiss();// 关闭

        else
            mMorePopupWindow4.showAsDropDown(view);
    }

    /**
     * Handles all four toggles the same way. It ignores changes not caused by a press, unchecks
     * the other three, shows or closes this toggle's popup, and then closes the other popups.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ToggleButton1:
                // setChecked calls made in code, here and in the adapters, also reach this
                // listener. isPressed is false for them, so they return here instead of opening or
                // closing popups a second time.
                if (!toggleButton1.isPressed())
                    return;
                toggleButton2.setChecked(false);
                toggleButton3.setChecked(false);
                toggleButton4.setChecked(false);
                if (isChecked) {
                    showPopupWindow1(toggleButton1);

                } else
                    mMorePopupWindow1.dismiss();



                // A popup not yet created is null, so its dismiss throws a NullPointerException,
                // which the catch swallows.
                try {
                    mMorePopupWindow2.dismiss();
                    mMorePopupWindow3.dismiss();
                    mMorePopupWindow4.dismiss();

                } catch (Exception e) {
                    // 其他弹窗尚未创建
                }


                break;
            case R.id.ToggleButton2:
                if (!toggleButton2.isPressed())
                    return;
                toggleButton1.setChecked(false);
                toggleButton3.setChecked(false);
                toggleButton4.setChecked(false);
                if (isChecked) {
                    showPopupWindow2(toggleButton2);
                } else
                    mMorePopupWindow2.dismiss();
                try {
                    mMorePopupWindow1.dismiss();
                    mMorePopupWindow3.dismiss();
                    mMorePopupWindow4.dismiss();

                } catch (Exception e) {
                    // 其他弹窗尚未创建
                }


                break;
            case R.id.ToggleButton3:
                if (!toggleButton3.isPressed())
                    return;
                toggleButton1.setChecked(false);
                toggleButton2.setChecked(false);
                toggleButton4.setChecked(false);
                if (isChecked) {
                    showPopupWindow3(toggleButton3);
                } else
                    mMorePopupWindow3.dismiss();

                try {
                    mMorePopupWindow1.dismiss();
                    mMorePopupWindow2.dismiss();
                    mMorePopupWindow4.dismiss();

                } catch (Exception e) {
                    // 其他弹窗尚未创建
                }
                break;
            case R.id.ToggleButton4:

                if (!toggleButton4.isPressed())
                    return;
                toggleButton1.setChecked(false);
                toggleButton2.setChecked(false);
                toggleButton3.setChecked(false);
                if (isChecked) {
                    showPopupWindow4(toggleButton4);
                } else
                    mMorePopupWindow4.dismiss();
                try {
                    mMorePopupWindow1.dismiss();
                    mMorePopupWindow2.dismiss();
                    mMorePopupWindow3.dismiss();

                } catch (Exception e) {
                    // 其他弹窗尚未创建
                }
                break;
        }

    }

    //省;
    class newrecord_area_adapter extends CommonAdapters<Newrecord_list_adapter_itme> {
        /**
         * City and district entries built for the province last clicked.
         */
        private List<Newrecord_list_adapter_itme> list_shi;
        private List<Newrecord_list_adapter_itme> list_qu;

        public newrecord_area_adapter(Context context, List<Newrecord_list_adapter_itme> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object o, final int position) {
            final Newrecord_list_adapter_itme itme = (Newrecord_list_adapter_itme) o;


            final TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(itme.getName());
            textView.setTextSize(16);

            if (itme.isIs_xuanzhong()) {
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Marks only the clicked entry as selected, so a single province is
                    // highlighted at a time.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position)
                            list.get(i).setIs_xuanzhong(true);
                        else
                            list.get(i).setIs_xuanzhong(false);
                    }

                    notifyDataSetChanged();
                    list_shi = new ArrayList<>();

                    // "不限" at province level drops the area filter entirely: the toggle shows
                    // "不限", the popup closes and page 1 reloads.
                    if (list.get(position).getName().equals("不限")) {
                        weizhi = "";
                        toggleButton1.setTextOn(list_sheng.get(position).getName());
                        toggleButton1.setTextOff(list_sheng.get(position).getName());
                        mMorePopupWindow1.dismiss();
                        toggleButton1.setChecked(false);
                        getData("1");
                    } else {

                        try {
                            // The stored city array is copied by turning it into text and parsing
                            // it again. Each city is listed behind a "不限" head, and its district
                            // array is stored in map_shi under the city name.
                            JSONArray jsonArray = new JSONArray(map_sheng.get(list.get(position).getName()).toString());
                            list_shi.add(new Newrecord_list_adapter_itme("不限", false));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                list_shi.add(new Newrecord_list_adapter_itme(object.getString("name"), false));
                                JSONArray arr = object.getJSONArray("subset");

                                map_shi.put(object.getString("name"), arr);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // The city adapter is given the province name so that its own "不限" can
                        // filter by the whole province.
                        newrecord_area_shi_adapter shi_adapter
                                = new newrecord_area_shi_adapter(context, list_shi, R.layout.newrecord_list_adapter_itme, list.get(position).getName());
                        listView_shi.setAdapter(shi_adapter);

                        // The district list is reset to an empty adapter, so districts of a
                        // province opened earlier do not stay on screen.
                        list_qu = new ArrayList<>();
                        newrecord_area_qu_adapter qu_adapter
                                = new newrecord_area_qu_adapter(context, list_qu, R.layout.newrecord_list_adapter_itme, list.get(position).getName());
                        listView_qu.setAdapter(qu_adapter);
                    }

                }
            });
        }
    }

    //市;
    class newrecord_area_shi_adapter extends CommonAdapters<Newrecord_list_adapter_itme> {
        /**
         * names is the province that this city list belongs to.
         */
        private String names;
        private List<Newrecord_list_adapter_itme> list_qu;

        public newrecord_area_shi_adapter(Context context, List<Newrecord_list_adapter_itme> list, int layoutId, String name) {
            super(context, list, layoutId);
            names = name;
        }

        @Override
        public void convert(ViewHolder holder, Object o, final int position) {
            final Newrecord_list_adapter_itme itme = (Newrecord_list_adapter_itme) o;


            final TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(itme.getName());
            textView.setTextSize(16);

            if (itme.isIs_xuanzhong()) {
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with province P open, picking "不限" here sends building_seata = P,
                    // and the toggle shows P.
                    if (list.get(position).getName().equals("不限")) {
                        weizhi = names;
                        toggleButton1.setTextOn(names);
                        toggleButton1.setTextOff(names);
                        mMorePopupWindow1.dismiss();
                        toggleButton1.setChecked(false);
                        getData("1");
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position)
                                list.get(i).setIs_xuanzhong(true);
                            else
                                list.get(i).setIs_xuanzhong(false);
                        }
                        notifyDataSetChanged();
                        list_qu = new ArrayList<>();

                        try {
                            // Districts are read from map_shi; only their names are used, and a
                            // district entry has no further level.
                            JSONArray jsonArray = new JSONArray(map_shi.get(list.get(position).getName()).toString());
                            list_qu.add(new Newrecord_list_adapter_itme("不限", false));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                list_qu.add(new Newrecord_list_adapter_itme(object.getString("name"), false));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The district adapter is given the city name so that its "不限" can filter
                        // by the whole city.
                        newrecord_area_qu_adapter qu_adapter
                                = new newrecord_area_qu_adapter(context, list_qu, R.layout.newrecord_list_adapter_itme, list.get(position).getName());
                        listView_qu.setAdapter(qu_adapter);
                    }
                }
            });
        }

    }

    //区;
    class newrecord_area_qu_adapter extends CommonAdapters<Newrecord_list_adapter_itme> {
        /**
         * names is the city that this district list belongs to.
         */
        private String names;

        public newrecord_area_qu_adapter(Context context, List<Newrecord_list_adapter_itme> list, int layoutId, String name) {
            super(context, list, layoutId);
            this.names = name;
        }

        @Override
        public void convert(ViewHolder holder, Object o, final int position) {
            final Newrecord_list_adapter_itme itme = (Newrecord_list_adapter_itme) o;


            final TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(itme.getName());
            textView.setTextSize(16);

            if (itme.isIs_xuanzhong()) {
                textView.setBackgroundResource(R.color.white);
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setBackgroundResource(R.color.myDrawerBackground);
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getName().equals("不限")) {
                        weizhi = names;
                        toggleButton1.setTextOff(names);
                        toggleButton1.setTextOn(names);
                    } else {
                        weizhi = list.get(position).getName();
                        toggleButton1.setTextOff(list.get(position).getName());
                        toggleButton1.setTextOn(list.get(position).getName());
                    }
                    mMorePopupWindow1.dismiss();
                    toggleButton1.setChecked(false);
                    getData("1");
                }
            });

        }
    }

    /**
     * Building-type grid adapter over list_loupan; selected cells get blue text and the selected
     * background colour.
     */
    class Newrecord_loupan extends CommonAdapters<Newrecord_list_adapter_itme> {
        public Newrecord_loupan(Context context, List<Newrecord_list_adapter_itme> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object o, final int position) {
            final Newrecord_list_adapter_itme bean = (Newrecord_list_adapter_itme) o;

            final TextView name = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            name.setText(bean.getName());
            name.setTextSize(16);

            if (!bean.isIs_xuanzhong()) {
                name.setTextColor(Color.parseColor("#353434"));
                name.setBackgroundResource(R.color.newrecord_loupan_beijin_weixuanzhong);

            } else {
                name.setTextColor(Color.parseColor("#1E9FFF"));
                name.setBackgroundResource(R.color.newrecord_loupan_beijin_xuanzhong);

            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loupan = list.get(position).getName();

                    for (int i = 0; i < list.size(); i++) {


                        if (i != position)
                            list.get(i).setIs_xuanzhong(false);
                        else {
                            list.get(i).setIs_xuanzhong(true);
                        }
                    }
                    // Position 0 is "不限" and becomes an empty filter, so the server gets no
                    // building-type restriction. Any other position sends its label, e.g. "公寓+商铺",
                    // and the toggle shows it.
                    if (position == 0) {
                        loupan = "";
                        toggleButton2.setTextOff("不限");
                        toggleButton2.setTextOn("不限");

                    } else {
                        loupan = list.get(position).getName();
                        toggleButton2.setTextOff(list.get(position).getName());
                        toggleButton2.setTextOn(list.get(position).getName());
                    }
                    // After the flags change, the grid redraws, the popup closes and toggle 2 is
                    // unchecked (onCheckedChanged ignores this because the toggle is not pressed);
                    // then page 1 reloads.
                    notifyDataSetChanged();
                    mMorePopupWindow2.dismiss();
                    toggleButton2.setChecked(false);

                    getData("1");

                }
            });
        }
    }

    /**
     * Status grid adapter. Each row shows a "不限", a first and a second option as mutually
     * exclusive cells; taps change only the zaungtai fields and highlights.
     */
    class Newrecord_zhuangtai_list_adapter extends CommonAdapters<Newrecord_zhuangtai_list_adapter_itme> {
        public Newrecord_zhuangtai_list_adapter(Context context, List<Newrecord_zhuangtai_list_adapter_itme> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object o, final int position) {
            final Newrecord_zhuangtai_list_adapter_itme itme = (Newrecord_zhuangtai_list_adapter_itme) o;
            LinearLayout layout_fulei = holder.getView(R.id.newrecord_zhuangtai_layout_fulei);
            Button button = holder.getView(R.id.newrecord_zhuangtai_button);
            TextView textview = holder.getView(R.id.newrecord_zhuangtai_name);
            LinearLayout layout = holder.getView(R.id.newrecord_zhuangtai_layout);
            ImageView imageView = holder.getView(R.id.newrecord_zhuangtai_img);
            LinearLayout layoutMulu = holder.getView(R.id.newrecord_zhuangtai_layout_mulu);
            TextView through = holder.getView(R.id.newrecord_zhuangtai_tongguo);
            TextView Not_through = holder.getView(R.id.newrecord_zhuangtai_butongguo);
            TextView buxian = holder.getView(R.id.newrecord_zhuangtai_buxian);
            // A row flagged as the button row shows the confirm button and hides the option
            // layout.
            if (itme.isIs_button()) {
                button.setVisibility(View.VISIBLE);
                layout_fulei.setVisibility(View.GONE);
            }
            // isIsdakai decides whether the row's option block is shown.
            if (!itme.isIsdakai()) {
                layoutMulu.setVisibility(View.GONE);
            } else {
                layoutMulu.setVisibility(View.VISIBLE);

            }
            textview.setText(itme.getName());
            textview.setTextSize(16);
            through.setText(itme.getThrough());
            Not_through.setText(itme.getNot_through());
            buxian.setText(itme.getBuxian());
            if (itme.isIs_buxian()) {
                buxian.setBackgroundResource(R.color.newrecord_loupan_beijin_xuanzhong);
                buxian.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                buxian.setBackgroundResource(R.color.newrecord_loupan_beijin_weixuanzhong);
                buxian.setTextColor(Color.parseColor("#353434"));
            }
            if (itme.isIs_through()) {
                through.setBackgroundResource(R.color.newrecord_loupan_beijin_xuanzhong);
                through.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                through.setBackgroundResource(R.color.newrecord_loupan_beijin_weixuanzhong);
                through.setTextColor(Color.parseColor("#353434"));
            }
            if (itme.isIs_Not_through()) {
                Not_through.setBackgroundResource(R.color.newrecord_loupan_beijin_xuanzhong);
                Not_through.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                Not_through.setBackgroundResource(R.color.newrecord_loupan_beijin_weixuanzhong);
                Not_through.setTextColor(Color.parseColor("#353434"));

            }
            buxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "不限" first clears this row's filter, then flips its own highlight and turns
                    // the other two cells off. A second tap only removes the highlight; the filter
                    // stays empty.
                    clearZaungtai(position);

                    itme.setIs_buxian(!itme.isIs_buxian());
                    itme.setIs_through(false);
                    itme.setIs_Not_through(false);
                    notifyDataSetChanged();
                }
            });
            through.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rows 0, 1 and 2 map to accredit, contract and seal; any other position also
                    // writes zaungtai3.
                    if (position == 0)
                        zaungtai1 = "1";
                    else if (position == 1)
                        zaungtai2 = "1";
                    else
                        zaungtai3 = "1";

                    itme.setIs_buxian(false);
                    itme.setIs_through(!itme.isIs_through());
                    itme.setIs_Not_through(false);
                    // A second tap on a selected option turns it off and clears the filter: "已审核"
                    // tapped twice in row 1 leaves contract empty.
                    if (!itme.isIs_through()) {
                        clearZaungtai(position);
                    }
                    notifyDataSetChanged();
                }
            });
            Not_through.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0)
                        zaungtai1 = "2";
                    else if (position == 1)
                        zaungtai2 = "2";
                    else
                        zaungtai3 = "2";

                    itme.setIs_buxian(false);
                    itme.setIs_through(false);
                    itme.setIs_Not_through(!itme.isIs_Not_through());
                    // Same toggling as the first option, with "2" as the value while the cell is
                    // selected.
                    if (!itme.isIs_Not_through()) {
                        clearZaungtai(position);
                    }
                    notifyDataSetChanged();
                }
            });
            // This button is what applies the status filters: it closes the popup, unchecks toggle
            // 3 and reloads page 1.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMorePopupWindow3.dismiss();
                    toggleButton3.setChecked(false);
                    getData("1");
                }
            });
        }
    }

    /**
     * Resets one status filter by row: position 0 clears zaungtai1, 1 clears zaungtai2, and any
     * other position clears zaungtai3.
     */
    private void clearZaungtai(int position) {
        if (position == 0)
            zaungtai1 = "";
        else if (position == 1)
            zaungtai2 = "";
        else
            zaungtai3 = "";
    }

    /**
     * Year grid adapter over list_shijian_nian.
     */
    class Newrecord_shijian_list_adapter extends CommonAdapters<Newrecord_shijian_list_adapter_itme> {
        public Newrecord_shijian_list_adapter(Context context, List<Newrecord_shijian_list_adapter_itme> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object o, final int position) {
            final Newrecord_shijian_list_adapter_itme itme = (Newrecord_shijian_list_adapter_itme) o;
            final TextView name = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            // Entry 0 is "不限" and is shown as it is. The others get " 年" appended for display,
            // while the stored name stays the bare year sent to the server.
            if (position != 0)
                name.setText(itme.getName() + " 年");
            else
                name.setText(itme.getName());

            name.setTextSize(16);

            if (itme.isIs_xuanzhong()) {
                name.setBackgroundResource(R.color.white);
                name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                name.setBackgroundResource(R.color.myDrawerBackground);
                name.setTextColor(Color.parseColor("#3c3c3c"));
            }

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setIs_xuanzhong(true);

                        } else {
                            list.get(i).setIs_xuanzhong(false);
                        }
                    }
                    notifyDataSetChanged();


                    // Example: entry 2 is the year before the current one, so shijian becomes that
                    // bare year and the toggle shows it followed by "年" (with no space, unlike the
                    // grid).
                    if (position == 0) {
                        shijian = "";

                        toggleButton4.setTextOff("不限");
                        toggleButton4.setTextOn("不限");
                    } else {
                        shijian = list.get(position).getName();
                        toggleButton4.setTextOff(list.get(position).getName() + "年");
                        toggleButton4.setTextOn(list.get(position).getName() + "年");
                    }

                    toggleButton4.setChecked(false);
                    mMorePopupWindow4.dismiss();

                    getData("1");

                }
            });
        }
    }

    /**
     * Adds a fixed margin in pixels around every row of the record list.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        /**
         * @param outRect 是一个矩形，用于决定一个框的大小
         * @param view    被装饰的recycleView的子View
         * @param parent  recycleView本身
         * @param state   When scrolling or animating changes to the visible items, this class may be used to query the previous layout state vs the new layout state.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // super leaves the rect at zero, so only the sides set below get space.
            super.getItemOffsets(outRect, view, parent, state);
            // With space 20, each row gets 20 px on its left, right and bottom. Because only the
            // first row also gets a top gap, rows stay 20 px apart instead of 40.
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;

            //如果是第一个条目顶部也添加
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }


    /**
     * Current month as two digits in the default time zone, e.g. "03"; callers parse it to 3, and
     * the leading zero does not affect parseInt.
     */
    public static String getTimeMM() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String date = sdf.format(d);
        return date;
    }

    /**
     * Current four-digit year; initView and showPopupWindow4 parse it and count back from it.
     */
    public static String getTimeyyyy() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(d);
        return date;
    }

    /**
     * Current day of the month as two digits, e.g. "07".
     */
    public static String getDay() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String date = sdf.format(d);
        return date;
    }
}
