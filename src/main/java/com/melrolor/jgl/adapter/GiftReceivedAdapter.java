/*
 * Shows one row per gift sender, with the nickname and a nested six-column grid of that sender's
 * gifts, which is driven by a GiftReceivedChildAdapter.
 */
package com.melrolor.jgl.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GiftReceivedBean;

public class GiftReceivedAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindReceived(holder, (GiftReceivedBean) item);
    }

    public GiftReceivedAdapter() {
        super(R.layout.my_gifts_received_rv_item_parent);
    }

    protected void bindReceived(BaseViewHolder holder, GiftReceivedBean giftReceivedBean) {
        holder.setText(R.id.name_tv, giftReceivedBean.getNickname());
        RecyclerView recyclerView = holder.getView(R.id.gift_rv);
        // A new child adapter and grid layout manager are created on every bind, so a recycled row
        // never keeps the previous sender's gifts; the child list comes straight from getGift().
        GiftReceivedChildAdapter giftReceivedChildAdapter = new GiftReceivedChildAdapter();
        giftReceivedChildAdapter.setNewData(giftReceivedBean.getGift());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        recyclerView.setAdapter(giftReceivedChildAdapter);
    }
}
