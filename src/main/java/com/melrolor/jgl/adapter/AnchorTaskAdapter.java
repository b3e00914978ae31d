/*
 * Binds anchor task rows from AnchorTaskBean.ListBean: the prize and title text first, then
 * styling driven by status.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;

import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AnchorTaskBean;

public class AnchorTaskAdapter extends bz {
    @Override
    protected void convert(cb cb, Object o) {
        bindTask(cb,(AnchorTaskBean.ListBean) o);
    }

    public AnchorTaskAdapter() {
        super(R.layout.item_task_layout);
    }

    protected void bindTask(cb cb, AnchorTaskBean.ListBean listBean){
        cb.O000000o(R.id.tv_task_money, listBean.getPrize_num());
        cb.O000000o(R.id.tv_task_hint, listBean.getTitle());
        // Status "2" checks tv_task_check and switches the line and hint to the highlight colours.
        // Any other status, including null, which TextUtils.equals compares without throwing,
        // resets them to the plain colours so recycled rows lose the highlight.
        if (TextUtils.equals(listBean.getStatus(), "2")) {
            cb.O00000Oo(R.id.tv_task_check, true);
            cb.O00000o0(R.id.tv_task_line, mContext.getResources().getColor(R.color.color_FBE6AA));
            cb.O00000oO(R.id.tv_task_hint, mContext.getResources().getColor(R.color.color_FF2E6A));
        } else {
            cb.O00000Oo(R.id.tv_task_check, false);
            cb.O00000o0(R.id.tv_task_line, cb.itemView.getResources().getColor(R.color.color_EAEAEA));
            cb.O00000oO(R.id.tv_task_hint, mContext.getResources().getColor(R.color.color_000000));
        }

    }

}
