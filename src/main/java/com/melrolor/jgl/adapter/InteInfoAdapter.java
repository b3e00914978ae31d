/*
 * Binds InteInfoBean.ListBean options into item_inte rows, showing the money amount with 元, the
 * points with 积分 and an optional note.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.InteInfoBean;

public class InteInfoAdapter extends BaseQuickAdapter {
  public InteInfoAdapter() {
    super(R.layout.item_inte);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (InteInfoBean.ListBean) item);
  }

  protected void convertItem(BaseViewHolder holder, InteInfoBean.ListBean element) {
    holder.setText(R.id.tv_money, element.getMoney() + "元");
    holder.setText(R.id.tv_hint, element.getMoney() + "元");
    holder.setText(R.id.tv_hint_one, element.getPoints() + "积分");
    // A non-empty note is wrapped in parentheses, so "abc" becomes "(abc)". An empty or null note
    // sets "" so a reused row drops its old note.
    if (!TextUtils.isEmpty(element.getNote())) {
      holder.setText(R.id.tv_hint_two, "(" + element.getNote() + ")");
    } else {
      holder.setText(R.id.tv_hint_two, "");
    }
  }
}
