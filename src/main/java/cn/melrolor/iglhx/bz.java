/*
 * Obfuscated name of the single-layout list adapter (BaseRecyclerAdapter) whose rows are cb
 * holders.
 */
package cn.melrolor.iglhx;

import java.util.List;

public abstract class bz<T, K extends cb> extends BaseRecyclerAdapter<T, K> {

    public bz(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public bz(int layoutResId) {
        super(layoutResId);
    }

    public bz(List<T> data) {
        super(data);
    }

    @Override
    protected abstract void convert(K helper, T item);

    @Override
    protected Class<? extends BaseViewHolder> defaultHolderClass() {
        return cb.class;
    }
}
