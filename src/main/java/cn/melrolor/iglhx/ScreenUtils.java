/*
 * The screen's size in pixels, as {width, height}.
 */
package cn.melrolor.iglhx;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the size from the context's resource display metrics and builds a new array on each call.
 */
public class ScreenUtils {
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Gives the same result as getScreenSize.
     */
    public static int[] getDeviceWh(Context context) {
        return getScreenSize(context);
    }
}
