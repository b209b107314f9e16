/*
 * Runs a search screen for several OA lists, with the integer "tag" extra read at start-up
 * choosing which list, endpoint and row adapter are used. When the user submits a query or taps a
 * history entry in the SearchView, initView's callbacks call getData with that tag's endpoint path
 * and then install a new adapter over the matching list field. getData sends a GET with the stored
 * token and the query. Its response handler refills that same list, refreshes the adapter and
 * attaches the item handler, which opens a detail screen, returns a picked name to the caller, or
 * starts map navigation through routeplanToNavi. A reply with code 404 opens the login screen
 * instead.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AcceptAdapter;
import com.dt.cd.oaapplication.adapter.CallAdapter;
import com.dt.cd.oaapplication.adapter.ContractAdapter;
import com.dt.cd.oaapplication.adapter.FinanceAdapter;
import com.dt.cd.oaapplication.adapter.NewRecordAdapter;
import com.dt.cd.oaapplication.adapter.SealName;
import com.dt.cd.oaapplication.adapter.SealNameAdapter;
import com.dt.cd.oaapplication.adapter.SearchRulesAdapter;
import com.dt.cd.oaapplication.adapter.ShopNaviAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CallPerson;
import com.dt.cd.oaapplication.bean.Finance;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.NewRecord;
import com.dt.cd.oaapplication.bean.OrderList;
import com.dt.cd.oaapplication.bean.SearchRules;
import com.dt.cd.oaapplication.bean.ShopNavi;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.RCallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.bCallBack;

/**
 * 列表界面
 * */
public class SearchActivity extends BaseActivity {

    /**
     * Search widget that supplies the submitted query text, taps on stored history records and the
     * back button; all three callbacks are registered in initView.
     */
    private SearchView searchView;
    /**
     * Backing lists, one per tag branch. Each adapter is built over the same list object, so
     * getData refills it in place with clear and addAll instead of replacing it; a new list object
     * would leave the adapter showing the old one.
     */
    private List<OrderList.DataBean> list_order =new ArrayList<>();
    private List<Finance.DataBean> list_finance =new ArrayList<>();
    private List<CallPerson.DataBean> list_call =new ArrayList<>();
    private List<ShopNavi.DataBean> list_shop =new ArrayList<>();
    private List<SealName.DataBean> list_name =new ArrayList<>();
    private List<NewRecord.DataBean> list_new =new ArrayList<>();

