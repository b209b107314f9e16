/*
 * Shared editor for the field-based contract types. A subclass constructor supplies the type, the
 * title, the template URL and four space-separated field specs, which keys() expands once.
 * onCreate adds the sub-page rows through sections() and one input per on-page key through
 * fields(). Each keystroke is written into the shared form object through a reflective setter, and
 * number() then recounts the empty required and optional fields. The draft button posts every
 * posted key. The next button opens the signatories page only when no required field is empty.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The editor of the sale (type 1), rental (type 2) and commercial lease (type 9) contracts, like
 * the editors of the other types: a row per sub-page (started for a result code equal to its
 * request code), the fields of the form object that no sub-page edits, how many fields are still
 * empty, the preview of the template page, the draft and the way on to the signatories. Started
 * with "pactid" ("" for a new contract) and, from a contract's detail page, "tel" (its answer with
 * the signatories) and "type_title".
 */
public abstract class Contract_Activity_web_form extends Activity {
    /**
     * The lazy prefix followed by two digit runs splits a range such as "param_1-9" into "param_",
     * 1 and 9, and "A12-15" into "A", 12 and 15. A part without a dash, such as "choice2", does
     * not match.
     */
    private static final Pattern RANGE = Pattern.compile("(.*?)(\\d+)-(\\d+)");

    /**
     * The type is sent to the server and to the signatories page. The template is the page that
     * showPop previews.
     */
    private final String type, title, template;
    /**
     * The required and optional keys drive the two counters. The posted keys are what the draft
     * sends, and the keys pair by index with the labels for the on-page inputs.
     */
    private final String[] posted, required, optional, keys, labels;
    /**
     * These two lists are parallel: index i holds the field names and the summary view of the i-th
     * section row.
     */
    private final List<String[]> sectionKeys = new ArrayList<>();
    private final List<TextView> summaries = new ArrayList<>();
    /**
     * The launching intent, kept so that pactid, tel and type_title can be read again by the
     * button handlers.
     */
    private Intent intents;
    private TextView text1, text2, textView_bt2, textView_tost;
    private LinearLayout sections;

    /**
     * @param posted   every parameter that Contract_Activity_web_signed sends for this type
     * @param keys     the fields edited on this page, with their labels
     */
    Contract_Activity_web_form(String type, String title, String template, String posted, String required,
                               String optional, String keys, String... labels) {
        this.type = type;
        this.title = title;
        this.template = template;
        this.posted = keys(posted);
        this.required = keys(required);
        this.optional = keys(optional);
        this.keys = keys(keys);
        this.labels = labels;
    }

