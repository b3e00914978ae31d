/*
 * Binds task-center rows into item_day_task with title, description and icon. The adapter-wide
 * mode decides how the hint, progress and reward area look. The task's status string decides the
 * style and label of the tv_go button. convert casts each item and passes it to bindTask.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.TaskCenterBean;

public class DayTaskAdapter2 extends BaseRecyclerAdapter {

    /**
     * Shared by every row: 1 selects the progress-and-coin layout, and any other value, including
     * the default 0, selects the num-text layout with an optional coin icon.
     */
    private int mode;

    public DayTaskAdapter2() {
        super(R.layout.item_day_task);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTask(baseViewHolder, (TaskCenterBean) o);
    }

    protected void bindTask(BaseViewHolder holder, TaskCenterBean bean){
        holder.setText(R.id.tv_name,bean.getTitle());
        holder.setText(R.id.tv_hint,bean.getDesc());
        ImageLoader.with(mContext).load(bean.getIcon()).into((ImageView) holder.getView(R.id.iv_head));
        // Both branches set every toggled view, because a recycled holder keeps whatever the
        // previous row left visible.
        if(mode == 1){
            holder.setTextColor(R.id.tv_hint, mContext.getResources().getColor(R.color.color_898989));
            holder.setVisible(R.id.tv_money,true);
            holder.setVisible(R.id.iv_hint,false);
            holder.setVisible(R.id.tv_progress,true);
            holder.setVisible(R.id.tv_progressv2,false);
            holder.setText(R.id.tv_progress,bean.getProgress());
            // With mode 1 and a coin of "5", the text is the bean_text string followed by "+5".
            holder.setText(R.id.tv_money,mContext.getResources().getString(R.string.bean_text)+"+"+bean.getCoin());
        }else{
            holder.setTextColor(R.id.tv_hint, mContext.getResources().getColor(R.color.color_FF2E6A));
            holder.setVisible(R.id.tv_money,false);
            // TextUtils.equals treats null as not equal to "1", so a missing isCoin hides the
            // icon.
            if(TextUtils.equals("1",bean.getIsCoin())){
                holder.setVisible(R.id.iv_hint,true);
            }else{
                holder.setVisible(R.id.iv_hint,false);
            }

            holder.setVisible(R.id.tv_progress,false);
            holder.setVisible(R.id.tv_progressv2,true);
            holder.setText(R.id.tv_progressv2,bean.getNumText());

        }
        // Status must be non-null because equals is called on it. "0", "1" and "3" share the
        // active background and colour and differ only in label, while "2" and any unrecognised
        // value get the grey finished style.
        if(bean.getStatus().equals("1")){
            holder.setBackgroundRes(R.id.tv_go,R.drawable.bg_day_task);
            holder.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            holder.setText(R.id.tv_go,"领取");
        }else  if(bean.getStatus().equals("0")){
            holder.setBackgroundRes(R.id.tv_go,R.drawable.bg_day_task);
            holder.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            holder.setText(R.id.tv_go,"前往");
        } else   if(bean.getStatus().equals("2")){
            holder.setBackgroundRes(R.id.tv_go,R.drawable.bg_day_task_un);
            holder.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_898989));
            holder.setText(R.id.tv_go,"已完成");
        }else  if(bean.getStatus().equals("3")){
            holder.setBackgroundRes(R.id.tv_go,R.drawable.bg_day_task);
            holder.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_FF2E6A));
            holder.setText(R.id.tv_go,"领收益");
        }else{
            holder.setBackgroundRes(R.id.tv_go,R.drawable.bg_day_task_un);
            holder.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_898989));
            holder.setText(R.id.tv_go,"已完成");
        }
        holder.addOnClickListener(R.id.tv_go);
    }
    /**
     * Only affects binds that happen afterwards; rows already on screen keep their old layout
     * until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
