/*
 * Binds TaskV4Bean rows into item_day_task_v1_anchor. Each bind fills the title, subtitle and
 * prize number, loads the task and prize icons, and styles tv_go from the status string. The
 * status mapping matches the TaskV1Adapter list, and the button is exposed as a child click.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.TaskV4Bean;

public class TaskV1AnchorAdapter extends BaseRecyclerAdapter {

    public TaskV1AnchorAdapter() {
        super(R.layout.item_day_task_v1_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must contain TaskV4Bean objects only; any other element fails this cast.
        bindTaskV1Anchor(helper, (TaskV4Bean) item);
    }

    protected void bindTaskV1Anchor(BaseViewHolder helper, TaskV4Bean x) {
        helper.setText(R.id.tv_name, x.getTitle());
        helper.setText(R.id.tv_desc, x.getSub_title());
        // The prize number is passed through as text exactly as the bean holds it.
        helper.setText(R.id.tv_money, x.getPrize_num());
        ImageLoader.with(mContext)
                .load(x.getIcon())
                .into((ImageView) helper.getView(R.id.iv_head));
        ImageLoader.with(mContext)
                .load(x.getPrize_icon())
                .into((ImageView) helper.getView(R.id.iv_icon));

        // equals is called on the status, so it must be non-null. Claimable ("1") and to-do ("0")
        // share bg_signin_task_un, and every other state uses bg_signin_task.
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

        // Clickable regardless of status, so the click handler must filter by state.
        helper.addOnClickListener(R.id.tv_go);
    }
}
