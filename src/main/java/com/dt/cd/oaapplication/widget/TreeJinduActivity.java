/*
 * Shows the review progress of an application from a JSON string passed in the "data" intent
 * extra, as a two-stage timeline of store manager review followed by personnel review. Each
 * stage's audit value picks its icon: zero for pending, negative for rejected and positive for
 * approved. A rejection at either stage reveals the tvcx link. Tapping that link forwards the
 * applicant details from the incoming intent to TreebianjiActivity. All parsing happens in
 * initView and depends on the intent stored in initContentView.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeJinduActivity extends BaseActivity{

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;

    private TextView tvcx;


    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    /**
     * Launching intent, kept so that initView and the tvcx click handler can read its extras.
     */
    private Intent intent;
    private Toolbar toolbar;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_applyjindu);
        intent= getIntent();
        Log.e(TAG,intent.getStringExtra("name"));
    }

    @Override
    public void initView() {
toolbar= (Toolbar) findViewById(R.id.AppFragment_Toolbar);


// The listener is on the whole toolbar, not its navigation icon, so a tap anywhere on it closes
// the screen.
toolbar.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});

        tvcx= (TextView) findViewById(R.id.tvcx);
        tvcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies seven applicant extras by key into the edit screen's intent; the "data"
                // JSON is not forwarded.
                Intent intenttt=new Intent(TreeJinduActivity.this,TreebianjiActivity.class);
                intenttt.putExtra("name",intent.getStringExtra("name"));
                intenttt.putExtra("position",intent.getStringExtra("position"));
                intenttt.putExtra("phone",intent.getStringExtra("phone"));
                intenttt.putExtra("time",intent.getStringExtra("time"));
                intenttt.putExtra("now",intent.getStringExtra("now"));
                intenttt.putExtra("shop",intent.getStringExtra("shop"));
                intenttt.putExtra("type",intent.getStringExtra("type"));
                startActivity(intenttt);
            }
        });

        tv1= (TextView) findViewById(R.id.tv1);
        tv2= (TextView) findViewById(R.id.tv2);
        tv3= (TextView) findViewById(R.id.tv3);
        tv4= (TextView) findViewById(R.id.tv4);
        tv5= (TextView) findViewById(R.id.tv5);
        tv6= (TextView) findViewById(R.id.tv6);

        img1= (ImageView) findViewById(R.id.img1);
        img2= (ImageView) findViewById(R.id.img2);
        img3= (ImageView) findViewById(R.id.img3);

        try {
            // Expects an outer object whose "data" member holds the fields. A missing key or
            // malformed JSON throws JSONException, which is only printed, so any views not yet
            // filled keep their layout values.
            JSONObject jsonObject=new JSONObject(intent.getStringExtra("data"));
            JSONObject object=jsonObject.getJSONObject("data");

            tv1.setText(object.getString("applytime"));
            tv2.setText("店长审核");
            tv3.setText(object.getString("stotime"));
            // Audit values arrive as strings and are parsed to int. For example, "-1" gives the
            // rejected icon and shows tvcx, and "2" gives the completed icon. A non-numeric string
            // throws NumberFormatException, which the JSONException catch does not handle.
            if(Integer.parseInt(object.getString("storeaudit"))==0){
                img2.setBackgroundResource(R.drawable.wwc_bo);
            }else if(Integer.parseInt(object.getString("storeaudit"))<0){
                img2.setBackgroundResource(R.drawable.uploaddata_deldet);
                tvcx.setVisibility(View.VISIBLE);
            }else {
                img2.setBackgroundResource(R.drawable.ywc_bo);
            }

            tv4.setText("人事审核");
            tv5.setText(object.getString("pertime"));
            // The same three-way rule applies as for the store stage, and a negative value here
            // shows tvcx even if the store stage passed.
            if(Integer.parseInt(object.getString("personnelaudit"))==0){
                img3.setBackgroundResource(R.drawable.wwc_bo);
            }else if(Integer.parseInt(object.getString("personnelaudit"))<0){
                img3.setBackgroundResource(R.drawable.uploaddata_deldet);
                tvcx.setVisibility(View.VISIBLE);

            }else {
                img3.setBackgroundResource(R.drawable.ywc_bo);
            }


            // Joins the status name and the reason onto two lines of one text view.
            tv6.setText("当前审核状态："+object.getString("typeName")+"\n"+" 理由:"+object.getString("causes"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
