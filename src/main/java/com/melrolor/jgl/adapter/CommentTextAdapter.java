/*
 * Binds moments comments into the comment_item layout: the nickname, and the content inserted into
 * the comment_item_text string resource.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.MomentsListBean;

public class CommentTextAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean.CommentBean, BaseViewHolder> {

    public CommentTextAdapter() {
        super(R.layout.comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsListBean.ListBean.CommentBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MomentsListBean.ListBean.CommentBean commentBean) {
        helper.setText(R.id.tv_name, commentBean.getNickname());

        // getString passes the content as the format argument of R.string.comment_item_text, so
        // the resource decides the text around it.
        helper.setText(R.id.tv_content, mContext.getString(R.string.comment_item_text, commentBean.getContent()));
    }


}
