/*
 * The heart that pops up over a liked photo: startAnim shows it, grows it and fades it out.
 */
package swb.jgm.ax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeartAnimView extends ImageView {
    public HeartAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(700).start();
    }
}
