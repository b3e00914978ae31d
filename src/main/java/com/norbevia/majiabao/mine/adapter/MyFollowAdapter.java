/*
 * Binds followed users to rows of nickname, avatar and signature. It registers tv_follow so taps
 * on it reach the adapter's child-click listener, where the host decides what the button does.
 */
package com.norbevia.majiabao.mine.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.mine.R;
import com.norbevia.majiabao.mine.bean.FansBean;

public class MyFollowAdapter extends BaseRecyclerAdapter<FansBean, BaseViewHolder> {

    public MyFollowAdapter() {
        super(R.layout.item_my_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        ImageView view = helper.getView(R.id.img_head);
        helper.setText(R.id.tv_sign, item.getText_signature());
        ImageLoader.with(mContext).load(item.getAvatar()).into(view);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
