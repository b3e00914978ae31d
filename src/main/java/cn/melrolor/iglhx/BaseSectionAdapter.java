/*
 * Another name of the sectioned list adapter; it is BaseSectionQuickAdapter.
 */
package cn.melrolor.iglhx;

import java.util.List;

public abstract class BaseSectionAdapter<T, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {
    public BaseSectionAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }
}
