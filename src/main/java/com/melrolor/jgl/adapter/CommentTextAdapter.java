/*
 * Binds moments comments into the comment_item layout: the nickname, and the content inserted into
 * the comment_item_text string resource.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.MomentsListBean;

public class CommentTextAdapter extends bz<MomentsListBean.ListBean.CommentBean, cb> {

    public CommentTextAdapter() {
        super(R.layout.comment_item);
    }

    @Override
    protected void convert(cb helper, MomentsListBean.ListBean.CommentBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(cb helper, MomentsListBean.ListBean.CommentBean commentBean) {
        helper.O000000o(R.id.tv_name, commentBean.getNickname());

        // getString passes the content as the format argument of R.string.comment_item_text, so
        // the resource decides the text around it.
        helper.O000000o(R.id.tv_content, mContext.getString(R.string.comment_item_text, commentBean.getContent()));
    }


}
