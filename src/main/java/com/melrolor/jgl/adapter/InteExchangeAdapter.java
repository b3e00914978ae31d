/*
 * Binds InteExchargeBean.ListBean exchange records into detail rows, showing the amount twice,
 * then points, note, creation time and bank info.
 */
package com.melrolor.jgl.adapter;

import android.annotation.SuppressLint;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.InteExchargeBean;

public class InteExchangeAdapter extends BaseQuickAdapter {
  public InteExchangeAdapter() {
    super(R.layout.item_inte_detail_right_item);
  }

  @SuppressLint("StringFormatInvalid") @Override
  protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (InteExchargeBean.ListBean) item);
  }

  @SuppressLint("StringFormatInvalid")
  protected void convertItem(BaseViewHolder holder, InteExchargeBean.ListBean element) {
    // The same money value goes to both money views with a 元 suffix.
    holder.setText(R.id.tv_money, element.getMoney() + "元");
    holder.setText(R.id.tv_left_money, element.getMoney() + "元");
    // Points are passed as returned, with no unit suffix added.
    holder.setText(R.id.tv_inte, element.getPoints());

    holder.setText(R.id.tv_state, element.getNote());
    holder.setText(R.id.tv_time, element.getCreate_at());
    holder.setText(R.id.tv_way, element.getBank_info());
  }
}
