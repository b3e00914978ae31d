/*
 * Obfuscated name of ViewCreator: O000000o makes a banner page's view.
 */
package cn.melrolor.iglhx;

import android.content.Context;
import android.view.View;

public interface qo<T> extends ViewCreator<T> {
    View O000000o(Context context, int position, T data);

    @Override
    default View createView(Context context, int position, T data) {
        return O000000o(context, position, data);
    }
}
