// Stand-in for MobTech SMSSDK GUI (cn.smssdk.gui): a phone-verification page without a user interface.
package cn.smssdk.gui;

import android.content.Context;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * The page has no UI. {@link #show(Context)} starts listening to {@link SMSSDK}: the phone
 * number and code the user would type into the page are entered through
 * {@link SMSSDK#getVerificationCode} and {@link SMSSDK#submitVerificationCode}. Every
 * event is passed on to the register callback, and after a successful submission (data:
 * a HashMap with "country" and "phone") the page closes, i.e. stops listening.
 */
public class RegisterPage {

    private String tempCode;
    private EventHandler registerCallback;
    private EventHandler listener;

    /** The SMS template id; recorded only, as no real SMS is sent. */
    public void setTempCode(String tempCode) {
        this.tempCode = tempCode;
    }

    public void setRegisterCallback(EventHandler callback) {
        this.registerCallback = callback;
    }

    public synchronized void show(Context context) {
        if (listener != null) {
            return;
        }
        listener = new EventHandler() {
            @Override
            public void beforeEvent(int event, Object data) {
                EventHandler callback = registerCallback;
                if (callback != null) {
                    callback.beforeEvent(event, data);
                }
            }

            @Override
            public void afterEvent(int event, int result, Object data) {
                EventHandler callback = registerCallback;
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                    close();
                }
                if (callback != null) {
                    callback.afterEvent(event, result, data);
                }
            }
        };
        SMSSDK.registerEventHandler(listener);
    }

    private synchronized void close() {
        SMSSDK.unregisterEventHandler(listener);
        listener = null;
    }
}
