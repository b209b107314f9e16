// Stand-in for Umeng push (com.umeng.message): a local push agent with no network; keeps the click handler, acknowledges aliases.
package com.umeng.message;

import android.content.Context;

/**
 * One process-wide agent. It talks to no push service: aliases are acknowledged at once, and a
 * notification click is delivered by the host through
 * {@code getNotificationClickHandler().handleMessage(context, message)}.
 */
public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Sets the handler for clicked notifications; null restores the default handler. */
    public synchronized void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler != null ? handler : new UmengNotificationClickHandler();
    }

    public synchronized UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /** The number of notifications to keep shown; ignored, as nothing is shown. */
    public void setDisplayNotificationNumber(int number) {
    }

    /** Reports to the callback that {@code alias} was added for {@code type}, or that one is empty. */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean ok = alias != null && alias.length() > 0 && type != null && type.length() > 0;
        if (callBack != null) {
            callBack.onMessage(ok, ok ? "alias " + alias + " added for type " + type
                    : "alias and type must not be empty");
        }
    }
}
