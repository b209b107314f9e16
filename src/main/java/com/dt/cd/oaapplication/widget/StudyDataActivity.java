/*
 * Shows and edits the signed-in user's education record: degree level, degree type, school, major,
 * graduation date, certificate number and a photo proving the degree. initView wires the views and
 * the image picker, then calls getData, which fetches the profile, fills the fields and maps the
 * degree strings to positions in list_1 and list_2. The header button toggles isEnd between view
 * and edit mode; the row pickers open only in edit mode, and saving checks the fields before
 * AllsaveData posts them and reloads through getData. A chosen or deleted photo comes back through
 * onActivityResult to postImg, which uploads it and stores the returned path in c_img, later sent
 * as educa_photo.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.bean.XueliBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.gallery.GlideImageLoader;
import com.dt.cd.oaapplication.util.gallery.ImagePickerAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudyDataActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Profile from the most recent getData response, replaced on every reload.
     */
    private UserInfo.DataBean data;
    private RelativeLayout rl_1, rl_2, rl_6;
    /**
     * Degree labels; a label's position, not its text, is what gets posted as diploma, so
     * reordering this list changes the codes sent.
     */
    private List<String> list_1 = new ArrayList<>();
    /**
     * Degree type labels; the chosen position is posted as diplomatype.
     */
    private List<String> list_2 = new ArrayList<>();
    private TextView tv_time, tv_s, tv_t;
    private EditText tv_school, tv_p;
    /**
     * True while in edit mode; gates the save branch of the header button and every row picker in
     * widgetClick.
     */
    private boolean isEnd = false;
    /**
     * Position in list_1 of the current degree, set by the picker or by matching the loaded text;
     * defaults to 0.
     */
    private int diplomaNum = 0;
    /**
     * Position in list_2 of the current degree type, kept the same way as diplomaNum.
     */
    private int diplomatypeNum = 0;
    /**
     * Shown only while a photo upload is running and dismissed in both upload callbacks.
     */
    private ProgressDialog dialog;
    /**
     * 最多选择图片的个数
     */
    private int maxImgCount = 1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter imagePickerAdapter;
    private RecyclerView recyclerView2;
    /**
     * Backing list shared with imagePickerAdapter; onActivityResult appends to it or replaces its
     * contents.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Files built from the latest picker result; cleared on every activity result, and postImg
     * uploads only its first entry.
     */
    private List<File> list_file = new ArrayList<>();
    private TextView tv_Bianji;
    private ImageView imageView;
    private TextView tvnumber;
    /**
     * Server-side path of the proof photo; empty means no photo, which blocks saving for the four
     * degrees that need proof.
     */
    private String c_img = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_study_data);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        // Blocking progress dialog for the photo upload; touching outside does not close it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        imageView = findViewById(R.id.img);
        recyclerView2 = findViewById(R.id.recyclerView);
        tvnumber = findViewById(R.id.tvnumber);
        tv_Bianji = findViewById(R.id.tv_Bianji);
        tv_Bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode: this click means save, so every field is checked first and the first
                // empty one stops the save with a toast.
                if (isEnd) {
                    //判断不能为空
                    if (TextUtils.isEmpty(tv_s.getText())) {
                        Toast.makeText(StudyDataActivity.this, "请选择学历", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_t.getText())) {
                        Toast.makeText(StudyDataActivity.this, "请选择学历类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_school.getText())) {
                        Toast.makeText(StudyDataActivity.this, "请填写毕业院校", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_p.getText())) {
                        Toast.makeText(StudyDataActivity.this, "请填写所学专业", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_time.getText())) {
                        Toast.makeText(StudyDataActivity.this, "请选择毕业时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only these four degree levels also need the proof photo and a certificate
                    // number; for example 高中 skips both checks.
                    if (tv_s.getText().equals("博士") || tv_s.getText().equals("硕士") || tv_s.getText().equals("本科") || tv_s.getText().equals("专科")) {
                        if (TextUtils.isEmpty(c_img)) {
                            Toast.makeText(StudyDataActivity.this, "需要上传学信网学历证明照片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(tvnumber.getText())) {
                            Toast.makeText(StudyDataActivity.this, "请填写学历证书编号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Switches back to view mode before the request; onError switches it back to
                    // edit mode so the user can retry.
                    isEnd = false;
                    tv_Bianji.setText("编辑");
                    //请求接口
                    AllsaveData();

                } else {
                    // View mode: entering edit hides the stored photo and shows the picker grid so
                    // a new photo can be chosen.
                    isEnd = true;
                    tv_Bianji.setText("保存");
                    imageView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_s = (TextView) findViewById(R.id.name);
        tv_t = (TextView) findViewById(R.id.name_old);
        tv_school = (EditText) findViewById(R.id.age);
        tv_p = (EditText) findViewById(R.id.birthday);
        tv_time = (TextView) findViewById(R.id.card);
        rl_1 = (RelativeLayout) findViewById(R.id.rl1);
        rl_2 = (RelativeLayout) findViewById(R.id.rl2);
        rl_6 = (RelativeLayout) findViewById(R.id.rl6);

        // The activity is registered as the listener for the three rows; widgetClick switches on
        // their ids.
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_6.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before getData runs, so its response can switch between the
        // stored image and the grid.
        initImagePicker(recyclerView2);
        getData();
    }

    @Override
    public void initData() {

        // Positions here are the diploma codes sent to the server, e.g. 本科 is 0 and 硕士 is 4.
        list_1.add("本科");
        list_1.add("专科");
        list_1.add("高中");
        list_1.add("初中");
        list_1.add("硕士");
        list_1.add("博士");
        list_1.add("其它");
        list_1.add("小学及以下");
        list_1.add("职高");
        // Positions here are the diplomatype codes, e.g. 自考 is 3.
        list_2.add("统招");
        list_2.add("成大");
        list_2.add("电大");
        list_2.add("自考");
        list_2.add("其它");
    }

    @Override
    public void widgetClick(View v) {
        // Rows react only in edit mode; otherwise the user is told to press the edit button first.
        if (isEnd) {
            switch (v.getId()) {
                case R.id.rl1:
                    showPop(1);
                    break;
                case R.id.rl2:
                    showPop(2);
                    break;
                case R.id.rl6:
                    // The graduation-time row uses picker type 4, the date picker branch of
                    // showPop.
                    showPop(4);
                    break;
            }
        } else {
            Toast.makeText(this, "请先选择编辑按钮", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a date picker for type 4, otherwise a one-column options picker filled from list_1 for
     * type 1 or list_2 for type 2.
     */
    private void showPop(int type) {
        OptionsPickerView pvOptions;
        if (type == 4) {
            //选择日期
            Calendar calendar = Calendar.getInstance();
            calendar.set(2018, 1, 1);
            Calendar selectedDate = Calendar.getInstance();
            TimePickerView pickerView = new TimePickerBuilder(StudyDataActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is written as year-month-day, e.g. 30 June 2020 becomes
                    // 2020-06-30.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String data = simpleDateFormat.format(date);
                    tv_time.setText(data);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("请选择")
                    .setLineSpacingMultiplier(1.2f)
                    .build();
            pickerView.show();
        } else {
            //条件选择器
            pvOptions = new OptionsPickerBuilder(StudyDataActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // type is captured from showPop; the wheel position is kept as the code to
                    // post and its label is shown.
                    if (type == 1) {
                        diplomaNum = options1;
                        tv_s.setText(list_1.get(options1));
                    } else if (type == 2) {
                        diplomatypeNum = options1;
                        tv_t.setText(list_2.get(options1));
                    }
                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("选择")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.parseColor("#49a7e4"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setTitleBgColor(0xFF333333)
                    .setBgColor(0xFFFFFFFF)
                    .setContentTextSize(18)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .setLineSpacingMultiplier(1.8f)
                    .setTextColorCenter(Color.parseColor("#49a7e4"))
                    .setTitleBgColor(Color.parseColor("#f0f0f0"))
                    .build();
            // The list is attached after build; which list depends on the row that opened the
            // picker.
            if (type == 1) {
                pvOptions.setPicker(list_1);
            } else if (type == 2) {
                pvOptions.setPicker(list_2);
            }
            pvOptions.show();
        }
    }


    /**
     * Posts all fields plus the stored token; degree and type go as their positions, e.g.
     * diplomaNum 4 is sent as the text 4.
     */
    private void AllsaveData() {
        //请求接口
        OkHttpUtils
                .post()
                .url("http://www.office-portal.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("graduationtime", tv_time.getText().toString())
                .addParams("diploma", diplomaNum + "")
                .addParams("diplomatype", diplomatypeNum + "")
                .addParams("school", tv_school.getText().toString())
                .addParams("major", tv_p.getText().toString())
                .addParams("educa_card", tvnumber.getText().toString())
                .addParams("educa_photo", c_img)
                .build()
                .execute(new StringCallback() {
                    // A failed request restores edit mode and the save label, so the entered
                    // values stay editable.
                    @Override
                    public void onError(Request request, Exception e) {
                        isEnd = true;
                        tv_Bianji.setText("保存");
                        Toast.makeText(StudyDataActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String response) {
                        // The server's message from the response is shown, then getData reloads so
                        // the screen reflects what was stored.
                        LogOut data = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(StudyDataActivity.this, data.getData(), Toast.LENGTH_SHORT).show();
                        getData();
                    }
                });
    }

    /**
     * Loads the profile with the stored token and fills every field; it runs at start and after
     * each save response.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .url("https://www.office.example/oa//AppN/User/getMyuserInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(StudyDataActivity.this, "加载失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String response) {
                        Log.e(TAG, response);
                        UserInfo info = GsonUtil.GsonToBean(response, UserInfo.class);
                        data = info.getData();
                        tv_s.setText(data.getDiploma());
                        tv_t.setText(data.getDiplomatype());
                        // indexOf gives -1 for text not in list_1, and the old index is then kept;
                        // e.g. 职高 gives 8.
                        int d = list_1.indexOf(data.getDiploma());
                        if (d >= 0) {
                            diplomaNum = d;
                        }
                        int t = list_2.indexOf(data.getDiplomatype());
                        if (t >= 0) {
                            diplomatypeNum = t;
                        }
                        tv_school.setText(data.getSchool());
                        tv_p.setText(data.getMajor());
                        tv_time.setText(data.getGraduationtime());
                        tvnumber.setText(data.getEduca_card());
                        // The server value replaces any local photo path, so a reload discards an
                        // upload that was not saved.
                        c_img = data.getEduca_photo();
                        // With a stored photo the image view shows it, loaded from the server host
                        // plus the relative path, and the picker grid is hidden; without one the
                        // grid is shown.
                        if (!TextUtils.isEmpty(c_img)) {
                            imageView.setVisibility(View.VISIBLE);
                            recyclerView2.setVisibility(View.GONE);
                            Glide.with(StudyDataActivity.this).load("http://www.office-portal.example/oa/" + c_img).into(imageView);
                        } else {
                            imageView.setVisibility(View.GONE);
                            recyclerView2.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 初始化图片选择器
     *
     * @param recyclerView2
     */
    private void initImagePicker(RecyclerView recyclerView2) {
        // Configures the shared ImagePicker instance for a single image with the camera option and
        // no cropping, then sets up the one-column grid that shows the selection.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                            //裁剪
        imagePicker.setSaveRectangle(false);                  //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
        // New empty list handed to the adapter as the selection, capped at maxImgCount.
        selImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.imgupload_img1:
                        // A position other than IMAGE_ITEM_ADD is an existing image, which opens
                        // the preview with the current images; aa is reset so the preview's result
                        // is handled.
                        if (position != IMAGE_ITEM_ADD) {
                            aa = 0;
                            //打开预览
                            Intent intentPreview = new Intent(StudyDataActivity.this, ImagePreviewDelActivity.class);
                            intentPreview.putExtra("extra_image_items", imagePickerAdapter.getImages());
                            intentPreview.putExtra("selected_image_position", position);
                            intentPreview.putExtra("extra_from_items", true);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        } else {
                            //打开选择
                            sendFilePermission(imagePicker);
                        }
                        break;
                }

            }
        });
        recyclerView2.setNestedScrollingEnabled(false);
        // A grid with one column, enough for the single allowed image.
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setAdapter(imagePickerAdapter);
    }

    /**
     * Position value the adapter reports for the add cell rather than an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private void sendFilePermission(ImagePicker imagePicker) {
        //设置权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage and camera are requested together; RxPermissions emits a single true only when
        // both are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Throwable {
                if (granted) {
                    // Reset so the result of the picker launched here gets processed.
                    aa = 0;
                    // The limit is the number of free slots, e.g. 1 allowed minus 0 selected gives
                    // 1.
                    imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(StudyDataActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    Toast.makeText(StudyDataActivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Guard for onActivityResult: a result is handled only while this is 0, and handling sets it
     * to 1, so later results are ignored until the next launch resets it.
     */
    int aa = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first, so postImg only sees files from this result.
        list_file.clear();
        if (aa == 0) {
            aa = aa + 1;
            // Result 1004 is handled together with REQUEST_CODE_SELECT, the picker launched in
            // sendFilePermission.
            if (resultCode == 1004) {
                //添加图片返回
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // New picks are appended to the existing selection, then the adapter is
                        // refreshed.
                        selImageList.addAll(images);
                        imagePickerAdapter.setImages(selImageList);
                    }
                    for (int i = 0; i < images.size(); i++) {
                        list_file.add(new File(images.get(i).path));
                        Log.e(TAG, "相机" + list_file.get(0).getPath());

                    }
                    // The first chosen file is uploaded at once; c_img updates only when the
                    // upload succeeds.
                    postImg();
                }
            } else if (resultCode == 1005) {
                //删除图片返回
                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    // The preview returns the images still kept, which replace the whole
                    // selection.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images != null) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        // Deleting the only image clears c_img, so saving any of the four
                        // proof-requiring degrees will fail until a new photo is uploaded.
                        if (images.isEmpty()) {
                            c_img = "";
                        }
                        imagePickerAdapter.setImages(selImageList);
                        for (int i = 0; i < images.size(); i++) {
                            list_file.add(new File(images.get(i).path));
                        }
                        // After a deletion that emptied the list, list_file is empty and postImg
                        // shows a toast instead of uploading.
                        postImg();
                    }
                }
            }
        }
    }

    /**
     * Uploads the first file in list_file as multipart field file with the token; on success the
     * returned path becomes c_img.
     */
    private void postImg() {
        if (list_file.size() == 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            dialog.show();
            OkHttpUtils
                    .post()
                    .url("http://www.office-portal.example/oa//AppN/User/uplaodeduca")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addFile("file", System.currentTimeMillis() + ".jpg", list_file.get(0))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(StudyDataActivity.this, "上传失败,请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e("oooooooo", response);
                            XueliBean data = GsonUtil.GsonToBean(response, XueliBean.class);
                            // The returned data is turned into text and kept as the photo path
                            // that AllsaveData sends.
                            c_img = "" + data.getData();
                            Toast.makeText(StudyDataActivity.this, "上传成功!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
