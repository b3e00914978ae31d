/*
 * Binds one ranking row: it loads the avatar with an image-resize query appended to its URL, then
 * shows a rank number, the nickname and the formatted coin total.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.RankBean;
import com.melrolor.jgl.utils.MoneyUtils;

public class RankAdapter extends BaseRecyclerAdapter {
    public RankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (RankBean) item);
    }

    protected void fillItem(BaseViewHolder holder, RankBean rankBean) {
        ImageLoader.with(mContext).load(rankBean.getAvatar() + "?x-oss-process=image/resize,h_150").into((ImageView) holder.getView(R.id.head_img));
        // The rank is shifted by four from the adapter position, so layout position 0 shows "4"
        // and position 1 shows "5".
        holder.setText(R.id.tv_id, String.valueOf(holder.getLayoutPosition() + 4));
        holder.setText(R.id.tv_name, rankBean.getNickname());
        // The coin string is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException before it is formatted.
        holder.setText(R.id.tv_money, MoneyUtils.format(Integer.valueOf(rankBean.getCoin())));

    }
}
