/*
 * The sectioned list adapter: header entries (SectionEntity.isHeader) use the header layout and
 * go to convertHead, the others use the item layout and go to convert.
 */
package cn.melrolor.iglhx;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    @Override
    public int getItemViewType(int position) {
        return ((SectionEntity) getData().get(position)).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : mLayoutResId;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, (SectionEntity) getItem(position));
        } else {
            convert(holder, getItem(position));
        }
    }

    protected abstract void convertHead(K helper, SectionEntity item);
}
