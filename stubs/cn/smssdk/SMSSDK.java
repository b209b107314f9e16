// Stand-in for MobTech SMSSDK (cn.smssdk): SMS verification codes kept in a local, in-memory inbox.
package cn.smssdk;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * No SMS is really sent. {@link #getVerificationCode} makes a random 4-digit code, puts
 * it into the in-memory inbox of that phone (read it with {@link #inbox(String)}) and
 * prints one line to stderr. {@link #submitVerificationCode} accepts only the last code
 * sent to that phone, once. Registered handlers hear every outcome on one background
 * thread, in order. On error the data is a Throwable whose message is JSON such as
 * {@code {"status":468,"detail":"验证码错误"}}.
 */
public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<EventHandler>();
    /** Last code delivered to each phone. */
    private static final Map<String, String> INBOX = new ConcurrentHashMap<String, String>();
    /** Code each phone may still submit. */
    private static final Map<String, String> PENDING = new ConcurrentHashMap<String, String>();
    private static final Random RANDOM = new SecureRandom();
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SMSSDK-events");
            thread.setDaemon(true);
            return thread;
        }
    });

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** "Sends" a new code to {@code phone}; the phone must be a non-empty string of digits. */
    public static void getVerificationCode(String country, String phone) {
        Map<String, Object> data = phoneData(country, phone);
        if (!isPhoneNumber(phone)) {
            notifyHandlers(EVENT_GET_VERIFICATION_CODE, data, RESULT_ERROR,
                    error(400, "手机号码格式错误"));
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        PENDING.put(phone, code);
        INBOX.put(phone, code);
        System.err.println("SMSSDK stand-in: verification code " + code + " sent to +" + country + " " + phone);
        notifyHandlers(EVENT_GET_VERIFICATION_CODE, data, RESULT_COMPLETE, data);
    }

    /** Checks {@code code} against the last code sent to {@code phone}; a code is accepted once. */
    public static void submitVerificationCode(String country, String phone, String code) {
        Map<String, Object> data = phoneData(country, phone);
        boolean ok = phone != null && code != null && PENDING.remove(phone, code);
        if (ok) {
            notifyHandlers(EVENT_SUBMIT_VERIFICATION_CODE, data, RESULT_COMPLETE, data);
        } else {
            notifyHandlers(EVENT_SUBMIT_VERIFICATION_CODE, data, RESULT_ERROR, error(468, "验证码错误"));
        }
    }

    /** The last code sent to {@code phone} (the text the user would read), or null if none was sent. */
    public static String inbox(String phone) {
        return phone != null ? INBOX.get(phone) : null;
    }

    private static boolean isPhoneNumber(String phone) {
        if (phone == null || phone.isEmpty()) {
            return false;
        }
        for (int i = 0; i < phone.length(); i++) {
            if (phone.charAt(i) < '0' || phone.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    private static HashMap<String, Object> phoneData(String country, String phone) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("country", country);
        data.put("phone", phone);
        return data;
    }

    private static Throwable error(int status, String detail) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}");
    }

    private static void notifyHandlers(final int event, final Object request, final int result, final Object data) {
        final EventHandler[] handlers = HANDLERS.toArray(new EventHandler[0]);
        EVENTS.execute(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    try {
                        handler.beforeEvent(event, request);
                        handler.afterEvent(event, result, data);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
