/*
 * Shows strings in a titled, searchable list dialog. Builder collects the title, data and
 * listener, then show builds the content. A TextWatcher rebuilds two parallel lists on each
 * keystroke: the matching strings and their indexes in the full list. A tap dismisses the dialog
 * and passes both values to the listener.
 */
package com.dt.cd.oaapplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SearchSSAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that lists strings under a search box; typing keeps the items that contain the text,
 * and tapping one hands it and its index in the full list to the builder's listener and closes the
 * dialog.
 */
public class SerachSSDialog extends Dialog {

    public SerachSSDialog(Context context) {
        super(context, R.style.Dialog_Common);
    }

    /** Sizes the window to the given fractions of the screen's width and height. */
    public void setDialogWindowAttr(double width, double height, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (metrics.widthPixels * width);
        lp.height = (int) (metrics.heightPixels * height);
        getWindow().setAttributes(lp);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private List<String> listData = new ArrayList<>();
        private OnSelectedListiner selectedListiner;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Kept by reference; the filter reads it on every keystroke, so changes to the caller's
         * list show up on the next search.
         */
        public void setListData(List<String> listData) {
            this.listData = listData;
        }

        public void setSelectedListiner(OnSelectedListiner selectedListiner) {
            this.selectedListiner = selectedListiner;
        }

        public SerachSSDialog show() {
            return show(new SerachSSDialog(context));
        }

        /** Fills the given dialog with the list and shows it. */
        SerachSSDialog show(final SerachSSDialog dialog) {
            dialog.setContentView(R.layout.dialog_serach_ss);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            // shown and index stay parallel: index.get(p) is the position in listData of the
            // string shown at p.
            final List<String> shown = new ArrayList<>();
            final List<Integer> index = new ArrayList<>();
            // The adapter holds shown itself, so refilling that list and calling notify is enough
            // to update the rows.
            final SearchSSAdapter adapter = new SearchSSAdapter(context, shown);
            final TextWatcher filter = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    shown.clear();
                    index.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        // Matching is case-sensitive and uses the trimmed text; empty text matches
                        // every item. E.g. ["apple","grape","plum"] with "ap" gives shown
                        // ["apple","grape"] and index [0,1].
                        if (listData.get(i).contains(s.toString().trim())) {
                            shown.add(listData.get(i));
                            index.add(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Runs the filter once with empty text so every item is listed before the user types.
            filter.onTextChanged("", 0, 0, 0);
            ListView listView = dialog.findViewById(R.id.list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is dismissed before the listener runs; position refers to the
                    // filtered list and is mapped back through index.
                    dialog.dismiss();
                    if (selectedListiner != null) {
                        selectedListiner.onSelected(shown.get(position), index.get(position));
                    }
                }
            });
            ((EditText) dialog.findViewById(R.id.search)).addTextChangedListener(filter);
            dialog.show();
            return dialog;
        }

        public interface OnSelectedListiner {
            void onSelected(String item, int position);
        }
    }
}
