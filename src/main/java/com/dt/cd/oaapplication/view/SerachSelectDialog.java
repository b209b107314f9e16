/*
 * Reuses SerachSSDialog for people. show turns the person list into usernames in the same order
 * and hands them to an inner SerachSSDialog.Builder. That builder fills a SerachSelectDialog
 * instance, so the index the listener receives is also the person's index in listData.
 */
package com.dt.cd.oaapplication.view;

import android.content.Context;

import com.dt.cd.oaapplication.bean.PersonSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * SerachSSDialog for people: it lists them by name, and tapping one hands the name and its index in
 * the full list to the builder's listener.
 */
public class SerachSelectDialog extends SerachSSDialog {

    public SerachSelectDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final SerachSSDialog.Builder names;
        private List<PersonSelect.DataBean> listData = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            names = new SerachSSDialog.Builder(context);
        }

        public void setTitle(String title) {
            names.setTitle(title);
        }

        public void setListData(List<PersonSelect.DataBean> listData) {
            this.listData = listData;
        }

        public void setSelectedListiner(OnSelectedListiner selectedListiner) {
            names.setSelectedListiner(selectedListiner);
        }

        /**
         * Names are copied only here, so changes to listData after show are not seen by the
         * search.
         */
        public SerachSelectDialog show() {
            List<String> list = new ArrayList<>();
            for (PersonSelect.DataBean person : listData) {
                list.add(person.getUsername());
            }
            names.setListData(list);
            // The cast holds because the inner show fills and returns the exact instance passed
            // in.
            return (SerachSelectDialog) names.show(new SerachSelectDialog(context));
        }

        /**
         * Extends the inner listener type so the same object can be passed straight to the inner
         * builder.
         */
        public interface OnSelectedListiner extends SerachSSDialog.Builder.OnSelectedListiner {
        }
    }
}
