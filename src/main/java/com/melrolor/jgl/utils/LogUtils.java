/*
 * Writes debug lines to the Android log.
 */
package com.melrolor.jgl.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
