/*
 * Obfuscated name of TextViewUtils: O00000o(textView, icon) sets the left icon.
 */
package cn.melrolor.iglhx;

import android.widget.TextView;

public class akj {
    public static void O00000o(TextView textView, int drawableRes) {
        TextViewUtils.setCompoundDrawable(textView, drawableRes);
    }
}
