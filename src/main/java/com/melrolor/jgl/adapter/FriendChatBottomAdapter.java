/*
 * Shows a strip of images built from the list passed to the constructor; each bean carries its
 * drawable resource id as a string.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FriendChatBottomRvItemBean;

import java.util.List;

public class FriendChatBottomAdapter extends BaseRecyclerAdapter {

    public FriendChatBottomAdapter(@Nullable List data) {
        super(R.layout.friend_chat_bottom_rv_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindChatBottom(baseViewHolder, (FriendChatBottomRvItemBean) o);
    }

    /**
     * imgId goes through Integer.parseInt, so it must hold a decimal resource id; null or
     * non-numeric text throws NumberFormatException.
     */
    protected void bindChatBottom(BaseViewHolder holder, FriendChatBottomRvItemBean bottomRv){
        ((ImageView)holder.getView(R.id.img)).setImageResource(Integer.parseInt(bottomRv.getImgId()));
    }
}
