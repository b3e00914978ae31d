/*
 * Refresh listener of the pull-to-refresh layout: called when the user pulls the list down.
 */
package cn.melrolor.iglhx;

import android.view.View;

public interface ta {
    void O000000o(View layout);
}
