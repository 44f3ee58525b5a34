/*
 * Writes debug text under one fixed tag; a null msg is logged as "null".
 */
package com.ixmeren.beedao_staff.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "beedao_staff";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
