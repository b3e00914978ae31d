/*
 * The single-layout list adapter: it keeps the rows' data, inflates layoutResId for each row into
 * a holder of the subclass's holder type, hands each row to convert(holder, item), and reports
 * row clicks and registered child clicks with the row's position.
 */
package cn.melrolor.iglhx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows flow from mData through getItemCount, getItem and onBindViewHolder to the subclass's
 * convert. onCreateViewHolder asks getLayoutId for the row layout, which the section and
 * multi-type subclasses override per view type. Each new holder gets a back reference to this
 * adapter, and its child-click handlers look up the child listener at click time, so a listener
 * set after rows exist still takes effect. The data methods change mData in place and send the
 * matching notify call, so callers who edit getData() themselves must notify on their own.
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList, so mData is never null and getItemCount needs no
        // check; a list passed in is kept as the same object, so later edits to it show in the
        // adapter.
        mData = data == null ? new ArrayList<T>() : data;
        // With 0 the field keeps its default of 0, so layouts then have to come from an overridden
        // getLayoutId.
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    public BaseRecyclerAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseRecyclerAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent here, so both stay null until the first
        // holder is made.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final K holder = createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
        // This back reference lets the holder's child-click handlers reach this adapter's
        // listener.
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than when the holder is
                // created, because holders are reused for other rows; NO_POSITION drops the click.
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /** The layout of a row of the given view type; one layout for every row here. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing; for example, position 5 on a
        // 5-item list returns null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(Collection<? extends T> newData) {
        // start is read before addAll, so with 3 rows and 2 new ones the inserted range is
        // positions 3 and 4.
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Makes a holder of the type the subclass declares (K), else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<? extends BaseViewHolder> holderClass = BaseViewHolder.class;
        // Walks from the concrete class up to, but not including, this class, checking each
        // generic superclass; a holder found higher up overwrites one found lower. For MyAdapter
        // extends BaseQuickAdapter<Foo, MyHolder>, MyHolder is found, and BaseQuickAdapter's own
        // <T, K> adds nothing.
        for (Class<?> c = getClass(); c != null && c != BaseRecyclerAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables and parameterized arguments are skipped, and so is a class
                    // that is not a BaseViewHolder, such as Foo; only a concrete holder class
                    // counts.
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        holderClass = (Class<? extends BaseViewHolder>) arg;
                        break;
                    }
                }
            }
        }
        try {
            // The holder class needs a constructor taking a single View, and setAccessible allows
            // a non-public one. A non-static inner holder class has the outer instance as an extra
            // constructor parameter, so it is not found here.
            Constructor<? extends BaseViewHolder> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A reflection failure surfaces as an unchecked exception when the row is created.
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
    }
}
