/*
 * Another name of the single-layout list adapter; it is BaseRecyclerAdapter.
 */
package cn.melrolor.iglhx;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }
}
