/*
 * Load-more listener of the pull-to-refresh layout: called when the user pulls up at the end.
 */
package cn.melrolor.iglhx;

import android.view.View;

public interface sy {
    void O000000o(View layout);
}
