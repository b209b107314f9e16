/*
 * Collects small helpers for the screens, with one piece of shared state: init stores the
 * application context, and getContext hands it to code that has none. The other methods take what
 * they need as arguments. They cover package and device queries, dp-to-pixel conversion, regex
 * checks that return false for null, string joining and rounding, and keyboard and input-field
 * helpers.
 */
package com.dt.cd.oaapplication.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

/**
 * Small helpers shared by the screens; holds the app-wide context set at start.
 */
public class Utils {
    /**
     * Only the application context is stored here, never an activity, because init unwraps
     * whatever it is given.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /**
     * Returns null until init has run, so init must be called before any code reads this.
     */
    public static Context getContext() {
        return context;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the height up among the system's own resources; if the platform has no such
        // dimension the id is 0 and the method returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, such as a missing package, yields an empty string instead of an
            // exception.
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * Lower-case hex MD5 of the text, 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger(1, …) treats the digest as positive, and %032x pads with leading zeros,
            // so a digest whose first byte is 0 still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5, so the result is 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure yields 0, so callers cannot tell a failed lookup from a real code of 0.
            return 0;
        }
    }

    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no connectivity service or no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNumber(String number) {
        // String.matches must match the whole string, so a 12-digit number or a leading "+" fails.
        return number != null && number.matches("1\\d{10}");
    }

    /** A 15-digit or an 18-digit ID-card number (the last may be X). */
    public static boolean isCard(String card) {
        // Checks only the length and the characters; no check digit is computed.
        return card != null && card.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** An e-mail address. */
    public static boolean isEm(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** The items joined with commas. */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives "", and a null item is appended as the text "null".
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /** The value rounded half-up to the given number of decimals. */
    public static String roundByScale(double value, int scale) {
        // Going through Double.toString keeps the short decimal form, so 2.675 at scale 2 rounds
        // to "2.68"; the raw binary value of 2.675 would round to 2.67. toPlainString avoids
        // exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static void hideSoftKeyboard(Context context, List<View> views) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            // Uses each view's window token; a view not attached to a window has none, and the
            // manager is asked anyway.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Keeps spaces out of the field. */
    public static void setEditTextInputSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returns the typed text with spaces removed, or null to accept it unchanged.
                // setFilters replaces any filters the field already had.
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        }});
    }
}
