/*
 * Shows a short toast.
 */
package com.melrolor.jgl.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes straight to show, so both names show the same short toast.
     */
    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
