/*
 * Binds VIP package rows from the V2 bean into the same layout as the first package adapter, but
 * always uses the per-day layout: desc_tv is hidden and the description appears only as the gift
 * label. The tag badge and the selected or unselected colours follow the same rules, and
 * setSelectedPosition rebinds all rows.
 */
package com.melrolor.jgl.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.VIPPackageV2Bean;

/**
 * Vip套餐列表适配器
 */
public class VipPackageV2Adapter extends BaseRecyclerAdapter {
    /**
     * Starts at 0, so the first package is highlighted until a selection is made.
     */
    private int selectedPosition = 0;

    public VipPackageV2Adapter() {
        super(R.layout.vip_package_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (VIPPackageV2Bean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder holder, VIPPackageV2Bean.ListBean item) {
        holder.setText(R.id.package_name_tv, item.getTitle());
        holder.setText(R.id.current_price_tv, item.getMoney());

        String descText = item.getDesc();

            // Unlike the type-based branching in VipPackageAdapter, every row takes the per-day
            // layout whatever the package type.
            holder.setVisible(R.id.desc_tv, false);
            holder.getView(R.id.ll_sum_per_day).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_give).setVisibility(View.VISIBLE);

            // The per-day price is formatted through the rmb_sum_per_day string resource.
            holder.setText(R.id.sum_per_day_tv, mContext.getString(R.string.rmb_sum_per_day, item.getEveryday_price()));
            holder.setText(R.id.tv_give, descText);
            // The gift label shows only when the description has text, so an empty description
            // leaves no empty badge.
            if (!TextUtils.isEmpty(descText)) {
                holder.setVisible(R.id.tv_give, true);
            } else {
                holder.setVisible(R.id.tv_give, false);
            }


        // A non-empty tag shows the badge with that text; otherwise the badge is hidden.
        if (!TextUtils.isEmpty(item.getTag())) {
            holder.getView(R.id.recommend_flag_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.recommend_flag_tv, item.getTag());
        } else {
            holder.getView(R.id.recommend_flag_tv).setVisibility(View.GONE);
        }

        // A row counts as selected when its layout position equals selectedPosition; it gets the
        // accent colours and the selected backgrounds.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.bg_vip_item_selected);
            holder.setTextColor(R.id.package_name_tv, ContextCompat.getColor(mContext, R.color.color_D38658));
            holder.setTextColor(R.id.current_price_tv, ContextCompat.getColor(mContext, R.color.color_D38658));
            holder.setTextColor(R.id.origin_price_tv, ContextCompat.getColor(mContext, R.color.color_D38658));
            holder.setTextColor(R.id.tv_price_label, ContextCompat.getColor(mContext, R.color.color_D38658));
            holder.setTextColor(R.id.tv_give, ContextCompat.getColor(mContext, R.color.color_986435));
            holder.setBackgroundRes(R.id.tv_give, R.drawable.bg_vip_give_selected);

        } else {
            holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.bg_vip_item_select);
            holder.setTextColor(R.id.package_name_tv, ContextCompat.getColor(mContext, R.color.color_2C2C2C));
            holder.setTextColor(R.id.current_price_tv, ContextCompat.getColor(mContext, R.color.color_191919));
            holder.setTextColor(R.id.origin_price_tv, ContextCompat.getColor(mContext, R.color.color_A2A2A2));
            holder.setTextColor(R.id.tv_price_label, ContextCompat.getColor(mContext, R.color.color_191919));
            holder.setTextColor(R.id.tv_give, ContextCompat.getColor(mContext, R.color.color_A2A2A2));
            holder.setBackgroundRes(R.id.tv_give, R.drawable.bg_vip_give_select);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is used so the old and new selections both repaint.
        this.notifyDataSetChanged();
    }
}
