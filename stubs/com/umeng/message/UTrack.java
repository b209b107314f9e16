// Stand-in for Umeng push (com.umeng.message): holder of the alias-operation callback type.
package com.umeng.message;

public class UTrack {

    /** Result of an alias operation. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
