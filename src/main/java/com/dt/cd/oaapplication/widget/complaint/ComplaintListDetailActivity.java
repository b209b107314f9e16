/*
 * Shows the detail of one complaint looked up by id. initParms stores the "id" extra and initData
 * sends one GET with it. The response callback fills the text views, the photo list and, when
 * follow-ups are enabled and present, the follow-up list. Photo paths arrive as one
 * comma-separated string and are loaded by joining each path onto the server base URL. Tapping a
 * photo, in the main list or in a follow-up's grid, goes to showImg, which opens a full-screen
 * zoomable popup that closes on tap.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.github.chrisbanes.photoview.PhotoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 02.说明：投诉人列表详情
 */
public class ComplaintListDetailActivity extends BaseActivity {

    private RecyclerView buyRecycler;//图片
    private PublicityAdapter publicityAdapter;// 图片
    /**
     * This same list object is handed to PublicityAdapter, so the response callback adds to it and
     * then notifies the adapter instead of building a new one.
     */
    private List<String> publicityList = new ArrayList<>();// 图片
    /**
     * Set in initParms and read by initData. Bundle.getString returns null when the "id" extra is
     * absent.
     */
    private String id;// 获取的id
    private RecyclerView buy_recycler;
    private NewHouseAdapter newHouseAdapter;
    /**
     * Filled only when the detail response has follow-ups, and then handed to the NewHouseAdapter
     * created at that moment.
     */
    private List<ComplaintBean.listDetail.DataBean.FollowBean> selectList = new ArrayList<>();
    /**
     * Replaced with a fresh list on every follow-up row bind, so it refers to whichever row was
     * bound last.
     */
    private List<ComplaintBean.selectTypeBean> selectLists = new ArrayList<>();
    private TextView content, click, input_time, name;
    private SelectAdapter selectAdapter;
    private Toolbar toolbar;

