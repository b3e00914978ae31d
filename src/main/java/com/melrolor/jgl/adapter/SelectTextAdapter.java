/*
 * Binds a list of plain strings and highlights the one at selectedPosition with a selected
 * background and text colour. setSelectedPosition updates the index and redraws every row, so the
 * old highlight is cleared.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;

public class SelectTextAdapter extends BaseRecyclerAdapter {
    /**
     * -1 matches no layout position, so no row starts highlighted.
     */
    private int selectedPosition = -1;

    public SelectTextAdapter() {
        super(R.layout.item_select_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (String) item);
    }

    protected void fillItem(BaseViewHolder holder, String text) {
        holder.setText(R.id.tv_text, text);
        // The highlight is matched by layout position, not by string content, so duplicate strings
        // are told apart.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setBackgroundRes(R.id.tv_text, R.drawable.bg_item_text_select);
            holder.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_05A7FF));
        } else {
            holder.setBackgroundRes(R.id.tv_text, R.drawable.bg_item_text_un_select);
            holder.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_5F5F63));
        }

    }

    /**
     * 设置选中位置
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the newly selected row and the previously selected
        // row must rebind.
        notifyDataSetChanged();
    }
}
