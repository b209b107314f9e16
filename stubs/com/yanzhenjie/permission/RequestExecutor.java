// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission): goes on with or drops a request after its rationale.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    /** Asks the user for the permissions. */
    void execute();

    /** Asks nothing; the request ends as refused. */
    void cancel();
}
