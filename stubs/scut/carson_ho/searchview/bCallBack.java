// Stand-in for Carson SearchView (scut.carson_ho.searchview): told when the back button is pressed.
package scut.carson_ho.searchview;

public interface bCallBack {
    void BackAciton();
}
