/*
 * Binds TaskCenterBean rows into the item_day_task layout. convert casts each item and passes it
 * to bindDayTask, which fills the title, description, coin label and icon. It then switches the
 * middle section on the adapter-wide taskType field and the action button on the item's status
 * string. Because taskType is shared by every row, setTaskType must run before rows are bound, or
 * the list must be rebound, for the change to show.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.TaskCenterBean;

public class DayTaskAdapter extends BaseRecyclerAdapter {

    /**
     * Selects the row variant for the whole list; 1 gives the progress/coin look, while every
     * other value, including the default 0, takes the second branch.
     */
    private int taskType;

    public DayTaskAdapter() {
        super(R.layout.item_day_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes every element of the data list is a TaskCenterBean; any other type fails with
        // ClassCastException here.
        bindDayTask(helper, (TaskCenterBean) item);
    }

    protected void bindDayTask(BaseViewHolder helper, TaskCenterBean x) {
        helper.setText(R.id.tv_name, x.getTitle());
        helper.setText(R.id.tv_hint, x.getDesc());
        // The label is the bean_text string, then "+", then the coin value, so a coin of 50 reads
        // as that string followed by "+50".
        helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.bean_text) + "+" + x.getCoin());
        ImageLoader.with(mContext)
                .load(x.getIcon())
                .into((ImageView) helper.getView(R.id.iv_head));
        // Both branches set the same views' color and visibility so that a recycled holder never
        // keeps state left by a row of the other variant.
        if (taskType == 1) {
            helper.setTextColor(R.id.tv_hint, mContext.getResources().getColor(R.color.color_898989));
            helper.setVisible(R.id.tv_money, true);
            helper.setVisible(R.id.iv_hint, false);
            helper.setVisible(R.id.tv_progress, true);
            helper.setVisible(R.id.tv_progressv2, false);
            helper.setText(R.id.tv_progress, x.getProgress());
            helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.bean_text) + "+" + x.getCoin());
        } else {
            helper.setTextColor(R.id.tv_hint, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setVisible(R.id.tv_money, false);
            // TextUtils.equals accepts a null isCoin, and that simply hides the hint icon.
            if (TextUtils.equals("1", x.getIsCoin())) {
                helper.setVisible(R.id.iv_hint, true);
            } else {
                helper.setVisible(R.id.iv_hint, false);
            }
            helper.setVisible(R.id.tv_progress, false);
            helper.setVisible(R.id.tv_progressv2, true);
            helper.setText(R.id.tv_progressv2, x.getNumText());
        }
        // equals is called on the status, so it must be non-null; codes other than 0 to 3 fall to
        // the final branch and render exactly like the completed state.
        if (x.getStatus().equals("1")) {      //1-可领取
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setText(R.id.tv_go, "领取");
        } else if (x.getStatus().equals("0")) { //0-去完成
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setText(R.id.tv_go, "前往");
        } else if (x.getStatus().equals("2")) { //2-已完成
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task_un);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_898989));
            helper.setText(R.id.tv_go, "已完成");
        } else if (x.getStatus().equals("3")) { //3-可领取收益
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setText(R.id.tv_go, "领收益");
        } else {
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task_un);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_898989));
            helper.setText(R.id.tv_go, "已完成");
        }

        // Registered for every status, including completed ones, so the click handler has to check
        // the status itself.
        helper.addOnClickListener(R.id.tv_go);
    }

    /**
     * Only rows bound after this call pick up the new value.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
