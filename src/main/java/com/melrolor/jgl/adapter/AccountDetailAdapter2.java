/*
 * Binds AccounDetailVo records into account rows, showing note, time and a coin amount. The amount
 * is formatted with one of two string resources depending on its sign.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AccounDetailVo;

public class AccountDetailAdapter2 extends BaseQuickAdapter {
  public AccountDetailAdapter2() {
    super(R.layout.account_detail_new_item);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (AccounDetailVo) item);
  }

  protected void convertItem(BaseViewHolder holder, AccounDetailVo element) {
    holder.setText(R.id.cost_way_tv, element.getNote());
    holder.setText(R.id.cost_time_tv, element.getCreateTime());
    // The coin string is parsed as a float: "10" uses the charge format, while "0" or "-5" use
    // str_coin_sum. Text that is not a number throws NumberFormatException.
    if (Float.valueOf(element.getCoin()) > 0) {
      holder.setText(R.id.gold_num,
          mContext.getString(R.string.str_coin_sum_charge, element.getCoin()));
    } else {
      holder.setText(R.id.gold_num,
          mContext.getString(R.string.str_coin_sum, element.getCoin()));
    }
  }
}
