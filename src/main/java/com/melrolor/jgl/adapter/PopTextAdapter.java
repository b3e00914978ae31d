/*
 * Binds a list of strings into rows of item_pop_text, passing each string to tv_text. The adapter
 * keeps its own reference to the constructor's list so each row can tell whether it is the last
 * one.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;

import java.util.List;

public class PopTextAdapter extends BaseQuickAdapter {

  private List<String> items;

  public PopTextAdapter(List list) {
    super(R.layout.item_pop_text, list);
    this.items = list;
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (String) item);
  }

  protected void convertItem(BaseViewHolder holder, String element) {
    // Only the row whose layout position equals items.size() - 1 takes this branch; with three
    // items that is position 2, and view_line then gets false. Other rows show it again.
    if (holder.getLayoutPosition() == items.size() - 1) {
      holder.setVisible(R.id.view_line, false);
    } else {
      holder.setVisible(R.id.view_line, true);
    }
    holder.setText(R.id.tv_text, element);
  }
}
