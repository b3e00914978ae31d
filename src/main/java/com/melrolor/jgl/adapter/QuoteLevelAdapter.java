/*
 * Binds each QuoteV2LevelBean.ListBean to one row of a single layout, writing its getLeve value
 * into tv_level and its getIncome value into tv_point. convert casts every row object to that type
 * before bindItem runs.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.QuoteV2LevelBean;

public class QuoteLevelAdapter extends BaseRecyclerAdapter {


  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (QuoteV2LevelBean.ListBean) o);
  }

  public QuoteLevelAdapter(){
    super(R.layout.quote_list_item);
  }


  protected void bindItem(BaseViewHolder helper, QuoteV2LevelBean.ListBean item) {
    helper.setText(R.id.tv_level, item.getLeve());
    helper.setText(R.id.tv_point, item.getIncome());
  }

}
