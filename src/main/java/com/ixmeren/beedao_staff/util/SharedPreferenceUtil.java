package com.ixmeren.beedao_staff.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session. A value keeps its type: whole numbers are stored as int and the rest as text,
 * and get returns the type of the default it is given.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "beedao_staff";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp(context).getInt(key, (Integer) defaultValue);
        }
        return sp(context).getString(key, (String) defaultValue);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
