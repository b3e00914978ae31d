/*
 * Writes a debug line to the Android log, as LogUtils does.
 */
package cn.melrolor.lib;

import com.melrolor.jgl.utils.LogUtils;

public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        LogUtils.d(TAG, message);
    }
}
