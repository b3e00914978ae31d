/*
 * Fills item_free_experience_coupon rows with a coupon's description, number and creation time.
 * convert casts each list item to FreeExperienceCouponBean.CouponInfo and passes it to bindCoupon.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FreeExperienceCouponBean;

public class FreeExperienceCouponAdapter extends BaseRecyclerAdapter {


    public FreeExperienceCouponAdapter() {
        super(R.layout.item_free_experience_coupon);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be CouponInfo instances; any other type throws ClassCastException before any
        // view is set.
        bindCoupon(baseViewHolder, (FreeExperienceCouponBean.CouponInfo) o);
    }

    protected void bindCoupon(BaseViewHolder holder, FreeExperienceCouponBean.CouponInfo coupon){
        holder.setText(R.id.tv_coupon_des, coupon.getDesc());
        holder.setText(R.id.tv_coupon_number, coupon.getNumber());
        holder.setText(R.id.tv_coupon_time, coupon.getCreate_at());
    }

}
