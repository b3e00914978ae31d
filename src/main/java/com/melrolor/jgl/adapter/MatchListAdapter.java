/*
 * Binds match-list entries into rows showing nickname, avatar and a level view. The level view is
 * shown only when a level string is present.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MatchListBean;

import swb.jgm.ax.GradeView;

public class MatchListAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMatch(holder, (MatchListBean) item);
    }

    public MatchListAdapter() {
        super(R.layout.grab_chat_item);
    }

    /**
     * Items arrive through convert, which casts them to MatchListBean without a check.
     */
    protected void bindMatch(BaseViewHolder holder, MatchListBean matchListBean) {
        holder.setText(R.id.tv_nickname, matchListBean.getNickname());
        GradeView view= holder.getView(R.id.grade_view);
        ImageLoader.with(mContext)
                .load(matchListBean.getAvatar())
                .into((ImageView) holder.getView(R.id.head_img));

        //等级
        if (!TextUtils.isEmpty(matchListBean.getLevel())) {
            view.setVisibility(View.VISIBLE);
            view.setLevel(false, matchListBean.getLevel());
        } else {
            // Hiding the view explicitly matters because rows are recycled, and a row that earlier
            // showed a level would otherwise keep it.
            view.setVisibility(View.GONE);
        }
    }
}
