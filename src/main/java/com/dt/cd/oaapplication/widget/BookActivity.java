/*
 * Shows a document screen: a local HTML asset in a WebView, plus several text views filled by
 * formatting string resources with names, card values, a house value and dates, with fixed
 * character ranges underlined. The intent extra "tag" picks the mode. With "1", the user builds a
 * new document: the add button opens a bottom popup listing people from the allHolder endpoint,
 * picks fill two extra slots (fields name2/card2/userid2 and name3/card3/userid3), and the submit
 * button posts their user ids to submitDraw. With any other tag, the picker and submit button are
 * hidden and getData loads a stored record by id and rebuilds the same texts from it.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.BookActivity_popup_itme;
import com.dt.cd.oaapplication.bean.Holder;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.LookBook;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the BaseActivity hooks. initView must run before initData, because
 * initData writes into the views that initView looks up. Button clicks are handled in widgetClick,
 * which switches on the ids of the four buttons given this activity as listener.
 */
public class BookActivity extends BaseActivity {


    private WebView webView;
    private Toolbar toolbar;
    private ListView listView;
    private TextView tv_name1,tv_name2,tv_name3,tv_card1,tv_card2,tv_card3,tv1,tv2,tv3,tv4,tv5;
    private List<String> list=new ArrayList<>();
    /**
     * Replaced with a new instance each time the popup list content changes, whether by a server
     * response or by a keystroke in the search box.
     */
    private Adapter adapter;
    private Button btn_add,btn_submit,btn_del1,btn_del2;
    /**
     * name and card belong to the primary person, from the intent. tag selects the mode. id
     * identifies the record sent to getData and submitDraw.
     */
    private String name,card,house,tag,id;
    private LinearLayout linearLayout;
    /**
     * Date parts split on '-'; a yyyy-MM-dd value gives three parts: year, month and day. split
     * and split1 are the start and end dates, and split2 is the signing date. A value without two
     * hyphens yields fewer parts, and indexing [2] then throws.
     */
    private String []split,split1,split2;
    private List<Holder.DataBean> list_data=new ArrayList<>();
    /**
     * Slot 2 and slot 3 state for the extra people. These start as "" so String.format and the
     * people concatenation print nothing for an unfilled slot rather than "null".
     */
    private String name2="",card2="",name3="",card3="",userid2="",userid3="",cName;

