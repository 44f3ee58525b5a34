package com.ixmeren.beedao_staff.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Formats a time in milliseconds, for example "2026-12-17 16:10".
     */
    public String getDataFromSysTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
