/*
 * Puts an icon on the left of a TextView's text (its left compound drawable).
 */
package cn.melrolor.iglhx;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewUtils {
    public static void setCompoundDrawable(TextView textView, int drawableRes) {
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableRes, null);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