    /**
     * Filtered subset built by the search watcher. It stays null until the first text change, and
     * the item click reads it only while the search box has text.
     */
    private List<BookActivity_popup_itme> arrayLists;
    /**
     * Full list from allHolder. It is cleared and refilled on each response, and its items are
     * copied into arrayLists when filtering.
     */
    private List<BookActivity_popup_itme> arrayList=new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_book);
    }

    @Override
    public void initView() {

        webView= (WebView) findViewById(R.id.web);
        // Loads a bundled asset. JavaScript is enabled, SINGLE_COLUMN fits content to the view
        // width, and overview mode starts zoomed out to show the whole page.
        webView.loadUrl("file:///android_asset/certificate.html");


        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);


        linearLayout= (LinearLayout) findViewById(R.id.ll);
        btn_del1= (Button) findViewById(R.id.bt_del1);
        btn_del2= (Button) findViewById(R.id.bt_del2);
        tv1= (TextView) findViewById(R.id.tv1);
        tv2= (TextView) findViewById(R.id.tv2);
        tv3= (TextView) findViewById(R.id.tv3);
        tv4= (TextView) findViewById(R.id.tv4);
        tv5= (TextView) findViewById(R.id.tv5);

        tv_name1= (TextView) findViewById(R.id.name1);
        tv_name2= (TextView) findViewById(R.id.name2);
        tv_name3= (TextView) findViewById(R.id.name3);
        tv_card1= (TextView) findViewById(R.id.card1);
        tv_card2= (TextView) findViewById(R.id.card2);
        tv_card3= (TextView) findViewById(R.id.card3);

        btn_add= (Button) findViewById(R.id.add);
        btn_submit= (Button) findViewById(R.id.draw);

        // Click events from these four buttons arrive in widgetClick, which switches on their ids.
        btn_add.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_del1.setOnClickListener(this);
        btn_del2.setOnClickListener(this);

        toolbar= (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Top padding equal to the status bar height keeps the toolbar contents below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);

    }



    @Override
    public void initData() {

         Intent intent=getIntent();
        tag=intent.getStringExtra("tag");
        id=intent.getStringExtra("id");
        cName=intent.getStringExtra("cName");


         // name, card and house feed every formatted text on this screen.
         name=intent.getStringExtra("name");
         card=intent.getStringExtra("card");
        intent.getStringExtra("person");
         house=intent.getStringExtra("house");
        String time=intent.getStringExtra("time");
        String endTime=intent.getStringExtra("endTime");

         // These splits run in both modes, so the extras "time" and "endTime" must be present. A
         // missing one is null, and split throws.
         split = time.split("-");
         split1 = endTime.split("-");


        tv_name1.setText(name);
        tv_card1.setText(card);

        // Today's date in the device's default time zone, used as the signing date in tag "1"
        // mode. getData later replaces split2 with the stored accredittime.
        SimpleDateFormat dateformat1=new SimpleDateFormat("yyyy-MM-dd");
        String format = dateformat1.format(new Date(System.currentTimeMillis()));
         split2 = format.split("-");


       // tag must be non-null, because equals is called on it. "1" means a new, editable document;
       // anything else means viewing a stored one.
       if (tag.equals("1")){
           // The tv1 resource takes seven arguments: primary name, primary card, slot 2 name and
           // card, slot 3 name and card, then house. No one is chosen yet, so the four slot values
           // are empty.
           String content1=String.format(getResources().getString(R.string.tv1),name,card,"","","","",house);
           // The tv2 resource takes the primary name three times, then the slot 2 and slot 3
           // names.
           String content2=String.format(getResources().getString(R.string.tv2),name,name,name,"","");
           String content3=String.format(getResources().getString(R.string.tv3),split[0],split[1],split[2],split1[0],split1[1],split1[2]);
           String content4=String.format(getResources().getString(R.string.tv4),split2[0],split2[1],split2[2]);

           SpannableStringBuilder spannableString1=new SpannableStringBuilder(content1);
           // Fixed offsets that match the length-based formula in getData when the name is 3
           // characters and the card 18. The name covers 16 to 19; the card starts 5 after that,
           // at 24, and ends at 24+18=42.
           spannableString1.setSpan(new UnderlineSpan(),16,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           spannableString1.setSpan(new UnderlineSpan(),24,42,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


           SpannableStringBuilder spannableString2=new SpannableStringBuilder(content2);


           SpannableStringBuilder spannableString3=new SpannableStringBuilder(content3);
                   // Underlines the start date's year, month and day at 9-13, 14-16 and 17-19,
                   // then the end date's at 22-26, 27-29 and 30-32. Each year covers 4 characters
                   // and each month or day 2, with one-character gaps, as a yyyy-MM-dd source
                   // gives.
                   spannableString3.setSpan(new UnderlineSpan(),9,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   spannableString3.setSpan(new UnderlineSpan(),14,16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   spannableString3.setSpan(new UnderlineSpan(),17,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   spannableString3.setSpan(new UnderlineSpan(),22,26,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   spannableString3.setSpan(new UnderlineSpan(),27,29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   spannableString3.setSpan(new UnderlineSpan(),30,32,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           SpannableStringBuilder spannableString4=new SpannableStringBuilder(content4);
            // The signing date's year, month and day sit at 8-12, 13-15 and 16-18.
            spannableString4.setSpan(new UnderlineSpan(),8,12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString4.setSpan(new UnderlineSpan(),13,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString4.setSpan(new UnderlineSpan(),16,18,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

           // The leading label is cName followed by a colon, underlined through an HTML u tag
           // rather than a span.
           tv1.setText(Html.fromHtml("<u>"+cName+":</u>"));
            tv2.setText(spannableString1);
           tv3.setText(spannableString2);
           tv4.setText(spannableString3);
           tv5.setText(spannableString4);

       }else {
           // View-only mode: the slot area and submit button are hidden, and the texts come from
           // the server.
           linearLayout.setVisibility(View.GONE);
           btn_submit.setVisibility(View.GONE);
           getData();
       }






    }

    /**
     * Fetches the stored record for id, with the saved token, and parses it with Gson into
     * LookBook. Its save time, end time and accredit time replace the date arrays, and its slot
     * names and cards fill the same four texts as tag "1" mode. A network failure is only logged,
     * so the texts stay empty.
     */
    private void getData() {
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Newreport/getBook").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {

                Log.e(TAG, response);
                LookBook lookBook= GsonUtil.GsonToBean(response, LookBook.class);
                LookBook.DataBean data = lookBook.getData();
                String savetime = data.getSavetime();
                String endTime = data.getEndTime();
                // Overwriting the shared split fields makes tv4 and tv5 show the stored dates
                // instead of the intent time and today's date.
                split = savetime.split("-");
                split1=endTime.split("-");

                String accredittime = data.getAccredittime();
                split2=accredittime.split("-");

                if (response.length()>10){
                    Log.e(TAG, getResources().getString(R.string.tv1)+"--"+name+"--"+card+"--"+data.getUsername2()+"--"+data.getCard2()+"--"+data.getUsername3()+"--"+data.getCard3()+"--"+house);
                    String s1 = String.format(getResources().getString(R.string.tv1), name, card, data.getUsername2(), data.getCard2(), data.getUsername3(), data.getCard3(), house);
                    String s2 = String.format(getResources().getString(R.string.tv2),name,name,name,data.getUsername2(),data.getUsername3());
                    String s3 = String.format(getResources().getString(R.string.tv3),split[0],split[1],split[2],split1[0],split1[1],split1[2]);
                    String s4 = String.format(getResources().getString(R.string.tv4),split2[0],split2[1],split2[2]);
                    SpannableStringBuilder spannableString1=new SpannableStringBuilder(s1);
                    SpannableStringBuilder spannableString2=new SpannableStringBuilder(s2);
                    SpannableStringBuilder spannableString3=new SpannableStringBuilder(s3);
                    SpannableStringBuilder spannableString4=new SpannableStringBuilder(s4);



                    // These offsets come from actual lengths instead of fixed numbers. The name
                    // starts at 16, the card starts 5 after the name ends, and the slot 2 name
                    // starts 9 after the card ends. With a 3-character name and an 18-character
                    // card, that gives 16-19, 24-42 and then 51 onward.
                    spannableString1.setSpan(new UnderlineSpan(),16,16+name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new UnderlineSpan(),16+5+name.length(),16+5+name.length()+card.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new UnderlineSpan(),16+5+name.length()+card.length()+9,16+5+name.length()+card.length()+9+data.getUsername2().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new UnderlineSpan(),16+5+name.length()+card.length()+9+5+data.getUsername2().length(),16+5+name.length()+card.length()+9+5+data.getUsername2().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString1.setSpan(new UnderlineSpan(),16+5+name.length()+card.length()+9+6+data.getUsername2().length(),16+5+name.length()+card.length()+9+6+data.getUsername2().length()+data.getUsername3().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new UnderlineSpan(),16+5+name.length()+card.length()+9+11+data.getUsername3().length(),16+5+name.length()+card.length()+9+11+data.getUsername3().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // Fixed ranges, unlike the length-derived spans above, so they do not move
                    // when the names are longer or shorter.
                    spannableString2.setSpan(new UnderlineSpan(),5,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString2.setSpan(new UnderlineSpan(),29,32,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new UnderlineSpan(),48,51,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new UnderlineSpan(),52,55,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new UnderlineSpan(),56,68,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



                    // Same date spans as in tag "1" mode, since the tv3 layout does not depend on
                    // name lengths.
                    spannableString3.setSpan(new UnderlineSpan(),9,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(new UnderlineSpan(),14,16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(new UnderlineSpan(),17,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(new UnderlineSpan(),22,26,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(new UnderlineSpan(),27,29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(new UnderlineSpan(),30,32,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString4.setSpan(new UnderlineSpan(),8,12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString4.setSpan(new UnderlineSpan(),13,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString4.setSpan(new UnderlineSpan(),16,18,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv1.setText(Html.fromHtml("<u>"+cName+":</u>"));
                    tv2.setText(spannableString1);
                    tv3.setText(spannableString2);
                    tv4.setText(spannableString3);
                    tv5.setText(spannableString4);

                }
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }
    /**
     * Binds each popup row: the username and jobnum of an item into the bookactivity_popup_itme
     * layout. The item arrives as Object and is cast.
     */
    public class Adapter extends CommonAdapters<BookActivity_popup_itme>{

        public Adapter(Context context, List<BookActivity_popup_itme> datas) {
            super(context, datas, R.layout.bookactivity_popup_itme);
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            BookActivity_popup_itme itme= (BookActivity_popup_itme) item;
            TextView name= (TextView) holder.getView(R.id.username);
            TextView jobnum= (TextView) holder.getView(R.id.jobnum);
            name.setText(itme.getUsername());
            jobnum.setText(itme.getJobnum());
        }
    }



    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Each delete button clears only its slot's labels and fields. tv2 and tv3 keep their last
        // formatted text until the next pick rebuilds them, but submit reads the cleared userid
        // fields.
        switch (v.getId()){
            case R.id.bt_del1:
                tv_name2.setText("");
                tv_card2.setText("");
                userid2="";
                name2="";
                card2="";
                break;
            case R.id.bt_del2:
                tv_name3.setText("");
                tv_card3.setText("");
                userid3="";
                name3="";
                card3="";
                break;
            case R.id.add:


                // showPopupWindow must run before the request, because it assigns listView, which
                // onResponse then uses to set the adapter.
                showPopupWindow();
                OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Newreport/allHolder")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        Toast.makeText(BookActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        Log.e(TAG, response);

                        // Every entry in data needs userid, username, card and jobnum. A missing
                        // key throws JSONException, which is caught, and arrayList then holds only
                        // the entries parsed before it.
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            JSONArray jsonArray=jsonObject.getJSONArray("data");
                            // Clearing first keeps repeated opens of the picker from duplicating
                            // people.
                            arrayList.clear();

                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object=jsonArray.getJSONObject(i);
                                String userid=object.getString("userid");
                                String username=object.getString("username");
                                String card=object.getString("card");
                                String jobnum=object.getString("jobnum");
                                arrayList.add(new BookActivity_popup_itme(userid,username,card,jobnum));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The adapter is set even after a parse error, so the list shows whatever
                        // was parsed.
                        adapter=new Adapter(BookActivity.this,arrayList);
                        listView.setAdapter(adapter);
                    }
                });


                break;
            case R.id.draw:
                // Builds the comma-joined id list: both slots filled gives "u2,u3", one filled
                // gives just that id, and none gives "".
                String people=userid2.length()>0&&userid3.length()>0?userid2+","+userid3:userid2+userid3;
                OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Newreport/submitDraw").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                        .addParams("id",id).addParams("people",people)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        Toast.makeText(BookActivity.this, "提交失败，请检查网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        // The server's data text is always shown as a toast. A message containing
                        // "成功" counts as success and navigates onward.
                        LogOut logOut=GsonUtil.GsonToBean(response,LogOut.class);
                        Toast.makeText(BookActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                        if (logOut.getData().contains("成功")){
                            Intent intent=new Intent(BookActivity.this,NewReportSchActivity.class);
                            // CLEAR_TOP with SINGLE_TOP returns to an existing
                            // NewReportSchActivity in the task. It finishes the activities above
                            // it, this one included, instead of stacking a new copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }

                    }
                });
                break;
        }
    }


    /**
     * Builds a new bottom popup on each call, with a search box, a people list and a close icon.
     * It dims the activity window to alpha 0.5 until the popup is dismissed.
     */
    private void showPopupWindow() {

        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.bookactivity_popup, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopWindow.setContentView(contentView);
        // Focusable so the search EditText can take keyboard input. Outside touches dismiss the
        // popup.
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        setBackgroundAlpha(0.5f);

        // 设置popWindow的显示和消失动画
        mPopWindow.setAnimationStyle(R.style.popwin_anim_style);


        listView= (ListView) contentView.findViewById(R.id.list);
        final EditText editText= (EditText) contentView.findViewById(R.id.edittext);
        // Position i indexes arrayLists while the search box has text, because the list then shows
        // the filtered subset; otherwise it indexes arrayList. A pick whose username contains the
        // primary name is rejected. If slot 2 is empty, the pick fills it unless it matches slot
        // 3; otherwise it overwrites slot 3 unless it matches slot 2.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismissing first closes the popup whatever the outcome, including rejected
                // picks.
                mPopWindow.dismiss();
                if (editText.getText().toString().length()>0){

                    // Matching is by substring, not equality: a primary name "AB" also rejects
                    // "ABC". An empty primary name is contained in every username, so every pick
                    // would be rejected.
                    if (arrayLists.get(i).getUsername().contains(name)){
                        Toast.makeText(BookActivity.this, "不能选择自己！", Toast.LENGTH_SHORT).show();
                    }else if (tv_name2.getText().toString().trim().length()==0){
                        if (arrayLists.get(i).getUsername().contains(tv_name3.getText().toString().trim())&&tv_name3.getText().toString().trim().length()>0){
                            Toast.makeText(BookActivity.this, "不能重复选择！", Toast.LENGTH_SHORT).show();
                        }else {
                            userid2=arrayLists.get(i).getUserid();
                            name2=arrayLists.get(i).getUsername();
                            card2=arrayLists.get(i).getCard();
                            // Rebuilds the tv1 text with the current values of both slots, so an
                            // existing slot 3 entry stays in place when slot 2 is refilled.
                            String s1 = String.format(getResources().getString(R.string.tv1), name, card, name2, card2, name3, card3, house);
                            SpannableStringBuilder spannableString1=new SpannableStringBuilder(s1);


                            // Fixed spans: primary name 16-19, primary card 24-42, slot 2 name
                            // 51-53 and slot 2 card 58-76. Each card range covers 18 characters.
                            spannableString1.setSpan(new UnderlineSpan(),16,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),24,42,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),51,53,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),58,76,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String s2 = String.format(getResources().getString(R.string.tv2),name,name,name,name2,name3);
                            SpannableStringBuilder spannableString2=new SpannableStringBuilder(s2);

                            tv2.setText(spannableString1);
                            tv3.setText(spannableString2);


                            // Copies all four slot fields back into the labels, keeping them equal
                            // to the values submit will send.
                            tv_name2.setText(name2);
                            tv_card2.setText(card2);
                            tv_name3.setText(name3);
                            tv_card3.setText(card3);
                        }
                    }else {
                        if (arrayLists.get(i).getUsername().contains(tv_name2.getText().toString().trim())&&tv_name2.getText().toString().trim().length()>0) {
                            Toast.makeText(BookActivity.this, "不能重复选择！", Toast.LENGTH_SHORT).show();
                        }else {
                            userid3=arrayLists.get(i).getUserid();
                            name3=arrayLists.get(i).getUsername();
                            card3=arrayLists.get(i).getCard();

                            String s1 = String.format(getResources().getString(R.string.tv1), name, card, name2, card2, name3, card3, house);
                            SpannableStringBuilder spannableString1=new SpannableStringBuilder(s1);


                            spannableString1.setSpan(new UnderlineSpan(),16,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),24,42,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),51,53,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),58,76,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Slot 3's name and card ranges, 77-79 and 84-102, are added only when
                            // slot 3 is filled.
                            spannableString1.setSpan(new UnderlineSpan(),77,79,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),84,102,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String s2 = String.format(getResources().getString(R.string.tv2),name,name,name,name2,name3);
                            SpannableStringBuilder spannableString2=new SpannableStringBuilder(s2);

                            tv2.setText(spannableString1);
                            tv3.setText(spannableString2);


                            tv_name2.setText(name2);
                            tv_card2.setText(card2);
                            tv_name3.setText(name3);
                            tv_card3.setText(card3);
                        }
                    }
                }else {
                    // Same selection rules as above, applied to the unfiltered list because the
                    // search box is empty.
                    if (arrayList.get(i).getUsername().contains(name)){
                        Toast.makeText(BookActivity.this, "不能选择自己！", Toast.LENGTH_SHORT).show();
                    }else if (tv_name2.getText().toString().trim().length()==0){
                        if (arrayList.get(i).getUsername().contains(tv_name3.getText().toString().trim())&&tv_name3.getText().toString().trim().length()>0){
                            Toast.makeText(BookActivity.this, "不能重复选择！", Toast.LENGTH_SHORT).show();
                        }else {
                            userid2=arrayList.get(i).getUserid();
                            name2=arrayList.get(i).getUsername();
                            card2=arrayList.get(i).getCard();
                            String s1 = String.format(getResources().getString(R.string.tv1), name, card, name2, card2, name3, card3, house);
                            SpannableStringBuilder spannableString1=new SpannableStringBuilder(s1);
                            spannableString1.setSpan(new UnderlineSpan(),16,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),24,42,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),51,53,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),58,76,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String s2 = String.format(getResources().getString(R.string.tv2),name,name,name,name2,name3);
                            SpannableStringBuilder spannableString2=new SpannableStringBuilder(s2);

                            tv2.setText(spannableString1);
                            tv3.setText(spannableString2);


                            tv_name2.setText(name2);
                            tv_card2.setText(card2);
                            tv_name3.setText(name3);
                            tv_card3.setText(card3);
                        }
                    }else {
                        if (arrayList.get(i).getUsername().contains(tv_name2.getText().toString().trim())&&tv_name2.getText().toString().trim().length()>0) {
                            Toast.makeText(BookActivity.this, "不能重复选择！", Toast.LENGTH_SHORT).show();
                        }else {
                            userid3=arrayList.get(i).getUserid();
                            name3=arrayList.get(i).getUsername();
                            card3=arrayList.get(i).getCard();


                            String s1 = String.format(getResources().getString(R.string.tv1), name, card, name2, card2, name3, card3, house);
                            SpannableStringBuilder spannableString1=new SpannableStringBuilder(s1);


                            spannableString1.setSpan(new UnderlineSpan(),16,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),24,42,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),51,53,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),58,76,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),77,79,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new UnderlineSpan(),84,102,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            String s2 = String.format(getResources().getString(R.string.tv2),name,name,name,name2,name3);
                            SpannableStringBuilder spannableString2=new SpannableStringBuilder(s2);

                            tv2.setText(spannableString1);
                            tv3.setText(spannableString2);


                            tv_name2.setText(name2);
                            tv_card2.setText(card2);
                            tv_name3.setText(name3);
                            tv_card3.setText(card3);
                        }

                    }
                }



            }
        });
        // The icon only closes the popup; filtering happens as the user types.
        ImageView imageView= (ImageView) contentView.findViewById(R.id.find);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        // Refilters on every keystroke. Items whose jobnum or username contains the typed text,
        // with case counting, go into a fresh arrayLists; clearing the box shows the full
        // arrayList again. A new adapter is set each time.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.e(TAG, "++"+charSequence.toString());

                // A fresh list each time stops earlier results from piling up and makes arrayLists
                // non-null before any filtered click.
                arrayLists=new ArrayList<>();

                if (charSequence.toString().length()==0){
                    adapter=new Adapter(BookActivity.this,arrayList);
                    listView.setAdapter(adapter);

                }else {

                    for (int j=0;j<arrayList.size();j++){
                        if (arrayList.get(j).getJobnum().contains(charSequence.toString())||arrayList.get(j).getUsername().contains(charSequence.toString())){

                            // Copies the matching item into a new object instead of adding the
                            // same instance.
                            arrayLists.add(new BookActivity_popup_itme(arrayList.get(j).getUserid(),arrayList.get(j).getUsername(),arrayList.get(j).getCard(),arrayList.get(j).getJobnum()));
                        }
                    }

                    adapter=new Adapter(BookActivity.this,arrayLists);
                    listView.setAdapter(adapter);

                }




            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 显示窗口
        View rootview = LayoutInflater.from(this).inflate(R.layout.bookactivity_popup, null);

        // Shows the popup across the bottom of the screen with no offset.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        // Restores full opacity on any dismissal: item click, the close icon, an outside touch or
        // back.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });



    }


    /**
     * Changes the alpha of the activity's own window. 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
