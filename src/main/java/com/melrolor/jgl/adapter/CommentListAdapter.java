/*
 * Shows rows of video comments: avatar, nickname, message, time, like count and a star icon that
 * reflects the like state. convert hands each item to bindItem. updateLikeState changes the like
 * fields on a stored item and then asks for that single row to be bound again.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CommentBean;

import swb.jgm.AppInstance;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentBean, BaseViewHolder> {

    public CommentListAdapter() {
        super(R.layout.comment_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CommentBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The avatar loader is given the application context from AppInstance, not the adapter's
        // mContext.
        ImageLoader.with(AppInstance.getInstance().getApplicationContext()).load(item.getAvatar()).into(imageView);

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_message, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());
        //点赞数量
        helper.setText(R.id.tv_star_nums, item.getLikesnumber());

        //是否点赞
        if (item.isIs_comment()) {
            // isIs_comment() chooses the filled star icon when true and the unfilled icon when
            // false.
            helper.setBackgroundRes(R.id.imgV_star, R.mipmap.icon_video_comment_star);
        } else {
            helper.setBackgroundRes(R.id.imgV_star, R.mipmap.icon_video_comment_star_un);
        }
        helper.addOnClickListener(R.id.lnly_comment_star);
        helper.addOnClickListener(R.id.rl_comment_item_contain);
        helper.addOnClickListener(R.id.lnly_comment_star);
    }

    /**
     * position must be a valid index into getData(). Because notifyItemChanged covers only that
     * row, bindItem runs again and picks up the new star icon and count.
     */
    public void updateLikeState(int position, boolean isFavor, String nums) {
        getData().get(position).setIs_comment(isFavor);
        getData().get(position).setLikesnumber(nums);
        notifyItemChanged(position);
    }
}
