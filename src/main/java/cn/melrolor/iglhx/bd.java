/*
 * Obfuscated name of BitmapViewTarget: O000000o(Bitmap) is its setResource.
 */
package cn.melrolor.iglhx;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class bd extends BitmapViewTarget {
    public bd(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        O000000o(resource);
    }

    protected void O000000o(Bitmap resource) {
        super.setResource(resource);
    }
}
