/*
 * Pairs a title with HrCheck entries; final fields fix both references, not list contents.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Team {
    public final String title;
    public final List<HrCheck> checks;

    public Team(String title, List<HrCheck> checks) {
        this.title = title;
        this.checks = checks;
    }

}
