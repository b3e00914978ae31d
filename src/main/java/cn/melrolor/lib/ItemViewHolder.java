/*
 * The row holder type of the module's list adapters; it is BaseViewHolder.
 */
package cn.melrolor.lib;

import android.view.View;

import cn.melrolor.iglhx.BaseViewHolder;

public class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
