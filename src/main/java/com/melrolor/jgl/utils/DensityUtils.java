/*
 * Converts density-independent pixels to screen pixels for the given context.
 */
package com.melrolor.jgl.utils;

import android.content.Context;

public class DensityUtils {
    private static final DensityUtils INSTANCE = new DensityUtils();

    public static DensityUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast, so a positive result
     * rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dip2px and dpToPx pass straight to dp2px and give the same pixels.
     */
    public int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
