/*
 * Binds daily tasks in one of two layouts chosen by getIsSchedule(). A value of "1" shows the
 * progress layout with a seek bar that touch cannot move; any other value shows the basic layout
 * with the tv_go button. getStatus() then sets tv_go's background, text color and label. The seek
 * bar's touch listener swallows every event, so the bar only ever shows progress.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.TaskCenterV3Bean;

public class TaskCenterAdapter extends BaseRecyclerAdapter<TaskCenterV3Bean.ListBean, BaseViewHolder> {

    public TaskCenterAdapter() {
        super(R.layout.item_day_task_v3);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterV3Bean.ListBean item) {
        bindTask(helper, item);
    }

    protected void bindTask(BaseViewHolder helper, TaskCenterV3Bean.ListBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoader.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_head));
        // 带进度条的任务
        if (TextUtils.equals(item.getIsSchedule(), "1")) {
            // These three flags decide which layout is visible, and the else branch sets them the
            // opposite way. Both branches set all three, so a recycled row never keeps the
            // previous task's layout.
            helper.setVisible(R.id.rl_item_type_progress, true);
            helper.setVisible(R.id.rl_item_type_base, false);
            helper.setVisible(R.id.tv_go, false);
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setText(R.id.tv_growup_point, item.getDesc());

            SeekBar seekBar = helper.getView(R.id.seek_bar);
            if (!TextUtils.isEmpty(item.getProgress())) {
                // Progress is parsed as a double and truncated, so "45.8" becomes 45. An empty
                // value resets the bar to 0 so a recycled row does not keep old progress.
                seekBar.setProgress((int)Double.parseDouble(item.getProgress()));
            } else {
                seekBar.setProgress(0);
            }

            // The lambda passes the view and event straight to onSeekTouch.
            seekBar.setOnTouchListener((view, motionEvent) -> onSeekTouch(view, motionEvent));
        } else {
            helper.setVisible(R.id.rl_item_type_progress, false);
            helper.setVisible(R.id.rl_item_type_base, true);
            helper.setVisible(R.id.tv_go, true);

            helper.setText(R.id.tv_hint, item.getDesc());
        }

        // "1" shows 领取, "0" shows 前往 and "3" shows 领收益, all on the active background and color.
        // "2" and any other value show 已完成 on the muted background.
        if (item.getStatus().equals("1")) {
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setText(R.id.tv_go, "领取");
        } else if (item.getStatus().equals("0")) {
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setText(R.id.tv_go, "前往");
        } else if (item.getStatus().equals("2")) {
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task_un);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_898989));
            helper.setText(R.id.tv_go, "已完成");
        } else if (item.getStatus().equals("3")) {
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            helper.setText(R.id.tv_go, "领收益");
        } else {
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_day_task_un);
            helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_898989));
            helper.setText(R.id.tv_go, "已完成");
        }

        helper.addOnClickListener(R.id.tv_go);
    }

    // 拦截触摸，进度条不可拖动
    private static boolean onSeekTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so the SeekBar's own touch handling never runs.
        return true;
    }
}
