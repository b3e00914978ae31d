/*
 * Passes each ShareIncomeBean.IncomeBean's date, count, coin recharge, VIP recharge and commission
 * straight into the matching views of income_details_list_item.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ShareIncomeBean;

public class IncomeDetailsAdapter extends BaseQuickAdapter {

  public IncomeDetailsAdapter() {
    // Starts with null data, so items must be supplied later through the base adapter.
    super(R.layout.income_details_list_item, null);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (ShareIncomeBean.IncomeBean) item);
  }

  protected void convertItem(BaseViewHolder holder, ShareIncomeBean.IncomeBean element) {
    holder.setText(R.id.tv_data, element.getDate());
    holder.setText(R.id.tv_num, element.getNum());
    holder.setText(R.id.tv_recharge_coin, element.getRecharge_coin());
    holder.setText(R.id.tv_recharge_vip, element.getRechaege_vip());
    holder.setText(R.id.tv_commission, element.getCommission());
  }
}
