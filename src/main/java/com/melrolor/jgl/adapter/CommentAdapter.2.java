/*
 * A single-layout list of titles in which one position is highlighted. The highlight uses a
 * different drawable and color when style is 2, and the default pair for any other style value.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;

public class CommentAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
    /**
     * Position 2 starts highlighted before any call to setSelectedPosition.
     */
    private int selectedPosition = 2;
    private int style = 1;

    public CommentAdapter() {
        super(R.layout.comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        // Compares against the holder's layout position, so the highlight follows the row's
        // current place in the list.
        if (selectedPosition == helper.getLayoutPosition()) {
            if(style==2){
                helper.setBackgroundRes(R.id.tv_title, R.mipmap.icon_title_select_huyu);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_FF4829));
            }else{
                helper.setBackgroundRes(R.id.tv_title, R.mipmap.icon_title_select);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_E500A9));
            }
        } else {
            helper.setBackgroundRes(R.id.tv_title, R.color.white);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_cff333333));
        }
    }

    /**
     * Rebinds every row so the old highlight is cleared. setStyle does not refresh the list, so a
     * new style appears only at the next bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setStyle(int style){
        this.style = style;
    }


}
