/*
 * Backs a contact ListView whose rows render BeanContact items in one of three modes chosen by
 * each item's search type, and answers SectionIndexer lookups for jumping to a letter. In the
 * unfiltered mode a letter header appears only above the first contact of each initial, found by
 * comparing each item's initial with the previous item's. Name and phone matches hide the header
 * and highlight the matched keywords through AbViewUtil.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.BeanContact;
import com.dt.cd.oaapplication.util.AbViewUtil;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

public class AdapterContactLv extends QuickAdapter<BeanContact> implements SectionIndexer {
    public AdapterContactLv(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    public AdapterContactLv(Context context, int layoutResId, List<BeanContact> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BeanContact item) {
        switch (item.getSearchByType()) {
            case SearchByNull:
                helper.setText(R.id.contactName, item.getmName());
                helper.setVisible(R.id.contactPhone, false);
                String alphabet = getAlphabet(item.getmSortKey());
                // Position 0 always shows its header. A later row hides it when the previous item
                // maps to the same letter: sort keys "Amy" then "alan" both give A, so only the
                // first row shows A.
                if (helper.getPosition() > 0) {
                    String lastAlphabet = getAlphabet(getItem(helper.getPosition() - 1).getmSortKey());
                    if (alphabet.equals(lastAlphabet)) {
                        helper.setVisible(R.id.contactHead, false);
                    } else {
                        helper.setText(R.id.contactHead, alphabet);
                        helper.setVisible(R.id.contactHead, true);
                    }
                } else {
                    helper.setText(R.id.contactHead, alphabet);
                    helper.setVisible(R.id.contactHead, true);
                }
                break;
            case SearchByName:
                helper.setVisible(R.id.contactHead, false);
                helper.setVisible(R.id.contactPhone, false);
                AbViewUtil.showTextHighlight((TextView) helper.getView(R.id.contactName), item.getmName(), item.getmMatchKeywords());

                break;
            case SearchByPhoneNumber:
                helper.setText(R.id.contactName, item.getmName());
                helper.setVisible(R.id.contactHead, false);
                View v = helper.getView(R.id.contactPhone);
                AbViewUtil.showTextHighlight((TextView) v, item.getmPhoneNumber(), item.getmMatchKeywords());
                helper.setVisible(R.id.contactPhone, true);

                break;
        }
    }

    /**
     * Maps a sort key to an uppercase initial: "bob" gives 'b' + 'A' - 'a' = 'B'. A null or empty
     * key, or one starting with a non-letter such as '3', gives "#".
     */
    private String getAlphabet(String str) {
        if (str == null || str.length() <= 0) {
            return String.valueOf('#');
        }
        char ch = str.charAt(0);
        if (ch >= 'A' && ch <= 'Z') {
            return String.valueOf(ch);
        } else if (ch >= 'a' && ch <= 'z') {
            return String.valueOf((char) (ch + 'A' - 'a'));
        }
        return String.valueOf('#');
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // The section index is compared as a char code, so '#' (35) returns the top. Otherwise the
        // first item whose raw sort key starts with exactly that char wins, with case mattering
        // and no '#' fallback; -1 means no item matched. Each item scanned needs a non-empty sort
        // key.
        if ('#' == sectionIndex) {
            return 0;
        }
        for (int i = 0; i < getCount(); ++i) {
            BeanContact beanPeople = getItem(i);
            char char0 = beanPeople.getmSortKey().charAt(0);
            if (char0 == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }
}
