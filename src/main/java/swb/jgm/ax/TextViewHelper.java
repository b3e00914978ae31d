/*
 * Sets the room a TextView leaves on its right, in dp, so that a message preview stops before the
 * views beside it.
 */
package swb.jgm.ax;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrolor.jgl.utils.DensityUtils;

public class TextViewHelper {

    public static void adjustSpacing(Context context, TextView textView, int spacing) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        params.rightMargin = DensityUtils.getInstance().dp2px(context, spacing);
        textView.setLayoutParams(params);
    }
}
