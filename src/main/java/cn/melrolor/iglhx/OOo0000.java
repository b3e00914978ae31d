/*
 * Obfuscated facade of ImageLoader: O000000o(Activity) / O00000Oo(Context) start a load,
 * O000000o(url or resource) names the image, O00000oO the placeholder, O00000o and O00000Oo(id)
 * the error image, O0000Oo bitmap mode, and O000000o(view or target) starts it.
 */
package cn.melrolor.iglhx;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class OOo0000 {
    private final ImageLoader loader;

    private OOo0000(Context context) {
        loader = ImageLoader.with(context);
    }

    public static OOo0000 O000000o(Activity activity) {
        return new OOo0000(activity);
    }

    public static OOo0000 O00000Oo(Context context) {
        return new OOo0000(context);
    }

    public OOo0000 O000000o(String url) {
        loader.load(url);
        return this;
    }

    public OOo0000 O000000o(int resourceId) {
        loader.load(resourceId);
        return this;
    }

    public OOo0000 O00000oO(int placeholder) {
        loader.placeholder(placeholder);
        return this;
    }

    public OOo0000 O00000o(int error) {
        loader.error(error);
        return this;
    }

    public OOo0000 O00000Oo(int error) {
        return O00000o(error);
    }

    public OOo0000 O0000Oo() {
        loader.asBitmap();
        return this;
    }

    public void O000000o(ImageView view) {
        loader.into(view);
    }

    public void O000000o(BitmapViewTarget target) {
        loader.intoTarget(target);
    }
}
