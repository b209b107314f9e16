/*
 * Runs a screen where a report's certificate and ID-card photos are shown, added, removed and
 * submitted. initData fetches the report's existing images and fills two lists per grid section:
 * one of items the grid displays, and one of payload entries for submission. It also creates each
 * grid's adapter. show_Dialog records in pendingSlot which section a pick belongs to, and
 * onActivityResult uses that slot to preview the picked files and pass them to postImg. postImg
 * uploads them and turns the server's returned names into payload entries stored on
 * imageUpload_itme. The submit click checks the sections in turn, then posts imageUpload_itme as
 * JSON through getData.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NewReportShcImageUpload_Adapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ImageUpload_Itme;
import com.dt.cd.oaapplication.bean.ImgString;
import com.dt.cd.oaapplication.bean.NewReportShcImageUpload_Itme;
import com.dt.cd.oaapplication.hepler.RuntimeRationale;
import com.dt.cd.oaapplication.util.FileUtils;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.okhttp.Request;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills in BaseActivity's hooks for the layout, view lookup, data loading and clicks. All state is
 * kept in fields shared by the network callbacks, the picker result and the click handlers, so the
 * methods below mutate the same lists.
 */
public class NewReportShcImageUpload extends BaseActivity {

    /**
     * Launching intent. Its "id" extra is the report id, sent both as "id" to the details request
     * and as "nagenid" to the submit request.
     */
    private Intent intent;
    /**
     * Read from the details response. Any value other than the developer literal reveals the extra
     * section and sets layout_is.
     */
    private String nail_firmnature;

    /**
     * Becomes true only when the details response reveals the extra section. The submit check then
     * also demands at least one channel developer contract image.
     */
    private boolean layout_is=false;
    private Toolbar toolbar;

    private RecyclerView recyclerView_license;
    private NewReportShcImageUpload_Adapter newReportShcImageUpload_adapter1;
    /**
     * Scratch list of picked files for whichever section is being filled. It is cleared at the
     * start of every picker result and at every submit click, and postImg always receives it.
     */
    private List<File> list_license1_file = new ArrayList<>();
    /**
     * Display items for the business licence grid. Real images are flagged true. While the section
     * is below its cap, a single trailing item flagged false follows them, and a click on its
     * relative_Layout child opens the source dialog.
     */
    private List<NewReportShcImageUpload_Itme> list_license1 = new ArrayList<>();
    //甲方对接人名片
    private RecyclerView recyclerView_card;
    private NewReportShcImageUpload_Adapter newReportShcImageUpload_adapter2;
    /**
     * Same shape as list_license1, but initData only omits the trailing item here once ten or more
     * images exist.
     */
    private List<NewReportShcImageUpload_Itme> list_license2 = new ArrayList<>();

    //国有土地使用证
    private RecyclerView recyclerView_land;
    private NewReportShcImageUpload_Adapter adapter3;
    private List<NewReportShcImageUpload_Itme> list_license3 = new ArrayList<>();

    //建设用地规划许可证
    private RecyclerView recyclerView_rules;
    private NewReportShcImageUpload_Adapter adapter4;
    private List<NewReportShcImageUpload_Itme> list_license4 = new ArrayList<>();

    //建设工程规划许可证
    private RecyclerView recyclerView_engineering;
    private NewReportShcImageUpload_Adapter adapter5;
    private List<NewReportShcImageUpload_Itme> list_license5 = new ArrayList<>();

    //建筑工程施工许可证
    private RecyclerView recyclerView_construction;
    private NewReportShcImageUpload_Adapter adapter6;
    private List<NewReportShcImageUpload_Itme> list_license6 = new ArrayList<>();

    //商品房预售许可证
    private RecyclerView recyclerView_yu;
    private NewReportShcImageUpload_Adapter adapter7;
    private List<NewReportShcImageUpload_Itme> list_license7 = new ArrayList<>();

    //渠道开发商合同
    private RecyclerView recyclerView_developers;
    private NewReportShcImageUpload_Adapter adapter8;
    private List<NewReportShcImageUpload_Itme> list_license8 = new ArrayList<>();

    //其他
    private RecyclerView recyclerView_qita;
    private NewReportShcImageUpload_Adapter adapter9;
    private List<NewReportShcImageUpload_Itme> list_license9 = new ArrayList<>();
    /**
     * Capture targets for requestPermission's odd tags: tag 1 uses tempFile1, tag 3 uses
     * tempFile2, and so on up to tag 25 using tempFile13. Each is named from the current time in
     * milliseconds plus PHOTO_FILE_NAME.
     */
    private File tempFile1;
    private File tempFile2;
    private File tempFile3;
    private File tempFile4;
    private File tempFile5;
    private File tempFile6;
    private File tempFile7;
    private File tempFile8;
    private File tempFile9;
    private File tempFile10;
    private File tempFile11;
    private File tempFile12;
    private File tempFile13;
    private TextView upload_tv;
    private PhotoView photoView;

    /**
     * Directory path ending in a separator, set by init_img. requestPermission creates the
     * directory if it is absent before placing capture files in it.
     */
    private String IMAGE_DIR;
    //请求加载系统照相机
    private final int PHOTO_REQUEST_CAREMA = 1;
    //请求加载系统相册
    private final int PHOTO_REQUEST_GALLERY = 2;
    //相册(从存储空间)请求成功返回
    public static final int REQUEST_CODE_SELECT = 100;
    //相册预览
    public static final int REQUEST_CODE_PREVIEW = 101;
    private final String PHOTO_FILE_NAME = "new_photo.jpg";


    /**
     * Screen size read in initView and handed to every adapter constructor in initData.
     */
    private int height;
    private int width;
    private int spareSlot;

    /**
     * Source-choice dialog built anew by each show_Dialog call. The cancel, camera and gallery
     * buttons all dismiss it first.
     */
    private Dialog dialog2;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    /**
     * Progress dialog shown while postImg uploads. Touches outside it do not close it, and both
     * upload callbacks dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * File names returned by the latest upload. It is cleared at the top of each response, so
     * names from an earlier upload are never appended a second time.
     */
    private List<String> c_img=new ArrayList<>();

