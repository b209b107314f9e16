/*
 * Builds an employee transfer form fragment from the layout returned by bindLayout. initView looks
 * up three radio groups and a set of text views, then registers the fragment as the change
 * listener of all three groups. The listener body and the click and business hooks are empty, so
 * checking a radio button only changes the group's own state.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;

public class EmpolyeeMovefragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup1;
    private RadioGroup radioGroup2;
    private RadioGroup radioGroup3;

    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_shop;
    private TextView tv_time;
    private TextView tv_sname;
    private TextView tv1;
    private TextView tv_house1;
    private TextView tv_house2;
    private TextView tv_person1;
    private TextView tv_person2;
    private TextView tv_port1;
    private TextView tv_port2;

    @Override
    public int bindLayout() {
        // Layout inflated for this fragment; initView resolves all of its ids against the view
        // built from it.
        return R.layout.empolyee_move_frag;
    }

    @Override
    public void initView(final View view) {

        radioGroup1 = view.findViewById(R.id.house);
        radioGroup2 = view.findViewById(R.id.person);
        radioGroup3 = view.findViewById(R.id.port);
        // All three groups report to the same onCheckedChanged, which receives the group and the
        // checked id.
        radioGroup1.setOnCheckedChangeListener(this);
        radioGroup2.setOnCheckedChangeListener(this);
        radioGroup3.setOnCheckedChangeListener(this);

        tv_name = view.findViewById(R.id.name);
        tv_position = view.findViewById(R.id.position);
        tv_shop = view.findViewById(R.id.shop);
        tv_time = view.findViewById(R.id.time);
        tv_sname = view.findViewById(R.id.shop_name);
        tv1 = view.findViewById(R.id.tv1);
        tv_house1 = view.findViewById(R.id.house_acc1);
        tv_house2 = view.findViewById(R.id.house_acc2);
        tv_person1 = view.findViewById(R.id.person_acc1);
        tv_person2 = view.findViewById(R.id.person_acc2);
        tv_port1 = view.findViewById(R.id.port_acc1);
        tv_port2 = view.findViewById(R.id.port_acc2);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

}
