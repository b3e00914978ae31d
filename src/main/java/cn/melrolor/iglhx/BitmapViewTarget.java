/*
 * A Glide target that puts a loaded bitmap into an ImageView; callers override setResource to
 * change how the bitmap is shown.
 */
package cn.melrolor.iglhx;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class BitmapViewTarget extends BitmapImageViewTarget {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }
}
