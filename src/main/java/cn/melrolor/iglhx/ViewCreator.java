/*
 * Makes the view of one banner page from its data.
 */
package cn.melrolor.iglhx;

import android.content.Context;
import android.view.View;

public interface ViewCreator<T> {
    View createView(Context context, int position, T data);
}
