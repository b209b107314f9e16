/*
 * Builds a form for filing or editing a report on a new building project, and posts it to the
 * server. The form takes text fields, pickers, certificate checkboxes, one uploaded image, a
 * chosen staff member and a three-level area choice. If the "id" argument is not "0", getData
 * fills the form from the server and switches submission to edit mode through isFirst and cid.
 * Several lookup lists load in the background and must arrive before their pickers work: nature
 * types, area data from the server, and the bundled province.json parsed on a worker thread. Image
 * uploads store server-side file names in c_img. The area popup's adapters write the selected
 * labels and ids into shared fields that postData reads.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.Get_area_itme;
import com.dt.cd.oaapplication.bean.ImgString;
import com.dt.cd.oaapplication.bean.JsonBean;
import com.dt.cd.oaapplication.bean.NewIsRepeat;
import com.dt.cd.oaapplication.bean.NewReportDetail;
import com.dt.cd.oaapplication.bean.NewShoper;
import com.dt.cd.oaapplication.bean.SealSuccess;
import com.dt.cd.oaapplication.util.FileUtils;
import com.dt.cd.oaapplication.util.GetJsonDataUtil;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.gallery.GlideImageLoader;
import com.dt.cd.oaapplication.util.gallery.ImagePickerAdapter;
import com.dt.cd.oaapplication.view.SerachSSDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment behind the apply form; it also listens for focus changes on the name and phone fields
 * to check them when focus moves.
 */
public class NewApplyFragment extends BaseFragment implements View.OnFocusChangeListener {
    /**
     * Adapter position for the "add image" tile; item clicks compare against it to tell adding
     * from previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the image grid picker; onActivityResult only accepts a selection result
     * paired with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview/delete screen; onActivityResult only accepts a back result
     * paired with this code.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    private RecyclerView recyclerView2;
    private ImagePickerAdapter imagePickerAdapter;
    private CheckBox box1, box2, box3, box4, box5;
    /**
     * Images shown in the picker grid; with maxImgCount at 1 it holds at most one entry.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private String img_path;
    private RelativeLayout rl_type, rl_location, rl_time, rl_time2;
    /**
     * Form inputs; postData requires every one of these to be non-empty except those only filled
     * by getData display.
     */
    private EditText ed_name, ed_type, ed_location, ed_detail, ed_c_name, ed_c_person, ed_c_time, ed_p_name,
            ed_p_phone, ed_money, ed_start, ed_devename, ed_risk, ed_ctype;
    private EditText tv_num;
    private Button btn_submit;
    private RelativeLayout rl_name, rl_ctype;
    /**
     * Shows the chosen staff member's label, and id_shoper holds the matching id sent as "sid".
     */
    private TextView tv_name;
    private PhotoView photoView;
    /**
     * Staff list from the last getShoper response, kept so each entry can be formatted into the
     * search dialog's strings.
     */
    private List<NewShoper.DataBean> data;
    /**
     * Blocking progress dialog reused for the staff lookup and for image uploads.
     */
    private ProgressDialog dialog;
    private File tempFile;
    private Dialog dialog2;
    /**
     * Id of the chosen staff member; getData fills it in edit mode and the search dialog sets it
     * from the tail of the selected string.
     */
    private String id_shoper;

    /**
     * Three lists for the three-level picker (case 1 of ShowPickerView); initJsonData fills them
     * in parallel, so options3Items.get(p).get(c) holds the entries for city c of province p.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Nature types from get_nature, used by picker case 2; empty until that request answers.
     */
    private List<String> list_type = new ArrayList<>();
    /**
     * Fixed company types added in doBusiness, used by picker case 5.
     */
    private List<String> list_ctype = new ArrayList<>();
    /**
     * Set to true by the handler once initJsonData has finished building the option lists.
     */
    private boolean isLoaded = false;
    /**
     * Worker thread for parsing province.json; the handler checks it so the parse starts at most
     * once.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Comma-joined certificate numbers built from the checkboxes on each submit click, e.g. boxes
     * 1 and 3 give "1,3".
     */
    private StringBuffer card = new StringBuffer();
    /**
     * Display strings for the staff search dialog, rebuilt on every staff lookup.
     */
    private List<String> list = new ArrayList<>();
    private final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private final String PHOTO_FILE_NAME = "new_photo.jpg";
    /**
     * Directory path with a trailing separator, taken from FileUtils in initView.
     */
    private String IMAGE_DIR;
    /**
     * Local files queued for the next upload; cleared at the start of every onActivityResult.
     */
    private List<File> list_file = new ArrayList<>();
    /**
     * Server-side image names; postData sends only entry 0 and refuses to submit while this is
     * empty.
     */
    private List<String> c_img = new ArrayList<>();
    /**
     * Sent as "type": 0 for a new report, set to 1 once getData loads an existing one.
     */
    private int isFirst = 0;
    /**
     * Record id sent with the submission; "0" for a new report, replaced by the loaded record's id
     * in edit mode.
     */
    private String cid = "0";
    /**
     * Area id sent as "seataid"; getData loads it, and postData replaces it when a district was
     * picked in the popup.
     */
    private String id_;

