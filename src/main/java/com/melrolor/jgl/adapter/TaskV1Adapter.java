/*
 * Binds TaskV4Bean rows into item_day_task_v1. Each bind sets the title, subtitle and prize count,
 * loads both the task icon and the prize icon, and chooses the tv_go background and label from the
 * status string. The button is registered as a child click target for the host screen.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.TaskV4Bean;

public class TaskV1Adapter extends BaseRecyclerAdapter {

    public TaskV1Adapter() {
        super(R.layout.item_day_task_v1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a TaskV4Bean, or this cast throws.
        bindTaskV1(helper, (TaskV4Bean) item);
    }

    protected void bindTaskV1(BaseViewHolder helper, TaskV4Bean x) {
        helper.setText(R.id.tv_name, x.getTitle());
        helper.setText(R.id.tv_desc, x.getSub_title());
        // The prize count is shown as the raw string from the bean, with no formatting.
        helper.setText(R.id.tv_money, x.getPrize_num());
        ImageLoader.with(mContext)
                .load(x.getIcon())
                .into((ImageView) helper.getView(R.id.iv_head));
        ImageLoader.with(mContext)
                .load(x.getPrize_icon())
                .into((ImageView) helper.getView(R.id.iv_icon));

        // Status must be non-null. "1" and "0" use bg_signin_task_un, while "2", "-1" and any
        // other value use bg_signin_task; the text color is never changed here.
        if (x.getStatus().equals("1")) {      //1-可领取
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_signin_task_un);
            helper.setText(R.id.tv_go, "领取");
        } else if (x.getStatus().equals("0")) { //0-去完成
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_signin_task_un);
            helper.setText(R.id.tv_go, "去完成");
        } else if (x.getStatus().equals("2")) { //2-已完成
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_signin_task);
            helper.setText(R.id.tv_go, "已完成");
        } else if (x.getStatus().equals("-1")) { //-1-在审
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_signin_task);
            helper.setText(R.id.tv_go, "审核中");
        } else { //已失效
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_signin_task);
            helper.setText(R.id.tv_go, "已失效");
        }

        // Registered in every state, so claims for expired or pending tasks must be rejected by
        // the click handler.
        helper.addOnClickListener(R.id.tv_go);
    }
}
