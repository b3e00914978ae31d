/*
 * Binds followed-user rows: it loads the avatar with a default-head placeholder, shows nickname
 * and signature, and registers tv_follow for clicks. Items arrive as FansBean through convert.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FansBean;

public class FollowListAdapter extends BaseRecyclerAdapter {

    public FollowListAdapter() {
        super(R.layout.my_follow_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindFollow(baseViewHolder, (FansBean) o);
    }

    protected void bindFollow(BaseViewHolder holder, FansBean follow) {
        // Appends a resize query with h_150 to the avatar address before loading; default_head
        // shows in the meantime.
        ImageLoader.with(mContext).load(follow.getAvatar()+"?x-oss-process=image/resize,h_150")
                .placeholder(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.head_img));
        holder.setText(R.id.tv_nick_name,follow.getNickname());
        holder.setText(R.id.tv_sign_text,follow.getText_signature());
        holder.addOnClickListener(R.id.tv_follow);
    }
}
