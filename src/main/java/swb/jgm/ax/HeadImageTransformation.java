/*
 * The head image of the anchor grid: rounded like the other avatar tiles.
 */
package swb.jgm.ax;

import android.content.Context;

public class HeadImageTransformation extends AvatarTransformation {

    public HeadImageTransformation(Context context) {
        super(context);
    }
}
