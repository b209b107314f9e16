/*
 * Stores each value in the private oa_data preferences with the putter for its runtime type, and
 * reads back by the type of the default given. A value saved as one type has to be read with a
 * default of that same type.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (token, user data, last login), stored by the type of the value.
 */
public class SharedPreferencesHelper {
    private static final SharedPreferencesHelper sInstance = new SharedPreferencesHelper();

    public static SharedPreferencesHelper getInstance() {
        return sInstance;
    }

    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("oa_data", Context.MODE_PRIVATE);
    }

    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text; a null value
            // removes the key, as SharedPreferences does for a null string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but getData sees the new value at once.
        editor.apply();
    }

    public Object getData(String key, Object defValue) {
        SharedPreferences sp = sp();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // Here the default must be a String or null; any other type, such as a Double, throws
        // ClassCastException.
        return sp.getString(key, (String) defValue);
    }
}
