/*
 * Obfuscated name of the row holder; it is BaseViewHolder.
 */
package cn.melrolor.iglhx;

import android.view.View;

public class cb extends BaseViewHolder {
    public cb(View view) {
        super(view);
    }
}
