/*
 * Binds one comment to a comment row, showing the commenter's nickname followed by a colon and the
 * comment text beside it.
 */
package com.norbevia.majiabao.nearby.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.nearby.R;

public class CommentExmineAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean.CommentBean, BaseViewHolder> {

    public CommentExmineAdapter() {
        super(R.layout.caise_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsListBean.ListBean.CommentBean item) {
        // The colon is appended here rather than in the layout, so a null nickname still shows as
        // "null:".
        helper.setText(R.id.tv_name, item.getNickname() + ":");
        helper.setText(R.id.tv_content, item.getContent());
    }
}
