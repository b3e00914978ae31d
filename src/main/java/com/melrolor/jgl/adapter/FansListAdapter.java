/*
 * Binds fan rows like the follow list, and also shows whether each fan is already followed.
 * is_attention chooses the follow button's label, text colour and container background, and
 * whether the add icon is visible.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FansBean;

public class FansListAdapter extends BaseRecyclerAdapter {

    public FansListAdapter() {
        super(R.layout.my_fans_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindFans(baseViewHolder, (FansBean) o);
    }

    protected void bindFans(BaseViewHolder holder, FansBean fansBean){
        // Uses the same resized avatar request and placeholder as the other user lists.
        ImageLoader.with(mContext).load(fansBean.getAvatar()+"?x-oss-process=image/resize,h_150")
                .placeholder(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.head_img));
        holder.setText(R.id.tv_nick_name,fansBean.getNickname());
        holder.setText(R.id.tv_sign_text,fansBean.getText_signature());
        // Only exactly "1" counts as followed; null, empty or any other value renders the
        // unfollowed state with the add icon visible. Both branches set all four properties, so a
        // recycled row never keeps the previous fan's state.
        if(TextUtils.equals(fansBean.getIs_attention(),"1")){
            holder.setText(R.id.tv_follow,"已关注");
            holder.setVisible(R.id.img_add_follow,false);
            holder.setTextColor(R.id.tv_follow, mContext.getResources().getColor(R.color.color_A2A2A2));
            holder.setBackgroundRes(R.id.ll_follow,R.drawable.bg_mine_follow);
        }else{
            holder.setText(R.id.tv_follow,"关注");
            holder.setVisible(R.id.img_add_follow,true);
            holder.setTextColor(R.id.tv_follow, mContext.getResources().getColor(R.color.color_FF2E6A));
            holder.setBackgroundRes(R.id.ll_follow,R.drawable.bg_mine_unfollow);
        }
        holder.addOnClickListener(R.id.tv_follow);
    }
}
