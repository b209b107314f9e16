/*
 * Holds the four fields of the seal application form. Tapping the name row opens SearchActivity
 * with tag 5 to pick a name, and only the first field is filled from that pick. Submit hands the
 * activity and all four EditTexts to SealApplyActivity.submit.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;

/** The application tab of SealActivity: the same form as SealApplyActivity, sent by it. */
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
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 100.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("tag", 5);
                startActivityForResult(intent, 100);
                break;
            case R.id.submit:
                SealApplyActivity.submit(getActivity(), ed_name, ed_num, ed_name2, ed_name3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchActivity reports a pick with result code 200, not RESULT_OK; any other code, such
        // as leaving with Back, leaves the field unchanged.
        if (resultCode == 200 && requestCode == 100) {
            ed_name.setText(data.getStringExtra("name"));
        }
    }
}
