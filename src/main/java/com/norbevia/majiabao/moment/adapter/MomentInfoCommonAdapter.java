/*
 * Binds the comment rows on a post's detail view: avatar, nickname, text, creation time and a
 * gender badge. Every bind sets each of these views, and both branches style the badge fully.
 * Because of this, a recycled row never keeps state from the comment it showed before.
 */
package com.norbevia.majiabao.moment.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.moment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentInfoCommonAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean.CommentBean, ItemViewHolder> {

    public MomentInfoCommonAdapter() {

        super(R.layout.item_momentinfo_common);
    }

    @Override
    protected void convert(ItemViewHolder helper, MomentsListBean.ListBean.CommentBean item) {

        CircleImageView circleImageView = helper.getView(R.id.iv_image);
        View vSex = helper.getView(R.id.vSex);
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageLoader.with(mContext)
                .load(item.getAvatar())
                .into(circleImageView);
        helper.setText(R.id.tv_nickname,item.getNickname());
        helper.setText(R.id.tv_content,item.getContent());
        // The create_at value is shown exactly as it arrives, with no date formatting.
        helper.setText(R.id.tv_time,item.getCreate_at());
        // Only the exact string "1" selects the man background and icon. Any other value,
        // including null or an empty string, gets the woman styling.
        if (TextUtils.equals(item.getSex(),"1")){
            vSex.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circular_sex_man));
            ivSex.setImageResource(R.mipmap.icon_moment_person_man);
        }else {
            vSex.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circular_sex_woman));
            ivSex.setImageResource(R.mipmap.icon_moment_person_woman);
        }
    }
}
