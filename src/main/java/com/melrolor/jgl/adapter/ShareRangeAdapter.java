/*
 * Binds each string in a list of day counts as a time-range label, e.g. "7" shows "近7天".
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;

public class ShareRangeAdapter extends BaseRecyclerAdapter {
    public ShareRangeAdapter() {
        super(R.layout.item_share_range);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (String) item);
    }

    protected void fillItem(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_select_date, "近" + item + "天");

    }
}
