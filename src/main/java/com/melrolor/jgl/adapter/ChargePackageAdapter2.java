/*
 * Shows recharge packages in a grid. Each cell shows the coin amount, optional bonus texts, price
 * and tag. The background depends on the checked flag and the first-charge flag. The cell grows
 * from 100dp to 120dp when a VIP bonus text is present.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ChargePackageBean;
import com.melrolor.jgl.utils.DensityUtils;

public class ChargePackageAdapter2 extends BaseRecyclerAdapter {

    private int selectedPosition = -1;

    public ChargePackageAdapter2() {
        super(R.layout.charge_package_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item is a ChargePackageBean.ListBean.
        fillPackageItem(holder, (ChargePackageBean.ListBean) item);
    }

    /**
     * 填充列表数据
     **/
    protected void fillPackageItem(final BaseViewHolder holder, ChargePackageBean.ListBean bean) {
        LinearLayout ll_item_content = (LinearLayout) holder.getView(R.id.ll_item_content);
        TextView gold_num_tv = (TextView) holder.getView(R.id.gold_num_tv);
        TextView send_gold_num_tv = (TextView) holder.getView(R.id.send_gold_num_tv);
        TextView vip_send_gold_num_tv = (TextView) holder.getView(R.id.vip_send_gold_num_tv);
        TextView sum_tv = (TextView) holder.getView(R.id.sum_tv);
        TextView tv_recommend = (TextView) holder.getView(R.id.tv_recommend);


        gold_num_tv.setText(bean.getCoin());
        // An empty desc hides the bonus line with GONE, so the cell leaves no gap for it.
        if (!TextUtils.isEmpty(bean.getDesc())) {
            send_gold_num_tv.setText(bean.getDesc());
            send_gold_num_tv.setVisibility(View.VISIBLE);
        } else {
            send_gold_num_tv.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = ll_item_content.getLayoutParams();
        if (!TextUtils.isEmpty(bean.getVip_desc())) {
            vip_send_gold_num_tv.setText(bean.getVip_desc());
            vip_send_gold_num_tv.setVisibility(View.VISIBLE);
            // The height is set in both branches on every bind, so a recycled cell never keeps the
            // other size.
            layoutParams.height = DensityUtils.getInstance().dp2px(mContext, 120);
        } else {
            vip_send_gold_num_tv.setVisibility(View.GONE);
            layoutParams.height = DensityUtils.getInstance().dp2px(mContext, 100);
        }
        ll_item_content.setLayoutParams(layoutParams);
        // Prefixes the price with the yuan sign, for example money "30" shows "¥ 30".
        sum_tv.setText(String.format("¥ %s", bean.getMoney()));
        tv_recommend.setText(bean.getTag());
        // The checked background takes priority over the first-charge one. When unchecked,
        // is_first_charge "1" picks the first-charge background, and that field is expected to be
        // non-null.
        if (bean.isChecked()) {
            ll_item_content.setBackgroundResource(R.mipmap.bg_charge_item_select);
        } else {
            if (bean.getIs_first_charge().equals("1")) {
                holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un_first);
            } else {
                holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un);
            }

        }
        // An empty tag uses INVISIBLE rather than GONE, so the tag still keeps its space in the
        // layout.
        if (!TextUtils.isEmpty(bean.getTag())) {
            tv_recommend.setVisibility(View.VISIBLE);
        } else {
            tv_recommend.setVisibility(View.INVISIBLE);
        }

    }

}
