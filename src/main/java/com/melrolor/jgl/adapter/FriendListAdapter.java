/*
 * Binds friend rows from FansBean items: resized avatar with placeholder, nickname, signature and
 * a click registration on tv_follow. Unlike the fans list, it applies no follow-state styling.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FansBean;

public class FriendListAdapter extends BaseRecyclerAdapter {

    public FriendListAdapter() {
        super(R.layout.my_friend_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindFriend(baseViewHolder, (FansBean) o);
    }

    protected void bindFriend(BaseViewHolder holder, FansBean friend){
        // Appends the h_150 resize query to the avatar address before loading; default_head shows
        // in the meantime.
        ImageLoader.with(mContext).load(friend.getAvatar()+"?x-oss-process=image/resize,h_150")
                .placeholder(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.head_img));
        holder.setText(R.id.tv_nick_name,friend.getNickname());
        holder.setText(R.id.tv_sign_text,friend.getText_signature());
        holder.addOnClickListener(R.id.tv_follow);
    }



}
