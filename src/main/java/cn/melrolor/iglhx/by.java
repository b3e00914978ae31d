/*
 * Obfuscated name of the multi-type list adapter (BaseMultiItemAdapter) whose rows are cb holders.
 */
package cn.melrolor.iglhx;

import java.util.List;

public abstract class by<T, K extends cb> extends BaseMultiItemAdapter<T, K> {
    public by(List<T> data) {
        super(data);
    }

    @Override
    protected abstract void convert(K helper, T item);

    @Override
    protected Class<? extends BaseViewHolder> defaultHolderClass() {
        return cb.class;
    }
}
