/*
 * A touch listener that counts a double tap (two taps within DOUBLE_TAP_MS) as a like and calls
 * onLike for it.
 */
package cn.melrolor.iglhx;

import android.view.MotionEvent;
import android.view.View;

public abstract class LikeTouchListener implements View.OnTouchListener {
    static final long DOUBLE_TAP_MS = 300;
    private long lastTapTime = -DOUBLE_TAP_MS - 1;

    public abstract void onLike();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long time = event.getEventTime();
            if (time - lastTapTime <= DOUBLE_TAP_MS) {
                lastTapTime = -DOUBLE_TAP_MS - 1;
                onLike();
            } else {
                lastTapTime = time;
            }
        }
        return true;
    }
}
