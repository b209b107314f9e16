/*
 * Shows one complaint fetched by the id received in initParms: a three-step status indicator, the
 * complaint's fields, its attached images in a three-column grid, and its follow-up records. The
 * single request in getAnalyse fills every view and creates the follow-up adapter. For this to
 * work, initParms must set id before initData, and initView must find the views before the
 * response arrives. Follow-ups are held twice: list1 keeps all of them and list keeps the ones
 * shown, which widgetClick switches between the first record only and the full set. Tapping any
 * image, in the complaint grid or in a follow-up row, opens it full screen through showImg.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.github.chrisbanes.photoview.PhotoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView buyRecycler;
    private TextView types;
    private TextView other_user;
    private TextView object;
    private TextView desc;
    private ImageView checkImg;
    private RecyclerView recyclerView;
    private SelectAdapter selectAdapter;
    /**
     * Image entries for the complaint's own attachment grid; its click listener reads paths from
     * here by position.
     */
    private List<ComplaintBean.selectTypeBean> selectList=new ArrayList<>();
    /**
     * Reassigned to a fresh list for each follow-up row that has images, so it refers only to the
     * list of the row bound last.
     */
    private List<ComplaintBean.selectTypeBean> selectLists=new ArrayList<>();
    private LinearLayout moreLyout;
    /**
     * Stays null until a successful response has been parsed; widgetClick checks for this.
     */
    private NewHouseAdapter newHouseAdapter;
    /**
     * Follow-ups currently displayed and backing the adapter: the first record when collapsed, all
     * of them when expanded.
     */
    private final List<ComplaintBean.historyDetail.MsgBean.FollowBean> list = new ArrayList<>();
    /**
     * Every follow-up from the response, kept as the source from which list is refilled when
     * toggling.
     */
    private final List<ComplaintBean.historyDetail.MsgBean.FollowBean> list1 = new ArrayList<>();
    private TextView moerTv;
    private ImageView moerImg;
    private String id;
    private TextView statusTv1;
    private TextView statusTv2;
    private TextView statusTv3;
    private ImageView statusImg1;
    private ImageView statusImg2;
    private ImageView statusImg3;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private View statusView1;
    private View statusView2;

    @Override
    public void initParms(Bundle bundle) {
        // Read under the same "id" key that MyComplaintActivity puts in the intent extras, and
        // sent as the id parameter of the detail request.
        id=bundle.getString("id");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.my_complaint_detail_activity);

    }

    @Override
    public void initView() {
        moreLyout=(LinearLayout)findViewById(R.id.moreLyout);
        moerTv=(TextView)findViewById(R.id.moerTv);
        // The activity itself is registered as the click listener of the see-more text.
        moerTv.setOnClickListener(this);
        moerImg=(ImageView)findViewById(R.id.moerImg);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyRecycler=(RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        types=(TextView)findViewById(R.id.types);
        other_user=(TextView)findViewById(R.id.other_user);
        object=(TextView)findViewById(R.id.object);
        desc=(TextView)findViewById(R.id.desc);
        checkImg=(ImageView)findViewById(R.id.checkImg);
        layout1=(LinearLayout)findViewById(R.id.layout1);
        statusTv1=(TextView)findViewById(R.id.statusTv1);
        statusTv2=(TextView)findViewById(R.id.statusTv2);
        statusTv3=(TextView)findViewById(R.id.statusTv3);
        statusView1=findViewById(R.id.statusView1);
        statusView2=findViewById(R.id.statusView2);
        layout2=(LinearLayout)findViewById(R.id.layout2);
        statusImg1=(ImageView)findViewById(R.id.statusImg1);
        statusImg2=(ImageView)findViewById(R.id.statusImg2);
        statusImg3=(ImageView)findViewById(R.id.statusImg3);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        // Three-column grid for the complaint's own images.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void initData() {
        getAnalyse(id);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.moerTv:
                // Before the response arrives there is nothing to expand or collapse, so the click
                // is ignored.
                if (newHouseAdapter == null) {
                    break;
                }
                list.clear();
                // The label doubles as the toggle state. "查看更多" (see more) means collapsed, so
                // expanding refills list with every follow-up and relabels the text "收起"
                // (collapse); otherwise list shrinks back to the first follow-up only.
                if (moerTv.getText().equals("查看更多")){
                    moerTv.setText("收起");
                    moerImg.setBackgroundResource(R.drawable.icon_up);
                    list.addAll(list1);
                }else {
                    moerTv.setText("查看更多");
                    moerImg.setBackgroundResource(R.drawable.icon_down);
                    // Collapsing reads the first stored follow-up, so list1 must hold at least one
                    // record here.
                    list.add(list1.get(0));
                }
                newHouseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private class NewHouseAdapter extends BaseQuickAdapter<ComplaintBean.historyDetail.MsgBean.FollowBean, BaseViewHolder> {
        public NewHouseAdapter(int layoutResId, List<ComplaintBean.historyDetail.MsgBean.FollowBean> list) {
            super(layoutResId, list);
        }
        /**
         * Binds one follow-up: note, time and the follower's name after the "跟进人：" (follow-up
         * person) prefix, plus an image grid when the record has images.
         */
        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.historyDetail.MsgBean.FollowBean item) {
            helper.setText(R.id.note, item.getNote())
                    .setText(R.id.input_time, item.getInput_time())
                    .setText(R.id.input_name, "跟进人："+item.getInput_name());
            if (!TextUtils.isEmpty(item.getImg())){
                // each row gets its own image list so rows don't share data
                selectLists = new ArrayList<>();
               // Example: "a.jpg,b.jpg" becomes two entries whose titles are the relative paths
               // a.jpg and b.jpg; each path is later appended to the server base URL when loaded.
               String[] str=item.getImg().split(",");
                for (int i=0;i<str.length;i++){
                    selectLists.add(new ComplaintBean.selectTypeBean(false,str[i],0));
                }
                // This is the row's own grid from the item layout, not the activity's recyclerView
                // field.
                RecyclerView recyclerView=helper.getView(R.id.recyclerview);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
                selectAdapter = new SelectAdapter(R.layout.activity_complaint_img_item, selectLists);
                recyclerView.setAdapter(selectAdapter);
                selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The path is read through adapter.getItem so each row's listener uses its
                        // own images, whatever selectLists points to at the time of the click.
                        showImg(((ComplaintBean.selectTypeBean) adapter.getItem(position)).getTitle());
                    }
                });
            }
        }
    }

    /**
     * Fetches the detail for id with the stored token; a failure only shows a toast and leaves the
     * screen as laid out.
     */
    private void getAnalyse(String id){
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Complain/complain_detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MyComplaintDetailActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                       ComplaintBean.historyDetail bean=GsonUtil.GsonToBean(response, ComplaintBean.historyDetail.class);
                       // Only a response code of 0 updates the screen; any other code leaves every
                       // view unchanged.
                       if (bean.getCode()==0){
                           // Status -1 hides the step indicator in layout1 and shows layout2
                           // instead. Codes 0, 1 and 2 mark one, two or three steps done: each
                           // reached step gets the done icon and full white text, and each
                           // connector leading to a reached step turns white. Unreached steps and
                           // connectors use the dimmed 99FFFFFF white.
                           if (bean.getMsg().getStatus().equals("-1")){
                               layout1.setVisibility(View.GONE);
                               layout2.setVisibility(View.VISIBLE);
                           }else if (bean.getMsg().getStatus().equals("0")){
                               statusImg1.setBackgroundResource(R.drawable.icon_complaint_detail_cg);
                               statusImg2.setBackgroundResource(R.drawable.bao_bei_eeeeee_50);
                               statusImg3.setBackgroundResource(R.drawable.bao_bei_eeeeee_50);
                               statusTv1.setTextColor(Color.parseColor("#FFFFFF"));
                               statusTv2.setTextColor(Color.parseColor("#99FFFFFF"));
                               statusTv3.setTextColor(Color.parseColor("#99FFFFFF"));
                               statusView1.setBackgroundResource(R.color.white_99ffffff);
                               statusView2.setBackgroundResource(R.color.white_99ffffff);
                           }else if (bean.getMsg().getStatus().equals("1")){
                               statusImg1.setBackgroundResource(R.drawable.icon_complaint_detail_cg);
                               statusImg2.setBackgroundResource(R.drawable.icon_complaint_detail_cg);
                               statusImg3.setBackgroundResource(R.drawable.bao_bei_eeeeee_50);
                               statusTv1.setTextColor(Color.parseColor("#FFFFFF"));
                               statusTv2.setTextColor(Color.parseColor("#FFFFFF"));
                               statusTv3.setTextColor(Color.parseColor("#99FFFFFF"));
                               statusView1.setBackgroundResource(R.color.white);
                               statusView2.setBackgroundResource(R.color.white_99ffffff);
                           }else if (bean.getMsg().getStatus().equals("2")){
                               statusImg1.setBackgroundResource(R.drawable.icon_complaint_detail_cg);
                               statusImg2.setBackgroundResource(R.drawable.icon_complaint_detail_cg);
                               statusImg3.setBackgroundResource(R.drawable.icon_complaint_detail_cg);
                               statusTv1.setTextColor(Color.parseColor("#FFFFFF"));
                               statusTv2.setTextColor(Color.parseColor("#FFFFFF"));
                               statusTv3.setTextColor(Color.parseColor("#FFFFFF"));
                               statusView1.setBackgroundResource(R.color.white);
                               statusView2.setBackgroundResource(R.color.white);
                           }


                           // is_hide equal to "1" selects one icon for checkImg; any other value
                           // selects the other.
                           if (bean.getMsg().getIs_hide().equals("1")) {
                               checkImg.setBackgroundResource(R.drawable.nav_checkout_icon);
                           }else {
                               checkImg.setBackgroundResource(R.drawable.icon_complaint_post_select);
                           }
                           types.setText(bean.getMsg().getType());
                           other_user.setText(bean.getMsg().getOther_user());
                           object.setText(bean.getMsg().getObject());
                           desc.setText(bean.getMsg().getDesc());

                           // With no follow-ups the more section is hidden; otherwise only the
                           // first record starts visible, matching the collapsed "查看更多" state that
                           // widgetClick expects.
                           if (bean.getMsg().getFollow().size()==0){
                               moreLyout.setVisibility(View.GONE);
                           }else {
                               list.add(bean.getMsg().getFollow().get(0));
                           }

                           // All records go into list1 for expanding, and the adapter is created
                           // only now, which is the point widgetClick's null check waits for.
                           list1.addAll(bean.getMsg().getFollow());
                           newHouseAdapter = new NewHouseAdapter(R.layout.my_complaint_detail_activity_item,list);
                           buyRecycler.setAdapter(newHouseAdapter);


                           // Image paths arrive as one comma-separated string, split the same way
                           // as in the follow-up rows.
                           if (!TextUtils.isEmpty(bean.getMsg().getImg())){
                               String[] str=bean.getMsg().getImg().split(",");
                               for (int i=0;i<str.length;i++){
                                   selectList.add(new ComplaintBean.selectTypeBean(false,str[i],0));
                               }
                               selectAdapter = new SelectAdapter(R.layout.activity_complaint_img_item, selectList);
                               recyclerView.setAdapter(selectAdapter);
                               selectAdapter.notifyDataSetChanged();
                               selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                   @Override
                                   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                       // Reads selectList by position because this adapter is
                                       // backed by that same list.
                                       showImg(selectList.get(position).getTitle());
                                   }
                               });
                           }
                       }
                    }
                });
    }
    private class SelectAdapter extends BaseQuickAdapter<ComplaintBean.selectTypeBean, BaseViewHolder> {
        public SelectAdapter(int layoutResId, List<ComplaintBean.selectTypeBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.selectTypeBean item) {
            // Each entry's title is a path relative to the server base URL; a failed load shows
            // the default picture.
            RoundedImageView view =helper.getView(R.id.img);
            Glide.with(mContext)
                    .load("http://www.oa-server.example/oa/" + item.getTitle())
                    .error(R.drawable.defaultpic)
                    .into(view);
        }
    }
    /**
     * Shows the image at img full screen in a PopupWindow. Tapping the photo or the view with id
     * img dismisses it, which is why popupWindow is final and captured by both listeners.
     */
    private void showImg(String img){

        final PopupWindow popupWindow = new PopupWindow();;
        View inflate = LayoutInflater.from(this).inflate(R.layout.attend_img, null);
        PhotoView photoView= (PhotoView) inflate.findViewById(R.id.floor_plan_photo);
        Glide.with(this)
                .load("http://www.oa-server.example/oa/" + img)
                .into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // Anchoring at the decor view, centered with no offset and sized MATCH_PARENT both ways,
        // makes the popup cover the whole activity window.
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }
}
