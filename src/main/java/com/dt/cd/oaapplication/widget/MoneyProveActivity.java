/*
 * Builds a form for recording one or more money transfers. A RecyclerView holds one row per
 * ReserveMoney entry; a footer appends rows, and rows can be dragged and swiped sideways. Tapping
 * a field inside a row opens a picker whose choice is written straight into the tapped TextView.
 * The choices come from fixed lists filled in initData or, once a row's company field is tapped,
 * from a shop list loaded from the server. isCompany is the shared switch between those two modes,
 * and submitting posts the stored token to the server.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ProveAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Bank;
import com.dt.cd.oaapplication.bean.ReserveMoney;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MoneyProveActivity extends BaseActivity {

    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private Button btn;
    private TextView tv_name,tv_cost;

    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    /**
     * Backing data for the adapter, where each ReserveMoney is one form row. The footer click
     * mutates this same list, so the adapter shows the new row after a refresh.
     */
    private List<ReserveMoney> list = new ArrayList<>();
    private ProveAdapter adapter;
    /**
     * Option sources for the pickers. list_type, list_method and list_bank are fixed strings
     * filled in initData, while list_shop holds shop records that are replaced on each successful
     * shop-bank request.
     */
    private List<String> list_type = new ArrayList<>();
    private List<String> list_method = new ArrayList<>();
    private List<String> list_bank = new ArrayList<>();
    private List<Bank.DataBean> list_shop = new ArrayList<>();
    private TimePickerView timePickerView;

    /**
     * Chooses what the type field picks from: false offers transfer types and true offers shops.
     * It starts false, is set true by tapping a row's company field, and nothing in this class
     * sets it back to false.
     */
    private boolean isCompany = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_money_prove);
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.rv);
        btn = findViewById(R.id.btn_submit);
        btn.setOnClickListener(this);
        tv_name = findViewById(R.id.name);
        tv_cost = findViewById(R.id.cost);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        mToolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter must exist before the drag and swipe callback and the footer below are wired
        // to it.
        initAdapter();

        // The drag callbacks only log positions and change no data here.
        OnItemDragListener onItemDragListener  = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                Log.d(TAG, "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag end");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }
        };
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        paint.setColor(Color.BLACK);
        // The swipe callbacks only log positions, except onItemSwipeMoving, which draws.
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "view swiped start: " + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "View reset: " + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "View Swiped: " + pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // While a row is being swiped, the canvas behind it is filled with the bg_line
                // color.
                canvas.drawColor(ContextCompat.getColor(MoneyProveActivity.this, R.color.bg_line));
            }
        };
        // The touch helper wraps a callback over the adapter and is attached to the list. The
        // adapter is then given that same helper, so it can start drags itself.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // START | END allows a swipe toward either horizontal edge.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(onItemSwipeListener);

        adapter.enableDragItem(mItemTouchHelper);
        adapter.setOnItemDragListener(onItemDragListener);

        //添加尾部
        View footerView = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.add(new ReserveMoney());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.addFooterView(footerView,0);
        mRecyclerView.setAdapter(adapter);
        // The time picker is built once here and reused for every row's time field.
        initTimePicker();
    }

    @Override
    public void initData() {
        // Order matters, because a picker's chosen index options1 maps straight to these
        // positions. Choosing index 1 here writes 支付宝.
        list_type.add("无卡转账");
        list_type.add("支付宝");
        list_type.add("网银转账/手机银行");
        list_type.add("ATM");
        list_type.add("跨行汇款");
        list_type.add("POS机");

        list_bank.add("中国银行");
        list_bank.add("成都银行");
        list_bank.add("银联账户");
        list_bank.add("平安银行");
        list_bank.add("中国工商银行");
        list_bank.add("中国建设银行");
        list_bank.add("中国农业银行");
        list_bank.add("中国交通银行");
        list_bank.add("中国招商银行");
        list_bank.add("中国兴业银行");
        list_bank.add("中国中信银行");
        list_bank.add("中国光大银行");
        list_bank.add("中国民生银行");
        list_bank.add("中国浦发银行");
        list_bank.add("中国华夏银行");
        list_bank.add("中国广发银行");
        list_bank.add("浙江民泰商业银行");

        list_method.add("实时到账");
        list_method.add("2小时内到账");
        list_method.add("次日到账");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                postData();
                break;
        }
    }

    /**
     * Sends the stored token together with img and p parameters. Both callbacks are empty, so
     * nothing on screen changes after submitting.
     */
    private void postData() {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa/")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("img","")
                .addParams("p","")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {

                    }
                });
    }

    private View getFooterView(int type, View.OnClickListener listener){
        // Inflated against the RecyclerView's parent with attachToRoot false. Layout params
        // therefore come from that parent, but adding the view is left to the adapter.
        View view = getLayoutInflater().inflate(R.layout.item_foot, (ViewGroup)mRecyclerView.getParent(), false);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * The listener receives the clicked view, so it removes whichever header was tapped.
     */
    private View.OnClickListener getRemoveHeaderListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.removeHeaderView(view);
            }
        };
    }

    /**
     * Drops the last data row and the clicked footer only while more than one row exists. With one
     * row left, a click does nothing.
     */
    private View.OnClickListener getRemoveFooterListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size()>1){
                    list.remove(list.size()-1);
                    adapter.removeFooterView(view);
                }
            }
        };
    }

    private void initAdapter() {
        // The list is seeded with one blank entry, so the form opens with a single row.
        list.add(new ReserveMoney());
        adapter = new ProveAdapter(list);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private TextView viewById;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While isCompany is false, tapping a row relabels that row's type caption to
                // 选择店铺:.
                if (!isCompany){
                    viewById = view.findViewById(R.id.type);
                    viewById.setText("选择店铺:");
                }else {
                    viewById.setText("打款方式:");
                    isCompany = true;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child id picks its option source. The picked value is written into the
                // tapped view, which must be a TextView for the casts below.
                switch (view.getId()){
                    case R.id.spinner_type:
                        //打款方式
                         //选项选择器
                        if (!isCompany){
                            OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    ((TextView)view).setText(list_type.get(options1));
                                }
                            };
                            OptionsPickerView typeView = new OptionsPickerBuilder(MoneyProveActivity.this, optionsSelectListener)
                                    .build();
                            typeView.setPicker(list_type);
                            typeView.show();
                        }else {
                            //选择店铺
                            OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    ((TextView)view).setText(list_shop.get(options1).getShopname());
                                }
                            };
                            OptionsPickerView typeView = new OptionsPickerBuilder(MoneyProveActivity.this, optionsSelectListener)
                                    .build();
                            // Shop records are passed as picker items, and the chosen record's
                            // getShopname is what gets written to the field.
                            typeView.setPicker(list_shop);
                            typeView.show();
                        }

                        break;
                    case R.id.spinner_method:
                        //到账方式
                        dataPicker(list_method, view);
                        break;
                    case R.id.spinner_bank:
                        //打款银行
                        dataPicker(list_bank, view);
                        break;
                    case R.id.spinner_time:
                        // The tapped view is handed to show, so onTimeSelect gets it back as v and
                        // writes the formatted time into it.
                        timePickerView.show(view);
                        //打款时间
                        break;
                    case R.id.company:
                        // This switches the type field into shop mode and starts the shop-bank
                        // request.
                        isCompany = true;
                        getBankList(position);

                        break;
                }
            }
        });
    }

    private void getBankList(int position) {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Reser/getShopBank")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        Bank bank = GsonUtil.GsonToBean(s, Bank.class);
                        // Only code 200 replaces list_shop, and clearing it first keeps repeated
                        // taps from duplicating shops. Other codes show a network-error toast and
                        // keep the previous list.
                        if (bank.getCode() == 200){
                            List<Bank.DataBean> data = bank.getData();
                            list_shop.clear();
                            list_shop.addAll(data);
                        }else {
                            ToastUtil.show(MoneyProveActivity.this,"网络错误,稍后再试!");
                        }
                    }
                });
    }

    /**
     * The picker's result is formatted with the 24-hour pattern yyyy-MM-dd HH:mm:ss, with
     * zero-padded fields.
     */
    private void initTimePicker() {
        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                ((TextView)v).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setDate(Calendar.getInstance())
                .build();
    }
    /**
     * Shared by the method and bank fields. The tapped view passed to show comes back as v, and
     * the chosen index options1 selects the string written into it; for example, index 2 of
     * list_method writes 次日到账.
     */
    private void dataPicker(final List<String> items, View view) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ((TextView)v).setText(items.get(options1));
            }
        })
                .build();
        pickerView.setPicker(items);
        pickerView.show(view);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
