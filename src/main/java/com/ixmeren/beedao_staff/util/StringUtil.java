/*
 * Two static helpers: one reads the app's own versionName from the package manager, the other
 * tests text for null or zero length.
 */
package com.ixmeren.beedao_staff.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class StringUtil {
    /**
     * The installed versionName, or "" when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isEmpty(String s) {
        // Spaces count as text, so " " is not empty.
        return s == null || s.length() == 0;
    }
}