    /**
     * Result rows for tag 6, shown through SearchRulesAdapter.
     */
    private List<SearchRules.DataBean> list_rules = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Adapter fields stay null until the first search for their tag. Every search replaces the
     * field with a new adapter over the same list, and the response handlers read whichever
     * adapter the field holds when the reply arrives.
     */
    private ContractAdapter contractAdapter;
    /**
     * Launch intent, kept so initView can read the map coordinates for tag 4 after initContentView
     * has returned.
     */
    private Intent intent;
    /**
     * Mode selector: 1 uses OrderList, 2 Finance, 3 CallPerson, 4 ShopNavi, 5 SealName, 6
     * SearchRules, and any other value NewRecord.
     */
    private int tag;
    /**
     * Extra passed on only by tag 2, as the request's "type" parameter; other modes hand getData
     * null.
     */
    private String type;
    private FinanceAdapter financeAdapter;
    private CallAdapter callAdapter;
    private ShopNaviAdapter shopNaviAdapter;
    /**
     * Filled from the "longitude" and "latitude" extras only when tag is 4, defaulting to 0 when
     * an extra is absent.
     */
    private double longitude2;
    private double latitude2;
    private SealNameAdapter sealNameAdapter;
    private SearchRulesAdapter rulesAdapter;
    private NewRecordAdapter newRecordAdapter;
    private BNRoutePlanNode mStartNode = null;//导航起点

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_rent_detail);
        intent = getIntent();
        // A missing "tag" extra falls back to 1, so the screen then behaves as the order search.
        tag = intent.getIntExtra("tag",1);
        type = intent.getStringExtra("type");
        Log.e("searchView", tag+"");
    }
    /**
     * Starts one asynchronous GET for the current tag and fills that tag's list when the reply
     * arrives. url is appended to the base address, name goes out as "find", "query" or "gid"
     * depending on the branch, and type is used only by tag 2. In every branch, code 404 is
     * handled as a logged-out session, and any exception while handling the reply ends in the
     * load-failure toast.
     */
    private void getData(String url,String name,String type){
        Log.e("searchView", name+url);
        if (tag==1) {
            // Emptied before sending, so the adapter the caller installs right after this call
            // starts with no rows from the previous query.
            list_order.clear();
            //我的合同
            OkHttpUtils
                    .get()
                    .url("http://oa.example/oa/" + url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("find", name)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Network failures only log and toast. The list stays empty from the
                            // clear above.
                            Log.e("=========",e.toString());
                            ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e("=========", response);
                            try {
                                Log.e("searchView",response);
                                // Only the code field is read in this first parse, so 404 is
                                // handled before the data array is touched.
                                int code = GsonUtil.GsonToBean(response, OrderList.class).getCode();
                                // The server's message from the LogOut "data" field is shown and
                                // the login screen is started on top. This activity is not
                                // finished, so back returns here.
                                if (code == 404) {
                                    String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                                    ToastUtil.show(SearchActivity.this, data);
                                    Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    final OrderList orderList = GsonUtil.GsonToBean(response, OrderList.class);
                                    // Cleared again at reply time, so if two queries were sent,
                                    // only the rows of the reply handled last remain.
                                    list_order.clear();
                                    list_order.addAll(orderList.getData());
                                    // After the rows refresh, a new child-click handler is set on
                                    // the current adapter with each reply. It fires for clickable
                                    // child views of an item through BaseQuickAdapter's
                                    // child-click mechanism, not for taps on the row itself.
                                    contractAdapter.notifyDataSetChanged();
                                    //设置点击响应
                                    contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Ignores clicks while the list is empty, for example
                                            // after a new search has cleared it and before its
                                            // reply arrived.
                                            if (list_order.size() > 0) {
                                                Intent intent = new Intent(SearchActivity.this, CheckScheduleActivity.class);
                                                // The whole row is handed over as a Serializable
                                                // extra "data", together with its numeric type and
                                                // state.
                                                intent.putExtra("data", (Serializable) list_order.get(position));
                                                // The row's tag string must be numeric, because
                                                // Integer.parseInt throws NumberFormatException for
                                                // any other text. This runs in the click handler,
                                                // outside onResponse's try block.
                                                intent.putExtra("type", Integer.parseInt(list_order.get(position).getTag()));
                                                intent.putExtra("id", 1);
                                                intent.putExtra("state", list_order.get(position).getState());
                                                startActivity(intent);
                                            }
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                // Any exception while parsing or filling ends here, including
                                // addAll throwing on a null data array.
                                ToastUtil.show(SearchActivity.this, "加载失败");
                            }
                        }
                    });
        }else if (tag==2){
            // Receivable branch. The url argument is not used here; the path is fixed, and the
            // caller's type is sent along with the query as "find".
            list_finance.clear();
            //请求数据
            OkHttpUtils.get().url("http://oa.example/oa/"+"/AppN/Receivable/personal")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("type",type)
                    .addParams("find",name)
                    .build().execute(new StringCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.e("orderList",response);
                        // The code is read through the Finance shape before the full body is used.
                        int code = GsonUtil.GsonToBean(response, Finance.class).getCode();
                        if (code==404) {
                            String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                            ToastUtil.show(SearchActivity.this, data);
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            final Finance finance = GsonUtil.GsonToBean(response, Finance.class);
                            list_finance.clear();
                            list_finance.addAll(finance.getData());
                            financeAdapter.notifyDataSetChanged();
                            // The click handler indexes the captured finance reply rather than
                            // list_finance. Both hold the same rows until the next reply replaces
                            // this listener.
                            financeAdapter.setOnItemClickListener(new FinanceAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(SearchActivity.this, NoPayDetailActivity.class);
                                    // Opens the unpaid detail screen with the row's id, and its
                                    // table name under the "name" extra.
                                    intent.putExtra("id",finance.getData().get(position).getId());
                                    intent.putExtra("name",finance.getData().get(position).getTabname());
                                    startActivity(intent);
                                }

                                // Long clicks are accepted but do nothing.
                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }

                    }catch (Exception e){
                        ToastUtil.show(SearchActivity.this, "加载失败");
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    Log.e("searchView", e + "");
                    ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                }
            });
        }else if (tag==3){
            // People branch. The query goes out as "query" rather than "find".
            list_call.clear();
            OkHttpUtils
                    .get()
                    .url("http://oa.example/oa/" + url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("query", name)
                    .build()
                    .execute(new StringCallback() {


                        @Override
                        public void onResponse(String response) {
                           try {
                               Log.e("searchView",response);
                                int code = GsonUtil.GsonToBean(response, CallPerson.class).getCode();
                                if (code == 404) {
                                    String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                                    // This branch shows the logout message with a plain short
                                    // Toast instead of ToastUtil. The login redirect is the same.
                                    Toast.makeText(SearchActivity.this, data, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    final CallPerson callPerson = GsonUtil.GsonToBean(response, CallPerson.class);
                                    list_call.clear();
                                    list_call.addAll(callPerson.getData());
                                    callAdapter.notifyDataSetChanged();
                                    // CallAdapter takes AcceptAdapter's listener interface, which
                                    // also requires the empty long-click method below.
                                    callAdapter.setOnItemClickListener(new AcceptAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int pos) {
                                            Intent intent = new Intent(SearchActivity.this,PhoneActivity.class);
                                            // The whole person row is passed to the phone screen
                                            // as a Serializable extra "phone". The cast needs
                                            // CallPerson.DataBean to implement Serializable at
                                            // runtime.
                                            intent.putExtra("phone", (Serializable) list_call.get(pos));
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onItemLongClick(View view, int pos) {

                                        }
                                    });


                                }
                            }catch (Exception e){
                                ToastUtil.show(SearchActivity.this, "加载失败");
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e("searchView", e + "");
                            ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                        }
                    });
        }else if (tag == 4 ){
            // Shop branch, whose rows feed map navigation.
            list_shop.clear();
            OkHttpUtils.get().url("http://oa.example/oa/" + url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("find",name)
                    .build().execute(new StringCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.e("searchView",response);
                        // The status code is read through the OrderList shape, and only that field
                        // is used from this parse. The body is parsed again as ShopNavi below.
                        int code = GsonUtil.GsonToBean(response, OrderList.class).getCode();
                        if (code == 404) {
                            String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                            ToastUtil.show(SearchActivity.this, data);
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else {
                            final ShopNavi shopNavi = GsonUtil.GsonToBean(response, ShopNavi.class);
                            list_shop.clear();
                            list_shop.addAll(shopNavi.getData());
                            shopNaviAdapter.notifyDataSetChanged();
                            shopNaviAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // A row with an empty or null address only toasts and does not
                                    // navigate, even if it has coordinates.
                                    if (TextUtils.isEmpty(list_shop.get(position).getAddress())){
                                        ToastUtil.show(SearchActivity.this,"暂无详细地址");
                                    }else{
                                        // Passes the row's longitude, latitude and address strings
                                        // to the map-app fallback chain.
                                        routeplanToNavi(list_shop.get(position).getLongitude(),list_shop.get(position).getLatitude(),list_shop.get(position).getAddress());
                                    }
                                }
                            });


                        }
                    }catch (Exception e){
                        ToastUtil.show(SearchActivity.this, "加载失败");
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                }

            });
        }else if (tag == 5){
            // Seal-name branch. The query is sent as "gid".
            list_name.clear();
            OkHttpUtils.get().url("http://oa.example/oa/"+url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("gid", name)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e("searchView",e+"");
                    ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                }

                @Override
                public void onResponse(String response) {
                    Log.e("searchView",response);
                    try {
                        // The code is read through the SealName shape, which is also the type of
                        // the list body here.
                        int code = GsonUtil.GsonToBean(response, SealName.class).getCode();
                        if (code == 404) {
                            String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                            ToastUtil.show(SearchActivity.this, data);
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else {
                            final SealName sealName = GsonUtil.GsonToBean(response, SealName.class);
                            list_name.clear();
                            list_name.addAll(sealName.getData());
                            sealNameAdapter.notifyDataSetChanged();
                            sealNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Returns the picked company name under "name" with result
                                    // code 200 and closes the screen. A caller that started this
                                    // screen for a result receives them in onActivityResult.
                                    Intent intent= new Intent() ;
                                    intent.putExtra("name",list_name.get(position).getGname());
                                    setResult(200,intent);
                                    finish();

                                }

                            });
                        }
                    }catch (Exception e){
                        ToastUtil.show(SearchActivity.this, "加载失败");
                    }
                }
            });
        }else if (tag == 6){
            // Rules branch, also sending the query as "gid".
            list_rules.clear();
            OkHttpUtils.get().url("http://oa.example/oa/"+url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("gid", name)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e("searchView",e+"");
                    ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                }

                @Override
                public void onResponse(String response) {
                    Log.e("searchView",response);
                    try {
                        // The status code is read through the SealName shape, then the body is
                        // parsed as SearchRules.
                        int code = GsonUtil.GsonToBean(response, SealName.class).getCode();
                        if (code == 404) {
                            String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                            ToastUtil.show(SearchActivity.this, data);
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else {
                            final SearchRules orderList = GsonUtil.GsonToBean(response, SearchRules.class);
                            list_rules.clear();
                            list_rules.addAll(orderList.getData());
                            rulesAdapter.notifyDataSetChanged();
                            rulesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    orderList.getData().get(position).getRulesid();
                                    // Opens the rules detail with the row's rule id, user name and
                                    // apply time, then finishes, so back from the detail skips
                                    // this search screen.
                                    Intent intent=new Intent(SearchActivity.this, RulesDetailsActivity.class);
                                    intent.putExtra("rid", list_rules.get(position).getRulesid());
                                    intent.putExtra("name", list_rules.get(position).getUsername());
                                    intent.putExtra("time", list_rules.get(position).getApplytime());
                                    startActivity(intent);
                                    finish();

                                }

                            });
                        }
                    }catch (Exception e){
                        ToastUtil.show(SearchActivity.this, "加载失败");
                    }
                }
            });
        }else {
            // Catch-all branch for every tag other than 1 to 6, for example 0 or 7, backed by
            // NewRecord rows.
            list_new.clear();
            OkHttpUtils.get().url("http://oa.example/oa/"+url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("gid", name)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e("searchView",e+"");
                    ToastUtil.show(SearchActivity.this, "网络错误，请稍后重试");
                }

                @Override
                public void onResponse(String response) {
                    Log.e("searchView",response);
                    try {
                        // The status code is again read through the SealName shape before the body
                        // is parsed as NewRecord.
                        int code = GsonUtil.GsonToBean(response, SealName.class).getCode();
                        if (code == 404) {
                            String data = GsonUtil.GsonToBean(response, LogOut.class).getData();
                            ToastUtil.show(SearchActivity.this, data);
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else {
                            final NewRecord newRecord = GsonUtil.GsonToBean(response, NewRecord.class);
                            list_new.clear();
                            list_new.addAll(newRecord.getData());
                            newRecordAdapter.notifyDataSetChanged();
                            // Like tag 1, this uses the child-click listener, so only clickable
                            // child views of an item open the report.
                            newRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(new Intent(SearchActivity.this, NewReportSchActivity.class));
                                    // The id comes from the captured reply. The screen then
                                    // finishes, so back from the report does not return here.
                                    intent.putExtra("id",newRecord.getData().get(position).getId());
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }catch (Exception e){
                        ToastUtil.show(SearchActivity.this, "加载失败");
                    }
                }
            });
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Only the default case exists, so any click routed here does nothing.
        switch (v.getId()) {
            default:
                break;

        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        if (tag==4) {
            longitude2 = intent.getDoubleExtra("longitude", 0);
            latitude2 = intent.getDoubleExtra("latitude", 0);
        }
        // The layout is the one set in initContentView, which must contain both the rv list and
        // the search_view widget.
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a vertical divider line between result rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //监听
        searchView = (SearchView) findViewById(R.id.search_view);
        // Submit handler. For each tag, getData is called first and the adapter is created right
        // after over the same list. The response handler expects the adapter field to be set by
        // the time the asynchronous reply arrives.
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                if (tag == 1){
                    // For example, tag 1 with query "abc" sends a GET to the base address plus
                    // "/AppN/Policy/searchOrder" with token and find=abc, and shows the rows
                    // through ContractAdapter using the checked_item layout.
                    getData("/AppN/Policy/searchOrder",string,null);
                    recyclerView.setAdapter(contractAdapter=new ContractAdapter(R.layout.checked_item, list_order));
                }else if (tag == 2){
                    // Only this mode passes type. getData ignores this path and uses its own fixed
                    // receivable path.
                    getData("/AppN/Receivable/reSearch",string,type);
                    recyclerView.setAdapter(financeAdapter = new FinanceAdapter(SearchActivity.this,list_finance));
                }else if (tag == 3){
                    getData("/AppN/User/queryPerson",string,null);
                    recyclerView.setAdapter(callAdapter=new CallAdapter(SearchActivity.this, list_call));
                }else if (tag==4){
                    // The shop rows use the item_expandable_lv1 layout. Their click handler is
                    // attached when the reply arrives.
                    getData("/AppN/Tran/searchShop",string,null);
                    recyclerView.setAdapter(shopNaviAdapter= new ShopNaviAdapter(R.layout.item_expandable_lv1, list_shop));
                }else if (tag == 5){
                    getData("/AppN/Seal/likecompanyName",string,null);
                    recyclerView.setAdapter(sealNameAdapter= new SealNameAdapter(R.layout.seal_name_item, list_name));
                }else if (tag == 6){
                    getData("/AppN/Rules/getsearchData",string,null);
                    recyclerView.setAdapter(rulesAdapter= new SearchRulesAdapter(R.layout.item_lv1, list_rules));
                }else {
                    getData("/AppN/Newreport/getShaData",string,null);
                    recyclerView.setAdapter(newRecordAdapter= new NewRecordAdapter(R.layout.item_new_record, list_new));
                }
            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                // The widget's back button simply closes the screen without setting a result.
                finish();
            }
        });
        // 添加历史记录的监听
        searchView.setOnItemClick(new RCallBack() {
            // A tap on a history record runs the same tag dispatch as a submitted search, with the
            // stored record as the query. A change to one of these two chains must be mirrored in
            // the other.
            @Override
            public void searchRecord(String record) {
                if (tag == 1){
                    getData("/AppN/Policy/searchOrder",record,null);
                    recyclerView.setAdapter(contractAdapter=new ContractAdapter(R.layout.checked_item, list_order));
                }else if (tag == 2){
                    getData("/AppN/Receivable/reSearch",record,type);
                    recyclerView.setAdapter(financeAdapter = new FinanceAdapter(SearchActivity.this,list_finance));
                }else if (tag == 3){
                    getData("/AppN/User/queryPerson",record,null);
                    recyclerView.setAdapter(callAdapter=new CallAdapter(SearchActivity.this, list_call));
                }else if (tag==4){
                    getData("/AppN/Tran/searchShop",record,null);
                    recyclerView.setAdapter(shopNaviAdapter= new ShopNaviAdapter(R.layout.item_expandable_lv1, list_shop));
                }else if (tag == 5){
                    getData("/AppN/Seal/likecompanyName",record,null);
                    recyclerView.setAdapter(sealNameAdapter= new SealNameAdapter(R.layout.seal_name_item, list_name));
                }else if (tag == 6){
                    getData("/AppN/Rules/getsearchData",record,null);
                    recyclerView.setAdapter(rulesAdapter= new SearchRulesAdapter(R.layout.item_lv1, list_rules));
                }else {
                    getData("/AppN/Newreport/getShaData",record,null);
                    recyclerView.setAdapter(newRecordAdapter= new NewRecordAdapter(R.layout.item_new_record, list_new));
                }
            }
        });


    }

    @Override
    public void initData() {

    }
    //打开地图导航，依次尝试百度、高德、腾讯地图
    private void routeplanToNavi(String longitude, String latitude, String address) {
        // Opens driving directions by trying three map apps in order. startActivity throws
        // ActivityNotFoundException when no installed app handles a URI scheme, and that drops
        // through to the next app.
        try {

            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + address + "&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            try {
                // The second app takes latitude as dlat and longitude as dlon in separate
                // parameters, with the address as dname.
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + address + "&dev=0&t=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception el) {
                try {
                    // The third scheme puts the address in "to" and "latitude,longitude" in
                    // tocoord. The from and fromcoord values are left empty.
                    String uriStr = "qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + address + "&tocoord=" + latitude + "," + longitude + "&policy=0&referer=appName";
                    Uri uri = Uri.parse(uriStr);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e2) {
                    // Reached only when all three launches throw, so no installed app handled any
                    // of the schemes.
                    ToastUtil.show(SearchActivity.this,"手机暂无地图");
                }
            }
        }

    }


}
