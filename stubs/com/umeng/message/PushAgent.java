// Stand-in for Umeng push (com.umeng.message): a local push agent with no network; keeps the click handler and aliases.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One process-wide agent. It talks to no push service: aliases are only recorded and
 * acknowledged at once, and a notification click is delivered by the host through
 * {@code getNotificationClickHandler().handleMessage(context, message)}.
 */
public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private int displayNotificationNumber;
    private final Map<String, String> aliases = new HashMap<String, String>();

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

    /** The number of notifications to keep shown; only recorded, as nothing is shown. */
    public synchronized void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public synchronized int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    /** Records {@code alias} for {@code type} (replacing an earlier one) and reports success to the callback. */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean ok = alias != null && alias.length() > 0 && type != null && type.length() > 0;
        if (ok) {
            synchronized (this) {
                aliases.put(type, alias);
            }
        }
        if (callBack != null) {
            callBack.onMessage(ok, ok ? "alias " + alias + " added for type " + type
                    : "alias and type must not be empty");
        }
    }

    /** The alias last added for {@code type}, or null. */
    public synchronized String getAlias(String type) {
        return aliases.get(type);
    }
}
