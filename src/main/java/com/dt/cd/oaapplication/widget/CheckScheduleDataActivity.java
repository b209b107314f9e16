/*
 * Shows a set of records fetched for the id in the "newid" intent extra as tabs, each with a
 * detail text, creator and modifier info and a photo grid, and lets the user add photos and save.
 * getData fills dataBeanList and adds one tab per record on a 200 response. Selecting a tab
 * rebuilds list_license1 (the grid adapter's list) and photos from that record and appends a
 * trailing add-photo cell. Picked images are prepended to the grid as local paths and uploaded,
 * and the returned server names are appended to photos as full URLs. The button writes photos and
 * the edit text into the selected record and posts the whole list.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CheckScheduleDataActivityBean;
import com.dt.cd.oaapplication.bean.ImageUpload_Itme;
import com.dt.cd.oaapplication.bean.ImgString;
import com.dt.cd.oaapplication.bean.NewReportShcImageUpload_Itme;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.gallery.GlideImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The network callbacks run after initView returns, so the tab listener and grid adapter already
 * exist when the first tab is added and selected.
 */
public class CheckScheduleDataActivity extends BaseActivity {
    private Toolbar toolbar;
    private NewReportShcImageUpload_Adapter newReportShcImageUploadAdapter;
    private RecyclerView recyclerView;
    /**
     * Backing list of the grid adapter; after a tab is selected, its last element is the add-photo
     * cell with an empty URL and a false flag.
     */
    private List<NewReportShcImageUpload_Itme> list_license1 = new ArrayList<>();
    private PhotoView photoView;
    /**
     * Starts with one blank entry; uploads prepend server URLs to it.
     */
    private List<ImageUpload_Itme.Data1Bean> list1 = new ArrayList<>();
    /**
     * Index of the selected tab; the save button posts the record at this index.
     */
    private int position;
    private TextView titleText, u_name, i_date, i_name, u_date;
    private EditText editText;
    private Button button;
    public static final int REQUEST_CODE_SELECT = 100;
    private List<CheckScheduleDataActivityBean.DataBean> dataBeanList = new ArrayList<>();
    private TabLayout tabLayout;
    private ProgressDialog dialog;
    private List<File> list_file = new ArrayList<>();
    private List<String> c_img = new ArrayList<>();
    /**
     * URLs that postData stores in the selected record; holds the tab's existing photos plus
     * uploaded ones.
     */
    private List<String> photos = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_scheduledata);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {

        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);

        button = (Button) findViewById(R.id.next);
        editText = (EditText) findViewById(R.id.etvRemakr);
        u_name = (TextView) findViewById(R.id.u_name);
        u_date = (TextView) findViewById(R.id.u_date);
        i_name = (TextView) findViewById(R.id.i_name);
        i_date = (TextView) findViewById(R.id.i_date);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_license);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        titleText = (TextView) findViewById(R.id.titleText);
        tabLayout = (TabLayout) findViewById(R.id.tab);

        // The request is asynchronous, so tabs appear only once the response arrives.
        getData();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both lists are cleared so the new tab's photos don't mix with the previous
                // tab's.
                list_license1.clear();
                photos.clear();
                position = tab.getPosition();
                titleText.setText("1、" + tab.getText());
                editText.setText(dataBeanList.get(tab.getPosition()).getDetail());
                i_date.setText("创建时间：" + dataBeanList.get(tab.getPosition()).getI_date());
                i_name.setText("创建人：" + dataBeanList.get(tab.getPosition()).getI_name());
                u_date.setText("修改时间：" + dataBeanList.get(tab.getPosition()).getU_date());
                u_name.setText("修改人：" + dataBeanList.get(tab.getPosition()).getU_name());
                // Each stored photo becomes a grid cell flagged true, which shows its delete icon,
                // and is also kept in photos for saving.
                for (int j = 0; j < dataBeanList.get(tab.getPosition()).getPhotos().size(); j++) {
                    list_license1.add(new NewReportShcImageUpload_Itme(dataBeanList.get(tab.getPosition())
                            .getPhotos().get(j), true));
                    photos.add(dataBeanList.get(tab.getPosition()).getPhotos().get(j));
                }
                // The add-photo cell is always last; its false flag hides the delete icon in
                // convert.
                list_license1.add(new NewReportShcImageUpload_Itme("", false));
                newReportShcImageUploadAdapter.notifyDataSetChanged();
                // A record with a creation date already exists, so the button starts as "编辑" and
                // the first tap only switches it to "保存"; a record without one can be saved at
                // once.
                if (!TextUtils.isEmpty(dataBeanList.get(tab.getPosition()).getI_date())) {
                    button.setText("编辑");

                } else {
                    button.setText("保存");

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar_su_check);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        list1.add(new ImageUpload_Itme.Data1Bean("", "", ""));

        newReportShcImageUploadAdapter = new NewReportShcImageUpload_Adapter(R.layout
                .activity_new_report_sch_imgupload_itme, list_license1);
        recyclerView.setAdapter(newReportShcImageUploadAdapter);
        newReportShcImageUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon removes the same index from list_license1 and photos; list1 is
                // handled separately because an index past its end would throw.
                if (view.getId() == R.id.imgupload_img2) {
                    Log.e("images", list_license1.size() + "===" + list1.size());
                    list_license1.remove(position);
                    photos.remove(position);
                    try {
                        list1.remove(position);
                    } catch (Exception e) {

                    }
                    newReportShcImageUploadAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.imgupload_img1) {
                    LooK_img(list_license1.get(position).getUrl());
                } else if (view.getId() == R.id.relative_Layout) {
                    // A tap on any cell's background, including the trailing add cell, asks for
                    // permissions and then opens the picker.
                    sendFilePermission();
                }

            }
        });
        // The shared picker has to be configured before sendFilePermission opens
        // ImageGridActivity.
        Camera();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button text doubles as its state: "保存" posts the selected tab's record, any
                // other text switches to "保存" without sending.
                if (button.getText().equals("保存")) {
                    postData(position);
                } else {
                    button.setText("保存");
                }
            }
        });
    }

    /**
     * Posts the stored token and the "newid" intent extra and turns each returned record into a
     * tab.
     */
    private void getData() {
        OkHttpUtils.post()
                .url("http://www.server.example/oa//AppN/Policy/getNewpService")
                .addParams("token", (String) (SharedPreferencesHelper.getInstance().getData("token", "")))
                .addParams("newid", getIntent().getStringExtra("newid"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        CheckScheduleDataActivityBean checkScheduleDataActivityBean = (CheckScheduleDataActivityBean) GsonUtil.strToJson(response, CheckScheduleDataActivityBean.class);
                        // Records are added before the code check, so dataBeanList is filled even
                        // on a non-200 code.
                        dataBeanList.addAll(checkScheduleDataActivityBean.getData());
                        if (checkScheduleDataActivityBean.getCode() == 200 && checkScheduleDataActivityBean.getData() != null) {
                            for (int i = 0; i < checkScheduleDataActivityBean.getData().size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(checkScheduleDataActivityBean.getData().get(i).getType()));
                            }
                        }
                        // Up to three tabs share the width in fixed mode; with four or more
                        // records the tab strip scrolls, e.g. 3 records give MODE_FIXED and 4 give
                        // MODE_SCROLLABLE.
                        if (checkScheduleDataActivityBean.getData().size() < 4) {
                            tabLayout.setTabMode(TabLayout.MODE_FIXED);
                        } else {
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }

                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Draws each grid cell; mContext comes from BaseQuickAdapter.
     */
    public class NewReportShcImageUpload_Adapter extends BaseQuickAdapter<NewReportShcImageUpload_Itme, BaseViewHolder> {
        private ImageView imgupload_img1;
        private ImageView imgupload_img2;

        public NewReportShcImageUpload_Adapter(int activity_new_report_sch_imgupload_itme, List<NewReportShcImageUpload_Itme> list) {
            super(activity_new_report_sch_imgupload_itme, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewReportShcImageUpload_Itme data) {
            imgupload_img1 = helper.getView(R.id.imgupload_img1);
            imgupload_img2 = helper.getView(R.id.imgupload_img2);
            RelativeLayout relativeLayout = helper.getView(R.id.relative_Layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            // Each cell is forced to 300 by 300 pixels, whatever the layout file says.
            layoutParams.height = 300;
            layoutParams.width = 300;
            relativeLayout.setLayoutParams(layoutParams);
            // The flag decides whether the delete icon shows: true for photos, false for the add
            // cell.
            if (data.isIs_xs()) {
                imgupload_img2.setVisibility(View.VISIBLE);
            } else {
                imgupload_img2.setVisibility(View.GONE);
            }
            relativeLayout.setBackgroundResource(R.drawable.uploaddata_addphoto1);
            // URLs that contain the server's image folder path load over the network; anything
            // else is treated as a local file path from the picker.
            if (data.getUrl().contains("Public/images/new_image")) {
                Glide.with(mContext)
                        .load(data.getUrl())
                        .into(imgupload_img1);
            } else {
                File file = new File(data.getUrl());
                Glide.with(mContext)
                        .load(file)
                        .into(imgupload_img1);
            }

            // Registering these child ids is what lets the activity's OnItemChildClickListener
            // receive their taps.
            helper.addOnClickListener(R.id.imgupload_img2);
            helper.addOnClickListener(R.id.imgupload_img1);
            helper.addOnClickListener(R.id.relative_Layout);
        }
    }

    /**
     * Sets up the shared ImagePicker singleton for multi-select of up to 100 images with the
     * camera button shown and cropping off.
     */
    private void Camera() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(100);                      //选中数量限制
        imagePicker.setMultiMode(true);                      //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * RxPermissions emits one combined boolean, true only when both storage and camera are
     * granted; only then is the picker opened for REQUEST_CODE_SELECT.
     */
    private void sendFilePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        if (aBoolean) {
                            Intent intent = new Intent(CheckScheduleDataActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        } else {
                            Toast.makeText(CheckScheduleDataActivity.this, "获取权限失败", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Only the picker's result code is checked, not the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, requestCode + "--" + resultCode);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only this batch of picked files is uploaded, because earlier selections are cleared
            // first.
            list_file.clear();
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (int j = 0; j < images.size(); j++) {
                list_file.add(new File(images.get(j).path));
                // Each image is inserted at index 0, so the batch ends up reversed in front of the
                // existing cells and the add cell stays last; picking A then B gives [B, A,
                // old..., add].
                list_license1.add(0, new NewReportShcImageUpload_Itme(list_file.get(j).getPath(), true));
            }
            newReportShcImageUploadAdapter.notifyDataSetChanged();
            postImg(list_file, 1);
        }

    }

    /**
     * Uploads every file in one multipart request under the field "file[]", each named with the
     * current time in milliseconds plus ".jpg", with 20-second connect and read timeouts.
     */
    private void postImg(List<File> img_lists, int option) {
        // The progress dialog blocks outside touches while uploading and is dismissed in both
        // callbacks.
        dialog.show();
        PostFormBuilder b = OkHttpUtils.post();
        for (File file : img_lists) {
            b.addFile("file[]", System.currentTimeMillis() + ".jpg", file);
        }
        PostFormBuilder postFormBuilder = b.url("http://www.server.example/oa/AppN/Update/uploadNewImage");
        RequestCall requestCall = postFormBuilder
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000);
        requestCall.execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                Log.e("=========", e + "");
                Toast.makeText(CheckScheduleDataActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("=========", response);
                dialog.dismiss();
                c_img.clear();
                ImgString imgString = GsonUtil.GsonToBean(response, ImgString.class);
                // The server returns bare file names; each is prefixed with the image folder URL
                // so later rendering takes the network branch in convert and LooK_img.
                c_img.addAll(imgString.getData());
                for (int i = 0; i < c_img.size(); i++) {
                    photos.add("http://www.server.example/oa/Public/images/new_image/" + c_img.get(i));
                    list1.add(0,
                            new ImageUpload_Itme.Data1Bean("http://www.server.example/oa/Public/images/new_image/" + c_img.get(i),
                                    "",
                                    ""));
                }

            }
        });
    }


    /**
     * Shows a URL or local path full screen in a zoomable PhotoView inside a popup, using the same
     * remote-or-local rule as convert; a tap on the image closes it.
     */
    private void LooK_img(String url) {
        final PopupWindow popupWindow = new PopupWindow();
        final View view1 = LayoutInflater.from(this).inflate(R.layout.img_pop, null);
        photoView = view1.findViewById(R.id.img);


        if (url.contains("Public/images/new_image")) {
            Picasso.with(CheckScheduleDataActivity.this)
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(photoView);
        } else {
            File file = new File(url);
            Picasso.with(CheckScheduleDataActivity.this)
                    .load(file)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(photoView);
        }

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Turns on PhotoView's zoom gestures, which are off by default.
        photoView.enable();
        popupWindow.setContentView(view1);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.main_fragment, null), Gravity.CENTER, 0, 0);
    }

    /**
     * Stores photos and the edit text in the record at index i, then sends the entire dataBeanList
     * as JSON under "data", not only that record.
     */
    private void postData(int i) {
        dataBeanList.get(i).setPhotos(photos);
        dataBeanList.get(i).setDetail(editText.getText().toString());
        Log.e(TAG, GsonUtil.GsonString(dataBeanList));
        OkHttpUtils.post()
                .url("http://www.server.example/oa//AppN/Policy/insertOrUpdateNewpService")
                .addParams("token", (String) (SharedPreferencesHelper.getInstance().getData("token", "")))
                .addParams("data", GsonUtil.GsonString(dataBeanList))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        try {
                            JSONObject json_test = new JSONObject(response);
                            // On code 200 the screen closes after a toast; otherwise the server's
                            // "txt" message is shown and the user stays to retry.
                            if (json_test.getInt("code") == 200) {
                                ToastUtil.show(CheckScheduleDataActivity.this,"保存成功");
                                CheckScheduleDataActivity.this.finish();
                            } else {

                                ToastUtil.show(CheckScheduleDataActivity.this,json_test.getString("txt"));
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }
                });
    }
}
