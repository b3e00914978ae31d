/*
 * Binds VIP package rows: title, price, struck-through original price, a per-day price or
 * description depending on package type, and an optional tag badge. One row is highlighted by
 * comparing its layout position to selectedPosition. setSelectedPosition rebinds everything, so
 * both the old and the new selection repaint.
 */
package com.melrolor.jgl.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.VIPPackageBean;

/**
 * Vip套餐列表适配器
 */
public class VipPackageAdapter extends BaseRecyclerAdapter {
    /**
     * Starts at 0, so the first package is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public VipPackageAdapter() {
        super(R.layout.vip_package_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (VIPPackageBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder holder, VIPPackageBean.ListBean item) {
        holder.setText(R.id.package_name_tv, item.getTitle());
        holder.setText(R.id.current_price_tv, item.getMoney());
        TextView originPrice = holder.getView(R.id.origin_price_tv);
        String price = item.getOriginal_price();
        // Type "1" marks a month package; any other type, null included, takes the per-day layout.
        boolean isMonthPackage = "1".equals(item.getType());

        // An original price that is empty or exactly "0" hides the strike-through label.
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            originPrice.setVisibility(View.GONE);
        } else {
            originPrice.setText(price);
            // setFlags replaces every paint flag, including anti-aliasing, which is why
            // anti-aliasing is switched on again right after.
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originPrice.getPaint().setAntiAlias(true);
            originPrice.setVisibility(View.VISIBLE);
        }
        String descText = item.getDesc();
        // Month packages hide the per-day and gift views and show the description in desc_tv
        // instead.
        if (isMonthPackage) {// 类型为 1 时不显示日均价格
            holder.getView(R.id.ll_sum_per_day).setVisibility(View.GONE);
            holder.getView(R.id.tv_give).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(descText)) {
                holder.setText(R.id.desc_tv, descText);
            }
            holder.setVisible(R.id.desc_tv, true);
        } else {
            holder.setVisible(R.id.desc_tv, false);
            holder.getView(R.id.ll_sum_per_day).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_give).setVisibility(View.VISIBLE);

            // The per-day price is formatted through the rmb_sum_per_day string resource.
            holder.setText(R.id.sum_per_day_tv, mContext.getString(R.string.rmb_sum_per_day, item.getEveryday_price()));
            holder.setText(R.id.tv_give, descText);
            // The gift label is shown only when the description has text.
            if (!TextUtils.isEmpty(descText)) {
                holder.setVisible(R.id.tv_give, true);
            } else {
                holder.setVisible(R.id.tv_give, false);
            }

        }
        if (!TextUtils.isEmpty(item.getTag())) {
            holder.getView(R.id.recommend_flag_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.recommend_flag_tv, item.getTag());
        } else {
            holder.getView(R.id.recommend_flag_tv).setVisibility(View.GONE);
        }

        // Compared with the layout position, so selecting index 2 highlights the row currently
        // laid out third.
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
        // A full rebind is used so the previously selected row also returns to unselected colours.
        this.notifyDataSetChanged();
    }
}
