// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission): the result callback.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
