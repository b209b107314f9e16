/*
 * Shows one person's assessment comments for the record passed in through the "newid" and "userid"
 * intent extras, either editable or read-only, and submits the edited rows back. initView wires
 * the views and calls getData, which fetches the rows, turns each into a
 * CheckEvaluateDetailActivityBean in the shared list, and attaches the inner adapter. Checkbox
 * clicks, grade picks and remark typing all write into that same list, and the adapter re-renders
 * from it. postData later walks the list in order, validates each row, converts it into
 * CheckEvaluateBean.DataBean entries and posts them as JSON.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CheckEvaluateBean;
import com.dt.cd.oaapplication.bean.CheckEvaluateDetailActivityBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考核评价页面详情
 */

public class CheckEvaluateDetailActivity extends BaseActivity {
    /**
     * Page title; it is switched to "查看评价" when the fetched rows are already saved comments.
     */
    private TextView textView;
    /**
     * Container shown only in edit mode and hidden in view mode; the btn1/btn2 lookups in initView
     * suggest it holds the action buttons.
     */
    private LinearLayout linearLayout;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Created inside getData's response callback, so it stays null until the first non-empty
     * response arrives.
     */
    private NewReportShcImageUpload_Adapter newReportShcImageUploadAdapter;
    /**
     * Single source of truth for every row's state; the click handler, the text watchers and
     * postData all index into it by adapter position.
     */
    private List<CheckEvaluateDetailActivityBean> list = new ArrayList<>();
    /**
     * Rebuilt from list on each submit; postData clears it first, so repeated presses do not stack
     * duplicate entries.
     */
    private List<CheckEvaluateBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * button1 closes the page without saving and button2 triggers postData.
     */
    private Button button1, button2;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_evaluate_detail);
    }

    @Override
    public void initView() {
        textView = findViewById(R.id.title);
        linearLayout = findViewById(R.id.layout);
        button1 = findViewById(R.id.btn1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button2 = findViewById(R.id.btn2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
        toolbar = findViewById(R.id.toolbar_su_check);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the toolbar content below the status bar by that bar's height.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The only fetch: rows are loaded once when the view is set up, and list is never cleared
        // afterwards.
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private void getData() {
        // The token comes from shared preferences, defaulting to an empty string; newid and
        // c_userid come straight from the launching intent's extras.
        OkHttpUtils.post().url("http://www.oa-service.example/oa//AppN/Policy/getMineComment")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("newid", getIntent().getStringExtra("newid"))
                .addParams("c_userid", getIntent().getStringExtra("userid"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        ToastUtil.show(CheckEvaluateDetailActivity.this, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        CheckEvaluateBean bean = GsonUtil.strToJson(response, CheckEvaluateBean.class);
                        // With no rows the method returns before an adapter is created, so the
                        // list stays blank and postData would submit an empty array.
                        if (bean.getData().isEmpty()) {
                            return;
                        }
                        // Only the first row's id is checked: "0" means nothing is saved yet, so
                        // every row is built for editing; any other id puts every row in read-only
                        // view mode.
                        if (TextUtils.equals(bean.getData().get(0).getId(), "0")) {
                            linearLayout.setVisibility(View.VISIBLE);
                            //编辑评论
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Edit rows start with both leading boolean flags false, the last
                                // two flags true, an empty extra string and the type tag "编辑评价",
                                // which the adapter uses to decide editability and control
                                // visibility.
                                list.add(new CheckEvaluateDetailActivityBean(bean.getData().get(i).getType(), bean.getData()
                                        .get(i).getDetail(), false, false,
                                        true, true
                                        , bean.getData()
                                        .get(i).getId(),"","编辑评价"));
                            }
                        } else {
                            // In view mode the action container is hidden, so there is no submit
                            // path.
                            linearLayout.setVisibility(View.GONE);
                            textView.setText("查看评价");
                            //查看评论
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // The saved check value picks the flags: "有" sets the first
                                // boolean, "无" sets the second, and any other value is passed
                                // through as the string argument instead.
                                if (bean.getData().get(i).getCheck().equals("有")) {
                                    list.add(new CheckEvaluateDetailActivityBean(bean.getData()
                                            .get(i).getType(), bean.getData()
                                            .get(i).getDetail(), true, false
                                            , false, false , bean.getData()
                                            .get(i).getId(),"","查看评价"));
                                } else if (bean.getData().get(i).getCheck().equals("无")) {
                                    list.add(new CheckEvaluateDetailActivityBean(bean.getData()
                                            .get(i).getType(), bean.getData()
                                            .get(i).getDetail(), false, true
                                            , false, false, bean.getData()
                                            .get(i).getId(),"","查看评价"));
                                } else {
                                    // Neither choice flag is set here; the raw saved value, such
                                    // as a grade for a skill row, is carried in the string
                                    // argument.
                                    list.add(new CheckEvaluateDetailActivityBean(bean.getData()
                                            .get(i).getType(), bean.getData()
                                            .get(i).getDetail(), false,
                                            false, false
                                            , false ,bean.getData()
                                            .get(i).getId(),bean.getData()
                                            .get(i).getCheck(),"查看评价"));
                                }
                            }
                        }
                        // The adapter wraps the same list instance, so mutations made in the click
                        // handler show up after notifyDataSetChanged.
                        newReportShcImageUploadAdapter = new NewReportShcImageUpload_Adapter(R.layout.activity_check_evaluate_detail_itme, list);
                        recyclerView.setAdapter(newReportShcImageUploadAdapter);
                        // Child clicks arrive here only for the views the adapter registered with
                        // addOnClickListener in convert.
                        newReportShcImageUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    // check1 toggles choice A; turning it on also clears B, so A
                                    // and B are never both set by these two handlers.
                                    case R.id.check1:
                                        if (list.get(position).isSelectA()) {
                                            list.get(position).setSelectA(false);
                                        } else {
                                            list.get(position).setSelectA(true);
                                            if (list.get(position).isSelectB()) {
                                                list.get(position).setSelectB(false);
                                            }
                                        }
                                        // The grade is overwritten with the literal "false". It is
                                        // non-empty, so it passes postData's empty check, but it
                                        // matches no grade, so postData reports "有" or "无" for the
                                        // row.
                                        list.get(position).setJineng("false");
                                        break;
                                    case R.id.check2:
                                        if (list.get(position).isSelectB()) {
                                            list.get(position).setSelectB(false);
                                        } else {
                                            list.get(position).setSelectB(true);
                                            if (list.get(position).isSelectA()) {
                                                list.get(position).setSelectA(false);
                                            }
                                        }
                                        list.get(position).setJineng("false");
                                        break;
                                    // The three grade buttons store their grade and also mark
                                    // choice A. For example, tapping checkTwo leaves jineng "一般"
                                    // and selectA true, which postData sends as "一般".
                                    case R.id.checkOne:
                                        list.get(position).setJineng("优秀");
                                        list.get(position).setSelectA(true);
                                        break;
                                    case R.id.checkTwo:
                                        list.get(position).setJineng("一般");
                                        list.get(position).setSelectA(true);
                                        break;
                                    case R.id.checkThrea:
                                        list.get(position).setJineng("差");
                                        list.get(position).setSelectA(true);
                                        break;
                                    // The clear icon only empties the stored remark; the re-render
                                    // below then puts the empty text into the EditText.
                                    case R.id.clear_img:
                                        list.get(position).setRemakr("");
                                        break;
                                }
                                // Rebinds every row so the checkbox states match the updated
                                // beans.
                                newReportShcImageUploadAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    /**
     * Renders one row per CheckEvaluateDetailActivityBean and writes remark edits back into the
     * outer list; the view fields are overwritten on every convert call and refer only to the row
     * currently being bound.
     */
    public class NewReportShcImageUpload_Adapter extends BaseQuickAdapter<CheckEvaluateDetailActivityBean, BaseViewHolder> {

        private CheckBox checkBox1, checkBox2, checkOne, checkTwo, checkThrea;
        private EditText editText;
        private ImageView img1;
        private TextView textView_title;
        private LinearLayout linearLayout1, linearLayout2;
        private RelativeLayout relativeLayout;


        public NewReportShcImageUpload_Adapter(int layoutResId, List<CheckEvaluateDetailActivityBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one row from its bean. Display-only rows hide an empty remark area, the background
         * flag turns every input on or off, titles containing "专业技能" show the three-grade group
         * instead of the two checkboxes, and a text watcher keeps the bean's remark in step with
         * typing.
         */
        @Override
        protected void convert(BaseViewHolder helper, CheckEvaluateDetailActivityBean item) {
            relativeLayout = helper.getView(R.id.relative_Layout);
            // Registering these ids routes their clicks to the activity's OnItemChildClickListener
            // with the row position.
            helper.addOnClickListener(R.id.clear_img)
                    .addOnClickListener(R.id.check1)
                    .addOnClickListener(R.id.check2)
                    .addOnClickListener(R.id.checkOne)
                    .addOnClickListener(R.id.checkTwo)
                    .addOnClickListener(R.id.checkThrea);

            checkOne = helper.getView(R.id.checkOne);
            checkTwo = helper.getView(R.id.checkTwo);
            checkThrea = helper.getView(R.id.checkThrea);
            img1 = helper.getView(R.id.clear_img);
            textView_title = helper.getView(R.id.title_tv);
            checkBox1 = helper.getView(R.id.check1);
            checkBox2 = helper.getView(R.id.check2);
            editText = helper.getView(R.id.remark_etv);
            linearLayout1 = helper.getView(R.id.layout1);
            linearLayout2 = helper.getView(R.id.layout2);

            textView_title.setText(item.getTitle());
            editText.setText(item.getRemakr());

            // Only view-mode rows change the remark container's visibility, shown only when a
            // remark exists; edit rows keep whatever the layout sets.
            if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("查看评价")) {
                if (!TextUtils.isEmpty(item.getRemakr())) {
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
            //控制编辑框的输入
            if (item.isBackground() == true) {
                // An enabled row gets the grey input background, and a disabled row gets the
                // lighter one, so read-only rows look inert.
                checkBox1.setEnabled(true);
                checkBox2.setEnabled(true);
                checkOne.setEnabled(true);
                checkTwo.setEnabled(true);
                checkThrea.setEnabled(true);
                editText.setEnabled(true);
                editText.setBackgroundResource(R.drawable.baobei_hui);
            } else {
                checkBox1.setEnabled(false);
                checkBox2.setEnabled(false);
                checkOne.setEnabled(false);
                checkTwo.setEnabled(false);
                checkThrea.setEnabled(false);
                editText.setEnabled(false);
                editText.setBackgroundResource(R.drawable.baobei_f8f8f8);
            }
            //控制删除入口
            if (item.isShow()) {
                // The clear icon appears only when the bean's show flag is set, which is the case
                // for edit rows.
                img1.setVisibility(View.VISIBLE);
            } else {
                img1.setVisibility(View.GONE);
            }
            // Skill rows are keyed by title text rather than a flag; a stored grade outside the
            // three known values leaves all three grade boxes unchanged.
            if (item.getTitle().contains("专业技能")) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                if (item.getJineng().equals("优秀")) {
                    checkOne.setChecked(true);
                    checkTwo.setChecked(false);
                    checkThrea.setChecked(false);
                } else if (item.getJineng().equals("一般")) {
                    checkOne.setChecked(false);
                    checkTwo.setChecked(true);
                    checkThrea.setChecked(false);
                } else if (item.getJineng().equals("差")) {
                    checkOne.setChecked(false);
                    checkTwo.setChecked(false);
                    checkThrea.setChecked(true);
                }
            } else {
                //控制第一个框的点击
                if (item.isSelectA()) {
                    // Checkbox states are re-derived from selectA and selectB on every bind rather
                    // than trusted from the view.
                    checkBox1.setChecked(true);
                } else {
                    checkBox1.setChecked(false);
                }
                //控制第二个框的点击
                if (item.isSelectB()) {
                    checkBox2.setChecked(true);
                } else {
                    checkBox2.setChecked(false);
                }
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
            }
            //解决item复用问题
            helper.setIsRecyclable(false);
            // Edits are saved by the holder's current layout position, so the remark is written to
            // whichever bean that row shows when the text changes.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        // An empty input is stored as "" rather than null, so later isEmpty checks
                        // and JSON serialisation see an empty string.
                        list.get(helper.getLayoutPosition()).setRemakr(s.toString());
                    } else {
                        list.get(helper.getLayoutPosition()).setRemakr("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    /**
     * Validates rows in list order and stops at the first one that lacks a choice, showing "请选择"
     * plus that row's title. It then maps each row to a DataBean carrying the row id, both intent
     * ids, the title, a verdict and the remark, and posts them as one JSON "data" parameter.
     */
    private void postData() {
        dataBeanList.clear();
        for (int i = 0; i < list.size(); i++) {
            // A row passes only when A or B is set and its grade string is non-empty; a row with
            // neither set fails even if it has a remark.
            if (list.get(i).isSelectA() || list.get(i).isSelectB()) {
                if (TextUtils.isEmpty(list.get(i).getJineng())) {
                    ToastUtil.show(this, "请选择" + list.get(i).getTitle());
                    return;
                }
            } else {
                ToastUtil.show(this, "请选择" + list.get(i).getTitle());
                return;
            }
            // Verdict rule: A with a real grade sends that grade, A with anything else (such as
            // the "false" left by check1) sends "有", and B alone sends "无".
            if (list.get(i).isSelectA()) {
                if (list.get(i).getJineng().equals("优秀") || list.get(i).getJineng().equals("一般") ||
                        list.get(i).getJineng().equals("差")) {
                    dataBeanList.add(new CheckEvaluateBean.DataBean(
                            list.get(i).getId(),
                            getIntent().getStringExtra("userid"),
                            getIntent().getStringExtra("newid"),
                            list.get(i).getTitle(),
                            list.get(i).getJineng(),
                            list.get(i).getRemakr()));
                } else {
                    dataBeanList.add(new CheckEvaluateBean.DataBean(list.get(i).getId(),
                            getIntent().getStringExtra("userid"),
                            getIntent().getStringExtra("newid"),
                            list.get(i).getTitle(),
                            "有",
                            list.get(i).getRemakr()));
                }
            } else {
                dataBeanList.add(new CheckEvaluateBean.DataBean(list.get(i).getId(),
                        getIntent().getStringExtra("userid"),
                        getIntent().getStringExtra("newid"),
                        list.get(i).getTitle(),
                        "无",
                        list.get(i).getRemakr()));
            }
        }
        Log.e(TAG, GsonUtil.GsonString(list));
        Log.e(TAG, GsonUtil.GsonString(dataBeanList));
        // The same token, newid and c_userid as the fetch are sent again alongside the serialised
        // rows.
        OkHttpUtils.post().url("http://www.oa-service.example/oa//AppN/Policy/insertOrUpdateComment")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("newid", getIntent().getStringExtra("newid"))
                .addParams("c_userid", getIntent().getStringExtra("userid"))
                .addParams("data", GsonUtil.GsonString(dataBeanList))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        ToastUtil.show(CheckEvaluateDetailActivity.this, "提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        try {
                            JSONObject mObject = new JSONObject((response));
                            // Only a JSON body whose "code" is 200 counts as success and closes
                            // the page; any other code shows the server's "txt" message and keeps
                            // the page open.
                            if (mObject.getInt("code") == 200) {
                                ToastUtil.show(CheckEvaluateDetailActivity.this, "评价成功");
                                finish();
                            } else {
                                ToastUtil.show(CheckEvaluateDetailActivity.this, mObject.getString("txt"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "code" or "txt", lands here
                            // and is reported as a generic submit failure.
                            e.printStackTrace();
                            ToastUtil.show(CheckEvaluateDetailActivity.this, "提交失败，请稍后重试");
                        }
                    }
                });
    }
}
