package com.dt.cd.oaapplication.bean;

/**
 * A contact of the searchable contact list (AdapterContactLv): name, number, the key it is sorted
 * by, and how the current search matched it.
 */
public class BeanContact {
    public enum SearchByType {
        SearchByNull, SearchByName, SearchByPhoneNumber
    }

    private String mName;
    private String mPhoneNumber;
    private String mSortKey;
    private String mMatchKeywords;
    private SearchByType searchByType;

    public String getmName() {
        return mName;
    }

    public String getmPhoneNumber() {
        return mPhoneNumber;
    }

    public String getmSortKey() {
        return mSortKey;
    }

    public String getmMatchKeywords() {
        return mMatchKeywords;
    }

    public SearchByType getSearchByType() {
        return searchByType;
    }
}
