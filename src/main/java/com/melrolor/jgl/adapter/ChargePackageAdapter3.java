/*
 * Binds one recharge-package tile. Which optional texts it has (VIP bonus, original price) decides
 * the tile height and the layoutType code. That code then selects between normal and tall
 * background art. The layoutType value is written and read within the same fillItem call, so it
 * carries no state from one item to the next.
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

public class ChargePackageAdapter3 extends BaseRecyclerAdapter {
    private int selectedIndex = -1;
    /**
     * Encodes the last bound tile's optional texts: 3 both VIP text and original cost, 2 VIP only,
     * 1 original cost only, 0 neither.
     */
    private int layoutType;

    public ChargePackageAdapter3() {
        super(R.layout.charge_package_grid_item_first);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (ChargePackageBean.ListBean) item);
    }

    protected void fillItem(BaseViewHolder holder, ChargePackageBean.ListBean bean) {
        LinearLayout llChargePackage = holder.getView(R.id.ll_item_content);
        TextView goldNumTv = holder.getView(R.id.gold_num_tv);
        TextView sendGoldNumTv = holder.getView(R.id.send_gold_num_tv);
        TextView sumTv = holder.getView(R.id.sum_tv);
        TextView tvTag = holder.getView(R.id.tv_recommend);
        goldNumTv.setText(bean.getCoin());
        if (!TextUtils.isEmpty(bean.getDesc())) {
            sendGoldNumTv.setText(bean.getDesc());
            sendGoldNumTv.setVisibility(View.VISIBLE);
        } else {
            sendGoldNumTv.setVisibility(View.GONE);
        }
        // The item root's existing layout params are edited in place and written back, so each
        // tile's height depends only on its own bean.
        ViewGroup.LayoutParams lp = llChargePackage.getLayoutParams();
        // Both texts present gives the tallest tile at 145dp, with the VIP line and the
        // crossed-out original price shown.
        if (!TextUtils.isEmpty(bean.getVip_desc()) && !TextUtils.isEmpty(bean.getOriginal_cost())) {
            holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.vip_send_gold_num_tv, bean.getVip_desc());
            holder.getView(R.id.sum_old_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.sum_old_tv, mContext.getString(R.string.gold_money, bean.getOriginal_cost()));
            lp.height = DensityUtils.getInstance().dp2px(mContext, 145.0F);
            layoutType = 3;
        } else if (!TextUtils.isEmpty(bean.getVip_desc()) && TextUtils.isEmpty(bean.getOriginal_cost())) {
            holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.vip_send_gold_num_tv, bean.getVip_desc());
            holder.getView(R.id.sum_old_tv).setVisibility(View.GONE);
            lp.height = DensityUtils.getInstance().dp2px(mContext, 120.0F);
            layoutType = 2;
        } else if (TextUtils.isEmpty(bean.getVip_desc()) && !TextUtils.isEmpty(bean.getOriginal_cost())) {
            holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
            holder.getView(R.id.sum_old_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.sum_old_tv, mContext.getString(R.string.gold_money, bean.getOriginal_cost()));
            lp.height = DensityUtils.getInstance().dp2px(mContext, 125.0F);
            layoutType = 1;
        } else {
            holder.getView(R.id.sum_old_tv).setVisibility(View.GONE);
            holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
            lp.height = DensityUtils.getInstance().dp2px(mContext, 100.0F);
            layoutType = 0;
        }
        llChargePackage.setLayoutParams(lp);
        // The price is shown with a yuan sign, e.g. money "30" gives "¥ 30".
        sumTv.setText(String.format("¥ %s", bean.getMoney()));
        tvTag.setText(bean.getTag());
        if (bean.isChecked()) {
            // Modes 3 and 1 both show the original-price line, so they use the taller "max"
            // selected background.
            if (layoutType == 3 || layoutType == 1) {
                holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.bg_charge_item_select_max);
            } else {
                holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.bg_charge_item_select);
            }

        } else {
            // is_first_charge must be non-null here, because equals is called on it.
            // Non-first-charge tiles use one background whatever their height.
            if (bean.getIs_first_charge().equals("1")) {
                if (layoutType == 3 || layoutType == 1) {
                    holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un_first_max);
                } else {
                    holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un_first);
                }
            } else {
                holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un);
            }
        }

        if (!TextUtils.isEmpty(bean.getTag())) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides an empty tag but keeps its space in the layout, unlike GONE.
            tvTag.setVisibility(View.INVISIBLE);
        }

    }
}
