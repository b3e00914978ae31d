/*
 * Obfuscated name of ScreenUtils: O00000Oo(context) is the screen size {width, height}.
 */
package cn.melrolor.iglhx;

import android.content.Context;

public class dk {
    public static int[] O00000Oo(Context context) {
        return ScreenUtils.getScreenSize(context);
    }
}
