/*
 * The multi-type list adapter: each item (a MultiItemEntity) gives its type, and the type picks
 * the row layout registered with addItemType.
 */
package cn.melrolor.iglhx;

import android.util.SparseIntArray;

import java.util.List;

public abstract class BaseMultiItemAdapter<T, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return ((MultiItemEntity) getData().get(position)).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
