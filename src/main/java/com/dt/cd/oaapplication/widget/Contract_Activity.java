/*
 * Shows the user's contract applications from the OA server as a paged, pull-to-refresh list, with
 * filters and a way to start new applications. On startup, initData puts the company name into the
 * shared static form object and loads the pact-type and type options. Adding the first pact-type
 * tab to the empty TabLayout selects it, which fires onTabSelected and sends the first list
 * request. Every filter change, a refresh, or a result signal clears the list, resets page to 1
 * and calls the five-argument getData. Load-more only advances page. requestSeq makes sure only
 * the newest list request touches the list, page and error toast.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.Contract_adapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_goufang;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_shangpu;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_shoujian;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_shouju;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_yaoshi;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_yezhu;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_zulin;
import com.dt.cd.oaapplication.bean.Contract_itme;
import com.dt.cd.oaapplication.bean.SelectBean;
import com.dt.cd.oaapplication.dialog.Select_Dialog;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.TimeDialogFragment;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.dt.cd.oaapplication.widget.newhouse.NewHouseBean;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class Contract_Activity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * These eight form models are public and static, so any class can reach them. Each time this
     * activity's content view is created, all eight are replaced with new blank instances, so
     * values from an earlier visit do not carry over.
     */
    public static Contract_Activity_objket objket;
    public static Contract_Activity_objket_yezhu objket_yezhu;
    public static Contract_Activity_objket_yaoshi objket_yaoshi;
    public static Contract_Activity_objket_shouju objket_shouju;
    public static Contract_Activity_objket_goufang objket_goufang;
    public static Contract_Activity_objket_zulin objket_zulin;
    public static Contract_Activity_objket_shoujian objket_shoujian;
    public static Contract_Activity_objket_shangpu objket_shangpu;
    private RecyclerView recyclerView;
    private FloatingActionButton floatingActionButton;
    private PopupWindow popupWindow;
    private Contract_adapter adapter;
    private Toolbar toolbar;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_contract);
        // Every field starts as an empty string. getDataJujian later writes the company name into
        // three of objket's fields once its reply arrives.
        objket = new Contract_Activity_objket("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", " ", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        objket_yezhu = new Contract_Activity_objket_yezhu("", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "");
        objket_yaoshi=new Contract_Activity_objket_yaoshi("","","","","","","");
        objket_shouju=new Contract_Activity_objket_shouju("","","","","","","");
        objket_goufang = new Contract_Activity_objket_goufang("", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "");
        objket_zulin = new Contract_Activity_objket_zulin("", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "");
        objket_shoujian= new Contract_Activity_objket_shoujian();
        objket_shangpu = new Contract_Activity_objket_shangpu("", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

    }


    @Override
    public void initParms(Bundle parms) {

    }

    private TabLayout tabLayout;

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab_check);
        // No tabs exist yet at this point. aa() adds them from the server reply, and the first one
        // added is what triggers the first list request through this listener.
        tabLayout.setOnTabSelectedListener(this);
        checkBox1 = findViewById(R.id.check1);
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialogFragment dialogFragment = new TimeDialogFragment();
                // The current year, month and day are passed shifted so that 2020 and the first
                // month and day become 0. For example, a date of 2024-03-15 gives 4, 2 and 14. The
                // current apptime is passed along with them.
                dialogFragment.Contactime1("时间选择", checkBox1
                        , Contract_Activity.this, new MonitorListener<Boolean>() {
                            @Override
                            public void monitor(Boolean selected) {
                                // Only a confirmed pick reloads. apptime is copied from the
                                // label's current text and is then sent as the apptime filter on
                                // every later list request, including load-more pages.
                                if (selected) {
                                    apptime = checkBox1.getText().toString();
                                    list.clear();
                                    page = 1;
                                    getData(editText.getText().toString(), page + "", limit, type, pact_type);
                                }
                            }
                        }, Integer.parseInt(getTimeyyyy()) - 2020,
                        Integer.parseInt(getTimeMM()) - 1,
                        Integer.parseInt(getDay()) - 1, apptime);
            }
        });
        checkBox3 = findViewById(R.id.check3);
        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialogFragment dialogFragment = new TimeDialogFragment();
                // type is parsed as an integer here, so it must stay a numeric string. list_ctype3
                // holds the names loaded by aa(); if that reply has not arrived yet, the list is
                // still empty.
                dialogFragment.aa(Integer.parseInt(type), Contract_Activity.this, list_ctype3, checkBox3, new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean selected) {
                        if (selected) {
                            list.clear();
                            page = 1;
                            // The new type filter is read from TimeDialogFragment.aa_index and
                            // stored as a string like the other request parameters. For example,
                            // an index of 2 sends type=2.
                            type = TimeDialogFragment.aa_index + "";
                            getData(editText.getText().toString(), page + "", limit, type, pact_type);
                        }
                    }
                });
            }
        });
        editText = findViewById(R.id.gid);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                list.clear();
                page = 1;
                getData(editText.getText().toString(), page + "", limit, type, pact_type);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        layoutNodeta = findViewById(R.id.layoutNodeta);
        toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                getData(editText.getText().toString(), page + "", limit, type, pact_type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. If this page fails, the error handler steps
                // it back. For example, a failed page 3 leaves page at 2, so the next load-more
                // asks for 3 again.
                page++;
                getData(editText.getText().toString(), page + "", limit, type, pact_type);
            }
        });
        // The adapter is built over list, and the click handler below indexes list by the adapter
        // position it reports.
        adapter = new Contract_adapter(R.layout.item_contract, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The detail screen is started with request code 1. A result code of 10 from
                    // it makes onActivityResult reload the list.
                    case R.id.layout_detail:
                        Intent intent = new Intent(Contract_Activity.this,
                                Contract_Activity_web_details.class);
                        intent.putExtra("examine_type", list.get(position).getExamine_type());
                        intent.putExtra("pactid", list.get(position).getPactid());
                        intent.putExtra("code", list.get(position).getCode());
                        intent.putExtra("pact_type", list.get(position).getPact_type());
                        intent.putExtra("examine_type2", list.get(position).getExamine_type2());
                        intent.putExtra("cause",list.get(position).getCause());
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.tv_ck_ls:
                        /**
                         * 流水。
                         */
                        startActivity(new Intent(Contract_Activity.this,
                                Contract_liuShui_Activity.class).putExtra("id",list.get(position).getPactid()));
                        break;
                    // The dialog shown here is dismissed by getData(String) on both success and
                    // error.
                    case R.id.tv_sk_ewm:
                        dialog.show();
                        getData(list.get(position).getPactid());
                        break;
                }
            }
        });
    }

    /**
     * Fetches the pay-code info for one contract id with the stored token. On code 200 it shows a
     * Select_Dialog built from the reply's code type, its clause (prefixed with a heading) and its
     * QR code URL. On any other code it shows the reply's text as a toast. A network error shows
     * the exception text instead.
     */
    public void getData(String pactId) {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Paycode/getPaycodeInfoByPactid")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("pactid", pactId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtil.show(Contract_Activity.this, e + "");
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        SelectBean.SelecOrderBean selecOrderBean = GsonUtil.GsonToBean(response, SelectBean.SelecOrderBean.class);
                        if(selecOrderBean.getCode()==200){
                            Select_Dialog select_dialog=new Select_Dialog(selecOrderBean.getData().getCode_type()
                                    ,"说明:\n"+selecOrderBean.getData().getClause(),selecOrderBean.getData().getQrcodeurl());
                            select_dialog.show(getSupportFragmentManager(),null);
                        }else {
                            ToastUtil.show(Contract_Activity.this,selecOrderBean.getTxt());
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. Any screen started for a result that
        // ends with code 10 therefore causes a full reload from page 1 with the current filters.
        if (resultCode == 10) {
            list.clear();
            page = 1;
            getData(editText.getText().toString(), page + "", limit, type, pact_type);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the list only when its "shuaxin" extra is exactly "1". Any other
        // value leaves the list as it is.
        if (intent.getStringExtra("shuaxin").equals("1")) {
            list.clear();
            page = 1;
            getData(editText.getText().toString(), page + "", limit, type, pact_type);
        }

    }

    /**
     * This is the 1-based page number of the last list request, sent as a string. Filter changes
     * reset it to 1, load-more increments it, and a failed current request decrements it as long
     * as it is above 1.
     */
    private int page = 1;
    /**
     * This counter goes up once per list request. Each callback keeps its own value, so a reply is
     * applied only when no newer request has been started since.
     */
    private int requestSeq = 0;
    private String limit = "10";
    private LinearLayout layoutNodeta;
    /**
     * Rows gathered across pages for the current filters. First-page requests clear it and each
     * reply appends to it.
     */
    private List<Contract_itme.DataBean> list = new ArrayList<>();
    private TextView checkBox1;
    private TextView checkBox3;
    /**
     * These filters are sent with every list request. type starts at "0" and is replaced by the
     * picker index, pact_type starts at "1" and is replaced by the id of the selected tab, and
     * apptime starts empty until a date is picked.
     */
    private String type = "0";
    private String pact_type = "1";
    private String apptime = "";
    private EditText editText;
    private SmartRefreshLayout refreshLayout;
    /**
     * These are pact-type id and name pairs from aa(). onTabSelected uses them to map a tab's text
     * back to its id.
     */
    private List<NewHouseBean.treeDeta> list_ctype2 = new ArrayList<>();
    /**
     * These are type names from aa(), handed to the type picker in the checkBox3 handler.
     */
    private List<String> list_ctype3 = new ArrayList<>();

    /**
     * Loads the filter options with the stored token. Type names are appended to list_ctype3. Each
     * pact type is stored in list_ctype2 and added as a tab. Nothing is cleared first, so every
     * successful call appends another full set.
     */
    public void aa() {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Pactnew/pact_fields")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtil.show(Contract_Activity.this, e + "");
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        SelectBean.typeBean typeBean = GsonUtil.GsonToBean(response, SelectBean.typeBean.class);
                        for (int i = 0; i < typeBean.getData().getType().size(); i++) {
                            list_ctype3.add(typeBean.getData().getType().get(i).getName());
                        }
                        // Entries in list_ctype2 and the tabs are added in the same order. Adding
                        // the first tab selects it, which runs onTabSelected while this loop is
                        // still adding the rest.
                        for (int i = 0; i < typeBean.getData().getPact_type().size(); i++) {
                            list_ctype2.add(new NewHouseBean.treeDeta(typeBean.getData().getPact_type().get(i).getId()
                                    , typeBean.getData().getPact_type().get(i).getName()));
                            tabLayout.addTab(tabLayout.newTab().setText(typeBean.getData().getPact_type().get(i).getName()));
                        }
                    }
                });

    }

    /**
     * The two requests run at the same time, and neither waits for the other. The list request
     * only starts once aa() has added a tab.
     */
    @Override
    public void initData() {
        getDataJujian();
        aa();
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The loop does not stop at the first match, so if two pact types share a name, the last
        // one wins. If no entry matches the tab text, pact_type keeps its previous value. For
        // example, pact types [(1, A), (2, B)] and a tab labelled B set pact_type to "2".
        for (int i = 0; i < list_ctype2.size(); i++) {
            if (tab.getText().equals(list_ctype2.get(i).getData())) {
                pact_type = list_ctype2.get(i).getCode() + "";
            }
        }
        list.clear();
        page = 1;
        getData(editText.getText().toString(), page + "", limit, type, pact_type);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Builds a new full-screen popup on every call. Tapping its root layout dismisses it, and each
     * of the ten entries opens Contract_Activity_web with a title, a field-count caption, a form
     * URL that has the stored userid appended, and a type code (1 to 7, then 9, 10 and 11).
     */
    private void showPop() {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.contract_activity_fab, null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_contract, null), Gravity.CENTER, 0, 0);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        LinearLayout layout1 = view.findViewById(R.id.layout1);
        LinearLayout layout2 = view.findViewById(R.id.layout2);
        LinearLayout layout3 = view.findViewById(R.id.layout3);
        LinearLayout layout4 = view.findViewById(R.id.layout4);
        LinearLayout layout5 = view.findViewById(R.id.layout5);
        LinearLayout layout6 = view.findViewById(R.id.layout6);
        LinearLayout layout7 = view.findViewById(R.id.layout7);
        LinearLayout layout8 = view.findViewById(R.id.layout8);
        LinearLayout layout9 = view.findViewById(R.id.layout9);
        LinearLayout layout10 = view.findViewById(R.id.layout10);
        // Only this entry uses startActivityForResult. A result code of 10 from this form
        // therefore reaches onActivityResult and reloads the list; the other entries use
        // startActivity.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "房屋买卖合同申请");
                intent.putExtra("number", "(46项待我填，25项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/BuyAndSellContract/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "1");//合同种类
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "房屋租赁合同申请");
                intent.putExtra("number", "(64项待我填，50项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/RentContract/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "2");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "购房意向金协议申请");
                intent.putExtra("number", "(18项待我填，18项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/IntentionMoneyProtocol/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "3");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "收据申请");
                intent.putExtra("number", "(5项待我填，5项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/Quittance/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "4");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "钥匙收据申请");
                intent.putExtra("number", "(6项待我填，6项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/KeyQuittance/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "5");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "业主授权委托书");
                intent.putExtra("number", "(21项待我填，21项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/OwnerAuthorizationLicense/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "6");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "收件凭证申请");
                intent.putExtra("number", "(5项待我填，4项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/SJProof/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "7");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "商业租赁合同");
                intent.putExtra("number", "(45项待我填，33项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/BusinessRent/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "9");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "买贵包赔合同");
                intent.putExtra("number", "(1项待我填，1项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/buyCompensation/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "10");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity.this, Contract_Activity_web.class);
                intent.putExtra("title", "佣金全返合同");
                intent.putExtra("number", "(1项待我填，1项待必填)");
                intent.putExtra("url", "http://www.oa-server.example/oa//Application/AppN/View/backCommission/?userid=" +
                        SharedPreferencesHelper.getInstance().getData("userid", ""));
                intent.putExtra("type", "11");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Posts one page request with the token, filters, page and page size, then appends the reply's
     * rows to list. Callers that want a fresh first page must clear list and set page to 1
     * beforehand. The page argument is sent as given, while the page field is adjusted only on
     * error.
     */
    public void getData(String gid, String page, String pagesize,
                        String type, String pact_type) {
        Log.e("TAG", apptime + "----");
        dialog.show();
        // Callers clear list before a first-page request, so the adapter is told now, not only
        // when the reply arrives.
        adapter.notifyDataSetChanged();
        // This claims a new sequence number. Any request already in flight becomes stale, so its
        // reply is ignored and its error leaves page alone.
        final int seq = ++requestSeq;
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa//AppN/Pactnew/applyRecord")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("page", page)
                .addParams("limit", pagesize)
                .addParams("pact_type", pact_type)
                .addParams("apptime", apptime)
                .addParams("gid", gid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The dialog and the refresh and load-more indicators are closed for every
                        // error. The page rollback and the toast happen only when this is still
                        // the newest request.
                        if (seq == requestSeq) {
                            if (Contract_Activity.this.page > 1) Contract_Activity.this.page--;
                            ToastUtil.show(Contract_Activity.this, "加载失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // A stale reply returns before touching the dialog, indicators or list.
                        // The newest request's own reply or error closes them.
                        if (seq != requestSeq) {
                            return;
                        }
                        dialog.dismiss();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Contract_itme contract_itme = GsonUtil.GsonToBean(response, Contract_itme.class);
                        list.addAll(contract_itme.getData());
                        // The empty view is shown only when nothing has been gathered at all. A
                        // load-more that returns 0 rows when 20 are already listed keeps the list
                        // visible and hides the empty view.
                        if (contract_itme.getData().size() == 0 && list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Asks the server for the company name for the stored userid. The reply is only applied when
     * its code is the string "0", and a network error only shows a toast.
     */
    private void getDataJujian() {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa/AppN/Getdata/get_firmname")
                .addParams("userid", (String) SharedPreferencesHelper.getInstance()
                        .getData("userid", ""))
                .addParams("token", (String) SharedPreferencesHelper.getInstance()
                        .getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        NewHouseBean.treeDeta dataType = GsonUtil.GsonToBean(response,
                                NewHouseBean.treeDeta.class);
                        // The same name value is copied into three fields of the static objket:
                        // A19, agent_name and param_18.
                        if (dataType.getCode().equals("0")) {
                            objket.setA19(dataType.getData());
                            objket.setAgent_name(dataType.getData());
                            objket.setParam_18(dataType.getData());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(Contract_Activity.this, e + "");
                    }
                });
    }


}
