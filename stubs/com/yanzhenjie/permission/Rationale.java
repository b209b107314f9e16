// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission): explains a request before it is asked again.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    /** Called with the refused permissions; the implementation answers through {@code executor}. */
    void showRationale(Context context, T data, RequestExecutor executor);
}
