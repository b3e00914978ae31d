/*
 * Binds TaskCenterV3Bean.ListBean rows into item_day_task_v3 and always uses the progress-style
 * section. Each bind fills the icon, title and description, turns the item's progress string into
 * a SeekBar position, and installs a touch listener so the bar only displays the value.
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

/**
 * v3版本
 */

public class DayTaskV3Adapter extends BaseRecyclerAdapter {

    public DayTaskV3Adapter() {
        super(R.layout.item_day_task_v3);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDayTaskV3(helper, (TaskCenterV3Bean.ListBean) item);
    }

    protected void bindDayTaskV3(BaseViewHolder helper, TaskCenterV3Bean.ListBean task) {
        // These visibilities are reset on every bind so that a recycled holder always shows the
        // progress section with the base section and button hidden.
        helper.setVisible(R.id.rl_item_type_progress, true);
        helper.setVisible(R.id.rl_item_type_base, false);
        helper.setVisible(R.id.tv_go, false);

        ImageLoader.with(mContext)
                .load(task.getIcon())
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, task.getTitle());
        helper.setText(R.id.tv_growup_point, task.getDesc());
        SeekBar seekBar = helper.getView(R.id.seek_bar);

        if (!TextUtils.isEmpty(task.getProgress())) {
            // Progress arrives as text that may contain a fraction; parsing to double and casting
            // truncates it, so "45.8" becomes 45. Text that is not a number throws
            // NumberFormatException.
            int progress = (int) Double.parseDouble(task.getProgress());
            seekBar.setProgress(progress);
        } else {
            seekBar.setProgress(0);
        }
        //进度条只做展示，拦截拖动
        seekBar.setOnTouchListener((v, event) -> {
            // Returning true consumes every touch, so the user cannot drag the thumb and only the
            // bound value is shown.
            return consumeTouch(v, event);
        });

    }

    /**
     * Ignores both arguments and always reports the event as handled.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }
}
