/*
 * Writes a debug line to the Android log.
 */
package cn.melrolor.lib;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