    /**
     * Submit payload. Each setDataN call stores one section's payload list, and the submit click
     * serialises the whole object with GsonUtil.
     */
    private ImageUpload_Itme imageUpload_itme=new ImageUpload_Itme();
    /**
     * Payload entries per section, each holding a full image URL and a label. list13 and list14
     * hold the two sides of the legal-person and contact-person ID cards, distinguished by a type
     * of "0" or "1".
     */
    private List<ImageUpload_Itme.Data1Bean> list1=new ArrayList<>();
    private List<ImageUpload_Itme.Data2Bean> list2=new ArrayList<>();
    private List<ImageUpload_Itme.Data3Bean> list3=new ArrayList<>();
    private List<ImageUpload_Itme.Data4Bean> list4=new ArrayList<>();
    private List<ImageUpload_Itme.Data5Bean> list5=new ArrayList<>();
    private List<ImageUpload_Itme.Data6Bean> list6=new ArrayList<>();
    private List<ImageUpload_Itme.Data7Bean> list7=new ArrayList<>();
    private List<ImageUpload_Itme.Data8Bean> list8=new ArrayList<>();
    private List<ImageUpload_Itme.Data9Bean> list9=new ArrayList<>();
    private List<ImageUpload_Itme.Data13Bean> list13=new ArrayList<>();
    private List<ImageUpload_Itme.Data14Bean> list14=new ArrayList<>();

    /**
     * Container made visible only when nail_firmnature differs from the developer literal.
     */
    private LinearLayout layout;

    /**
     * Builds IMAGE_DIR from FileUtils.getFileDir plus a separator. initView calls it last, and the
     * capture branches of requestPermission depend on it being set.
     */
    private void init_img() {
        // 初始化目录
        IMAGE_DIR = FileUtils.getFileDir()+File.separator;


    }

    @Override
    protected void initContentView() {
        // Supplies the layout holding every grid, the ID-card frames and the submit text.
        setContentView(R.layout.activity_new_report_sch_imgupload);
    }

    @Override
    public void initView() {
        intent = getIntent();
        // Display.getWidth and getHeight report the screen size in pixels. The values are passed
        // unchanged to the adapters.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        dialog = new ProgressDialog(this);
        // Message reads roughly "loading, please wait"; the dialog is reused for every postImg
        // call.
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        toolbar = (Toolbar)findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {         //点击箭头返回到上一个activty
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        //营业执照
        recyclerView_license = (RecyclerView)findViewById(R.id.recyclerView_license);
        // Only the business licence grid uses three columns; every other section uses two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);  //参数2是一行能显示的格子数。
        recyclerView_license.setLayoutManager(layoutManager);
        //甲方对接人名片
        recyclerView_card = (RecyclerView)findViewById(R.id.recyclerView_card);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_card.setLayoutManager(layoutManager2);
        //国有土地使用证
        recyclerView_land = (RecyclerView)findViewById(R.id.recyclerView_land);
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_land.setLayoutManager(layoutManager3);

        //建设用地规划许可证
        recyclerView_rules = (RecyclerView)findViewById(R.id.recyclerView_rules);
        GridLayoutManager layoutManager4 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_rules.setLayoutManager(layoutManager4);

        //建设工程规划许可证
        recyclerView_engineering = (RecyclerView)findViewById(R.id.recyclerView_engineering);
        GridLayoutManager layoutManager5 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_engineering.setLayoutManager(layoutManager5);

        //建筑工程施工许可证
        recyclerView_construction = (RecyclerView)findViewById(R.id.recyclerView_construction);
        GridLayoutManager layoutManager6 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_construction.setLayoutManager(layoutManager6);

        //商品房预售许可证
        recyclerView_yu = (RecyclerView)findViewById(R.id.recyclerView_yu);
        GridLayoutManager layoutManager7 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_yu.setLayoutManager(layoutManager7);

        //其他
        recyclerView_qita = (RecyclerView)findViewById(R.id.recyclerView_qita);
        GridLayoutManager layoutManager9 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_qita.setLayoutManager(layoutManager9);

        //渠道开发商合同
        recyclerView_developers = (RecyclerView)findViewById(R.id.recyclerView_developers);
        GridLayoutManager layoutManager8 = new GridLayoutManager(this, 2);  //参数2是一行能显示的格子数。
        recyclerView_developers.setLayoutManager(layoutManager8);

        //法人代表
        layout1= (LinearLayout) findViewById(R.id.faren_layout1_license);
        layout2= (LinearLayout) findViewById(R.id.faren_layout2_license);
        // Both legal-person frames, both contact-person frames and upload_tv register the activity
        // as their listener. widgetClick switches on their ids.
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);


        layout3= (LinearLayout) findViewById(R.id.dj_layout1);
        layout4= (LinearLayout) findViewById(R.id.dj_layout2);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);

        // imageView1 and imageView2 show the legal-person ID front and back; imageView3 and
        // imageView4 show the contact-person ID front and back. Both initData and onActivityResult
        // load into them.
        imageView1= (ImageView) findViewById(R.id.faren_img1_license);
        imageView2= (ImageView) findViewById(R.id.faren_img2_license);
        imageView3= (ImageView) findViewById(R.id.dj_img1);
        imageView4= (ImageView) findViewById(R.id.dj_img2);
        upload_tv = (TextView)findViewById(R.id.upload_tv);

        upload_tv.setOnClickListener(this);

