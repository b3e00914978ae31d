/*
 * Binds each NearbyBean to a row with its avatar, loaded through ImageLoader without a
 * placeholder, and its nickname. It registers no click handling of its own.
 */
package com.norbevia.majiabao.moment.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.moment.R;
import com.norbevia.majiabao.moment.bean.NearbyBean;

public class MomentUserAdapter extends BaseRecyclerAdapter<NearbyBean, ItemViewHolder> {

    public MomentUserAdapter() {
        super(R.layout.item_user_moment);
    }

    @Override
    protected void convert(ItemViewHolder helper, NearbyBean item) {
        ImageView imgHead=helper.getView(R.id.img_head);
        ImageLoader.with(mContext)
                .load(item.getAvatar())
                .into(imgHead);
        helper.setText(R.id.tv_nickname,item.getNickname());
    }
}
