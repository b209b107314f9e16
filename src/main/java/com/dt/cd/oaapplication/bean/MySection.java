/*
 * Wraps either a MainItem or a header string as an entry for a sectioned list of the
 * BaseRecyclerViewAdapterHelper library, adding an isMore flag that only the header constructor or
 * setMore sets.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<MainItem> {
    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    private boolean isMore;

    public MySection(boolean isHeader, String header,boolean isMore) {
        super(isHeader,header);
        this.isMore = isMore;
    }

    /**
     * isMore is not assigned here, so item entries keep its default of false.
     */
    public MySection(MainItem item) {
        super(item);
    }
}