        layout= (LinearLayout) findViewById(R.id.layout);
        // Must run before any capture branch in requestPermission, which builds files under
        // IMAGE_DIR.
        init_img();
    }

    /**
     * Shows one image full screen in a popup. A tap on the image dismisses it. The argument is
     * either a server URL from the details response or payload, or a local path added by
     * onActivityResult.
     */
    private void LooK_img(String s) {
        PopupWindow window = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.img_pop,null);
        photoView = view.findViewById(R.id.img);
        // Server image URLs contain this path segment, so such strings are loaded as URLs.
        // Anything else is treated as a local file path and wrapped in a File.
        if(s.contains("Public/images/new_image")){
        Picasso.with(this)
                .load(s)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(photoView);
        }else{
            File f = new File(s);
            Picasso.with(this)
                    .load(f)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Turns on PhotoView's pinch zoom, which is off until enable is called.
        photoView.enable();
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAnimationStyle(R.style.pw_anim);
        // The popup is anchored through a freshly inflated main_fragment view, centred with no
        // offset, and it covers the whole screen.
        window.showAtLocation(LayoutInflater.from(this).inflate(R.layout.main_fragment,null), Gravity.CENTER,0,0);
    }

    @Override
    public void initData() {
        OkHttpUtils.post().
                url("http://oa.example/oa//AppN/Newreport/details").
                addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token","")).
                addParams("id",intent.getStringExtra("id")).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                // Logs the raw details response under the BaseActivity TAG.
                Log.e(TAG,s);
                try {
                    JSONObject object=new JSONObject(s);
                    // If "data", "newagent_img" or "nail_firmnature" is missing or malformed, the
                    // outer catch ends parsing. No section is built and no adapter is attached.
                    JSONObject data=object.getJSONObject("data");
                    JSONObject newagent_img=data.getJSONObject("newagent_img");
                    nail_firmnature=data.getString("nail_firmnature");
                    // The literal names the developer firm type. Any other value shows the extra
                    // section and makes its contract images mandatory at submit.
                    if(!nail_firmnature.equals("开发商")){
                        layout.setVisibility(View.VISIBLE);
                        layout_is=true;
                    }

                    // Each section has its own try block, so a missing or malformed key only skips
                    // that section. In the grid sections, the catch still appends the trailing
                    // item so the user can add images.
                    try{
                        //身份证正反面
                        JSONArray array1=newagent_img.getJSONArray("甲方对接人身份证");
                        for (int i = 0; i < array1.length(); i++) {
                            JSONObject jsonObject=array1.getJSONObject(i);
                            // Type "0" is the front side and goes to imageView3; any other type is
                            // treated as the back and goes to imageView4. Each entry is also
                            // recorded in list14 with its side, which the submit check counts.
                            if (jsonObject.getString("type").equals("0")) {
                                list14.add(new ImageUpload_Itme.Data14Bean(jsonObject.getString("img_url"),"甲方对接人身份证","0",""));

                                Glide.with(NewReportShcImageUpload.this)
                                        .load(jsonObject.getString("img_url"))
                                        .placeholder(R.drawable.uploaddata_idcard_front)
                                        .into(imageView3);
                            }else{
                                list14.add(new ImageUpload_Itme.Data14Bean(jsonObject.getString("img_url"),"甲方对接人身份证","1",""));
                                Glide.with(NewReportShcImageUpload.this)
                                        .load(jsonObject.getString("img_url"))
                                        .placeholder(R.drawable.uploaddata_idcard_front)
                                        .into(imageView4);
                            }
                        }
                        // Stored only when the array parsed. Otherwise list14 stays empty and the
                        // submit check asks for the contact-person ID card.
                        imageUpload_itme.setData14(list14);
                    }catch (JSONException e){}



                    //法人身份证
                    try{
                    JSONArray array=newagent_img.getJSONArray("法人身份证");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject=array.getJSONObject(i);
                            if (jsonObject.getString("type").equals("0")) {
                                // Data13Bean carries the side as its fourth argument, whereas
                                // Data14Bean above carries it as its third. postImg builds both
                                // the same way, and the submit check does not inspect list13.
                                list13.add(new ImageUpload_Itme.Data13Bean(jsonObject.getString("img_url"),"法人身份证","","0"));
                                Glide.with(NewReportShcImageUpload.this)
                                        .load(jsonObject.getString("img_url"))
                                        .placeholder(R.drawable.uploaddata_idcard_front)
                                        .into(imageView1);
                            }else{
                                list13.add(new ImageUpload_Itme.Data13Bean(jsonObject.getString("img_url"),"法人身份证","","1"));
                                Glide.with(NewReportShcImageUpload.this)
                                        .load(jsonObject.getString("img_url"))
                                        .placeholder(R.drawable.uploaddata_idcard_front)
                                        .into(imageView2);
                            }
                        }
                        imageUpload_itme.setData13(list13);
                    }catch (JSONException e){}

                    //开发商营业执照
                    try{
                        // Each element adds a display item flagged true and a payload entry with
                        // the same URL. For this section, both lists gain entries in the same
                        // order.
                        JSONArray array=newagent_img.getJSONArray("开发商营业执照");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject=array.getJSONObject(i);
                            list_license1.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list1.add(new ImageUpload_Itme.Data1Bean(jsonObject.getString("img_url"),"开发商营业执照",""));
                        }
                        // The business licence caps at nine. With nine or more images no trailing
                        // item is appended, so the grid offers no add tile. With eight or fewer,
                        // one trailing item follows them.
                        if (array.length()<9){
                            list_license1.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData1(list1);
                    }catch(JSONException e){
                        // When the key is missing or malformed, the grid holds only the trailing
                        // item. list1 stays empty and is not stored on imageUpload_itme.
                        list_license1.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    // Arguments are the item layout, the display list, the value 1, and the screen
                    // size. The other sections pass a different item layout and 2.
                    newReportShcImageUpload_adapter1 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_check_itme, list_license1,1,width,height);
                    recyclerView_license.setAdapter(newReportShcImageUpload_adapter1);
                    newReportShcImageUpload_adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // imgupload_img2 is the delete control. Removal happens at the clicked
                            // position in the display list and then in the payload list.
                            if (view.getId() == R.id.imgupload_img2) {
                                Log.e("images",list_license1.size()+"==="+list1.size());
                                list_license1.remove(position);
                                try{
                                    // The try block absorbs an out-of-range removal when the
                                    // payload list is shorter than the display list at that
                                    // position.
                                    list1.remove(position);
                                }catch (Exception e){}
                                // Restores the trailing item once a full section drops below the
                                // cap. For example, with nine images and no trailing item,
                                // deleting one leaves list1 at 8, so a trailing item is appended
                                // and the grid can add again.
                                if(list1.size()==8){
                                    list_license1.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                // notifyDataSetChanged redraws the whole grid, since both a
                                // removal and a possible append happened.
                                newReportShcImageUpload_adapter1.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                // imgupload_img1 is the image itself; its stored path or URL goes
                                // to LooK_img.
                                LooK_img(list_license1.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 20 maps to pendingSlot 1 in show_Dialog, and
                                // onActivityResult routes that slot to postImg tag 1, the business
                                // licence.
                                show_Dialog(20);

                            }
                        }
                    });

                    try{
                        //甲方对接名片
                        JSONArray array2=newagent_img.getJSONArray("甲方对接人名片");
                        for (int i = 0; i < array2.length(); i++) {
                            JSONObject jsonObject=array2.getJSONObject(i);
                            // Same parse as the business licence, but into list_license2 and list2
                            // with the name-card label.
                            list_license2.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list2.add(new ImageUpload_Itme.Data2Bean(jsonObject.getString("img_url"),"甲方对接人名片",""));
                        }
                        // This section and the later grid sections append the trailing item while
                        // fewer than ten images exist, unlike the cap of nine above.
                        if (array2.length()<10){
                            list_license2.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData2(list2);
                    }catch (JSONException e){
                        list_license2.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    newReportShcImageUpload_adapter2 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license2,2,width,height);
                    recyclerView_card.setAdapter(newReportShcImageUpload_adapter2);
                    newReportShcImageUpload_adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license2.remove(position);
                                try{
                                    list2.remove(position);
                                }catch (Exception e){}
                                // The trailing item is re-added when list2 shrinks to exactly 8
                                // after a delete.
                                if(list2.size()==8){
                                    list_license2.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                newReportShcImageUpload_adapter2.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license2.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 50 maps to pendingSlot 7, which onActivityResult routes to
                                // postImg tag 2, the contact name card.
                                show_Dialog(50);
                            }
                        }
                    });

                    try{
                        //国有土地使用证
                        JSONArray array3=newagent_img.getJSONArray("国有土地使用证");
                        for (int i = 0; i < array3.length(); i++) {
                            JSONObject jsonObject=array3.getJSONObject(i);
                            list_license3.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list3.add(new ImageUpload_Itme.Data3Bean(jsonObject.getString("img_url"),"国有土地使用证",""));
                        }
                        if (array3.length()<10){
                            list_license3.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData3(list3);
                    }catch (JSONException e){
                        list_license3.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter3 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license3,2,width,height);
                    recyclerView_land.setAdapter(adapter3);
                    adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license3.remove(position);
                                try{
                                    list3.remove(position);
                                }catch (Exception e){}
                                if(list3.size()==8){
                                    list_license3.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter3.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license3.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 80 maps to pendingSlot 13 and then to postImg tag 3.
                                show_Dialog(80);
                            }
                        }
                    });

                    try{
                        //建设用地规划许可证
                        JSONArray array4=newagent_img.getJSONArray("建设用地规划许可证");
                        for (int i = 0; i < array4.length(); i++) {
                            JSONObject jsonObject=array4.getJSONObject(i);
                            list_license4.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list4.add(new ImageUpload_Itme.Data4Bean(jsonObject.getString("img_url"),"建设用地规划许可证",""));
                        }
                        if (array4.length()<10){
                            list_license4.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData4(list4);
                    }catch (JSONException e){
                        list_license4.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter4 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license4,2,width,height);
                    recyclerView_rules.setAdapter(adapter4);
                    adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license4.remove(position);
                                try{
                                    list4.remove(position);
                                }catch (Exception e){}
                                if(list4.size()==8){
                                    list_license4.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter4.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license4.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 90 maps to pendingSlot 15 and then to postImg tag 4.
                                show_Dialog(90);
                            }
                        }
                    });

                    try{
                        //建设工程规划许可证
                        JSONArray array5=newagent_img.getJSONArray("建设工程规划许可证");
                        for (int i = 0; i < array5.length(); i++) {
                            JSONObject jsonObject=array5.getJSONObject(i);
                            list_license5.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list5.add(new ImageUpload_Itme.Data5Bean(jsonObject.getString("img_url"),"建设工程规划许可证",""));
                        }
                        if (array5.length()<10){
                            list_license5.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData5(list5);
                    }catch (JSONException e){
                        list_license5.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter5 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license5,2,width,height);
                    recyclerView_engineering.setAdapter(adapter5);
                    adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license5.remove(position);
                                try{
                                    list5.remove(position);
                                }catch (Exception e){}
                                if(list5.size()==8){
                                    list_license5.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter5.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license5.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 100 maps to pendingSlot 17 and then to postImg tag 5.
                                show_Dialog(100);
                            }
                        }
                    });

                    try{
                        //建筑工程施工许可证
                        JSONArray array6=newagent_img.getJSONArray("建设工程施工许可证");
                        for (int i = 0; i < array6.length(); i++) {
                            JSONObject jsonObject=array6.getJSONObject(i);
                            list_license6.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list6.add(new ImageUpload_Itme.Data6Bean(jsonObject.getString("img_url"),"建设工程施工许可证",""));
                        }
                        if (array6.length()<10){
                            list_license6.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData6(list6);
                    }catch (JSONException e){
                        list_license6.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter6 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license6,2,width,height);
                    recyclerView_construction.setAdapter(adapter6);
                    adapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license6.remove(position);
                                try{
                                    list6.remove(position);
                                }catch (Exception e){}
                                if(list6.size()==8){
                                    list_license6.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter6.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license6.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 110 maps to pendingSlot 19 and then to postImg tag 6.
                                show_Dialog(110);
                            }
                        }
                    });

                    try{
                        //商品房预售许可证
                        JSONArray array7=newagent_img.getJSONArray("商品房预售许可证");
                        for (int i = 0; i < array7.length(); i++) {
                            JSONObject jsonObject=array7.getJSONObject(i);
                            list_license7.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list7.add(new ImageUpload_Itme.Data7Bean(jsonObject.getString("img_url"),"房屋预售许可证",""));
                        }
                        if (array7.length()<10){
                            list_license7.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData7(list7);
                    }catch (JSONException e){
                        list_license7.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter7 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license7,2,width,height);
                    recyclerView_yu.setAdapter(adapter7);
                    adapter7.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license7.remove(position);
                                try{
                                    list7.remove(position);
                                }catch (Exception e){}
                                if(list7.size()==8){
                                    list_license7.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter7.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license7.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 120 maps to pendingSlot 21 and then to postImg tag 7.
                                show_Dialog(120);
                            }
                        }
                    });

                    try{
                        //渠道开发商合同
                        JSONArray array8=newagent_img.getJSONArray("渠道开发商合同");
                        for (int i = 0; i < array8.length(); i++) {
                            JSONObject jsonObject=array8.getJSONObject(i);
                            list_license8.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list8.add(new ImageUpload_Itme.Data8Bean(jsonObject.getString("img_url"),"渠道开发商合同",""));
                        }
                        if (array8.length()<10){
                            list_license8.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData8(list8);
                    }catch (JSONException e){
                        list_license8.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter8 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license8,2,width,height);
                    recyclerView_developers.setAdapter(adapter8);
                    adapter8.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license8.remove(position);
                                try{
                                    list8.remove(position);
                                }catch (Exception e){}
                                if(list8.size()==8){
                                    list_license8.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter8.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license8.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 130 maps to pendingSlot 23 and then to postImg tag 8.
                                show_Dialog(130);
                            }
                        }
                    });

                    try{
                        //其它
                        JSONArray array9=newagent_img.getJSONArray("其它");
                        for (int i = 0; i < array9.length(); i++) {
                            JSONObject jsonObject=array9.getJSONObject(i);
                            list_license9.add(new NewReportShcImageUpload_Itme(jsonObject.getString("img_url"),true));
                            list9.add(new ImageUpload_Itme.Data9Bean(jsonObject.getString("img_url"),"其他",""));
                        }
                        if (array9.length()<10){
                            list_license9.add(new NewReportShcImageUpload_Itme("123",false));
                        }
                        imageUpload_itme.setData9(list9);
                    }catch (JSONException e){
                        list_license9.add(new NewReportShcImageUpload_Itme("123",false));
                    }
                    adapter9 = new NewReportShcImageUpload_Adapter(R.layout.activity_new_report_sch_imgupload_itme, list_license9,2,width,height);
                    recyclerView_qita.setAdapter(adapter9);
                    adapter9.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.imgupload_img2) {
                                list_license9.remove(position);
                                try{
                                    list9.remove(position);
                                }catch (Exception e){}
                                if(list9.size()==8){
                                    list_license9.add(new NewReportShcImageUpload_Itme("123",false));
                                }
                                adapter9.notifyDataSetChanged();
                            } else if (view.getId() == R.id.imgupload_img1) {
                                LooK_img(list_license9.get(position).getUrl());
                            }else if (view.getId() == R.id.relative_Layout) {
                                // Tag 140 maps to pendingSlot 25 and then to postImg tag 9.
                                show_Dialog(140);
                            }
                        }
                    });

                } catch (JSONException e) {
                    // Only the outer keys reach this catch; per-section failures were absorbed
                    // above.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Handles the ID-card frames and the submit text. Each frame opens the source dialog with
        // its own tag, and the submit case validates and sends.
        switch (v.getId()){
            case R.id.faren_layout1_license://法人身份证
                // Tags 30 and 40 map to pendingSlot 3 and 5. onActivityResult sends those to
                // postImg tags 13 and 14, which replace the front and back in list13.
                show_Dialog(30);
                break;
            case R.id.faren_layout2_license://法人身份证
                show_Dialog(40);
                break;
            case R.id.dj_layout1://甲方对接人身份证
                // Tags 60 and 70 map to pendingSlot 9 and 11. These become postImg tags 15 and 16,
                // which replace the front and back in list14.
                show_Dialog(60);
                break;
            case R.id.dj_layout2://甲方对接人身份证
                show_Dialog(70);
                break;
            case R.id.upload_tv:
                // Clears the scratch file list so leftovers from the last pick are not carried
                // into a later result.
                list_license1_file.clear();
                // A size above one means at least one real image beside the trailing item. A
                // section whose parse failed holds only the trailing item, size 1, and is rejected
                // with a toast naming it.
                if (list_license1.size() > 1) {//营业执照
                    if (list_license2.size()>1){//对接人名片
                        if(list_license3.size()>1){//国有土地使用证
                            if(list_license4.size()>1){//建设用地规划许可证
                                if(list_license5.size()>1){//建设工程规划许可证
                                    if(list_license6.size()>1){//建筑工程施工许可证
                                        if(list_license7.size()>1){//商品房预售许可证
                                            // Requires exactly two contact ID entries, one per
                                            // side. The legal-person ID list and the "other"
                                            // section are not checked.
                                            if(list14.size()==2) {//甲方对接人身份证
                                                // When the extra section is shown, the contract grid
                                                // must also hold an image.
                                                if(layout_is) {
                                                    if (list_license8.size() > 1) {//渠道开发商合同
                                                        // Disabling the text stops a second submit while the
                                                        // request is in flight. getData re-enables it in
                                                        // both callbacks.
                                                        upload_tv.setClickable(false);
                                                        getData(intent.getStringExtra("id"), GsonUtil.entityToJson(imageUpload_itme));
                                                    } else {
                                                        Toast.makeText(this, "请上传渠道开发商合同", Toast.LENGTH_LONG).show();
                                                    }
                                                }else{
                                                    // This path sends without disabling upload_tv.
                                                    getData(intent.getStringExtra("id"), GsonUtil.entityToJson(imageUpload_itme));
                                                }
                                            }else{
                                                Toast.makeText(this, "请上传甲方对接人身份证", Toast.LENGTH_LONG).show();

                                            }

                                        }else{
                                            Toast.makeText(this, "请上传商品房预售许可证", Toast.LENGTH_LONG).show();

                                        }

                                    }else{
                                        Toast.makeText(this, "请上传建筑工程施工许可证", Toast.LENGTH_LONG).show();

                                    }

                                }else{
                                    Toast.makeText(this, "请上传建筑工程规划许可证", Toast.LENGTH_LONG).show();

                                }
                            }else{
                                Toast.makeText(this, "请上传建设用地规划许可证", Toast.LENGTH_LONG).show();

                            }
                        }else{
                            Toast.makeText(this, "请上传国有土地使用者证", Toast.LENGTH_LONG).show();

                        }

                    }else{
                        Toast.makeText(this, "请上传甲方对接人名片", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(this, "请上传开发商营业执照", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Builds a bottom dialog with camera, gallery and cancel choices. The tag names the target
     * section: 20 licence, 30/40 legal-person front/back, 50 name card, 60/70 contact front/back,
     * 80 to 140 the remaining grids in steps of ten. Camera and gallery behave identically: both
     * open the same picker.
     */
    public void show_Dialog(int tag) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_picture, null);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_gallery = (TextView) view.findViewById(R.id.tv_gallery);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Uses the custom_dialog style at the bottom of the screen. The width is set to the full
        // display width through the window's layout params.
        dialog2 = new Dialog(this, R.style.custom_dialog);
        dialog2.setContentView(view);
        dialog2.getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog2.getWindow().getAttributes();
        params.width = d.getWidth();
        dialog2.getWindow().setAttributes(params);
        dialog2.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                // The permission request runs first, but the picker's result can only arrive after
                // this handler returns. pendingSlot is therefore set before onActivityResult reads
                // it.
                sendFilePermission();
                // Maps tag to an odd slot: 20 to 1, 30 to 3, and then 40 to 140 map to 5 to 25 in
                // steps of two. A tag outside this set leaves pendingSlot at its previous value.
                if(tag==20){
                    pendingSlot=1;
                }else if(tag==30){
                    pendingSlot=3;
                }else if(tag==40){
                    pendingSlot=5;
                }else if(tag==50){
                    pendingSlot=7;
                }else if(tag==60){
                    pendingSlot=9;
                }else if(tag==70){
                    pendingSlot=11;
                }else if(tag==80){
                    pendingSlot=13;
                }else if(tag==90){
                    pendingSlot=15;
                }else if(tag==100){
                    pendingSlot=17;
                }else if(tag==110){
                    pendingSlot=19;
                }else if(tag==120){
                    pendingSlot=21;
                }else if(tag==130){
                    pendingSlot=23;
                }else if(tag==140){
                    pendingSlot=25;
                }

            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                // Same order and the same tag-to-slot mapping as the camera button.
                sendFilePermission();
                if(tag==20){
                    pendingSlot=1;
                }else if(tag==30){
                    pendingSlot=3;
                }else if(tag==40){
                    pendingSlot=5;
                }else if(tag==50){
                    pendingSlot=7;
                }else if(tag==60){
                    pendingSlot=9;
                }else if(tag==70){
                    pendingSlot=11;
                }else if(tag==80){
                    pendingSlot=13;
                }else if(tag==90){
                    pendingSlot=15;
                }else if(tag==100){
                    pendingSlot=17;
                }else if(tag==110){
                    pendingSlot=19;
                }else if(tag==120){
                    pendingSlot=21;
                }else if(tag==130){
                    pendingSlot=23;
                }else if(tag==140){
                    pendingSlot=25;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs request and result codes under TAG for every result, handled or not.
        Log.e(TAG,requestCode+"--"+resultCode);
        // Only result code 1004 is handled, and the request code is ignored. Any other result,
        // including a cancelled pick, leaves every list unchanged.
        if (resultCode==1004){
            // Emptied here so this pick's files are the only ones uploaded.
            list_license1_file.clear();
                if(pendingSlot==1){
                    // The picker returns its choices as a serialisable ArrayList of ImageItem
                    // under "extra_result_items", and each item's path becomes a File.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        // Each file is inserted at index 0, ahead of older images and the trailing
                        // item. For example, [A, add] with picks X then Y becomes [X, A, add] and
                        // then [Y, X, A, add], so later picks appear first.
                        list_license1.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    newReportShcImageUpload_adapter1.notifyDataSetChanged();
                    // Slot 1 uploads as tag 1, the business licence.
                    postImg(list_license1_file, 1);
                }
                if(pendingSlot==3){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                    }
                    // Previews the first picked file in the legal-person front frame. The
                    // add_contract_icon placeholder shows while it loads.
                    Glide.with(this)
                            .load(list_license1_file.get(0).getPath())
                            .placeholder(R.drawable.add_contract_icon)
                            .into(imageView1);
                    // Slot 3 uploads as tag 13, which replaces the type "0" entry in list13.
                    postImg(list_license1_file, 13);
                }

                if(pendingSlot==5){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                    }
                    Glide.with(this)
                            .load(list_license1_file.get(0).getPath())
                            .placeholder(R.drawable.add_contract_icon)
                            .into(imageView2);

                    // Slot 5 uploads as tag 14, the legal-person back side.
                    postImg(list_license1_file, 14);
                }

                if(pendingSlot==7){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        // Name-card picks are inserted at the front of list_license2, while
                        // postImg appends their payload entries at the end of list2.
                        list_license2.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    newReportShcImageUpload_adapter2.notifyDataSetChanged();
                    // Slot 7 uploads as tag 2, the name card.
                    postImg(list_license1_file, 2);
                }


                if(pendingSlot==9){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                    }
                    Glide.with(this)
                            .load(list_license1_file.get(0).getPath())
                            .placeholder(R.drawable.add_contract_icon)
                            .into(imageView3);
                    // Slot 9 uploads as tag 15, replacing the type "0" entry in list14.
                    postImg(list_license1_file, 15);
                }

                if(pendingSlot==11){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                    }
                    Glide.with(this)
                            .load(list_license1_file.get(0).getPath())
                            .placeholder(R.drawable.add_contract_icon)
                            .into(imageView4);
                    // Slot 11 uploads as tag 16, replacing the type "1" entry in list14.
                    postImg(list_license1_file, 16);
                }

                if(pendingSlot==13){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license3.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter3.notifyDataSetChanged();
                    // Slot 13 uploads as tag 3, the land-use certificate.
                    postImg(list_license1_file, 3);
                }


                if(pendingSlot==15){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license4.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter4.notifyDataSetChanged();
                    // Slot 15 uploads as tag 4.
                    postImg(list_license1_file, 4);
                }
                if(pendingSlot==17){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license5.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter5.notifyDataSetChanged();
                    // Slot 17 uploads as tag 5.
                    postImg(list_license1_file, 5);
                }

                if(pendingSlot==19){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license6.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter6.notifyDataSetChanged();
                    // Slot 19 uploads as tag 6.
                    postImg(list_license1_file, 6);
                }
                if(pendingSlot==21){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license7.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter7.notifyDataSetChanged();
                    // Slot 21 uploads as tag 7.
                    postImg(list_license1_file, 7);
                }
                if(pendingSlot==23){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license8.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter8.notifyDataSetChanged();
                    // Slot 23 uploads as tag 8, the channel developer contract.
                    postImg(list_license1_file, 8);
                }
                if(pendingSlot==25){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int j = 0; j < images.size(); j++) {
                        list_license1_file.add(new File( images.get(j).path));
                        list_license9.add(0,new NewReportShcImageUpload_Itme(list_license1_file.get(j).getPath(),true));
                    }
                    adapter9.notifyDataSetChanged();
                    // Slot 25 uploads as tag 9, the "other" section.
                    postImg(list_license1_file, 9);
                }

        }
    }

    /**
     * Uploads the given files in one multipart request. The returned names are turned into full
     * image URLs and added to the payload list chosen by tag: 1 to 9 are the grid sections, 13 and
     * 14 the legal-person ID sides, 15 and 16 the contact ID sides. The file list passed in is the
     * shared scratch list.
     */
    private void postImg(List<File> file ,int tag) {
        // Shown before the request starts and dismissed in both callbacks.
        dialog.show();
        PostFormBuilder postFormBuilder =  OkHttpUtils.post();
        for(File f : file) {
            // Every file goes under the same "file[]" field, named from the current time in
            // milliseconds with a .jpg suffix.
            postFormBuilder.addFile("file[]", System.currentTimeMillis()+".jpg", f);
        }
        // Connect and read timeouts are both 20000 ms, applied to this request only.
        postFormBuilder.url("http://oa.example/oa//AppN/Update/uploadNewImage").build().connTimeOut(20000L).readTimeOut(20000).execute(new StringCallback()
        {

            @Override
            public void onError(Request request, Exception e)
            {
                // On failure only the dialog and a toast react. The payload lists stay as they
                // were, while the display entries added in onActivityResult remain in the grid.
                dialog.dismiss();
                Toast.makeText(NewReportShcImageUpload.this,"文件上传失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s)
            {
                dialog.dismiss();
                c_img.clear();
                // GsonUtil maps the response onto ImgString, and its data list supplies the stored
                // file names in server order.
                c_img.addAll(GsonUtil.GsonToBean(s, ImgString.class).getData());

                if(tag==1){
                    for(int j=0;j < c_img.size();j++){
                        // Only the business licence inserts at index 0, matching how
                        // onActivityResult inserts its display items. For example, names n1 and n2
                        // end up in list1 as [n2, n1, ...older].
                        list1.add(0,new ImageUpload_Itme.Data1Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"开发商营业执照",""));
                    }
                    // Stores the updated list on the payload. Later submits serialise whatever the
                    // list holds at that moment.
                    imageUpload_itme.setData1(list1);
                }
                if(tag==2){
                    for(int j=0;j < c_img.size();j++){
                        // Other grid sections append their new entries after those loaded by
                        // initData.
                        list2.add(new ImageUpload_Itme.Data2Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"甲方对接人名片",""));
                    }
                    imageUpload_itme.setData2(list2);
                }
                if(tag==3){
                    for(int j=0;j < c_img.size();j++){
                        list3.add(new ImageUpload_Itme.Data3Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"国有土地使用证",""));
                    }
                    imageUpload_itme.setData3(list3);
                }
                if(tag==4){
                    for(int j=0;j < c_img.size();j++){
                        list4.add(new ImageUpload_Itme.Data4Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"建设用地规划许可证",""));
                    }
                    imageUpload_itme.setData4(list4);
                }
                if(tag==5){
                    for(int j=0;j < c_img.size();j++){
                        list5.add(new ImageUpload_Itme.Data5Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"建设工程规划许可证",""));
                    }
                    imageUpload_itme.setData5(list5);
                }
                if(tag==6){
                    for(int j=0;j < c_img.size();j++){
                        list6.add(new ImageUpload_Itme.Data6Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"建设工程施工许可证",""));
                    }
                    imageUpload_itme.setData6(list6);
                }
                if(tag==7){
                    for(int j=0;j < c_img.size();j++){
                        list7.add(new ImageUpload_Itme.Data7Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"商品房预售许可证",""));
                    }
                    imageUpload_itme.setData7(list7);
                }
                if(tag==8){
                    for(int j=0;j < c_img.size();j++){
                        list8.add(new ImageUpload_Itme.Data8Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"渠道开发商合同",""));
                    }
                    imageUpload_itme.setData8(list8);
                }
                if(tag==9){
                    for(int j=0;j < c_img.size();j++){
                        list9.add(new ImageUpload_Itme.Data9Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"其它",""));
                    }
                    imageUpload_itme.setData9(list9);
                }
                // Both ID tags share this block. The inner check picks the side: 13 writes type
                // "0" and 14 writes type "1".
                if(tag==13||tag==14){
                    for(int j=0;j < c_img.size();j++){
                        if(tag==13){
                            // Entries of the same side are removed before the new one is added, so
                            // a re-pick replaces the earlier front or back instead of adding a
                            // third entry.
                            for (int i=0;i<list13.size();i++){
                                if(list13.get(i).getType().equals("0")){
                                    list13.remove(i);
                                }
                            }
                            // The full URL is the server image path plus the returned name. The
                            // side goes in Data13Bean's fourth argument.
                            list13.add(new ImageUpload_Itme.Data13Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"法人身份证","","0"));
                        }else{
                            for (int i=0;i<list13.size();i++){
                                if(list13.get(i).getType().equals("1")){
                                    list13.remove(i);
                                }
                            }
                            list13.add(new ImageUpload_Itme.Data13Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"法人身份证","","1"));
                        }
                    }
                    imageUpload_itme.setData13(list13);
                }

                if(tag==15||tag==16){
                    for(int j=0;j < c_img.size();j++){
                        if(tag==15){
                            // Same replacement for the contact ID. The submit check relies on
                            // list14 ending up with exactly two entries.
                            for (int i=0;i<list14.size();i++){
                                if(list14.get(i).getType().equals("0")){
                                    list14.remove(i);
                                }
                            }
                            // Data14Bean takes the side as its third argument, which is what
                            // getType reads in the loops above.
                            list14.add(new ImageUpload_Itme.Data14Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"甲方对接人身份证","0",""));
                        }else{
                            for (int i=0;i<list14.size();i++){
                                if(list14.get(i).getType().equals("1")){
                                    list14.remove(i);
                                }
                            }
                            list14.add(new ImageUpload_Itme.Data14Bean("http://oa.example/oa/Public/images/new_image/"+c_img.get(j),"甲方对接人身份证","1",""));
                        }
                    }
                    imageUpload_itme.setData14(list14);
                }
            }
        });
    }

    /**
     * Submits the report. It posts the saved token, the report id as "nagenid", and the payload
     * JSON as "img_data". The response's "data" string is then handed to dialog_.
     */
    public void getData(String nagenid,String img_data){
        OkHttpUtils.post().
                url("http://oa.example/oa//AppN/Newreport/get_certificatesImg").
                addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token","")).
                addParams("nagenid",nagenid).
                addParams("img_data",img_data).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                    // Restores the submit text after a failed request, so the user can try again.
                    upload_tv.setClickable(true);
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG,"*"+s);
                // Re-enabled before parsing, so a malformed response still leaves the button
                // usable.
                upload_tv.setClickable(true);
                try {
                    JSONObject object=new JSONObject(s);
                                    // getString throws if "data" is absent, and the catch below
                                    // then only prints the trace.
                                    dialog_(object.getString("data"), NewReportShcImageUpload.this);
                } catch (JSONException e) {
                    // Nothing else happens on a parse failure; no message is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests storage-write and camera together through RxPermissions. The emitted Boolean is
     * true only when every requested permission is granted. On success it opens the image grid
     * picker for a result.
     */
    private void sendFilePermission() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (aBoolean) {
                    Intent intent = new Intent(NewReportShcImageUpload.this, ImageGridActivity.class);
                    // REQUEST_CODE_SELECT is passed, but onActivityResult selects the branch from
                    // pendingSlot and resultCode 1004.
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    // On refusal the toast reads roughly "failed to get permission". No picker
                    // opens, so no result arrives and pendingSlot just waits for the next pick.
                    Toast.makeText(NewReportShcImageUpload.this, "获取权限失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void camera(int tag) {
        // Requests the AndPermission camera group, then runs the branch for this tag. The odd tags
        // 1 to 25 take a photo.
        requestPermission(tag, Permission.Group.CAMERA);
    }

    public void gallery(int tag) {
        // Requests the AndPermission storage group, then runs the branch for this tag. The even
        // tags 2 to 26 open FolderListActivity.
        requestPermission(tag, Permission.Group.STORAGE);
    }

    /**
     * Odd slot number written by show_Dialog and read by onActivityResult. It has to be set before
     * the picker returns.
     */
    private int pendingSlot;

    /**
     * Runs an AndPermission runtime request with RuntimeRationale. When granted, an odd tag
     * creates a capture file and starts the camera, and an even tag opens the folder picker. The
     * if chains are independent, but only one branch can match a given tag.
     */
    private void requestPermission(int tag, String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if(tag==1) {
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                // mkdir creates only the last path element, so the parent of
                                // IMAGE_DIR must already exist.
                                file.mkdir();
                            }
                            // tempFile1 is named from the current time plus PHOTO_FILE_NAME, then
                            // handed to FileUtils.startActionCapture with PHOTO_REQUEST_CAREMA.
                            tempFile1 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile1, PHOTO_REQUEST_CAREMA);
                        }else if(tag==2){
                            // The limit is 10 minus the display list size. For example, three
                            // images plus the trailing item give 10 - 4 = 6 more.
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license1.size());
                        }
                        if(tag==3){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile2 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile2, PHOTO_REQUEST_CAREMA);
                        }else if(tag==4){
                            // Single-image ID slots pass a limit of 1, since each frame holds one
                            // side.
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,1);
                        }
                        if(tag==5){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile3 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile3, PHOTO_REQUEST_CAREMA);
                        }else if(tag==6){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,1);
                        }
                        if(tag==7){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile4 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile4, PHOTO_REQUEST_CAREMA);
                        }else if(tag==8){
                            // Same limit formula as the licence, applied to the name-card list.
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license2.size());
                        }
                        if(tag==9){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile5 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile5, PHOTO_REQUEST_CAREMA);
                        }else if(tag==10){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,1);
                        }
                        if(tag==11){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile6 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile6, PHOTO_REQUEST_CAREMA);
                        }else if(tag==12){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,1);
                        }
                        if(tag==13){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile7 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile7, PHOTO_REQUEST_CAREMA);
                        }else if(tag==14){
                            // Uses the land-use list size. The remaining even tags, 16 to 26, use
                            // list_license4 to list_license9 in turn.
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license3.size());
                        }

                        if(tag==15){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile8 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile8, PHOTO_REQUEST_CAREMA);
                        }else if(tag==16){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license4.size());
                        }

                        if(tag==17){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile9 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile9, PHOTO_REQUEST_CAREMA);
                        }else if(tag==18){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license5.size());
                        }

                        if(tag==19){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile10 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile10, PHOTO_REQUEST_CAREMA);
                        }else if(tag==20){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license6.size());
                        }
                        if(tag==21){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile11 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile11, PHOTO_REQUEST_CAREMA);
                        }else if(tag==22){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license7.size());
                        }
                        if(tag==23){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile12 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile12, PHOTO_REQUEST_CAREMA);
                        }else if(tag==24){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license8.size());
                        }
                        if(tag==25){
                            File file = new File(IMAGE_DIR);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            tempFile13 = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
                            //照相
                            FileUtils.startActionCapture(NewReportShcImageUpload.this, tempFile13, PHOTO_REQUEST_CAREMA);
                        }else if(tag==26){
                            FolderListActivity.startFolderListActivity(NewReportShcImageUpload.this, 2, null,10-list_license9.size());
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On refusal, shows a short toast with the failure string resource.
                        Toast.makeText(NewReportShcImageUpload.this, R.string.failure, Toast.LENGTH_SHORT).show();

                        // True when the user has permanently denied some of the permissions, so a
                        // runtime prompt can no longer appear; the settings dialog is offered
                        // instead.
                        if (AndPermission.hasAlwaysDeniedPermission(NewReportShcImageUpload.this, permissions)) {
                            showSettingDialog(NewReportShcImageUpload.this, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Lists the denied permissions by readable name and offers a jump to the app's settings page.
     * The dialog cannot be dismissed by back or an outside tap; the cancel button simply closes
     * it.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        // Permission.transformText converts the permission strings to display names, which are
        // joined one per line into the message.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system settings page through setPermission.
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Opens the app's permission settings through AndPermission. On return it only shows a toast
     * and does not repeat the request, so the user must tap a source again.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        Toast.makeText(NewReportShcImageUpload.this, R.string.message_setting_comeback, Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }
}