    /**
     * Finds the views, attaches click and focus listeners, and starts the background loads. The
     * "id" argument must be present, since its equals call needs a non-null value.
     */
    @Override
    public void initView(View view) {
        String id = getArguments().getString("id");
        ed_ctype = view.findViewById(R.id.company_type);
        photoView = (PhotoView) view.findViewById(R.id.img_add);
        photoView.setOnClickListener(this);
        recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerView2);
        box1 = (CheckBox) view.findViewById(R.id.btn1);
        box2 = (CheckBox) view.findViewById(R.id.btn2);
        box3 = (CheckBox) view.findViewById(R.id.btn3);
        box4 = (CheckBox) view.findViewById(R.id.btn4);
        box5 = (CheckBox) view.findViewById(R.id.btn5);
        tv_num = view.findViewById(R.id.a_num);
        rl_type = (RelativeLayout) view.findViewById(R.id.rl_type);
        rl_location = (RelativeLayout) view.findViewById(R.id.rl_location);
        rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
        rl_time2 = (RelativeLayout) view.findViewById(R.id.rl_time2);
        ed_name = (EditText) view.findViewById(R.id.name);
        ed_type = (EditText) view.findViewById(R.id.ed_type);
        ed_location = (EditText) view.findViewById(R.id.location);
        ed_detail = (EditText) view.findViewById(R.id.location_detail);
        ed_c_name = (EditText) view.findViewById(R.id.company_name);
        ed_c_person = (EditText) view.findViewById(R.id.company_person);
        ed_c_time = (EditText) view.findViewById(R.id.company_time);
        ed_p_name = (EditText) view.findViewById(R.id.a_name);
        ed_p_phone = (EditText) view.findViewById(R.id.a_phone);
        ed_money = (EditText) view.findViewById(R.id.money);
        ed_start = view.findViewById(R.id.time);
        ed_devename = view.findViewById(R.id.devename);
        ed_risk = view.findViewById(R.id.risk);
        btn_submit = view.findViewById(R.id.login_in);
        rl_ctype = (RelativeLayout) view.findViewById(R.id.rl_ctype);
        rl_name = (RelativeLayout) view.findViewById(R.id.rl_shop);
        tv_name = (TextView) view.findViewById(R.id.name_shoper);
        rl_name.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        rl_type.setOnClickListener(this);
        rl_location.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        rl_time2.setOnClickListener(this);
        ed_name.setOnFocusChangeListener(this);
        ed_p_phone.setOnFocusChangeListener(this);
        rl_ctype.setOnClickListener(this);
        // Posts to the handler, which starts the province.json parse off the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // "0" means a new report; any other id is loaded from the server to prefill the form for
        // editing.
        if (!id.equals("0")) {
            getData(id);
        }
        // Built after getData starts, but used only by later clicks and uploads, so the order does
        // not matter for the loaded form.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        IMAGE_DIR = FileUtils.getFileDir() + File.separator;
        // Starts the area request; the location popup stays closed until list_arr_sheng has data.
        get_area();
        initImagePicker(recyclerView2);
    }

    /**
     * Loads one existing report and copies each field into the form, along with the ids needed to
     * resubmit it as an edit.
     */
    private void getData(String id) {
        OkHttpUtils.post().url("http://server.example/oa//AppN/Newreport/details")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getActivity(), "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Marks the form as an edit so postData sends type 1 together with cid.
                isFirst = 1;
                NewReportDetail report = GsonUtil.GsonToBean(response, NewReportDetail.class);
                // The record id returned here replaces the default "0" that postData sends as
                // "id".
                cid = report.getData().getId();
                ed_name.setText(report.getData().getBuilding_name());
                ed_type.setText(report.getData().getBuilding_nature());
                ed_location.setText(report.getData().getBuil_seata());
                ed_detail.setText(report.getData().getBuilding_ddress());
                ed_ctype.setText(report.getData().getNail_firmnature());
                ed_c_name.setText(report.getData().getNail_firmname());
                ed_c_person.setText(report.getData().getNail_legalname());
                ed_c_time.setText(report.getData().getNail_time());
                ed_p_name.setText(report.getData().getAbutment());
                ed_p_phone.setText(report.getData().getAbutment_tel());
                tv_num.setText(report.getData().getFirmnumber());
                tv_name.setText(report.getData().getSname());
                ed_money.setText(report.getData().getBrokerage());
                ed_start.setText(report.getData().getOpen_time());
                ed_devename.setText(report.getData().getDevename());
                ed_risk.setText(report.getData().getRisk());
                // Keeps the stored area id, so an edit that never opens the area popup still sends
                // a seataid.
                id_ = report.getData().getBuil_id();
                // The stored image name is appended to a fixed base path; the same name goes into
                // c_img, so resubmitting without a new upload still sends it.
                Picasso.with(getActivity())
                        .load("http://server.example/oa/Public/images/new_image/" + report.getData().getImg())
                        .priority(Picasso.Priority.HIGH)
                        .into(photoView);
                c_img.add(report.getData().getImg());
                id_shoper = report.getData().getSid();
                // The stored card string is matched by substring, so "1,3" checks boxes 1 and 3.
                if (report.getData().getCard().contains("1")) {
                    box1.setChecked(true);
                }
                if (report.getData().getCard().contains("2")) {
                    box2.setChecked(true);
                }
                if (report.getData().getCard().contains("3")) {
                    box3.setChecked(true);
                }
                if (report.getData().getCard().contains("4")) {
                    box4.setChecked(true);
                }
                if (report.getData().getCard().contains("5")) {
                    box5.setChecked(true);
                }
            }
        });
    }

    /**
     * Validates the form and posts the report, as a new record or an edit depending on isFirst and
     * cid. widgetClick must fill card first.
     */
    private void postData() {
        if (c_img.size() != 0) {
            Log.e("123", c_img.get(0));
        }
        // Every required text field must be non-empty, and an image must have been uploaded;
        // tv_num is not checked.
        if (ed_name.getText().length() == 0 || ed_type.getText().length() == 0 ||
                ed_location.getText().length() == 0 || ed_detail.getText().length() == 0 ||
                ed_c_name.getText().length() == 0 || ed_start.getText().length() == 0
                || c_img.size() == 0
                || ed_c_person.getText().length() == 0 || ed_c_time.getText().length() == 0 ||
                ed_p_name.getText().length() == 0 || ed_p_phone.getText().length() == 0 ||
                ed_money.getText().length() == 0 || ed_ctype.getText().length() == 0 || ed_devename.getText().length() == 0 || ed_risk.getText().length() == 0) {
            Toast.makeText(getActivity(), "请完善信息后提交。", Toast.LENGTH_SHORT).show();
            // Clears the card string built by widgetClick, so the next click rebuilds it from the
            // checkboxes.
            card.setLength(0);
        } else {
            // qu_id is set only after the area popup has bound a selected district. The id then
            // joins the other two levels, e.g. positions 3 and 0 with district value "510104" give
            // "3-0-510104".
            if (qu_id.length() != 0) {
                id_ = sheng_id + shi_id + qu_id;
            }
            // Blocks repeat taps while the request is in flight; both callbacks make the button
            // clickable again.
            btn_submit.setClickable(false);
            OkHttpUtils
                    .post()
                    .url("http://server.example/oa//AppN/Newreport/newreportAdd")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("type", isFirst + "")
                    .addParams("id", cid)
                    .addParams("name", ed_name.getText().toString().trim())
                    .addParams("nature", ed_type.getText().toString().trim())
                    .addParams("seata", ed_location.getText().toString().trim())
                    .addParams("ddress", ed_detail.getText().toString().trim())
                    .addParams("firmname", ed_c_name.getText().toString().trim())
                    .addParams("legalname", ed_c_person.getText().toString().trim())
                    .addParams("registertime", ed_c_time.getText().toString().trim())
                    .addParams("abutment", ed_p_name.getText().toString().trim())
                    .addParams("tel", ed_p_phone.getText().toString().trim())
                    .addParams("brokerage", ed_money.getText().toString().trim())
                    .addParams("opentime", ed_start.getText().toString().trim())
                    .addParams("firmnumber", tv_num.getText().toString().trim())
                    .addParams("card", card.toString())
                    .addParams("nail_firmnature", ed_ctype.getText().toString().trim())
                    .addParams("sid", id_shoper)
                    .addParams("img", c_img.get(0))
                    .addParams("devename", ed_devename.getText().toString().trim())
                    .addParams("risk", ed_risk.getText().toString().trim())
                    .addParams("seataid", id_)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            btn_submit.setClickable(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            btn_submit.setClickable(true);
                            SealSuccess s = GsonUtil.GsonToBean(response, SealSuccess.class);
                            Toast.makeText(getActivity(), s.getData(), Toast.LENGTH_SHORT).show();
                            // Only this exact success text from the server opens the success
                            // screen, which gets type "1" and the new record's id.
                            if (s.getData().equals("申请成功")) {
                                Intent intent = new Intent(getActivity(), SubmitSuccessActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("id", s.getId());
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * Starts the nature-type request and fills the fixed company-type list used by picker case 5.
     */
    @Override
    public void doBusiness(Context mContext) {
        get_nature();
        list_ctype.add("开发商");
        list_ctype.add("资方");
        list_ctype.add("渠道");
        list_ctype.add("分销");
    }

    /**
     * Fetches nature types into list_type. The picker for case 2 shows whatever has arrived when
     * it opens.
     */
    private void get_nature() {
        OkHttpUtils
                .post()
                .url("http://server.example/oa//AppN/Newreport/get_nature")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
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
                            // Expects a "data" array of strings; a JSON error is only printed,
                            // leaving list_type as it was.
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                list_type.add(array.getString(i));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Layout inflated for this fragment.
     */
    @Override
    public int bindLayout() {
        return R.layout.new_apply_frag;
    }

    /**
     * Routes clicks from the submit button, the picker rows, the area row and the staff row.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.login_in:
                // Rebuilds the card string from scratch on each click. The first checked box after
                // box 1 gets a leading comma.
                card.setLength(0);
                if (box1.isChecked()) {
                    card.append("1");
                }
                if (box2.isChecked()) {
                    card.append(",2");
                }
                if (box3.isChecked()) {
                    card.append(",3");
                }
                if (box4.isChecked()) {
                    card.append(",4");
                }
                if (box5.isChecked()) {
                    card.append(",5");
                }
                // At least one certificate box must be checked before the form is validated and
                // posted.
                if (card.length() == 0) {
                    Toast.makeText(getActivity(), "至少有一个证书,否则无法提交！", Toast.LENGTH_SHORT).show();
                } else {
                    postData();

                }
                break;
            case R.id.rl_type:
                ShowPickerView(2);
                break;
            case R.id.rl_location:
                // Area data comes from get_area; until it answers, the popup is not opened.
                if (list_arr_sheng.size() == 0) {
                    ToastUtil.show(getActivity(), "等待数据加载");
                } else {
                    showpop();
                }
                break;
            case R.id.rl_time:
                ShowPickerView(3);

                break;

            case R.id.rl_time2:
                ShowPickerView(4);

                break;
            case R.id.rl_ctype:
                ShowPickerView(5);

                break;
            // Loads the full staff list on every tap and then opens the search dialog. The row
            // stays unclickable until the request ends.
            case R.id.rl_shop:
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                rl_name.setClickable(false);
                // Clears the previous lookup's strings so entries are not repeated.
                list.clear();
                OkHttpUtils
                        .post()
                        .url("http://server.example/oa//AppN/Newreport/getShoper")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                dialog.dismiss();
                                rl_name.setClickable(true);
                            }

                            @Override
                            public void onResponse(String response) {
                                dialog.dismiss();
                                rl_name.setClickable(true);
                                NewShoper shoper = GsonUtil.GsonToBean(response, NewShoper.class);
                                data = shoper.getData();
                                for (NewShoper.DataBean dataBean : data) {
                                    // Each entry is "username(shopname shopcode)telphone-userid"
                                    // with no space between shopname and shopcode. The search
                                    // dialog splits on '-' to get the label and the id back.
                                    list.add(dataBean.getUsername() + '(' + dataBean.getShopname() + dataBean.getShopcode() + ')' + dataBean.getTelphone() + '-' + dataBean.getUserid());
                                }
                                showPopupWindow();
                            }
                        });
                break;
        }
    }

    /**
     * Opens the searchable staff list, and on selection stores the id and shows the label.
     */
    private void showPopupWindow() {
        SerachSSDialog.Builder builder = new SerachSSDialog.Builder(getActivity());
        builder.setListData(list);
        builder.setTitle("请选择员工");
        builder.setSelectedListiner(new SerachSSDialog.Builder.OnSelectedListiner() {
            @Override
            public void onSelected(String item, int position) {
                // s[0] is the text before the first '-' and s[1] the text after it up to any next
                // '-'. For "A(S1)123-42" that gives label "A(S1)123" and id "42".
                String[] s = item.split("-");
                id_shoper = s[1];
                tv_name.setText(s[0]);
                rl_name.setClickable(true);
            }
        });
        // Sizes the dialog window with factors of 0.8 of the activity.
        builder.show().setDialogWindowAttr(0.8, 0.8, getActivity());
    }

    /**
     * Runs on the worker thread. It reads province.json and builds three parallel lists indexed by
     * province, city and area for the three-level picker, then tells the handler it is done.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            // One city list and one list of area lists per province keep the outer indices of
            // options2Items and options3Items aligned with options1Items.
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with no areas gets a single empty entry, so the third picker column
                // always has an item at index 0 for that city.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Sent even if parseData failed and returned a partial or empty list.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    //解析json文件中的省市区数据
    public ArrayList<JsonBean> parseData(String result) {
        // Converts each JSON object in the array to a JsonBean with Gson. On any exception it
        // reports failure to the handler and returns the entries parsed so far.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Opens one of five pickers chosen by a: 1 three-level area, 2 nature type, 3 registration
     * date, 4 opening date, anything else company type.
     */
    private void ShowPickerView(int a) {// 弹出选择器
        if (a == 1) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText()
                            + "-" + options2Items.get(options1).get(option2)
                            + "-" + options3Items.get(options1).get(option2).get(options3);

                    ed_location.setText(tx);
                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();


            // The picker's nested lists must stay index-aligned, which initJsonData ensures.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();

        } else if (a == 2) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = list_type.get(options1);
                    ed_type.setText(tx);
                }
            }).setTitleText("类型选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // If get_nature has not answered yet, the picker opens with an empty list.
            pvOptions.setPicker(list_type);//一级选择器
            pvOptions.show();
        } else if (a == 3) {

            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //SimpleDateFormat格式自定义
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String now = sdf.format(date);
                    String date2 = now;
                    ed_c_time.setText(date2);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("", "", "", "", "", "")
                    .setSubmitText("确定")//确认按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题
                    .setLineSpacingMultiplier((float) 1.2)
                    .build();
            pvTime.show();
        } else if (a == 4) {

            // Case 4 starts the range at today's date, rebuilt by formatting now as yyyy-MM-dd and
            // parsing it back, so dates before today cannot be picked. No end is set.
            Calendar startCalendar = Calendar.getInstance();//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String date = formatter.format(curDate);
            // The month is stored as 0-based in Calendar, so "2024-05-17" sets year 2024, month 4,
            // day 17.
            startCalendar.set(Integer.parseInt(date.split("-")[0]),
                    Integer.parseInt(date.split("-")[1]) - 1, Integer.parseInt(date.split("-")[2]));
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(2025, 1, 1);
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //SimpleDateFormat格式自定义
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String now = sdf.format(date);
                    String date2 = now;
                    ed_start.setText(date2);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("", "", "", "", "", "")
                    .setSubmitText("确定")//确认按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题
                    .setLineSpacingMultiplier((float) 1.2)
                    .setRangDate(startCalendar, null)
                    .build();
            pvTime.show();
        } else {

            // Case 5 and any other value pick from the fixed company types.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = list_ctype.get(options1);
                    ed_ctype.setText(tx);
                }
            }).setTitleText("类型选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();


            pvOptions.setPicker(list_ctype);//一级选择器
            pvOptions.show();
        }
    }

    /**
     * Handler created on the thread that builds the fragment, so its messages run there, including
     * those sent from the parse thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guard so repeated MSG_LOAD_DATA messages never start a second parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();

                            }
                        });
                        thread.start();
                    }
                    break;

                // The worker thread cannot touch this state directly, so it reports completion
                // through this message.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // A failed parse leaves isLoaded false and nothing else happens.
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    /**
     * Runs when focus is gained and when it is lost; hasFocus is not checked, so both events run
     * the checks.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.a_phone:
                // A non-empty number that fails the mobile format check is cleared, so the
                // required-field check in postData blocks submission.
                if (!Utils.isMobileNumber(ed_p_phone.getText().toString().trim()) && ed_p_phone.getText().toString().length() > 0) {
                    ed_p_phone.setText("");
                    Toast.makeText(getActivity(), "号码格式错误!", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.name:
                // A non-empty name is checked against existing reports, and a warning dialog names
                // who already filed it.
                if (ed_name.getText().toString().length() > 0) {
                    OkHttpUtils.post().url("http://server.example/oa//AppN/Newreport/isRepeat")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("name", ed_name.getText().toString().trim())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Any response containing "200" counts as a duplicate hit and is
                            // parsed as NewIsRepeat. Both dialog buttons just close the dialog.
                            if (response.contains("200")) {
                                NewIsRepeat repeat = GsonUtil.GsonToBean(response, NewIsRepeat.class);
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setIcon(R.drawable.dialog_icon);//图标
                                builder.setTitle("友情提醒");//文字
                                builder.setMessage("该新盘已被" + repeat.getData().getUsername() + "和" +
                                        repeat.getData().getNail_firmname() + "报备过了！");//内容
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();

                            }
                        }
                    });
                }
                break;
            default:
                break;

        }
    }

    /**
     * Limit on images, shared by the adapter and the picker configuration.
     */
    private int maxImgCount = 1; //允许选择图片最大数

    /**
     * Configures the shared ImagePicker instance for single selection without cropping, and binds
     * the one-column image grid. Clicking the add tile asks for permissions and opens the picker;
     * clicking an image opens preview.
     */
    private void initImagePicker(RecyclerView recyclerView) {
        // ImagePicker is a singleton, so these settings apply to every screen that uses it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false);                    //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(false);                      //单选选择模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

        selImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.imgupload_img1:
                        // A real image position opens the preview, which can delete the image and
                        // returns the remaining list.
                        if (position != IMAGE_ITEM_ADD) { //查看大图
                            // Resets the guard so the next onActivityResult is processed.
                            aa = 0;
                            Intent intent = new Intent(getActivity(), ImagePreviewDelActivity.class);
                            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imagePickerAdapter.getImages());
                            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);  //如果是预览，回传的全部图片数据
                        } else {
                            // The add tile reports IMAGE_ITEM_ADD and goes through the permission
                            // request first.
                            sendFilePermission(imagePicker);
                        }
                }
            }
        });
        // One column, and no nested scrolling inside the scrolling form.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imagePickerAdapter);
    }

    /**
     * Asks for storage and camera permission, then opens the image grid for the remaining slots.
     */
    @SuppressLint("CheckResult")
    private void sendFilePermission(ImagePicker imagePicker) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                // RxPermissions emits true only when every requested permission is granted.
                if (aBoolean) {
                    aa = 0;
                    // Limits the picker to the slots left, e.g. 1 minus 0 selected allows one
                    // image.
                    imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    /**
     * Guard for onActivityResult: set to 0 before launching a picker screen, raised to 1 by the
     * first result. Any later result is ignored until the next launch.
     */
    int aa = 0;

    /**
     * Handles results from the grid and the preview screens, updates the grid and uploads the
     * chosen files.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the guard check, so an ignored result still empties the upload queue.
        list_file.clear();
        if (aa == 0) {
            aa++;
            // The grid returns RESULT_CODE_ITEMS. New images are appended to the current selection
            // and then uploaded.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {     //添加图片返回
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (result != null) {
                        selImageList.addAll(result);
                        imagePickerAdapter.setImages(selImageList);
                    }
                    for (int i = 0; i < result.size(); i++) {
                        list_file.add(new File(result.get(i).path));
                    }
                    // Replaces c_img with the server names returned for these files once the
                    // upload succeeds.
                    postImg();
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {  //预览图片返回
                // Preview returns RESULT_CODE_BACK with the images left after deletions, which
                // replace the selection.
                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                    if (images != null) {
                        selImageList.clear();
                        // Old server names are dropped first. If every image was deleted, nothing
                        // is uploaded and c_img stays empty, so postData refuses to submit.
                        c_img.clear();
                        selImageList.addAll(images);
                        imagePickerAdapter.setImages(selImageList);
                        for (int i = 0; i < images.size(); i++) {
                            list_file.add(new File(images.get(i).path));
                        }
                        postImg();
                    }
                }
            }
        }
    }

    /**
     * Uploads every file in list_file as a multipart "file[]" part and, on success, replaces c_img
     * with the server-side names from the response.
     */
    private void postImg() {
        // An empty queue, such as when all images were deleted in preview, only shows a toast.
        if (list_file.size() == 0) {
            Toast.makeText(getActivity(), "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            dialog.show();
            PostFormBuilder builder = OkHttpUtils.post();
            for (File file : list_file
            ) {
                // Each part is named from the current time in milliseconds plus ".jpg".
                builder.addFile("file[]", System.currentTimeMillis() + ".jpg", file);
            }
            // Connect and read timeouts are 20000 ms each.
            builder.url("http://server.example/oa//AppN/Update/uploadNewImage")
                    .build()
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Log.e("=========", e + "");
                            Toast.makeText(getActivity(), "文件上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            // Assumes a success body whose data is the list of stored names; the
                            // first one becomes the image sent by postData.
                            ImgString imgString = GsonUtil.GsonToBean(response, ImgString.class);
                            c_img.clear();
                            c_img.addAll(imgString.getData());
                            Toast.makeText(getActivity(), "上传成功!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Reused for every area popup; showpop replaces its content each time.
     */
    private PopupWindow popupWindow = new PopupWindow();
    /**
     * 省市区
     */

    private String sheng_area = "";//省
    private String shi_area = "";//市
    private String qu_area = "";//区

    /**
     * 省市区 as ID
     */

    private String sheng_id = "";//省

    /**
     * sheng_id and shi_id store "position-" of the selected row, while qu_id stores the district's
     * full value. postData joins the three into id_.
     */
    private String shi_id = "";//市

    private String qu_id = "";//区


    /**
     * The first column is a RecyclerView with a quick adapter; the second and third are ListViews
     * with CommonAdapters.
     */
    private RecyclerView list1;

    private ListView list2, list3;
    /**
     * The adapter objects are replaced whenever a selection in a higher column changes.
     */
    private HousingAreaAdapr get_area_sheng;
    private Get_area_shi get_area_shi;
    private Get_area_qu get_area_qu;

    /**
     * Full area data from get_area. Entries in the _ lists are copies filtered for the current
     * selection in the column above.
     */
    private List<Get_area_itme.ProvinceDataBean> list_arr_sheng = new ArrayList<>();
    private List<Get_area_itme.CityDataBean> list_arr_shi = new ArrayList<>();
    private List<Get_area_itme.CityDataBean> list_arr_shi_ = new ArrayList<>();
    private List<Get_area_itme.AreaDataBean> list_arr_qu = new ArrayList<>();
    private List<Get_area_itme.AreaDataBean> list_arr_qu_ = new ArrayList<>();

    /**
     * Opens the full-screen three-column area chooser. The first top-level item, its first child
     * and that child's first child start selected, so the adapters record default labels and ids
     * as they bind.
     */
    private void showpop() {
        // Filtered lists are rebuilt on each open, so leftovers from an earlier popup are dropped.
        list_arr_shi_.clear();
        list_arr_qu_.clear();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.showpop, null);
        TextView textView = (TextView) view.findViewById(R.id.showpop_tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView textView1 = view.findViewById(R.id.showpop_tv_);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The labels come from the adapters' last binding of each selected row, e.g. "A-"
                // + "B-" + "C" gives "A-B-C".
                ed_location.setText(sheng_area + shi_area + qu_area);
                Log.e(TAG, sheng_area + "-" + shi_area + "-" + qu_area + "++++" + sheng_id + "-" + shi_id + "-" + qu_id);

            }
        });
        list1 = (RecyclerView) view.findViewById(R.id.list1);
        list1.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list2 = (ListView) view.findViewById(R.id.list2);
        list3 = (ListView) view.findViewById(R.id.list3);
        get_area_sheng = new HousingAreaAdapr(R.layout.get_area, list_arr_sheng);
        // Selection always resets to the first top-level entry, whatever was chosen before.
        for (int i = 0; i < list_arr_sheng.size(); i++) {
            list_arr_sheng.get(i).setIs_xz(i == 0);
        }
        list1.setAdapter(get_area_sheng);

        // Scrolls the first column back to the top, where the default selection sits.
        scrollToPosition(list1, 0, 0);

        for (int i = 0; i < list_arr_sheng.size(); i++) {
            if (list_arr_sheng.get(i).isIs_xz()) {

                for (int j = 0; j < list_arr_shi.size(); j++) {
                    // A child belongs to a parent when the first two characters of its value equal
                    // the parent's value, e.g. "5101" belongs under "51".
                    if (list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(j).getValue().substring(0, 2))) {
                        list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(j).getLabel(), list_arr_shi.get(j).getValue(), list_arr_shi.get(j).isIs_xz()));
                    }
                }
                break;
            }
        }


        // get(0) below needs at least one child for the selected top-level entry.
        get_area_shi = new Get_area_shi(getActivity(), list_arr_shi_, R.layout.get_area);
        list_arr_shi_.get(0).setIs_xz(true);

        list2.setAdapter(get_area_shi);

        // The labeled break leaves after the first selected entry in the middle column, which is
        // entry 0.
        all:
        for (int i = 0; i < list_arr_shi_.size(); i++) {
            if (list_arr_shi_.get(i).isIs_xz()) {
                for (int j = 0; j < list_arr_qu.size(); j++) {
                    Log.e(TAG, list_arr_qu.get(i).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(i).getValue());
                    // Third-level entries match on the first four characters of their value, e.g.
                    // "510104" under "5101".
                    if (list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(j).getValue().substring(0, 4))) {
                        list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(j).getLabel(), list_arr_qu.get(j).getValue(), list_arr_qu.get(j).isIs_xz()));
                    }
                }
                break all;
            }
        }
        get_area_qu = new Get_area_qu(getActivity(), list_arr_qu_, R.layout.get_area);
        // Marks the first district selected, so binding it sets qu_id and qu_area; this needs at
        // least one match.
        list_arr_qu_.get(0).setIs_xz(true);
        list3.setAdapter(get_area_qu);

        // The popup fills the screen and closes when touched outside it.
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.setOutsideTouchable(true);
        // A freshly inflated layout supplies the parent view for showAtLocation.
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_single_room, null);

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 获取城市
     */
    private void get_area() {
        // Fetches all area levels once and appends them to the three full lists; showpop filters
        // them later.
        OkHttpUtils.get().url("http://server.example/oa//AppN/Policy/get_area")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        Get_area_itme get_area_itme = GsonUtil.GsonToBean(response, Get_area_itme.class);
                        // The lists are appended, not replaced, and widgetClick checks
                        // list_arr_sheng to decide whether the popup can open.
                        list_arr_sheng.addAll(get_area_itme.getProvinceData());
                        list_arr_shi.addAll(get_area_itme.getCityData());
                        list_arr_qu.addAll(get_area_itme.getAreaData());
                    }
                });
    }

    /**
     * Scrolls to a position with a pixel offset, but only when a layout manager is set and the
     * position is not negative. The cast needs a LinearLayoutManager or a subclass, such as the
     * GridLayoutManager set in showpop.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position, int offset) {
        if (recyclerView.getLayoutManager() != null && position >= 0) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Top-level column adapter: highlights the selected entry and records it. A click re-selects
     * and rebuilds both lower columns.
     */
    private class HousingAreaAdapr extends BaseQuickAdapter<Get_area_itme.ProvinceDataBean, BaseViewHolder> {
        public HousingAreaAdapr(int layoutResId, @Nullable List<Get_area_itme.ProvinceDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Get_area_itme.ProvinceDataBean item) {
            final TextView textView = helper.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(item.getLabel());
            textView.setTextSize(16);
            if (item.isIs_xz()) {
                // Binding the selected row records its position, not its value, e.g. row 3 gives
                // "3-", and its label plus "-".
                sheng_id = helper.getLayoutPosition() + "-";
                sheng_area = item.getLabel() + "-";
                textView.setTextColor(Color.parseColor("#1E9FFF"));

            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            // A click marks only the tapped row selected, refilters the middle and bottom columns,
            // and resets their first rows as selected.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (i != helper.getLayoutPosition()) {
                            list_arr_sheng.get(i).setIs_xz(false);
                        } else {
                            list_arr_sheng.get(i).setIs_xz(true);
                        }
                    }

                    // Rebuilt from the full list on every click, using the same two-character
                    // prefix match as showpop.
                    list_arr_shi_.clear();
                    forloop:
                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (list_arr_sheng.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_shi.size(); j++) {
                                if (list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(j).getValue().substring(0, 2))) {
                                    list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(j).getLabel(), list_arr_shi.get(j).getValue(), list_arr_shi.get(j).isIs_xz()));
                                }
                            }
                            break forloop;
                        }
                    }
                    // A new adapter is needed because the filtered list changed; get(0) needs at
                    // least one child.
                    get_area_shi = new Get_area_shi(getActivity(), list_arr_shi_, R.layout.get_area);
                    list_arr_shi_.get(0).setIs_xz(true);
                    list2.setAdapter(get_area_shi);
                    // Re-binds this column so the new selection gets the highlight and its id and
                    // label are recorded.
                    notifyDataSetChanged();
                    // The bottom column follows the new middle selection, which is always its
                    // first entry.
                    list_arr_qu_.clear();
                    all:
                    for (int i = 0; i < list_arr_shi_.size(); i++) {
                        if (list_arr_shi_.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_qu.size(); j++) {
                                Log.e(TAG, list_arr_qu.get(i).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(i).getValue());
                                if (list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(j).getValue().substring(0, 4))) {
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(j).getLabel(), list_arr_qu.get(j).getValue(), list_arr_qu.get(j).isIs_xz()));
                                }
                            }
                            break all;
                        }
                    }
                    get_area_qu = new Get_area_qu(getActivity(), list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    list3.setAdapter(get_area_qu);

                }

            });
        }
    }

    /**
     * Same top-level behavior as HousingAreaAdapr, built on CommonAdapters and using the bound
     * position from convert.
     */
    private class Get_area_sheng extends CommonAdapters<Get_area_itme.ProvinceDataBean> {

        public Get_area_sheng(Context context, List<Get_area_itme.ProvinceDataBean> data, int itme) {
            super(context, data, itme);
        }

        @Override
        public void convert(ViewHolder holder, Object item, final int position) {
            TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getLabel());
            textView.setTextSize(16);
            if (list.get(position).isIs_xz()) {
                // Records the row position plus "-", the same format HousingAreaAdapr uses.
                sheng_id = position + "-";
                sheng_area = list.get(position).getLabel() + "-";
                textView.setTextColor(Color.parseColor("#1E9FFF"));

            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        } else {
                            list.get(i).setIs_xz(true);
                        }
                    }

                    list_arr_shi_.clear();
                    forloop:
                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (list_arr_sheng.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_shi.size(); j++) {
                                if (list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(j).getValue().substring(0, 2))) {
                                    list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(j).getLabel(), list_arr_shi.get(j).getValue(), list_arr_shi.get(j).isIs_xz()));
                                }
                            }
                            break forloop;
                        }
                    }
                    get_area_shi = new Get_area_shi(getActivity(), list_arr_shi_, R.layout.get_area);
                    list_arr_shi_.get(0).setIs_xz(true);
                    list2.setAdapter(get_area_shi);
                    notifyDataSetChanged();
                    list_arr_qu_.clear();
                    all:
                    for (int i = 0; i < list_arr_shi_.size(); i++) {
                        if (list_arr_shi_.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_qu.size(); j++) {
                                Log.e(TAG, list_arr_qu.get(i).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(i).getValue());
                                if (list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(j).getValue().substring(0, 4))) {
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(j).getLabel(), list_arr_qu.get(j).getValue(), list_arr_qu.get(j).isIs_xz()));
                                }
                            }
                            break all;
                        }
                    }
                    get_area_qu = new Get_area_qu(getActivity(), list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    list3.setAdapter(get_area_qu);

                }

            });
        }
    }

    /**
     * Middle column adapter: records the selected row, and a click refilters the bottom column
     * using the tapped entry.
     */
    private class Get_area_shi extends CommonAdapters<Get_area_itme.CityDataBean> {

        public Get_area_shi(Context context, List<Get_area_itme.CityDataBean> data, int itme) {
            super(context, data, itme);
        }

        @Override
        public void convert(ViewHolder holder, Object item, final int position) {
            TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getLabel());
            textView.setTextSize(16);
            if (list.get(position).isIs_xz()) {
                // Stored as "position-", e.g. "0-" for the first row, and later joined into id_ by
                // postData.
                shi_id = position + "-";
                shi_area = list.get(position).getLabel() + "-";
                textView.setTextColor(Color.parseColor("#1E9FFF"));

            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        } else {
                            list.get(i).setIs_xz(true);
                        }
                    }
                    // Refilters the bottom column by four-character prefix for the newly selected
                    // middle entry, and selects its first row.
                    list_arr_qu_.clear();
                    all:
                    for (int i = 0; i < list_arr_shi_.size(); i++) {
                        if (list_arr_shi_.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_qu.size(); j++) {
                                Log.e(TAG, list_arr_qu.get(i).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(i).getValue());
                                if (list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(j).getValue().substring(0, 4))) {
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(j).getLabel(), list_arr_qu.get(j).getValue(), list_arr_qu.get(j).isIs_xz()));
                                }
                            }
                            break all;
                        }
                    }
                    get_area_qu = new Get_area_qu(getActivity(), list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    // Re-binds this column for the highlight change before the new bottom adapter
                    // is set.
                    notifyDataSetChanged();
                    list3.setAdapter(get_area_qu);
                }

            });

        }
    }

    /**
     * Bottom column adapter: records the selected district's full value and label, and a click
     * only moves the selection.
     */
    private class Get_area_qu extends CommonAdapters<Get_area_itme.AreaDataBean> {

        public Get_area_qu(Context context, List<Get_area_itme.AreaDataBean> data, int itme) {
            super(context, data, itme);
        }

        @Override
        public void convert(ViewHolder holder, Object item, final int position) {
            TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getLabel());
            textView.setTextSize(16);
            if (list.get(position).isIs_xz()) {
                // Unlike the upper columns, this stores the full value, which becomes the last
                // part of id_ and makes postData use the joined id.
                qu_id = list.get(position).getValue();
                qu_area = list.get(position).getLabel();
                textView.setTextColor(Color.parseColor("#1E9FFF"));

            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        } else {
                            list.get(i).setIs_xz(true);
                        }
                    }
                    // Re-binding runs convert for the new selection, which updates qu_id and
                    // qu_area before the confirm button reads them.
                    notifyDataSetChanged();
                }

            });

        }
    }
}
