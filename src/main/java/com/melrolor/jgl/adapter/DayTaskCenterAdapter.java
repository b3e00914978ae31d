/*
 * Binds TaskCenterBean rows into the same item_day_task layout used by the daily task list.
 * convert casts each item and delegates to bindDayTaskCenter, which fills the text and icon, picks
 * a layout variant from the taskType field, and styles the tv_go button from the status code.
 * taskType is one value for the whole adapter and is read on every bind, so set it before the data
 * is shown.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.TaskCenterBean;

public class DayTaskCenterAdapter extends BaseRecyclerAdapter {

    /**
     * Any value other than 1, including the default 0, selects the second variant.
     */
    private int taskType;

    public DayTaskCenterAdapter() {
        super(R.layout.item_day_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold TaskCenterBean objects only; anything else fails this cast.
        bindDayTaskCenter(helper, (TaskCenterBean) item);
    }

    protected void bindDayTaskCenter(BaseViewHolder helper, TaskCenterBean x) {
        helper.setText(R.id.tv_name, x.getTitle());
        helper.setText(R.id.tv_hint, x.getDesc());
        // Label format: the bean_text resource string, a plus sign, then the coin value, for
        // example coin "20" gives that string plus "+20".
        helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.bean_text) + "+" + x.getCoin());
        ImageLoader.with(mContext)
                .load(x.getIcon())
                .into((ImageView) helper.getView(R.id.iv_head));
        // Each branch writes the hint color and all four visibilities so that recycled rows never
        // keep the other variant's settings.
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

            // A null isCoin counts as not equal to "1" and hides iv_hint.
            if (TextUtils.equals("1", x.getIsCoin())) {
                helper.setVisible(R.id.iv_hint, true);
            } else {
                helper.setVisible(R.id.iv_hint, false);
            }
            helper.setVisible(R.id.tv_progress, false);
            helper.setVisible(R.id.tv_progressv2, true);
            helper.setText(R.id.tv_progressv2, x.getNumText());
        }
        // The status must be non-null because equals is called on it. "1", "0" and "3" get the
        // active background and pink text, while "2" and every unmatched code get the inactive
        // background and grey "completed" text.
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

        // The button stays clickable in every state, so the listener decides what each status
        // allows.
        helper.addOnClickListener(R.id.tv_go);
    }

    /**
     * Already bound rows keep their old look until they are rebound.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
