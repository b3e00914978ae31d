/*
 * A person's level badge: the level number on the level background, in the women's shades (sex
 * "2") for an anchor and the men's shades for a user.
 */
package swb.jgm.ax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.melrolor.jgl.utils.LevelBadgeUtils;

public class GradeView extends TextView {

    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setGrade(boolean anchor, String level) {
        setText(level);
        setBackgroundResource(LevelBadgeUtils.getLevelBackground(anchor ? "2" : "1", level));
    }

    public void setLevel(boolean anchor, String level) {
        setGrade(anchor, level);
    }
}
