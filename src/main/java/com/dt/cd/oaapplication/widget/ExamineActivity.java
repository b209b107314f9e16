/*
 * Lists examination records for a chosen month in one of two display styles. A radio group sets
 * the style (tag 1 or 2) and refetches the list. A toolbar menu item loads the available months
 * from the server and opens a picker. Picking a month stores its time value in tx and refetches
 * with the current tag. Each response hands the shared list to a freshly built adapter, then
 * clears and refills it, and an empty-state image appears when no records come back.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ExamineAdapter;
import com.dt.cd.oaapplication.adapter.ExamineAdapter2;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Examine;
import com.dt.cd.oaapplication.bean.Month;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ExamineActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private Toolbar toolbar;
    private RadioGroup radioGroup;
    /**
     * Labels shown in the month picker; holds at most the first two months from the server.
     */
    private List<String> month_list = new ArrayList<>();
    /**
     * Full month records from the last fetch; the picker index selects into this list to get the
     * time value.
     */
    private List<Month.DataBean> beanList = new ArrayList<>();
    /**
     * Backing list passed to whichever adapter is built; cleared and refilled on each response.
     */
    private List<Examine.DataBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private ExamineAdapter adapter;
    private ExamineAdapter2 adapter2;
    /**
     * Time filter sent with the list request; empty until a month is picked, so the first load
     * sends an empty time.
     */
    private String tx = "";
    /**
     * Current display style: 1 for the work_rb button, 2 for ch_rb. It is kept so a month pick
     * refetches in the same style.
     */
    private int tag = 1;
    private ImageView imageView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_examine);
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.examine_toolbar);
        imageView =findViewById(R.id.no_con);
        toolbar.setTitle("");
        // Setting the toolbar as support action bar lets onCreateOptionsMenu inflate the date menu
        // into it.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup = findViewById(R.id.ex_rg);
        radioGroup.setOnCheckedChangeListener(this);
        recyclerView = findViewById(R.id.rv_examine);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the date item starts the month fetch, but every item click is reported as
                // handled.
                if (menuItem.getItemId() == R.id.menu_date) {
                    OkHttpUtils
                            .get()
                            .url("http://office.example/oa//AppN/Examine/getMonthArr")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Both lists are cleared before refilling, so repeated menu taps do
                            // not pile up months.
                            month_list.clear();
                            beanList.clear();
                            Month month = GsonUtil.GsonToBean(response, Month.class);
                            List<Month.DataBean> data = month.getData();
                            beanList.addAll(data);
                            // Caps the picker at two entries. For example, five months from the
                            // server give labels for indexes 0 and 1 while beanList keeps all
                            // five. The indexes line up because month_list is a prefix of
                            // beanList.
                            for (int i = 0; i < data.size() && i < 2; i++) {
                                month_list.add(data.get(i).getMonth());
                            }
                            showPickView(month_list);
                        }
                    });
                }
                return true;
            }
        });
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initData() {
        // The initial load uses style 1 and the empty time filter.
        getData(1);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.date, menu);
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The style is stored before fetching so later month picks reuse it; ids other than the
        // two buttons are ignored.
        switch (checkedId) {
            case R.id.work_rb:
                tag = 1;
                getData(1);
                break;
            case R.id.ch_rb:
                tag = 2;
                getData(2);
                break;
        }
    }

    /**
     * The parameter shadows the field, so the style applied when the response arrives is the one
     * passed at call time. The request carries only token and time, so both styles receive the
     * same records and differ only in adapter.
     */
    private void getData(final int tag) {
        OkHttpUtils
                .get()
                .url("http://office.example/oa//AppN/Examine/getExamineList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", tx)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(ExamineActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (tag == 1) {
                        // Each response builds a new adapter over the same list, replacing
                        // whatever the RecyclerView held.
                        adapter = new ExamineAdapter(ExamineActivity.this, list);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter2 = new ExamineAdapter2(ExamineActivity.this, list);
                        recyclerView.setAdapter(adapter2);
                    }
                    // Old records are dropped before parsing, so a response with no data leaves
                    // the list empty and the empty-state image visible.
                    list.clear();
                    Examine examine = GsonUtil.GsonToBean(response, Examine.class);
                    if (examine.getData().size() == 0) {
                        imageView.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.GONE);
                        list.addAll(examine.getData());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Toast.makeText(ExamineActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds and shows a single-column picker over month_list. The chosen index maps into
     * beanList, whose time value becomes tx before the list is refetched with the current tag.
     */
    private void showPickView(List<String> month_list) {
        // setSelectOptions(1, 1, 1) below preselects index 1, the second of at most two labels.
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in month_list, which equals the index in beanList. For
                // example, choosing the first label reads beanList.get(0).getTime().
                tx = String.valueOf(beanList.get(options1).getTime());
                getData(tag);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("月份选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(Color.parseColor("#49a7e4"))
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();
        // Only the first column is filled, so option2 and options3 carry nothing useful in the
        // select callback.
        build.setPicker(month_list);
        build.show();
    }
}
