/*
 * Formats the API's timestamps (Unix seconds, or milliseconds when that large) for display:
 * formatTime gives a relative time for recent moments and a date for older ones, formatDate the
 * day as yyyy-M-d. shownMomentIds remembers the moments whose view was already reported.
 */
package com.melrolor.jgl.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TimeUtils {
    public static final Set<String> shownMomentIds = new HashSet<>();
    private static final TimeUtils INSTANCE = new TimeUtils();
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static TimeUtils getInstance() {
        return INSTANCE;
    }

    static long toMillis(long timestamp) {
        return timestamp < 100000000000L ? timestamp * 1000 : timestamp;
    }

    public String formatTime(long timestamp) {
        long millis = toMillis(timestamp);
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** A numeric timestamp is formatted; any other text is already a time and is kept. */
    public String formatTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp) || !TextUtils.isDigitsOnly(timestamp)) {
            return timestamp;
        }
        return formatTime(Long.parseLong(timestamp));
    }

    public String format(long timestamp) {
        return formatTime(timestamp);
    }

    /** The day of a numeric timestamp as yyyy-M-d; any other text is kept. */
    public String formatDate(String timestamp) {
        if (TextUtils.isEmpty(timestamp) || !TextUtils.isDigitsOnly(timestamp)) {
            return timestamp;
        }
        return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(new Date(toMillis(Long.parseLong(timestamp))));
    }
}
