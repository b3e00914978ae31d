/*
 * Lays out gift-quantity choices as text cells sized from the screen width and highlights the one
 * equal to the selected string. setSelected changes which cell gets the highlight on its next
 * bind.
 */
package com.melrolor.jgl.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

public class GiftNumAdapter extends BaseRecyclerAdapter {

    /**
     * Compared by exact text with each item, so it must match the list entries' spelling; it
     * starts at "1".
     */
    private String selected = "1";

    public GiftNumAdapter() {
        super(R.layout.item_gift_num);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindNum(baseViewHolder, (String) o);
    }

    protected void bindNum(BaseViewHolder holder, String num){
        TextView tvNum = holder.getView(R.id.tv_num);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvNum.getLayoutParams();
        // Screen width minus 130dp, split six ways. On a 1080-pixel screen at density 3 that is
        // (1080 - 390) / 6 = 115 pixels per cell.
        int active_width=(ScreenUtils.getScreenSize(mContext)[0]-DensityUtils.getInstance().dp2px(mContext,130))/6;
        lp.width = active_width;


        // The first cell loses 10dp and the sixth gains 10dp, so six cells still add up to the
        // same total width.
        if (holder.getLayoutPosition() == 0) {
            lp.width = lp.width-DensityUtils.getInstance().dp2px(mContext,10f);
        }else if(5==holder.getLayoutPosition()){
            lp.width = lp.width+DensityUtils.getInstance().dp2px(mContext,10f);
        }
        tvNum.setLayoutParams(lp);

        tvNum.setText(num);

        if(selected.equals(num)){
            tvNum.setBackgroundResource(R.drawable.bg_item_gift_num);
        }else{
            // Passing zero clears the background, so a recycled cell drops an earlier highlight.
            tvNum.setBackgroundResource(0);
        }
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
