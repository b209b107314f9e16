package com.dt.cd.oaapplication.view;

/**
 * Told which row of the drawer menu (NavigationDrawerAdapter) was tapped.
 */
public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
