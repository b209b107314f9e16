// Stand-in for Carson SearchView (scut.carson_ho.searchview): a search bar with back button and search history, written from this app's call sites.
package scut.carson_ho.searchview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row "返回" | text field | "搜索", and below it, while the field is empty, the ten latest
 * searches (kept in SharedPreferences). The IME search key or "搜索" calls
 * {@link ICallBack#SearchAciton(String)} with the field's text and records it; "返回" calls
 * {@link bCallBack#BackAciton()}; tapping a record puts it in the field, moves it to the top and
 * calls {@link RCallBack#searchRecord(String)}.
 */
public class SearchView extends LinearLayout {

    private static final int MAX_RECORDS = 10;
    private final EditText edit;
    private final LinearLayout history;
    private final SharedPreferences prefs;
    private ICallBack searchCallBack;
    private bCallBack backCallBack;
    private RCallBack recordCallBack;

    /**
     * Only LinearLayout reads attrs here, so this stub ignores the custom XML attributes of the
     * Carson SearchView library, such as the search text size, colour, hint and block height.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // History is kept in a SharedPreferences string, one record per line, while the Carson
        // SearchView library keeps it in an SQLite database.
        prefs = context.getSharedPreferences("search_view_history", Context.MODE_PRIVATE);
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (backCallBack != null) {
                backCallBack.BackAciton();
            }
        });
        edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setHint("搜索");
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showHistory();
            }
        });
        TextView go = new TextView(context);
        go.setText("搜索");
        go.setPadding(pad, pad, pad, pad);
        go.setOnClickListener(v -> search());
        bar.addView(back);
        bar.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(go);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        history = new LinearLayout(context);
        history.setOrientation(VERTICAL);
        history.setPadding(pad, 0, pad, 0);
        addView(history, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showHistory();
    }

    public void setOnClickSearch(ICallBack callBack) {
        searchCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        backCallBack = callBack;
    }

    public void setOnItemClick(RCallBack callBack) {
        recordCallBack = callBack;
    }

    private void search() {
        String text = edit.getText().toString();
        if (!text.trim().isEmpty()) {
            remember(text);
        }
        if (searchCallBack != null) {
            searchCallBack.SearchAciton(text);
        }
    }

    private List<String> records() {
        String saved = prefs.getString("records", "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private void remember(String record) {
        List<String> records = records();
        records.remove(record);
        records.add(0, record.replace('\n', ' '));
        while (records.size() > MAX_RECORDS) {
            records.remove(records.size() - 1);
        }
        prefs.edit().putString("records", TextUtils.join("\n", records)).apply();
        showHistory();
    }

    private void showHistory() {
        history.removeAllViews();
        // Typing hides the whole history in this stub, while the Carson SearchView library instead
        // lists the records that contain the typed text.
        if (edit.length() > 0) {
            return;
        }
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (final String record : records()) {
            TextView item = new TextView(getContext());
            item.setText(record);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(v -> {
                edit.setText(record);
                remember(record);
                if (recordCallBack != null) {
                    recordCallBack.searchRecord(record);
                }
            });
            history.addView(item);
        }
    }
}
