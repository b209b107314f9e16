// Stand-in for Carson SearchView (scut.carson_ho.searchview): told the text when a search is asked for.
package scut.carson_ho.searchview;

public interface ICallBack {
    void SearchAciton(String string);
}
