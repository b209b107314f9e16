/*
 * Runs the port application form. On start it loads from the server the staff who can be chosen
 * and the website types. The user picks a website type, a residential or commercial package
 * through the radio group, and a period whose price is fetched on demand, then submits. The
 * pickers and the radio group write into shared fields (s_web, s_port, type, type_id, userid),
 * which postData reads. A website must be chosen before a price can be fetched, and a period must
 * be picked before submit passes its cost check.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.PersonSelect;
import com.dt.cd.oaapplication.bean.Port;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPortFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Starts at the same value onCheckedChanged sets for no_home, in step with type = 1, so a
     * price lookup works before the radio group is touched.
     */
    private String s_port = "住宅套餐";
    private RadioGroup rg1;
    private TextView tv_select;
    private TextView tv_cost1;
    private TextView tv_time1;
    private RelativeLayout rl1, rl5;
    /**
     * Id of the chosen price period, sent as cycleid; it stays empty until a period is picked from
     * the price picker.
     */
    private String type_id = "";
    private Button btn;
    private List<String> mlist = new ArrayList<String>();
    private List<String> list = new ArrayList<String>();
    /**
     * Staff rows from getPerson, index-aligned with list_person so a picker index maps back to a
     * user id.
     */
    private List<PersonSelect.DataBean> data;
    private TextView tx_person;
    private String tx = "";
    /**
     * Chosen website type; while it is empty, the price row refuses to look up prices.
     */
    private String s_web = "";
    /**
     * Package code sent as "type": 1 or 2, kept in step with s_port by onCheckedChanged.
     */
    private int type = 1;
    /**
     * Defaults to the logged-in user's id from preferences and is replaced only when someone is
     * picked in the person picker.
     */
    private String userid;
    private List<String> list_person = new ArrayList<String>();
    private EditText editText;
    /**
     * Price rows from the latest getPortprice response, index-aligned with list.
     */
    private List<Port.DataBean> data1;
    private View view1, view2;
    private ProgressDialog dialog;
    private RelativeLayout rl6;

    public ApplyPortFragment() {
    }

    @Override
    public void initView(View v) {
        // The dialog is only shown while a price request is running.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        // The staff request starts before the views are looked up. This is fine because its
        // callback only touches data and list_person.
        getData();

        userid = (String) SharedPreferencesHelper.getInstance().getData("userid", "");
        tx_person = (TextView) v.findViewById(R.id.ed_name);
        // The fragment itself is the click listener, through BaseFragment. widgetClick below
        // switches on these same view ids.
        tx_person.setOnClickListener(this);
        tv_select = (TextView) v.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(this);
        tv_time1 = (TextView) v.findViewById(R.id.tv_time);
        rg1 = (RadioGroup) v.findViewById(R.id.rg_1);
        rg1.setOnCheckedChangeListener(this);
        tv_cost1 = (TextView) v.findViewById(R.id.tv1_cost);
        rl1 = (RelativeLayout) v.findViewById(R.id.rl1_port);
        rl5 = (RelativeLayout) v.findViewById(R.id.home_type);
        rl1.setOnClickListener(this);
        rl6 = (RelativeLayout) v.findViewById(R.id.rl_person);
        view1 = v.findViewById(R.id.view1_port);
        view2 = v.findViewById(R.id.view2_port);
        editText = (EditText) v.findViewById(R.id.ed_phone);
        btn = (Button) v.findViewById(R.id.btn_submit);
        btn.setOnClickListener(this);

        // the person picker row is only shown for position "6"
        String position = (String) SharedPreferencesHelper.getInstance().getData("position", "");
        if (position.equals("6")) {
            rl6.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fetches the selectable staff. Each username is appended in server order, which keeps
     * list_person index-aligned with data for the person picker.
     */
    private void getData() {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Port/getPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("=======", e + "");
                    }

                    @Override
                    public void onResponse(String response) {

                        Log.e("=======", response);
                        PersonSelect personSelect = GsonUtil.GsonToBean(response, PersonSelect.class);
                        data = personSelect.getData();
                        for (PersonSelect.DataBean dataBean : data) {
                            String username = dataBean.getUsername();
                            list_person.add(username);
                        }

                    }
                });

    }

    /**
     * Fetches the website types as a plain JSON string array under "data" into mlist. On a
     * JSONException, mlist keeps whatever entries were added before the failure.
     */
    @Override
    public void doBusiness(Context mContext) {

        OkHttpUtils.get().url("http://oa.example/oa//AppN/Port/getType")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("=======", e + "");
                    }

                    @Override
                    public void onResponse(String response) {

                        Log.e("=======", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                mlist.add(jsonArray.getString(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

        // The two picker ids show a "try again later" toast while their list is still empty, that
        // is, until the matching request has filled it.
        switch (v.getId()) {
            case R.id.btn_submit:
                postData();
                break;
            case R.id.tv_select:
                if (mlist.size() == 0) {
                    Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                } else {
                    showPickView(1);
                }
                break;
            case R.id.rl1_port:

                Log.e("======", "click");
                // s_port is only ever set to non-empty values, so in practice this check blocks
                // only when no website has been chosen yet.
                if (s_web.length() == 0 || s_port.length() == 0) {
                    Toast.makeText(getActivity(), "请选择端口类型", Toast.LENGTH_SHORT).show();
                } else {
                    getPrice(s_web, s_port);
                }
                break;
            case R.id.ed_name:
                if (list_person.size() == 0) {
                    Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                } else {
                    showPickView(2);
                }
                break;
        }

    }

    /**
     * When i is 1, this shows the website-type picker over mlist; any other value shows the person
     * picker over list_person.
     */
    private void showPickView(final int i) {

        final OptionsPickerView pvOptions;
        final OptionsPickerView pvOptions1;
        if (i == 1) {
            pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    tx = mlist.get(options1);
                    tv_select.setText(tx);
                    s_web = tx;

                    // Prices depend on the website type, so the period and cost are cleared here.
                    // postData's empty-cost check then blocks submit until a new period is picked.
                    tv_time1.setText("");
                    tv_cost1.setText("");

                    // The package row is shown only for these two website values. When it is
                    // hidden, type and s_port keep their last values.
                    if (tx.equals("58同城") || tx.equals("安居客")) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                }
            }).build();
            pvOptions.setPicker(mlist);
            pvOptions.show();
        } else {
            pvOptions1 = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int i1, int i2, View v) {
                    tx_person.setText(list_person.get(options1));
                    // This works because list_person was built from data in order, so index
                    // options1 names and identifies the same person.
                    userid = data.get(options1).getUserid();
                }
            }).build();
            pvOptions1.setPicker(list_person);
            pvOptions1.show();
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.port_fragmnet;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Keeps s_port and type in step. Any other checked id leaves both unchanged.
        switch (i) {
            case R.id.no_home:
                s_port = "住宅套餐";
                type = 1;
                break;
            case R.id.yes_home:
                s_port = "商业套餐";
                type = 2;
                break;
        }

    }

    /**
     * Disables the price row and shows the dialog so a second tap can't start a parallel request;
     * both callbacks re-enable the row. For example, if the response has two rows and the user
     * picks index 1, tv_time1 shows that row's timetype, tv_cost1 its price, and type_id takes its
     * id.
     */
    private void getPrice(String s_web, String s_port) {

        rl1.setClickable(false);
        dialog.show();
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Port/getPortprice")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("webtype", s_web)
                .addParams("porttype", s_port)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        rl1.setClickable(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            dialog.dismiss();
                            // A fresh list is built for each response so the picker indices line
                            // up with the new data1.
                            list = new ArrayList<>();
                            Port port = GsonUtil.GsonToBean(response, Port.class);
                            data1 = port.getData();
                            for (Port.DataBean dataBean : data1) {
                                String timetype = dataBean.getTimetype();
                                list.add(timetype);
                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                                    String tx_type = list.get(options1);
                                    tv_time1.setText(tx_type);
                                    tv_cost1.setText(data1.get(options1).getPrice());
                                    type_id = data1.get(options1).getId();
                                }
                            }).build();

                            pvOptions.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(Object o) {
                                }
                            });
                            pvOptions.setPicker(list);
                            pvOptions.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "获取价格失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                        rl1.setClickable(true);
                    }
                });

    }

    /**
     * 申请端口
     */
    private void postData() {

        // Checks run in order: phone number first, then cost. Cost is non-empty only after a
        // period has been picked.
        if (!Utils.isMobileNumber(editText.getText().toString())) {
            Toast.makeText(getActivity(), "请核实手机号码是否正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv_cost1.getText().length() < 1) {
            Toast.makeText(getActivity(), "请完善信息！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Submit stays disabled until the request returns or fails, which prevents duplicate
        // submissions.
        btn.setClickable(false);
        OkHttpUtils.post().url("http://oa.example/oa//AppN/Port/submitData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", userid)
                .addParams("patype", s_web)
                .addParams("type", type + "")
                .addParams("telphone", editText.getText().toString())
                .addParams("cycleid", type_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        btn.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response) {
                        // The server message is toasted in every case. Success is recognised only
                        // by the message containing the success text, and then the host activity
                        // closes.
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(getActivity(), logOut.getData(), Toast.LENGTH_SHORT).show();
                        btn.setClickable(true);
                        if (logOut.getData().contains("成功")) {
                            getActivity().finish();
                        }
                    }
                });

    }
}
