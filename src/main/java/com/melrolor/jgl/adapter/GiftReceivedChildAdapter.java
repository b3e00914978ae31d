/*
 * Binds one received-gift item into a cell: it loads the icon, showing a default picture until the
 * image arrives, and puts the count in num_tv. GiftReceivedAdapter creates one of these adapters
 * for each of its rows.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GiftReceivedBean;

public class GiftReceivedChildAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items are cast without a check, so the list handed over must contain only GiftItemBean
        // objects.
        bindGiftItem(holder, (GiftReceivedBean.GiftItemBean) item);
    }

    public GiftReceivedChildAdapter() {
        super(R.layout.my_gifts_received_rv_item_child);
    }

    protected void bindGiftItem(BaseViewHolder holder, GiftReceivedBean.GiftItemBean giftItemBean) {
        ImageLoader.with(mContext)
                .load(giftItemBean.getIcon())
                .placeholder(R.mipmap.default_pic)
                .into((ImageView) holder.getView(R.id.gift_img));
        holder.setText(R.id.num_tv, giftItemBean.getNum());
    }
}
