/*
 * Renders game cards. Game type "0" gets one background and content layout, and any other type
 * gets the alternate pair. Each card shows the content text in both layouts, the rule text, the
 * coin cost and a send button registered for clicks. The cost hint's wording depends on the
 * AccountUtils flag saying whether the other side pays.
 */
package com.melrolor.jgl.adapter;

import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GameBean;
import com.melrolor.jgl.utils.AccountUtils;

public class GameAdapter extends BaseRecyclerAdapter {

    public GameAdapter() {
        super(R.layout.game_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindGame(baseViewHolder, (GameBean) o);
    }

    protected void bindGame(BaseViewHolder holder, GameBean item){
        holder.setText(R.id.content_tv, item.getContent());
        holder.setText(R.id.content_tv2, item.getContent());
        TextView ruleTv = (TextView) holder.getView(R.id.rule_tv);

        // Only the exact string "0" selects the first background and layout; null or any other
        // value shows the alternate one.
        if ("0".equals(item.getGame_type())) {
            holder.setBackgroundRes(R.id.iv_background, R.mipmap.icon_video_chat_game_bg);
            holder.setVisible(R.id.content_layout, true);
            holder.setVisible(R.id.content_layout_true, false);
        } else {
            holder.setBackgroundRes(R.id.iv_background, R.mipmap.icon_video_chat_true_bg);
            holder.setVisible(R.id.content_layout, false);
            holder.setVisible(R.id.content_layout_true, true);
        }

        ruleTv.setText(item.getRule());
        // Both hints embed the same coin value and differ only in who is charged. The flag is read
        // from AccountUtils each time a card binds.
        if (AccountUtils.getInstance().isOtherSidePaying()) {
            holder.setText(R.id.tv_tip_meidou_amount, "*对方接受将消耗对方" + item.getCoin() + "金币");
        } else {
            holder.setText(R.id.tv_tip_meidou_amount, "*对方接受将消耗你" + item.getCoin() + "金币");
        }

        holder.setText(R.id.sum_tv, item.getCoin());
        holder.addOnClickListener(R.id.send_btn);
    }


}
