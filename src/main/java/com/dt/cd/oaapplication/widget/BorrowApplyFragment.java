/*
 * Collects one borrowing request and posts it to the server as JSON, together with the stored
 * token. The request lives in one shared Borrow object that the pickers fill as the user chooses:
 * type, company with its legalid, and return date. The submit click checks the form, copies the
 * remaining fields in and calls postData. Choosing a type relabels the item checkboxes and shows
 * or hides the extra four. The company picker either loads a firm list from the server or opens a
 * separate selection dialog, depending on the type. A single-choice grid sets the receive method,
 * and choosing mail shows the address inputs.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.Borrow;
import com.dt.cd.oaapplication.bean.Company;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.dialog.Select_jieyong_Dialog;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.view.SerachSSDialog;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.dt.cd.oaapplication.widget.seal.SealBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BorrowApplyFragment extends BaseFragment {

    private EditText receiving_name, receiving_phone, receiving_address;
    private Button btn;
    /**
     * Rebuilt from scratch on every submit in postData.
     */
    private StringBuffer sb;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;
    private LinearLayout layout, addresInfoLayout;
    private ProgressDialog dialog;
    private TextView tv_type, tv_company, tv_use, tv_time;
    private RecyclerView recyclerchex1;
    /**
     * The three borrow types offered by the options picker; the picker's first index points into
     * this list.
     */
    private List<String> list_t = new ArrayList<>();
    /**
     * Firm names from the server for showPop; cleared before each fetch.
     */
    private List<String> list = new ArrayList<>();
    /**
     * One request object kept across picks and submits, so a field keeps its value until another
     * pick overwrites or clears it.
     */
    private Borrow borrow = new Borrow();
    /**
     * One popup instance, reused for every success message.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private CheAdapter cheAdapter1;
    /**
     * Receive-method options; after any click, exactly one of them has select set to true.
     */
    private List<SealBean.fileBean> cheList1 = new ArrayList<>();
    private RelativeLayout relativeLayout;

    @Override
    public int bindLayout() {
        return R.layout.borrow_apply_frg;
    }

    @Override
    public void initView(View view) {
        receiving_name = view.findViewById(R.id.receiving_name);
        receiving_phone = view.findViewById(R.id.receiving_phone);
        receiving_address = view.findViewById(R.id.receiving_address);
        addresInfoLayout = view.findViewById(R.id.addresInfo);

        layout = view.findViewById(R.id.layout);
        btn = view.findViewById(R.id.btn_submit);
        // The submit button and the four picker fields below use the fragment itself as their
        // click listener, and widgetClick tells them apart by view id.
        btn.setOnClickListener(this);
        tv_type = view.findViewById(R.id.type);
        tv_company = view.findViewById(R.id.tv_company);
        tv_use = view.findViewById(R.id.tv1_cost);
        tv_time = view.findViewById(R.id.time);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
        tv8 = view.findViewById(R.id.tv8);
        relativeLayout = view.findViewById(R.id.rl_msg);
        checkBox1 = view.findViewById(R.id.check1);
        checkBox2 = view.findViewById(R.id.check2);
        checkBox3 = view.findViewById(R.id.check3);
        checkBox4 = view.findViewById(R.id.check4);
        checkBox5 = view.findViewById(R.id.check5);
        checkBox6 = view.findViewById(R.id.check6);
        checkBox7 = view.findViewById(R.id.check7);
        checkBox8 = view.findViewById(R.id.check8);
        tv_type.setOnClickListener(this);
        tv_company.setOnClickListener(this);
        tv_use.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);

        // Receive method: self pickup or mail; only one can be selected
        recyclerchex1 = (RecyclerView) view.findViewById(R.id.recyclerchex1);
        // Three columns, so both receive options fit in a single row.
        recyclerchex1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        cheAdapter1 = new CheAdapter(R.layout.seal_che_item, cheList1);
        cheAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped option selected, and the loop below clears all the others. For
                // example, tapping index 1 leaves the flags as false, true.
                cheList1.get(position).setSelect(true);

                // The choice is made by display name. Mail sets receive to "1" and shows the
                // address inputs. Any other option sets "0" and nulls the three address fields, so
                // an address typed earlier is not sent.
                if (cheList1.get(position).getName().equals("邮寄（到付）")) {
                    borrow.setReceive("1");
                    addresInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    borrow.setReceive("0");
                    borrow.setReceiving_phone(null);
                    borrow.setReceiving_name(null);
                    borrow.setReceiving_address(null);
                    addresInfoLayout.setVisibility(View.GONE);
                }
                for (int i = 0; i < cheList1.size(); i++) {
                    if (i == position) {
                        continue;
                    }
                    cheList1.get(i).setSelect(false);
                }
                // A full refresh, because both rows change their icon.
                cheAdapter1.notifyDataSetChanged();
            }
        });
        recyclerchex1.setAdapter(cheAdapter1);

    }

    @Override
    public void doBusiness(Context mContext) {
        list_t.add("公章");
        list_t.add("资料");
        list_t.add("个体户");

        // The first option starts selected, matching the initial look of the grid.
        cheList1.add(new SealBean.fileBean("自取", "", "0", true));
        cheList1.add(new SealBean.fileBean("邮寄（到付）", "", "1", false));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:

                // Submitting needs type, company, purpose and date all non-empty, and at least one
                // of the eight items checked; otherwise it shows a toast and stops.
                if (tv_type.length() == 0 ||
                        tv_company.length() == 0 ||
                        tv_use.length() == 0 || tv_time.length() == 0 ||
                        !(checkBox1.isChecked() ||
                                checkBox2.isChecked() ||
                                checkBox3.isChecked() ||
                                checkBox4.isChecked() ||
                                checkBox5.isChecked() ||
                                checkBox6.isChecked() ||
                                checkBox7.isChecked() ||
                                checkBox8.isChecked())) {
                    Toast.makeText(getActivity(), "请先完善相关资料！", Toast.LENGTH_SHORT).show();
                    return;
                }

                //addresInfo
                if (addresInfoLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(receiving_name.getText())) {
                        Toast.makeText(getActivity(), "请填写邮寄人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(receiving_phone.getText())) {
                        Toast.makeText(getActivity(), "请填写邮寄人电话！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(receiving_address.getText())) {
                        Toast.makeText(getActivity(), "请填写邮寄人地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Address fields are copied only for mail; choosing pickup already set them to
                // null.
                if (addresInfoLayout.getVisibility() == View.VISIBLE) {
                    borrow.setReceiving_phone(receiving_phone.getText().toString());
                    borrow.setReceiving_name(receiving_name.getText().toString());
                    borrow.setReceiving_address(receiving_address.getText().toString());
                }

                // Type, endtime and legalid were set earlier by the pickers; only purpose and
                // company name are taken from the form here.
                borrow.setPurpose(tv_use.getText().toString());

                borrow.setGanme(tv_company.getText().toString());
                postData();

                break;
            case R.id.time:
                showSelect(1);
                break;
            case R.id.tv_company:
                //tv_type
                if (TextUtils.isEmpty(tv_type.getText())) {
                    Toast.makeText(getActivity(), "请先选择借用对象", Toast.LENGTH_LONG).show();
                    return;
                }

                // For 资料 and 公章, the firm list is fetched from the server with limit 100000 on
                // page 1, so one request returns it whole. Other types go to Select_jieyong_Dialog
                // instead.
                if (tv_type.getText().equals("资料") || tv_type.getText().equals("公章")) {
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // Cleared before the request so that repeated taps do not pile up duplicate
                    // names.
                    list.clear();
                    OkHttpUtils
                            .get()//
                            .url("http://portal.example/oa//AppN/Newborrow/get_firm_data")//
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("limit", "100000")
                            .addParams("page", "1")
                            .build()//
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    // On failure only the progress dialog is closed, and no list
                                    // is shown.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onResponse(String result) {
                                    dialog.dismiss();
                                    Company bean = GsonUtil.GsonToBean(result, Company.class);
                                    // Every firm name is added before the search dialog opens over
                                    // the full list.
                                    for (Company.DataBean b : bean.getData()) {
                                        list.add(b.getFirm_name());
                                    }
                                    showPop();
                                }
                            });
                } else {
                    // This local name hides the progress-dialog field, so inside the listener
                    // below `dialog` means this selection dialog.
                    final Select_jieyong_Dialog dialog = new Select_jieyong_Dialog();
                    dialog.setMonitorListener(new MonitorListener<Boolean>() {
                        @Override
                        public void monitor(Boolean status) {
                            if (status) {
                                // Only the text before the first dash is shown; the legalid comes
                                // from the dialog's own id, not from the text.
                                String[] split = dialog.info.split("-");
                                tv_company.setClickable(true);
                                tv_company.setText(split[0]);
                                borrow.setLegalid(dialog.id);
                            }
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), null);
                }

                break;
            case R.id.type:
                showSelect(2);

                break;
            default:
                break;
        }
    }

    private void showPop() {
        SerachSSDialog.Builder builder = new SerachSSDialog.Builder(getActivity());
        builder.setListData(list);
        builder.setTitle("请选择公司");
        final SerachSSDialog mDialog = builder.show();
        builder.setSelectedListiner(new SerachSSDialog.Builder.OnSelectedListiner() {
            @Override
            public void onSelected(String text, int position) {
                mDialog.dismiss();
                // Entries are read as name-dash-id: "ABC-12" shows "ABC" and stores legalid "12".
                // With no dash, split[1] throws, and the catch stores an empty legalid.
                String[] split = text.split("-");
                tv_company.setClickable(true);
                tv_company.setText(split[0]);
                try {

                    borrow.setLegalid(split[1]);
                } catch (Exception e) {
                    borrow.setLegalid("");
                }
            }
        });
        mDialog.setDialogWindowAttr(0.8, 0.8, getActivity());
    }

    private void postData() {
        sb = new StringBuffer();
        // Builds a comma-joined list of the checked items' labels. Only boxes 2 to 8 put a comma
        // in front, so the string starts with a comma whenever box 1 is unchecked.
        if (checkBox1.isChecked()) {
            sb.append(tv1.getText().toString());
        }
        if (checkBox2.isChecked()) {
            sb.append("," + tv2.getText().toString());
        }
        if (checkBox3.isChecked()) {
            sb.append("," + tv3.getText().toString());
        }
        if (checkBox4.isChecked()) {
            sb.append("," + tv4.getText().toString());
        }
        if (checkBox5.isChecked()) {
            sb.append("," + tv5.getText().toString());
        }
        if (checkBox6.isChecked()) {
            sb.append("," + tv6.getText().toString());
        }
        if (checkBox7.isChecked()) {
            sb.append("," + tv7.getText().toString());
        }
        if (checkBox8.isChecked()) {
            sb.append("," + tv8.getText().toString());
        }

        // Drops that leading comma. For example, boxes 2 and 4 give ",营业执照副本,租凭合同", which becomes
        // "营业执照副本,租凭合同"; with box 1 checked nothing is removed.
        borrow.setCategory(sb.length() > 0 && sb.charAt(0) == ',' ? sb.substring(1) : sb.toString());
        Log.e(TAG, GsonUtil.entityToJson(borrow));

        // The whole Borrow object goes out as one JSON string in the "data" parameter, next to the
        // token.
        OkHttpUtils
                .post()//
                .url("http://portal.example/oa//AppN/Newborrow/n_submit")//
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("data", GsonUtil.entityToJson(borrow))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure shows the exception text as a toast.
                        ToastUtil.show(getActivity(), e.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        LogOut logOut = GsonUtil.GsonToBean(result, LogOut.class);
                        // Only code 200 opens the success popup, but the server's data message is
                        // shown as a toast for every response.
                        if (logOut.getCode() == 200) {
                            showPopSuc();
                        }
                        ToastUtil.show(getActivity(), logOut.getData());
                    }
                });
    }

    private void showSelect(int flag) {
        // Flag 1 opens the return-date picker; any other value opens the type picker.
        if (flag == 1) {  // time
            Calendar startCal = Calendar.getInstance();
            String strDateFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
            // Today's date is formatted and parsed back into year, month and day. The month is
            // lowered by one because Calendar months start at zero, so month text "03" becomes
            // index 2. set(y, m, d) leaves the time of day unchanged.
            String format = sdf.format(new Date(System.currentTimeMillis()));
            String[] split = format.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            startCal.set(year, month - 1, day);
            Calendar endCal = Calendar.getInstance();
            endCal.set(2025, 1, 1);

            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                private String format1;

                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is saved with slashes, as both endtime and the shown text.
                    String format = new SimpleDateFormat("yyyy/MM/dd").format(date);
                    borrow.setEndtime(format);
                    tv_time.setText(format);
                }
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setSubmitText("确定")//确认按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题文字
                    .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                    .setRangDate(startCal, null)//起始年月日设定
                    .build();
            pvTime.show();
        } else {  //type
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes list_t, which is the list handed to setPicker below.
                    String s = list_t.get(options1);
                    // The company is cleared because the company choice depends on the type.
                    tv_company.setText("");
                    tv_type.setText(s);
                    borrow.setType(s);
                    // 资料 and 公章 each label only the first four boxes. Any other type, here 个体户,
                    // shows all eight, with the document labels on 1 to 4 and the seal labels on 5
                    // to 8.
                    if (s.equals("资料")) {
                        layout.setVisibility(View.GONE);
                        tv1.setText("营业执照正本");
                        tv2.setText("营业执照副本");
                        tv3.setText("开户许可证");
                        tv4.setText("租凭合同");
                    } else if (s.equals("公章")) {
                        layout.setVisibility(View.GONE);
                        tv1.setText("公章");
                        tv2.setText("财务章");
                        tv3.setText("法人章");
                        tv4.setText("发票专用章");
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        tv1.setText("营业执照正本");
                        tv2.setText("营业执照副本");
                        tv3.setText("开户许可证");
                        tv4.setText("租凭合同");
                        tv5.setText("公章");
                        tv6.setText("财务章");
                        tv7.setText("法人章");
                        tv8.setText("发票专用章");
                    }
                    // When the extra row is hidden, boxes 5 to 8 are unchecked, so hidden items
                    // neither count toward the submit check nor add to the category.
                    if (layout.getVisibility() != View.VISIBLE) {
                        checkBox5.setChecked(false);
                        checkBox6.setChecked(false);
                        checkBox7.setChecked(false);
                        checkBox8.setChecked(false);
                    }

                }
            }).setTitleText("类型选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(list_t);
            pvOptions.show();
        }
    }

    /**
     * Draws each receive option with its name and a checked or unchecked icon, based on its select
     * flag.
     */
    private class CheAdapter extends BaseQuickAdapter<SealBean.fileBean, BaseViewHolder> {
        public CheAdapter(int resId, List<SealBean.fileBean> data) {
            super(resId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.fileBean item) {
            helper.setText(R.id.name, item.getName());
            ImageView img = helper.getView(R.id.img);

            if (item.isSelect()) {
                img.setBackgroundResource(R.drawable.checked_icon);
            } else {
                img.setBackgroundResource(R.drawable.select_wu);
            }
        }
    }

    /**
     * Shows a full-screen success popup, replacing its content on each call; its ok button
     * dismisses it.
     */
    private void showPopSuc() {
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.borr_suc_pop, null);
        TextView viewById = view1.findViewById(R.id.ok);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view1);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(getActivity()).inflate(R.layout.activity_borrow_apply, null), Gravity.CENTER, 0, 0);
    }


}
