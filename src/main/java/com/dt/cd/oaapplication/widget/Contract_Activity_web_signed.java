/*
 * Lists the signing parties for one contract and posts the contract and its parties to the server,
 * either as a draft or as a launched contract. onCreate fills the party list from JSON in the
 * "tel" extra, and onActivityResult adds or edits parties returned by the add screen. The launch
 * and draft buttons both turn the list into the acceptList string, then choose a getData_* method
 * from the "type" extra; each of those posts one static form object held by Contract_Activity to
 * the same endpoint. A "200" reply to a launch opens a dialog that returns to Contract_Activity,
 * while a saved draft reaches the same screen through a timed chain of handler then handler_.
 * Other replies show the server's info text in a one-button dialog.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Contract_Activity_web_signed_adapter;
import com.dt.cd.oaapplication.bean.Contract_Activity_web_signed_adapter_itme;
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

/**
 * State shared by all methods: the party list, the adapter that shows it, and acceptList. Each
 * getData_* method reads acceptList when it builds its request, so one of the two button handlers
 * has to rebuild it first; the confirmation dialog and the draft button both run after that
 * rebuild.
 */
public class Contract_Activity_web_signed extends Activity {

    private Toolbar toolbar;
    /**
     * The launching intent, kept in a field and read many times. Its extras type, type_title,
     * pactid and tel drive every branch in this class, and the code calls equals or contains on
     * them directly, so they are expected to be non-null.
     */
    private Intent intent;
    private ListView listView;
    /**
     * Signing parties in display order. The adapter is built on this same list object, so changes
     * made here appear after notifyDataSetChanged. The size of the list also decides the launch
     * button's background.
     */
    private List<Contract_Activity_web_signed_adapter_itme> list = new ArrayList<Contract_Activity_web_signed_adapter_itme>();
    private Contract_Activity_web_signed_adapter adapter;
    /**
     * Progress dialog; only the launch confirmation shows it. Every submit callback dismisses it,
     * including on the draft path, where it was never shown.
     */
    private ProgressDialog dialog;
    /**
     * Launch and draft buttons. They are public static, so they can be reached without an
     * instance; onDestroy sets both back to null.
     */
    public static TextView textView_fq, textView_cg;
    /**
     * The textview_toast view. A draft press shows it. The error paths hide it, and after a
     * successful draft the handler hides it.
     */
    private TextView textView;
    /**
     * The party list as a JSON array string, sent as the acceptList form field. Each button press
     * sets it back to "" before rebuilding it. A draft saved with no parties posts it as the empty
     * string, not as [].
     */
    private String acceptList = "";