    /** The form object of Contract_Activity that the sub-pages and the signatories page use too. */
    abstract Object form();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_form);
        intents = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.outaccount_title)).setText(title());
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        textView_tost = findViewById(R.id.textview_toast);
        sections = findViewById(R.id.sections);
        // Must run before any number() call, because number() walks the summary views that
        // section() collects.
        sections();
        fields(this, (LinearLayout) findViewById(R.id.fields), form(), keys, labels, required, new Runnable() {
            @Override
            public void run() {
                number();
            }
        });
        findViewById(R.id.text_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        textView_bt2 = findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same count number() shows in text2. The pactid and tel extras pass through
                // unchanged, so the signatories page sees the same contract and the same parties.
                if (missing(form(), required) == 0) {
                    Intent intent = new Intent(Contract_Activity_web_form.this, Contract_Activity_web_signed.class);
                    intent.putExtra("pactid", intents.getStringExtra("pactid"));
                    intent.putExtra("tel", intents.getStringExtra("tel"));
                    intent.putExtra("type", type);
                    intent.putExtra("type_title", title());
                    startActivity(intent);
                } else {
                    Toast.makeText(Contract_Activity_web_form.this, "请填写必填项", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The first count, made only after textView_bt2 is bound, because number() sets that
        // view's background.
        number();
    }

    /** Adds the rows of the sub-pages with section(). */
    void sections() {
    }

    private String title() {
        String t = intents.getStringExtra("type_title");
        // Both a null and an empty extra fall back to the constructor's title.
        return t == null || t.isEmpty() ? title : t;
    }

    /** A row that opens the sub-page editing the given fields, and shows how many are empty. */
    void section(String name, final Class<? extends Activity> page, final int code, String fields) {
        // The row is inflated without attaching it so that it can be added explicitly below, in
        // the order the sections are declared.
        View row = LayoutInflater.from(this).inflate(R.layout.contract_activity_web_form_section, sections, false);
        ((TextView) row.findViewById(R.id.label)).setText(name);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is both the request code and the result code the sub-page must return
                // to trigger a recount in onActivityResult.
                startActivityForResult(new Intent(Contract_Activity_web_form.this, page), code);
            }
        });
        sections.addView(row);
        // Appended at the same index as the summary added next, which keeps the two lists paired.
        sectionKeys.add(keys(fields));
        summaries.add((TextView) row.findViewById(R.id.value));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A recount happens only when a sub-page returns the same code it was started with.
        // Backing out, which gives RESULT_CANCELED (0), leaves the counters unchanged.
        if (requestCode == resultCode) {
            number();
        }
    }

    /**
     * text1 adds the optional count to the required count before the string concatenation, so 3
     * required and 5 optional empty fields show "8", not "35".
     */
    private void number() {
        int bi = missing(form(), required);
        text2.setText(bi + "");
        text1.setText(bi + missing(form(), optional) + "");
        for (int i = 0; i < summaries.size(); i++) {
            int n = missing(form(), sectionKeys.get(i));
            summaries.get(i).setText(n == 0 ? "已填写" : "还有" + n + "项未填");
        }
        // The blue background signals that the next step is open, which matches the zero-required
        // test on the button.
        textView_bt2.setBackgroundResource(bi == 0 ? R.drawable.contract_activity_web_deta_blu : R.drawable.contract_activity_web_deta_c);
    }

    /** Saves the form as a draft; on success goes back to the refreshed contract list. */
    private void getData() {
        // isComplete is "0" when every required field is filled and "1" otherwise. The token falls
        // back to "" when none is stored.
        PostFormBuilder builder = OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("isComplete", missing(form(), required) == 0 ? "0" : "1");
        // Each posted key is read through get(), so a null field goes out as "", and a key without
        // a getter throws IllegalArgumentException before anything is sent.
        for (String key : posted) {
            builder.addParams(key, get(form(), key));
        }
        // For a new contract the id is the "" pactid. acceptList sends "" when tel is absent or
        // holds no signatories.
        builder.addParams("type", type).addParams("acceptList", acceptList(intents.getStringExtra("tel")))
                .addParams("id", intents.getStringExtra("pactid")).addParams("draft", "true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(Contract_Activity_web_form.this, "保存失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Android's JSONObject.getString coerces a numeric code to text, so
                            // both 200 and "200" count as success.
                            if (new JSONObject(response).getString("code").equals("200")) {
                                textView_tost.setVisibility(View.VISIBLE);
                                // The saved notice stays visible for 1500 ms. Then the list opens
                                // with shuaxin "1", and CLEAR_TOP with SINGLE_TOP reuses an
                                // existing list instance and finishes the screens above it.
                                textView_tost.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        textView_tost.setVisibility(View.GONE);
                                        Intent intent = new Intent(Contract_Activity_web_form.this, Contract_Activity.class);
                                        intent.putExtra("shuaxin", "1");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        setResult(RESULT_OK, intent);
                                        startActivity(intent);
                                    }
                                }, 1500);
                                // Skips the failure toast below, which is reached on a non-200
                                // code or on a reply that cannot be parsed.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(Contract_Activity_web_form.this, "保存失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** The template page filled with the form, as the other editors preview it. */
    private void showPop() {
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.web_data_pop, null);
        final WebView webView = view.findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript must be on for the template's fillInInformation function to run.
        webView.loadUrl(template);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // Runs once loading reaches 100. The form object is inserted through its
                    // toString(), so that text must be a valid JavaScript argument.
                    webView.evaluateJavascript("fillInInformation(" + form() + ")", null);
                }
            }
        });
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // Full-screen and centred on the root view, so the preview covers the editor until the
        // close control dismisses it.
        popupWindow.showAtLocation((View) findViewById(R.id.activity_sign), Gravity.CENTER, 0, 0);
    }

    /** The signatories of a contract's answer ("tel") as add_pact takes them, "" when there are none. */
    static String acceptList(String tel) {
        // Each entry keeps only name, tel and type. A null or unparsable tel, or an entry missing
        // one of those three fields, ends the loop, and the entries copied before it are still
        // returned.
        JSONArray list = new JSONArray();
        try {
            JSONArray array = new JSONObject(tel).getJSONArray("tel");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.put(new JSONObject().put("name", o.getString("name")).put("tel", o.getString("tel"))
                        .put("type", o.getString("type")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list.length() == 0 ? "" : list.toString();
    }

    /** Names from a list such as "A2-5 C1 param_1-3": A2, A3, A4, A5, C1, param_1, param_2, param_3. */
    static String[] keys(String spec) {
        // An empty spec splits to a single "", which the isEmpty test drops, so the result is an
        // empty array. A reversed range such as "A5-3" adds nothing, and "B24-50" adds 27 names.
        List<String> list = new ArrayList<>();
        for (String part : spec.trim().split("\\s+")) {
            Matcher m = RANGE.matcher(part);
            if (m.matches()) {
                for (int i = Integer.parseInt(m.group(2)); i <= Integer.parseInt(m.group(3)); i++) {
                    list.add(m.group(1) + i);
                }
            } else if (!part.isEmpty()) {
                list.add(part);
            }
        }
        return list.toArray(new String[0]);
    }

    /** The value of a form field named as add_pact names it ("A2", "param_5", "choice1"), never null. */
    static String get(Object form, String key) {
        try {
            // The getter name is formed by upper-casing only the first character: "param_5"
            // becomes getParam_5 and "Bnumber" becomes getBnumber. A non-string value is returned
            // through toString().
            Object value = form.getClass().getMethod("get" + Character.toUpperCase(key.charAt(0)) + key.substring(1)).invoke(form);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    static void set(Object form, String key, String value) {
        try {
            // The form needs a setter taking exactly a String. A missing one surfaces as
            // IllegalArgumentException carrying the key.
            form.getClass().getMethod("set" + Character.toUpperCase(key.charAt(0)) + key.substring(1), String.class).invoke(form, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * Counts the fields that read back as "". The text is not trimmed, so a field holding only a
     * space counts as filled.
     */
    static int missing(Object form, String[] keys) {
        int n = 0;
        for (String key : keys) {
            if (get(form, key).isEmpty()) {
                n++;
            }
        }
        return n;
    }

    /** One labelled input a field, written to the form as it is typed. */
    static void fields(Activity activity, LinearLayout box, final Object form, String[] keys, String[] labels,
                       String[] required, final Runnable changed) {
        // The labels must be at least as long as the keys, because labels[i] is read for every
        // key. A key in the required list gets the 必填 hint and any other key gets 选填.
        List<String> must = Arrays.asList(required);
        for (int i = 0; i < keys.length; i++) {
            final String key = keys[i];
            View row = LayoutInflater.from(activity).inflate(R.layout.contract_activity_web_form_item, box, false);
            ((TextView) row.findViewById(R.id.label)).setText(labels[i]);
            EditText value = row.findViewById(R.id.value);
            value.setHint(must.contains(key) ? "必填" : "选填");
            // The saved value is set before the watcher is attached, so filling the inputs neither
            // writes back nor calls number() while textView_bt2 is still unbound.
            value.setText(get(form, key));
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    set(form, key, s.toString());
                    changed.run();
                }
            });
            box.addView(row);
        }
    }
}
