/*
 * Obfuscated name of the single-layout list adapter (BaseRecyclerAdapter) whose rows are cb
 * holders; O00000o0 is its row click listener, handed this adapter as a bz.
 */
package cn.melrolor.iglhx;

import android.view.View;

import java.util.List;

public abstract class bz<T, K extends cb> extends BaseRecyclerAdapter<T, K> {

    public interface O00000o0 {
        void onItemClick(bz adapter, View view, int position);
    }

    public bz(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public bz(int layoutResId) {
        super(layoutResId);
    }

    public bz(List<T> data) {
        super(data);
    }

    public void setOnItemClickListener(final O00000o0 listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                listener.onItemClick((bz) adapter, view, position);
            }
        });
    }

    @Override
    protected abstract void convert(K helper, T item);

    @Override
    protected Class<? extends BaseViewHolder> defaultHolderClass() {
        return cb.class;
    }
}