    /**
     * First step of the chain that runs after a draft is saved: a getData_* callback sends message
     * 0 here one second after a "200" reply. The no-argument Handler constructor binds it to the
     * looper of the thread that builds the activity, which is why handleMessage may change views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            textView.setVisibility(View.GONE);

            // Waits 500 ms on a separate thread and then passes control to handler_, so navigation
            // starts half a second after the indicator is hidden. The message content is never
            // read in either handler.
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        sleep(500);
                        handler_.sendEmptyMessage(0);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                ;
            }.start();
        }


    };
    /**
     * Last step of the draft chain. It opens Contract_Activity with the extra shuaxin set to "1".
     * With CLEAR_TOP and SINGLE_TOP, if Contract_Activity is already in the task, every activity
     * above it (this one included) is finished, and the existing instance gets the intent through
     * onNewIntent instead of being recreated.
     */
    private Handler handler_ = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Intent intent = new Intent(Contract_Activity_web_signed.this, Contract_Activity.class);
            intent.putExtra("shuaxin", "1");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Stores RESULT_OK with the same intent for any caller that started this screen with
            // startActivityForResult; the result is delivered when this activity finishes.
            setResult(Activity.RESULT_OK, intent);
            Contract_Activity_web_signed.this.startActivity(intent);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contract_activity_web_signed);

        intent = getIntent();

        // Created once and reused for every launch. Its message text means "Submitting...".
        // Cancel-on-outside-touch is turned off only when the launch confirmation shows it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("提交中...");


        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        listView = (ListView) findViewById(R.id.listview);
        textView_fq = (TextView) findViewById(R.id.signed_fq);
        textView_cg = (TextView) findViewById(R.id.signed_cg);
        textView = (TextView) findViewById(R.id.textview_toast);

        // Types 10 and 11 hide the draft button. The draft dispatch further down has no branch for
        // these types, and the launch confirmation sends both of them to getData_pei.
        if (intent.getStringExtra("type").equals("10") || intent.getStringExtra("type").equals("11")) {
            textView_cg.setVisibility(View.GONE);
        }

        // The list is still empty at this point, because it is filled only in the try block below,
        // so this branch always picks the _c background. The check runs again after parsing, and
        // once more in onActivityResult.
        if (list.size() > 0) {
            textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);

        } else {
            textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }

        // Expects the tel extra to hold a JSON object whose "tel" array contains objects with
        // string fields name, tel and type. For example,
        // {"tel":[{"name":"A","tel":"1","type":"客户"}]} gives one party. Any exception, such as a
        // missing extra or a missing key, is caught and logged. Parties parsed before the failure
        // stay in the list, and the background refresh after the loop is skipped.
        try {
            JSONObject json = new JSONObject(intent.getStringExtra("tel"));
            JSONArray array = json.getJSONArray("tel");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // The constructor takes name, phone and type in that order. The JSON key tel fills
                // the phone slot, which getPhone returns later when acceptList is built.
                list.add(new Contract_Activity_web_signed_adapter_itme(jsonObject.getString("name"), jsonObject.getString("tel"), jsonObject.getString("type")));
            }

            if (list.size() > 0) {
                textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);

            } else {
                textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter wraps this same list instance, so add and update results only need
        // notifyDataSetChanged. type_title from the intent is passed to it as well.
        adapter = new Contract_Activity_web_signed_adapter(this, list, R.layout.contract_activity_web_signed_adapter, intent.getStringExtra("type_title"));
        listView.setAdapter(adapter);

        // The navigation icon just finishes the screen. Nothing is posted, and parties added in
        // this session exist only in memory.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });


        findViewById(R.id.signed_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the add-party screen with request code 1. onActivityResult adds the reply
                // only when that screen returns result code 1.
                Intent intent = new Intent(Contract_Activity_web_signed.this, Contract_Activity_web_signed_add.class);
                intent.putExtra("laiyuan", "signed");
                // Sends the current party count plus one as a string: with two parties already
                // listed, list_size is "3".
                intent.putExtra("list_size", list.size() + 1 + "");
                // The local variable intent declared above hides the field, so the qualified
                // Contract_Activity_web_signed.this.intent is needed to reach the launching
                // intent's type_title.
                intent.putExtra("type_title", Contract_Activity_web_signed.this.intent.getStringExtra("type_title"));
                startActivityForResult(intent, 1);
            }
        });


        // 发起
        textView_fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every press so that objects from an earlier attempt are not appended
                // again.
                acceptList = "";

                // With no parties, only a toast asking the user to add a signing party is shown.
                // Nothing is serialized or sent, and no dialog appears.
                if (list.size() == 0) {
                    Toast.makeText(Contract_Activity_web_signed.this, "请添加签署方", Toast.LENGTH_LONG).show();

                } else {

                    // For titles that contain 房屋 or 商铺, each party's type becomes a code. The
                    // labels 客户, 房东 and 经纪人 become "1", "2" and "3", and a type that is already
                    // "1", "2" or "3" keeps its value. The two checks cover separate sets of
                    // values, so each party produces at most one object, and a party with any
                    // other type produces none.
                    if (intent.getStringExtra("type_title").contains("房屋") || intent.getStringExtra("type_title").contains("商铺")) {

                        for (int i = 0; i < list.size(); i++) {
                            Log.e("web_signed", list.get(i).getType());
                            if (list.get(i).getType().equals("客户")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"1\"},";
                            } else if (list.get(i).getType().equals("房东")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"2\"},";
                            } else if (list.get(i).getType().equals("经纪人")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"3\"},";
                            }


                            if (list.get(i).getType().equals("1")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"1\"},";
                            } else if (list.get(i).getType().equals("2")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"2\"},";
                            } else if (list.get(i).getType().equals("3")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"3\"},";
                            }
                        }

                    } else {
                        // For any other title, every party is sent with type "2", whatever its own
                        // type is.
                        for (int i = 0; i < list.size(); i++) {
                            acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"2\"},";
                        }
                    }
                    // Removes the final trailing comma and adds brackets. For example, parties A/1
                    // as 客户 and B/2 as 房东 under a 房屋 title give
                    // [{"name":"A","tel":"1","type":"1"},{"name":"B","tel":"2","type":"2"}].
                    // Cutting off one character works because every appended object ends with a
                    // comma.
                    acceptList = "[" + acceptList.substring(0, acceptList.length() - 1) + "]";
                    Log.e("web_signed", acceptList);

                    // Nothing is sent here. The confirmation dialog submits only when its yes
                    // button is pressed, and it reads acceptList at that moment.
                    showDialog();
                }
            }
        });

        // 草稿
        textView_cg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draft save shows the textview_toast indicator at once. It skips both the
                // confirmation dialog and the progress dialog.
                textView.setVisibility(View.VISIBLE);

                acceptList = "";

                // Unlike launch, an empty list is allowed: acceptList stays "" and the draft is
                // posted with no parties.
                if (list.size() > 0) {
                    if (intent.getStringExtra("type_title").contains("房屋") || intent.getStringExtra("type_title").contains("商铺")) {

                        for (int i = 0; i < list.size(); i++) {
                            Log.e("web_signed", list.get(i).getName());
                            if (list.get(i).getType().equals("客户")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"1\"},";
                            } else if (list.get(i).getType().equals("房东")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"2\"},";
                            } else if (list.get(i).getType().equals("经纪人")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"3\"},";
                            }


                            if (list.get(i).getType().equals("1")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"1\"},";
                            } else if (list.get(i).getType().equals("2")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"2\"},";
                            } else if (list.get(i).getType().equals("3")) {
                                acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"3\"},";
                            }
                        }

                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            acceptList += "{\"name\":\"" + jsonEsc(list.get(i).getName()) + "\",\"tel\":\"" + jsonEsc(list.get(i).getPhone()) + "\",\"type\":\"2\"},";
                        }
                    }
                    // Trims and wraps the string in the same way as the launch handler, using the
                    // same type mapping above.
                    acceptList = "[" + acceptList.substring(0, acceptList.length() - 1) + "]";
                }

                Log.e("web_signed", acceptList);

                // Chooses the submit method from the type extra and passes "true". Each method
                // sends this value as the draft field and checks it again when the reply arrives.
                // For a type outside 1 to 7 and 9, nothing is sent and the indicator stays
                // visible.
                if (intent.getStringExtra("type").equals("1")) {
                    getData_maimai(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("2")) {
                    getData_zulin(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("3")) {
                    getData_goufang(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("4")) {
                    getData_shouju(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("5")) {
                    getData_yaoshi(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("6")) {
                    getData_yezhu(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("7")) {
                    getData_shoujian(intent.getStringExtra("pactid"), "true");

                } else if (intent.getStringExtra("type").equals("9")) {
                    getData_shangpu(intent.getStringExtra("pactid"), "true");

                }

            }
        });
    }

    /**
     * The codes must match in pairs. An add needs request code 1 and result code 1, with name,
     * phone and type extras. An update needs request code 2 and result code 2, plus a position
     * extra holding a decimal index. Any other pair only refreshes the background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {                            // add
            // New parties are appended at the end, so they are the last entries in acceptList on
            // the next submit.
            list.add(new Contract_Activity_web_signed_adapter_itme(data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("type")));
            adapter.notifyDataSetChanged();

        } else if (requestCode == 2 && resultCode == 2) {                 // update
            // The position string is parsed once for each field. A value outside 0 to size-1
            // throws IndexOutOfBoundsException, and a non-numeric value throws
            // NumberFormatException.
            list.get(Integer.parseInt(data.getStringExtra("position"))).setName(data.getStringExtra("name"));
            list.get(Integer.parseInt(data.getStringExtra("position"))).setPhone(data.getStringExtra("phone"));
            list.get(Integer.parseInt(data.getStringExtra("position"))).setType(data.getStringExtra("type"));
            adapter.notifyDataSetChanged();
        }

        // Runs after every result, including cancelled ones. It shows the _blu background when at
        // least one party exists and _c when there are none.
        if (list.size() > 0) {
            textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields would otherwise still point to this destroyed screen's views, and
        // through those views to the activity, after onDestroy.
        textView_fq = null;
        textView_cg = null;
    }

    /**
     * Escapes a string so it can go inside a JSON string literal. JSONObject.quote adds the
     * escapes and the surrounding quotes, and the substring then removes the first and last
     * character. For the input a"b, quote returns "a\"b" including the outer quotes, and this
     * method returns a\"b.
     */
    static String jsonEsc(String s) {
        String q = JSONObject.quote(s);
        return q.substring(1, q.length() - 1);
    }

    // 友情提示对话框
    private void showDialog() {
        // Confirmation dialog shown before a launch. The no button only closes it. The yes button
        // closes it, shows the progress dialog and dispatches on the type extra with draft
        // "false".
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog, null, false);

        // getWindow is called before show so the width can be changed after the dialog appears;
        // window keeps referring to the same object.
        final AlertDialog dialogs = new AlertDialog.Builder(Contract_Activity_web_signed.this).setView(view).create();

        Window window = dialogs.getWindow();

        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogs.dismiss();
            }
        });

        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogs.dismiss();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // Types 1 to 7 and 9 go to the same methods as the draft button, but with "false".
                if (intent.getStringExtra("type").equals("1")) {
                    getData_maimai(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("2")) {
                    getData_zulin(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("3")) {
                    getData_goufang(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("4")) {
                    getData_shouju(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("5")) {
                    getData_yaoshi(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("6")) {
                    getData_yezhu(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("7")) {
                    getData_shoujian(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("9")) {
                    getData_shangpu(intent.getStringExtra("pactid"), "false");

                } else if (intent.getStringExtra("type").equals("10")) {
                    // Types 10 and 11 go to getData_pei, which receives the type code itself in
                    // place of a draft flag.
                    getData_pei(intent.getStringExtra("pactid"), "10");

                } else if (intent.getStringExtra("type").equals("11")) {
                    getData_pei(intent.getStringExtra("pactid"), "11");
                }
            }
        });

        dialogs.show();

        // The width is eight tenths of the Utils.getScreenWidth value in portrait, or of the
        // Utils.getScreenHeight value in landscape. The integer division happens first, so 1080
        // gives 1080/10*8 = 864, and 1085 also gives 864.
        WindowManager.LayoutParams params = window.getAttributes();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = Utils.getScreenHeight(Contract_Activity_web_signed.this.getApplicationContext()) / 10 * 8;

        } else {
            params.width = Utils.getScreenWidth(Contract_Activity_web_signed.this.getApplicationContext()) / 10 * 8;
        }

        // The new width is applied to the window that show has already put on screen.
        window.setAttributes(params);
    }

    /**
     * Shown after a "200" reply to a launch, or after any "200" reply from getData_pei. The
     * transparent ColorDrawable(0) removes the window's default background, so only the inflated
     * layout is visible. The only button returns to Contract_Activity in the same way handler_
     * does, but immediately.
     */
    private void showDialog_shibai() {
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog_shibai, null, false);

        // Inside this method, this local dialog hides the progress-dialog field of the same name.
        final AlertDialog dialog = new AlertDialog.Builder(Contract_Activity_web_signed.this).setView(view).create();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));


        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

                // Uses the same extra, flags and RESULT_OK intent as handler_, so a launch and a
                // draft leave the screen in the same way.
                Intent intent = new Intent(Contract_Activity_web_signed.this, Contract_Activity.class);
                intent.putExtra("shuaxin", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                setResult(Activity.RESULT_OK, intent);
                Contract_Activity_web_signed.this.startActivity(intent);


            }
        });

        // Shown first, then resized using the same 80% width rule as showDialog.
        dialog.show();

        WindowManager.LayoutParams params = window.getAttributes();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = Utils.getScreenHeight(Contract_Activity_web_signed.this.getApplicationContext()) / 10 * 8;

        } else {
            params.width = Utils.getScreenWidth(Contract_Activity_web_signed.this.getApplicationContext()) / 10 * 8;
        }

        window.setAttributes(params);
    }

    // 配合
    private void getData_pei(String name, String zhuangtai) {
        // Submits types 10 and 11. The contract id is sent under the name key and the type code
        // under type, together with the token and acceptList. No id, draft or isComplete field is
        // sent, and no form object is read from Contract_Activity.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", zhuangtai)
                .addParams("acceptList", acceptList)
                .addParams("name", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request arg0, Exception arg1) {
                        // Transport failures hide the indicator, close the progress dialog and
                        // show a toast meaning "submit failed". The list is kept, so pressing a
                        // button again rebuilds acceptList and sends it again.
                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        Log.e("web_yaoshi", arg1.toString());
                    }

                    @Override
                    public void onResponse(String arg0) {
                        Log.e("web_yaoshi", name + "---" + acceptList + "---" + zhuangtai);

                        Log.e("web_yaoshi", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            // Any "200" reply leads to showDialog_shibai, because this method has
                            // no draft branch.
                            if (jsonObject.getString("code").equals("200")) {
                                showDialog_shibai();

                            } else {
                                // A reply with any other code is expected to have an info string,
                                // which is shown in the error dialog. If that key is missing,
                                // getString throws, and the catch below shows the failure toast
                                // instead.
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    // 01 买卖
    private void getData_maimai(String pactid, String zhuangtai) {
        // Logs the id and the draft flag before the request is built.
        Log.e("web_signed", pactid + "---" + zhuangtai);

        // Posts the type "1" form. Every field is read from the static Contract_Activity.objket
        // when the request is built, so the values are whatever that object holds at that moment.
        // The token is read from SharedPreferencesHelper with "" passed as its default. isComplete
        // is always "0", id carries pactid and draft carries the flag from the caller.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("A2", Contract_Activity.objket.getA2())
                .addParams("A3", Contract_Activity.objket.getA3())
                .addParams("A4", Contract_Activity.objket.getA4())
                .addParams("A5", Contract_Activity.objket.getA5())
                .addParams("A6", Contract_Activity.objket.getA6())
                .addParams("A7", Contract_Activity.objket.getA7())
                .addParams("A8", Contract_Activity.objket.getA8())
                .addParams("A9", Contract_Activity.objket.getA9())
                .addParams("A10", Contract_Activity.objket.getA10())
                .addParams("A11", Contract_Activity.objket.getA11())
                .addParams("A12", Contract_Activity.objket.getA12())
                .addParams("A13", Contract_Activity.objket.getA13())
                .addParams("A14", Contract_Activity.objket.getA14())
                .addParams("A15", Contract_Activity.objket.getA15())
                .addParams("A16", Contract_Activity.objket.getA16())
                .addParams("A17", Contract_Activity.objket.getA17())
                .addParams("A18", Contract_Activity.objket.getA18())
                .addParams("A19", Contract_Activity.objket.getA19())
                .addParams("A20", Contract_Activity.objket.getA20())
                .addParams("A21", Contract_Activity.objket.getA21())
                .addParams("A22", Contract_Activity.objket.getA22())
                .addParams("C1", Contract_Activity.objket.getC1())
                .addParams("C2", Contract_Activity.objket.getC2())
                .addParams("C3", Contract_Activity.objket.getC3())
                .addParams("C4", Contract_Activity.objket.getC4())
                .addParams("C5", Contract_Activity.objket.getC5())
                .addParams("C6", Contract_Activity.objket.getC6())
                .addParams("C7", Contract_Activity.objket.getC7())

                .addParams("D1", Contract_Activity.objket.getD1())
                .addParams("D2", Contract_Activity.objket.getD2())
                .addParams("D3", Contract_Activity.objket.getD3())
                .addParams("D4", Contract_Activity.objket.getD4())
                .addParams("D5", Contract_Activity.objket.getD5())
                .addParams("E1", Contract_Activity.objket.getE1())
                .addParams("F1", Contract_Activity.objket.getF1())
                .addParams("F2", Contract_Activity.objket.getF2())
                .addParams("F3", Contract_Activity.objket.getF3())
                .addParams("F4", Contract_Activity.objket.getF4())
                .addParams("G1", Contract_Activity.objket.getG1())
                .addParams("H1", Contract_Activity.objket.getH1())
                .addParams("I2", Contract_Activity.objket.getI2())
                .addParams("I3", Contract_Activity.objket.getI3())
                .addParams("T1", Contract_Activity.objket.getT1())
                .addParams("J1", Contract_Activity.objket.getJ1())
                .addParams("J2", Contract_Activity.objket.getJ2())
                .addParams("J3", Contract_Activity.objket.getJ3())
                .addParams("J4", Contract_Activity.objket.getJ4())
                .addParams("J5", Contract_Activity.objket.getJ5())
                .addParams("type", "1")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)

                .addParams("param_1", Contract_Activity.objket.getParam_1())
                .addParams("param_2", Contract_Activity.objket.getParam_2())
                .addParams("param_3", Contract_Activity.objket.getParam_3())
                .addParams("param_4", Contract_Activity.objket.getParam_4())
                .addParams("param_5", Contract_Activity.objket.getParam_5())
                .addParams("param_6", Contract_Activity.objket.getParam_6())
                .addParams("param_7", Contract_Activity.objket.getParam_7())
                .addParams("param_8", Contract_Activity.objket.getParam_8())
                .addParams("param_9", Contract_Activity.objket.getParam_9())

                .addParams("new_param_1", Contract_Activity.objket.getNew_param_1())
                .addParams("new_param_2", Contract_Activity.objket.getNew_param_2())
                .addParams("new_param_3", Contract_Activity.objket.getNew_param_3())
                .addParams("new_param_4", Contract_Activity.objket.getNew_param_4())
                .addParams("new_param_5", Contract_Activity.objket.getNew_param_5())
                .addParams("new_param_6", Contract_Activity.objket.getNew_param_6())
                .addParams("new_param_7", Contract_Activity.objket.getNew_param_7())
                .addParams("new_param_8", Contract_Activity.objket.getNew_param_8())

                .addParams("choice2", Contract_Activity.objket.getChoice2())
                .addParams("choice1", Contract_Activity.objket.getChoice1())
                .build()
                .execute(new StringCallback() {

                    // Failure handling matches getData_pei, without logging the exception.
                    @Override
                    public void onError(Request arg0, Exception arg1) {

                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_signed", arg0);

                        // The progress dialog is closed before parsing, so it disappears whatever
                        // the reply contains.
                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            // The reply decides what happens next. A "200" with draft "true"
                            // starts the delayed handler chain, and a "200" with any other draft
                            // value shows showDialog_shibai. Any other code shows the server's
                            // info text. A reply that cannot be parsed shows the failure toast.
                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    // The one-second wait runs on a new thread so this callback
                                    // returns at once. With handler's own 500 ms step, navigation
                                    // happens about 1.5 seconds after the reply.
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        ;
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                // The reply is parsed a second time only to read info; jsonObject
                                // above holds the same content.
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // 04 收据
    private void getData_shouju(String pactid, String zhuangtai) {
        // From here on, the submit methods repeat getData_maimai's reply handling and differ only
        // in the form object, the type code and the keys they send.
        Log.e("web_signed", pactid + "++" + zhuangtai);

        // Type "4" form, built from Contract_Activity.objket_shouju: time, get_name, content_one,
        // upperCase, Dmoney and gathering_name.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", Contract_Activity.objket_shouju.getTime())
                .addParams("get_name", Contract_Activity.objket_shouju.getGet_name())
                .addParams("content_one", Contract_Activity.objket_shouju.getContent_one())
                .addParams("upperCase", Contract_Activity.objket_shouju.getUpperCase())
                .addParams("Dmoney", Contract_Activity.objket_shouju.getDmoney())
                .addParams("gathering_name", Contract_Activity.objket_shouju.getGathering_name())
                .addParams("type", "4")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request arg0, Exception arg1) {
                        // Unlike getData_maimai, this method logs the transport exception before
                        // the usual failure handling.
                        Log.e("web_signed", arg1.toString());
                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_signed", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        ;
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // 05
    private void getData_yaoshi(String pactid, String zhuangtai) {
        Log.e("web_yaoshi", pactid + "++" + acceptList);

        // Type "5" form: fields A1 to A6 from Contract_Activity.objket_yaoshi.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("A1", Contract_Activity.objket_yaoshi.getA1())
                .addParams("A2", Contract_Activity.objket_yaoshi.getA2())
                .addParams("A3", Contract_Activity.objket_yaoshi.getA3())
                .addParams("A4", Contract_Activity.objket_yaoshi.getA4())
                .addParams("A5", Contract_Activity.objket_yaoshi.getA5())
                .addParams("A6", Contract_Activity.objket_yaoshi.getA6())
                .addParams("type", "5")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request arg0, Exception arg1) {

                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        Log.e("web_yaoshi", arg1.toString());
                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_yaoshi", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        ;
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // 07 收件
    private void getData_shoujian(String pactid, String zhuangtai) {
        // Type "7" form from Contract_Activity.objket_shoujian. The choice_ keys run from 1 to 12,
        // then only the even numbers 14 to 20. num_1 to num_3 are placed among them, and B3, B24
        // and B25 are also sent.
        Log.e("web_yaoshi", pactid + "++" + acceptList);

        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("A1", Contract_Activity.objket_shoujian.getA1())
                .addParams("A2", Contract_Activity.objket_shoujian.getA2())
                .addParams("time", Contract_Activity.objket_shoujian.getTime())
                .addParams("B3", Contract_Activity.objket_shoujian.getB3())
                .addParams("choice_1", Contract_Activity.objket_shoujian.getChoice_1())
                .addParams("num_1", Contract_Activity.objket_shoujian.getNum_1())
                .addParams("choice_2", Contract_Activity.objket_shoujian.getChoice_2())
                .addParams("choice_3", Contract_Activity.objket_shoujian.getChoice_3())
                .addParams("choice_4", Contract_Activity.objket_shoujian.getChoice_4())
                .addParams("choice_5", Contract_Activity.objket_shoujian.getChoice_5())
                .addParams("choice_6", Contract_Activity.objket_shoujian.getChoice_6())
                .addParams("num_2", Contract_Activity.objket_shoujian.getNum_2())
                .addParams("choice_7", Contract_Activity.objket_shoujian.getChoice_7())
                .addParams("choice_8", Contract_Activity.objket_shoujian.getChoice_8())
                .addParams("num_3", Contract_Activity.objket_shoujian.getNum_3())
                .addParams("choice_9", Contract_Activity.objket_shoujian.getChoice_9())
                .addParams("choice_10", Contract_Activity.objket_shoujian.getChoice_10())
                .addParams("choice_11", Contract_Activity.objket_shoujian.getChoice_11())
                .addParams("choice_12", Contract_Activity.objket_shoujian.getChoice_12())
                .addParams("choice_14", Contract_Activity.objket_shoujian.getChoice_14())
                .addParams("choice_16", Contract_Activity.objket_shoujian.getChoice_16())
                .addParams("choice_18", Contract_Activity.objket_shoujian.getChoice_18())
                .addParams("choice_20", Contract_Activity.objket_shoujian.getChoice_20())
                .addParams("B24", Contract_Activity.objket_shoujian.getB24())
                .addParams("B25", Contract_Activity.objket_shoujian.getB25())
                .addParams("type", "7")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request arg0, Exception arg1) {

                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        Log.e("web_yaoshi", arg1.toString());
                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_yaoshi", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // 06 业主
    private void getData_yezhu(String pactid, String zhuangtai) {
        Log.e("web_yaoshi", pactid + "++" + acceptList);

        // Type "6" form from Contract_Activity.objket_yezhu: AB1 to AB3, A1 to A10 and A15 to A22.
        // No A11 to A14 keys are sent.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("AB1", Contract_Activity.objket_yezhu.getAB1())
                .addParams("AB2", Contract_Activity.objket_yezhu.getAB2())
                .addParams("AB3", Contract_Activity.objket_yezhu.getAB3())
                .addParams("A1", Contract_Activity.objket_yezhu.getA1())
                .addParams("A2", Contract_Activity.objket_yezhu.getA2())
                .addParams("A3", Contract_Activity.objket_yezhu.getA3())
                .addParams("A4", Contract_Activity.objket_yezhu.getA4())
                .addParams("A5", Contract_Activity.objket_yezhu.getA5())
                .addParams("A6", Contract_Activity.objket_yezhu.getA6())
                .addParams("A7", Contract_Activity.objket_yezhu.getA7())
                .addParams("A8", Contract_Activity.objket_yezhu.getA8())
                .addParams("A9", Contract_Activity.objket_yezhu.getA9())
                .addParams("A10", Contract_Activity.objket_yezhu.getA10())

                .addParams("A15", Contract_Activity.objket_yezhu.getA15())
                .addParams("A16", Contract_Activity.objket_yezhu.getA16())
                .addParams("A17", Contract_Activity.objket_yezhu.getA17())
                .addParams("A18", Contract_Activity.objket_yezhu.getA18())
                .addParams("A19", Contract_Activity.objket_yezhu.getA19())
                .addParams("A20", Contract_Activity.objket_yezhu.getA20())
                .addParams("A21", Contract_Activity.objket_yezhu.getA21())
                .addParams("A22", Contract_Activity.objket_yezhu.getA22())

                .addParams("type", "6")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request arg0, Exception arg1) {

                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        Log.e("web_yaoshi", arg1.toString());
                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_yaoshi", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        ;
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    // 03 购房
    private void getData_goufang(String pactid, String zhuangtai) {
        Log.e("web_yaoshi", pactid + "++" + acceptList);

        // Type "3" form from Contract_Activity.objket_goufang: A1 to A6, A9, AB1 to AB7, and the
        // time, content_one, Amoney, upperCase, get_name, AC2 and Dmoney fields.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("A1", Contract_Activity.objket_goufang.getA1())
                .addParams("A2", Contract_Activity.objket_goufang.getA2())
                .addParams("A3", Contract_Activity.objket_goufang.getA3())
                .addParams("A4", Contract_Activity.objket_goufang.getA4())
                .addParams("A5", Contract_Activity.objket_goufang.getA5())
                .addParams("A6", Contract_Activity.objket_goufang.getA6())
                .addParams("A9", Contract_Activity.objket_goufang.getA9())

                .addParams("AB1", Contract_Activity.objket_goufang.getAB1())
                .addParams("AB2", Contract_Activity.objket_goufang.getAB2())
                .addParams("AB3", Contract_Activity.objket_goufang.getAB3())
                .addParams("AB4", Contract_Activity.objket_goufang.getAB4())
                .addParams("AB5", Contract_Activity.objket_goufang.getAB5())
                .addParams("AB6", Contract_Activity.objket_goufang.getAB6())
                .addParams("AB7", Contract_Activity.objket_goufang.getAB7())

                .addParams("time", Contract_Activity.objket_goufang.getTime())
                .addParams("content_one", Contract_Activity.objket_goufang.getContent_one())
                .addParams("Amoney", Contract_Activity.objket_goufang.getAmoney())
                .addParams("upperCase", Contract_Activity.objket_goufang.getUpperCase())
                .addParams("get_name", Contract_Activity.objket_goufang.getGet_name())
                .addParams("AC2", Contract_Activity.objket_goufang.getAC2())
                .addParams("Dmoney", Contract_Activity.objket_goufang.getDmoney())

                .addParams("type", "3")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request arg0, Exception arg1) {

                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        Log.e("web_yaoshi", arg1.toString());
                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_yaoshi", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        ;
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);
                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    // 02 租赁
    private void getData_zulin(String pactid, String zhuangtai) {
        Log.e("web_deta", pactid + "++" + acceptList);

        // Type "2" form from Contract_Activity.objket_zulin: A1 to A8, B1 to B50 with Bnumber
        // placed between B27 and B28, and new_1 to new_10.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))

                .addParams("A1", Contract_Activity.objket_zulin.getA1())
                .addParams("A2", Contract_Activity.objket_zulin.getA2())
                .addParams("A3", Contract_Activity.objket_zulin.getA3())
                .addParams("A4", Contract_Activity.objket_zulin.getA4())
                .addParams("A5", Contract_Activity.objket_zulin.getA5())
                .addParams("A6", Contract_Activity.objket_zulin.getA6())
                .addParams("A7", Contract_Activity.objket_zulin.getA7())
                .addParams("A8", Contract_Activity.objket_zulin.getA8())
                .addParams("B1", Contract_Activity.objket_zulin.getB1())
                .addParams("B2", Contract_Activity.objket_zulin.getB2())
                .addParams("B3", Contract_Activity.objket_zulin.getB3())
                .addParams("B4", Contract_Activity.objket_zulin.getB4())
                .addParams("B5", Contract_Activity.objket_zulin.getB5())
                .addParams("B6", Contract_Activity.objket_zulin.getB6())
                .addParams("B7", Contract_Activity.objket_zulin.getB7())
                .addParams("B8", Contract_Activity.objket_zulin.getB8())
                .addParams("B9", Contract_Activity.objket_zulin.getB9())
                .addParams("B10", Contract_Activity.objket_zulin.getB10())
                .addParams("B11", Contract_Activity.objket_zulin.getB11())
                .addParams("B12", Contract_Activity.objket_zulin.getB12())
                .addParams("B13", Contract_Activity.objket_zulin.getB13())
                .addParams("B14", Contract_Activity.objket_zulin.getB14())
                .addParams("B15", Contract_Activity.objket_zulin.getB15())
                .addParams("B16", Contract_Activity.objket_zulin.getB16())
                .addParams("B17", Contract_Activity.objket_zulin.getB17())
                .addParams("B18", Contract_Activity.objket_zulin.getB18())
                .addParams("B19", Contract_Activity.objket_zulin.getB19())
                .addParams("B20", Contract_Activity.objket_zulin.getB20())

                .addParams("B21", Contract_Activity.objket_zulin.getB21())
                .addParams("B22", Contract_Activity.objket_zulin.getB22())
                .addParams("B23", Contract_Activity.objket_zulin.getB23())
                .addParams("B24", Contract_Activity.objket_zulin.getB24())
                .addParams("B25", Contract_Activity.objket_zulin.getB25())
                .addParams("B26", Contract_Activity.objket_zulin.getB26())
                .addParams("B27", Contract_Activity.objket_zulin.getB27())
                .addParams("Bnumber", Contract_Activity.objket_zulin.getBnumber())
                .addParams("B28", Contract_Activity.objket_zulin.getB28())

                .addParams("B29", Contract_Activity.objket_zulin.getB29())
                .addParams("B30", Contract_Activity.objket_zulin.getB30())
                .addParams("B31", Contract_Activity.objket_zulin.getB31())
                .addParams("B32", Contract_Activity.objket_zulin.getB32())
                .addParams("B33", Contract_Activity.objket_zulin.getB33())
                .addParams("B34", Contract_Activity.objket_zulin.getB34())
                .addParams("B35", Contract_Activity.objket_zulin.getB35())
                .addParams("B36", Contract_Activity.objket_zulin.getB36())
                .addParams("B37", Contract_Activity.objket_zulin.getB37())
                .addParams("B38", Contract_Activity.objket_zulin.getB38())
                .addParams("B39", Contract_Activity.objket_zulin.getB39())
                .addParams("B40", Contract_Activity.objket_zulin.getB40())
                .addParams("B41", Contract_Activity.objket_zulin.getB41())
                .addParams("B42", Contract_Activity.objket_zulin.getB42())
                .addParams("B43", Contract_Activity.objket_zulin.getB43())
                .addParams("B44", Contract_Activity.objket_zulin.getB44())
                .addParams("B45", Contract_Activity.objket_zulin.getB45())
                .addParams("B46", Contract_Activity.objket_zulin.getB46())
                .addParams("B47", Contract_Activity.objket_zulin.getB47())
                .addParams("B48", Contract_Activity.objket_zulin.getB48())
                .addParams("B49", Contract_Activity.objket_zulin.getB49())
                .addParams("B50", Contract_Activity.objket_zulin.getB50())

                .addParams("new_1", Contract_Activity.objket_zulin.getNew_1())
                .addParams("new_2", Contract_Activity.objket_zulin.getNew_2())
                .addParams("new_3", Contract_Activity.objket_zulin.getNew_3())
                .addParams("new_4", Contract_Activity.objket_zulin.getNew_4())
                .addParams("new_5", Contract_Activity.objket_zulin.getNew_5())
                .addParams("new_6", Contract_Activity.objket_zulin.getNew_6())
                .addParams("new_7", Contract_Activity.objket_zulin.getNew_7())
                .addParams("new_8", Contract_Activity.objket_zulin.getNew_8())
                .addParams("new_9", Contract_Activity.objket_zulin.getNew_9())
                .addParams("new_10", Contract_Activity.objket_zulin.getNew_10())

                .addParams("type", "2")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    // Here the progress dialog is closed before the indicator is hidden; both
                    // happen before the toast, as in the other methods.
                    @Override
                    public void onError(Request arg0, Exception arg1) {
                        dialog.dismiss();
                        textView.setVisibility(View.GONE);
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(String arg0) {
                        Log.e("web_deta", arg0);

                        // Here dismiss runs as the first statement inside the try. It cannot throw
                        // a JSONException, so the order has no effect on which handler runs.
                        try {
                            dialog.dismiss();
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                if (zhuangtai.equals("true")) {
                                    new Thread() {
                                        public void run() {
                                            super.run();

                                            try {
                                                sleep(1000);
                                                handler.sendEmptyMessage(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        ;
                                    }.start();
                                } else {
                                    showDialog_shibai();
                                }
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);

                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // 09 商铺
    private void getData_shangpu(String pactid, String zhuangtai) {
        Log.e("web_yaoshi", pactid + "++" + acceptList);

        // Type "9" form from Contract_Activity.objket_shangpu. Keys param_2 to param_25, param_28
        // and param_31 to param_58 are sent. param_1, param_26, param_27, param_29 and param_30
        // are not.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", "0")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))

                .addParams("param_2", Contract_Activity.objket_shangpu.getParam_2())
                .addParams("param_3", Contract_Activity.objket_shangpu.getParam_3())
                .addParams("param_4", Contract_Activity.objket_shangpu.getParam_4())
                .addParams("param_5", Contract_Activity.objket_shangpu.getParam_5())
                .addParams("param_6", Contract_Activity.objket_shangpu.getParam_6())
                .addParams("param_7", Contract_Activity.objket_shangpu.getParam_7())
                .addParams("param_8", Contract_Activity.objket_shangpu.getParam_8())
                .addParams("param_9", Contract_Activity.objket_shangpu.getParam_9())

                .addParams("param_10", Contract_Activity.objket_shangpu.getParam_10())
                .addParams("param_11", Contract_Activity.objket_shangpu.getParam_11())
                .addParams("param_12", Contract_Activity.objket_shangpu.getParam_12())
                .addParams("param_13", Contract_Activity.objket_shangpu.getParam_13())
                .addParams("param_14", Contract_Activity.objket_shangpu.getParam_14())
                .addParams("param_15", Contract_Activity.objket_shangpu.getParam_15())
                .addParams("param_16", Contract_Activity.objket_shangpu.getParam_16())
                .addParams("param_17", Contract_Activity.objket_shangpu.getParam_17())
                .addParams("param_18", Contract_Activity.objket_shangpu.getParam_18())
                .addParams("param_19", Contract_Activity.objket_shangpu.getParam_19())

                .addParams("param_20", Contract_Activity.objket_shangpu.getParam_20())
                .addParams("param_21", Contract_Activity.objket_shangpu.getParam_21())
                .addParams("param_22", Contract_Activity.objket_shangpu.getParam_22())
                .addParams("param_23", Contract_Activity.objket_shangpu.getParam_23())
                .addParams("param_24", Contract_Activity.objket_shangpu.getParam_24())
                .addParams("param_25", Contract_Activity.objket_shangpu.getParam_25())

                .addParams("param_28", Contract_Activity.objket_shangpu.getParam_28())

                .addParams("param_31", Contract_Activity.objket_shangpu.getParam_31())
                .addParams("param_32", Contract_Activity.objket_shangpu.getParam_32())
                .addParams("param_33", Contract_Activity.objket_shangpu.getParam_33())
                .addParams("param_34", Contract_Activity.objket_shangpu.getParam_34())
                .addParams("param_35", Contract_Activity.objket_shangpu.getParam_35())
                .addParams("param_36", Contract_Activity.objket_shangpu.getParam_36())
                .addParams("param_37", Contract_Activity.objket_shangpu.getParam_37())
                .addParams("param_38", Contract_Activity.objket_shangpu.getParam_38())
                .addParams("param_39", Contract_Activity.objket_shangpu.getParam_39())
                .addParams("param_40", Contract_Activity.objket_shangpu.getParam_40())

                .addParams("param_41", Contract_Activity.objket_shangpu.getParam_41())
                .addParams("param_42", Contract_Activity.objket_shangpu.getParam_42())
                .addParams("param_43", Contract_Activity.objket_shangpu.getParam_43())
                .addParams("param_44", Contract_Activity.objket_shangpu.getParam_44())
                .addParams("param_45", Contract_Activity.objket_shangpu.getParam_45())
                .addParams("param_46", Contract_Activity.objket_shangpu.getParam_46())
                .addParams("param_47", Contract_Activity.objket_shangpu.getParam_47())
                .addParams("param_48", Contract_Activity.objket_shangpu.getParam_48())
                .addParams("param_49", Contract_Activity.objket_shangpu.getParam_49())
                .addParams("param_50", Contract_Activity.objket_shangpu.getParam_50())

                .addParams("param_51", Contract_Activity.objket_shangpu.getParam_51())
                .addParams("param_52", Contract_Activity.objket_shangpu.getParam_52())
                .addParams("param_53", Contract_Activity.objket_shangpu.getParam_53())
                .addParams("param_54", Contract_Activity.objket_shangpu.getParam_54())
                .addParams("param_55", Contract_Activity.objket_shangpu.getParam_55())
                .addParams("param_56", Contract_Activity.objket_shangpu.getParam_56())
                .addParams("param_57", Contract_Activity.objket_shangpu.getParam_57())
                .addParams("param_58", Contract_Activity.objket_shangpu.getParam_58())

                .addParams("type", "9")
                .addParams("acceptList", acceptList)
                .addParams("id", pactid)
                .addParams("draft", zhuangtai)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request arg0, Exception arg1) {

                        textView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        Log.e("web_yaoshi", arg1.toString());
                    }

                    @Override
                    public void onResponse(String arg0) {

                        Log.e("web_yaoshi", arg0);

                        dialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(arg0);

                            if (jsonObject.getString("code").equals("200")) {
                                // The draft check is reversed, with an early return: a "200" reply
                                // to a launch shows showDialog_shibai and stops here.
                                if (!zhuangtai.equals("true")) {
                                    showDialog_shibai();
                                    return;
                                }
                                // Only this method makes the indicator visible again before the
                                // one-second wait. The draft button has already shown it, so it
                                // stays on until handler hides it.
                                textView.setVisibility(View.VISIBLE);

                                new Thread() {
                                    public void run() {
                                        super.run();

                                        try {
                                            sleep(1000);
                                            handler.sendEmptyMessage(0);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    ;
                                }.start();
                            } else {
                                JSONObject object = new JSONObject(arg0);
                                textView.setVisibility(View.GONE);

                                showDialog_cuowu(object.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView.setVisibility(View.GONE);
                            Toast.makeText(Contract_Activity_web_signed.this, "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // 错误信息 对话框
    private void showDialog_cuowu(String title) {
        // Error dialog built from the same signed_dialog layout as the confirmation. The title is
        // replaced with the server's message, the no button is hidden, and yes only closes the
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(Contract_Activity_web_signed.this).setView(view).create();

        Window window = dialog.getWindow();

        TextView textView_title = (TextView) view.findViewById(R.id.title);

        textView_title.setText(title);

        // With no gone, yes is the only way to close the dialog from its buttons. Unlike the
        // confirmation's yes button, it submits nothing.
        view.findViewById(R.id.no).setVisibility(View.GONE);

        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // Shown before resizing, using the same 80% width rule as showDialog.
        dialog.show();

        WindowManager.LayoutParams params = window.getAttributes();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = Utils.getScreenHeight(Contract_Activity_web_signed.this.getApplicationContext()) / 10 * 8;

        } else {
            params.width = Utils.getScreenWidth(Contract_Activity_web_signed.this.getApplicationContext()) / 10 * 8;
        }

        window.setAttributes(params);
    }
}
