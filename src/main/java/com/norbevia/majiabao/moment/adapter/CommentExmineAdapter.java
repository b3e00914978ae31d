/*
 * Binds each comment to a single row with the commenter's nickname and the comment text. Instances
 * are what setUpdateItemComment in the moments adapters appends comments to.
 */
package com.norbevia.majiabao.moment.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;

import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.moment.R;

public class CommentExmineAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean.CommentBean, ItemViewHolder> {

    public CommentExmineAdapter() {
        super(R.layout.caise_comment_item);
    }

    @Override
    protected void convert(ItemViewHolder helper, MomentsListBean.ListBean.CommentBean item) {
        // The colon is joined here, so a null nickname is shown as "null:".
        helper.setText(R.id.tv_name, item.getNickname() + ":");
        helper.setText(R.id.tv_content, item.getContent());
    }
}