    @Override
    public void initParms(Bundle parms) {
        // Assumes parms is non-null; the id it reads is the only input to the detail request.
        id = parms.getString("id");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cpmplaint_list_detai_activity);
    }

    @Override
    public void initView() {
        buyRecycler = findViewById(R.id.recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Bound while publicityList is still empty, so the photo list shows nothing until the
        // response adds paths.
        publicityAdapter = new PublicityAdapter(R.layout.activity_complaint_list_detail_img, publicityList);
        buyRecycler.setAdapter(publicityAdapter);
        publicityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes publicityList directly, because the adapter was built on that
                // same list.
                showImg(publicityList.get(position));
            }
        });
        buy_recycler = findViewById(R.id.buy_recycler);
        // No adapter is set here; buy_recycler gets one only in the response callback, and only
        // when follow-ups exist.
        buy_recycler.setLayoutManager(new LinearLayoutManager(this));
        content = findViewById(R.id.content);
        click = findViewById(R.id.click);
        input_time = findViewById(R.id.input_time);
        name = findViewById(R.id.name);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Top padding equal to the status bar height pushes the toolbar contents below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // A tap anywhere on the toolbar, not just on a back icon, closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getPublicity(id); // 网络请求
    }

    /**
     * Sends the stored login token (empty string if none is saved) and the complaint id as query
     * parameters.
     */
    private void getPublicity(String id) {
        OkHttpUtils
                .get()
                .url("http://www.office-portal.example/oa//AppN/Complain/get_detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(ComplaintListDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", response);
                        // Only code 0 updates the screen; any other code leaves the views
                        // unchanged with no message.
                        ComplaintBean.listDetail bean = GsonUtil.GsonToBean(response, ComplaintBean.listDetail.class);
                        if (bean.getCode() == 0) {
                            content.setText(bean.getData().getContent());
                            click.setText("浏览量：" + bean.getData().getClick());
                            input_time.setText(bean.getData().getInput_time());
                            name.setText(bean.getData().getName());
                            if (!TextUtils.isEmpty(bean.getData().getImg())) {
                                // String.split drops trailing empty entries, so "a.jpg,b.jpg,"
                                // becomes two paths, "a.jpg" and "b.jpg".
                                String[] removeOuo = bean.getData().getImg().split(",");
                                publicityList.addAll(Arrays.asList(removeOuo));
                                publicityAdapter.notifyDataSetChanged();
                            }
                            // is_follow is compared as the string "1"; the follow-up list is
                            // attached only when that flag is set and the list has at least one
                            // entry.
                            if (bean.getData().getIs_follow().equals("1")) {
                                if (bean.getData().getFollow().size() > 0) {
                                    selectList.addAll(bean.getData().getFollow());
                                    newHouseAdapter = new NewHouseAdapter(R.layout.my_complaint_detail_activity_item, selectList);
                                    buy_recycler.setAdapter(newHouseAdapter);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 图片
     */
    private class PublicityAdapter
            extends BaseQuickAdapter<String, BaseViewHolder> {

        public PublicityAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RoundedImageView roundedImageView = helper.getView(R.id.roundedImageView); // 获取控件
            // item is a server-relative path; it is appended to the base URL to form the image
            // address.
            Glide.with(mContext).load("http://www.office-portal.example/oa/" + item).into(roundedImageView);
        }

    }

    /**
     * 跟进记录
     */
    private class NewHouseAdapter
            extends BaseQuickAdapter<ComplaintBean.listDetail.DataBean.FollowBean, BaseViewHolder> {

        public NewHouseAdapter(int layoutResId, @Nullable List<ComplaintBean.listDetail.DataBean.FollowBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.listDetail.DataBean.FollowBean item) {

            // The setters return the holder, so note, time and the prefixed follower name are set
            // in one chain.
            helper.setText(R.id.note, item.getNote())
                    .setText(R.id.input_time, item.getInput_time())
                    .setText(R.id.input_name, "跟进人：" + item.getInput_name());
            // Rows without images skip the grid setup entirely.
            if (!TextUtils.isEmpty(item.getImg())) {
                // 每条跟进使用独立的图片列表
                selectLists = new ArrayList<>();
                String[] split = item.getImg().split(",");
                for (int i = 0; i < split.length; i++) {
                    // Only the path stored as the title is used here; the false and 0 arguments
                    // have no effect on display.
                    selectLists.add(new ComplaintBean.selectTypeBean(false, split[i], 0));
                }
                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                // A new three-column layout manager and a new adapter are created on every bind,
                // so each row's grid holds only its own images.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                selectAdapter = new SelectAdapter(R.layout.activity_complaint_img_item, selectLists);
                recyclerView.setAdapter(selectAdapter);
                selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry's title is the relative image path that showImg
                        // expects.
                        showImg(((ComplaintBean.selectTypeBean) adapter.getItem(position)).getTitle());
                    }
                });
            }
        }
    }

    private class SelectAdapter
            extends BaseQuickAdapter<ComplaintBean.selectTypeBean, BaseViewHolder> {

        public SelectAdapter(int layoutResId, @Nullable List<ComplaintBean.selectTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.selectTypeBean item) {
            RoundedImageView roundedImageView = helper.getView(R.id.img);
            // If the image cannot be loaded, the defaultpic drawable is shown instead.
            Glide.with(mContext).load("http://www.office-portal.example/oa/" + item.getTitle())
                    .error(R.drawable.defaultpic)
                    .into(roundedImageView);
        }
    }

    private void showImg(String img) {
        // A new popup is created on each call; no reference to it is kept outside this method, so
        // only the two click listeners below can close it.
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.attend_img, null);
        PhotoView floor_plan_photo = view.findViewById(R.id.floor_plan_photo);
        Glide.with(this).load("http://www.office-portal.example/oa/" + img)
                .into(floor_plan_photo);
        floor_plan_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the photo itself closes the popup.
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the view with id img in the attend_img layout also closes it.
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        // Width and height both match the parent, so the popup covers the whole screen.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // Shown centered with no offset, using a freshly inflated main_fragment view as the parent
        // argument.
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.main_fragment, null), Gravity.CENTER, 0, 0);
    }
}
