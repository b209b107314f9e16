// Stand-in for Carson SearchView (scut.carson_ho.searchview): told the history record that was tapped.
package scut.carson_ho.searchview;

public interface RCallBack {
    void searchRecord(String record);
}
