/*
 * A bitmap transformation applied by ImageLoader.transform; it is a Glide BitmapTransformation.
 */
package cn.melrolor.iglhx;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public abstract class Transformation extends BitmapTransformation {
    public Transformation(Context context) {
        super(context);
    }
}
