/*
 * Stand-in for the unread badge of the badge-view library, which no served registry has: the badge
 * is bound to a TextView and shows its number there ("99+" past 99), with the text size, padding,
 * offset, gravity and shadow it is given; a number of 0 or a hide call hides it.
 */
package q.rorbin.badgeview;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class Badge {

    private TextView target;

    /** Binds the badge to the view that shows it. */
    public Badge bindTarget(View view) {
        target = (TextView) view;
        return this;
    }

    /** Gravity of the number inside the badge. */
    public Badge setBadgeGravity(int gravity) {
        target.setGravity(gravity);
        return this;
    }

    /** Padding around the number, in dp when dp is true. */
    public Badge setBadgePadding(float padding, boolean dp) {
        int px = (int) px(padding, dp);
        target.setPadding(px, 0, px, 0);
        return this;
    }

    /** Offset of the badge from its place, in dp when dp is true. */
    public Badge setGravityOffset(float x, float y, boolean dp) {
        target.setTranslationX(px(x, dp));
        target.setTranslationY(px(y, dp));
        return this;
    }

    /** Text size of the number, in sp when sp is true, else in pixels. */
    public Badge setBadgeTextSize(float size, boolean sp) {
        target.setTextSize(sp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /** Draws the number with a shadow or without. */
    public Badge setShowShadow(boolean shadow) {
        target.setShadowLayer(shadow ? 2f : 0f, 0f, shadow ? 1f : 0f, 0x66000000);
        return this;
    }

    /** Shows the number; 0 hides the badge. */
    public Badge setBadgeNumber(int number) {
        target.setText(number > 99 ? "99+" : String.valueOf(number));
        target.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Hides the badge (animate is whether the library would animate the hiding). */
    public void hide(boolean animate) {
        target.setVisibility(View.GONE);
    }

    private float px(float value, boolean dp) {
        return dp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                target.getResources().getDisplayMetrics()) : value;
    }
}
