package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.SealSuccess;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/** The application tab of SealActivity: the same form as SealApplyActivity. */
public class SealApplyFragment extends BaseFragment {
    private EditText ed_name, ed_num, ed_name2, ed_name3;

    @Override
    public int bindLayout() {
        return R.layout.seal_apply_frag;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.rl_name).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        ed_name = view.findViewById(R.id.ed_type);
        ed_num = view.findViewById(R.id.num);
        ed_name2 = view.findViewById(R.id.company_name2);
        ed_name3 = view.findViewById(R.id.name);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("tag", 5);
                startActivityForResult(intent, 100);
                break;
            case R.id.submit:
                if (ed_name.getText().length() == 0 || ed_num.getText().length() == 0 || ed_name2.getText().length() == 0
                        || ed_name3.getText().length() == 0) {
                    Toast.makeText(getActivity(), "请完善信息后提交。", Toast.LENGTH_SHORT).show();
                } else {
                    OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Seal/submitData")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("conpany", ed_name.getText().toString().trim())
                            .addParams("sealtype", "1")
                            .addParams("other", ed_name2.getText().toString().trim())
                            .addParams("floor", ed_name3.getText().toString().trim())
                            .addParams("number", ed_num.getText().toString().trim()).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            SealSuccess sealSuccess = GsonUtil.GsonToBean(response, SealSuccess.class);
                            Toast.makeText(getActivity(), sealSuccess.getData(), Toast.LENGTH_SHORT).show();
                            if (sealSuccess.getData().equals("申请成功")) {
                                Intent intent = new Intent(getActivity(), SubmitSuccessActivity.class);
                                intent.putExtra("id", sealSuccess.getId());
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == 100) {
            ed_name.setText(data.getStringExtra("name"));
        }
    }
}
