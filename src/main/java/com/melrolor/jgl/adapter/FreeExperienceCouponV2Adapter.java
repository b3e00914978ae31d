/*
 * Renders FreeExperienceCouponV2Bean items in the same item_free_experience_coupon layout as the
 * first coupon adapter, filling description, number and creation time. convert casts each item and
 * delegates to bindCouponV2.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FreeExperienceCouponV2Bean;

public class FreeExperienceCouponV2Adapter extends BaseRecyclerAdapter {

    public FreeExperienceCouponV2Adapter() {
        super(R.layout.item_free_experience_coupon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Data must be FreeExperienceCouponV2Bean objects, not the nested CouponInfo type the
        // other coupon adapter expects.
        bindCouponV2(baseViewHolder, (FreeExperienceCouponV2Bean) o);
    }

    protected void bindCouponV2(BaseViewHolder holder, FreeExperienceCouponV2Bean couponv2){
        holder.setText(R.id.tv_coupon_des, couponv2.getDesc());
        holder.setText(R.id.tv_coupon_number, couponv2.getNumber());
        holder.setText(R.id.tv_coupon_time, couponv2.getCreate_at());
    }
}
