/*
 * Another name of TextViewUtils.setCompoundDrawable: sets a TextView's left icon.
 */
package cn.melrolor.iglhx;

import android.widget.TextView;

public class DrawableHelper {
    public static void setLeftDrawable(TextView textView, int drawableRes) {
        TextViewUtils.setCompoundDrawable(textView, drawableRes);
    }
}
