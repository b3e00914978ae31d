/*
 * Binds anchor task rows from AnchorTaskBean.ListBean: the prize and title text first, then
 * styling driven by status.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AnchorTaskBean;

public class AnchorTaskAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindTask(helper,(AnchorTaskBean.ListBean) o);
    }

    public AnchorTaskAdapter() {
        super(R.layout.item_task_layout);
    }

    protected void bindTask(BaseViewHolder helper, AnchorTaskBean.ListBean listBean){
        helper.setText(R.id.tv_task_money, listBean.getPrize_num());
        helper.setText(R.id.tv_task_hint, listBean.getTitle());
        // Status "2" checks tv_task_check and switches the line and hint to the highlight colours.
        // Any other status, including null, which TextUtils.equals compares without throwing,
        // resets them to the plain colours so recycled rows lose the highlight.
        if (TextUtils.equals(listBean.getStatus(), "2")) {
            helper.setChecked(R.id.tv_task_check, true);
            helper.setBackgroundColor(R.id.tv_task_line, mContext.getResources().getColor(R.color.color_FBE6AA));
            helper.setTextColor(R.id.tv_task_hint, mContext.getResources().getColor(R.color.color_FF2E6A));
        } else {
            helper.setChecked(R.id.tv_task_check, false);
            helper.setBackgroundColor(R.id.tv_task_line, helper.itemView.getResources().getColor(R.color.color_EAEAEA));
            helper.setTextColor(R.id.tv_task_hint, mContext.getResources().getColor(R.color.color_000000));
        }

    }

}
