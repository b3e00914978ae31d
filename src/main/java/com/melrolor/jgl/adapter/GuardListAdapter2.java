/*
 * Binds GuardBean.ListBean entries into guar_list_item rows. Each row's title and coin text are
 * bound, and both are coloured by the bean's checked flag. checkFirst marks the first entry as
 * checked and refreshes only that row.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GuardBean;

import swb.jgm.App;

public class GuardListAdapter2 extends BaseQuickAdapter {

  public GuardListAdapter2() {
    super(R.layout.guar_list_item);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (GuardBean.ListBean) item);
  }

  protected void convertItem(BaseViewHolder holder, GuardBean.ListBean element) {
    // An empty or null title skips the call, so a reused row keeps whatever title it showed
    // before.
    if (!TextUtils.isEmpty(element.getTitle())) {
      holder.setText(R.id.tv_guard_title, element.getTitle());
    }

    // Checked rows get color_fff on both the title and the coin text; every other row gets
    // color_9ce3fff, so each bind sets both colours.
    if (element.isChecked()) {
      holder.setTextColor(R.id.tv_guard_title,
          App.getContext().getResources().getColor(R.color.color_fff));
      holder.setTextColor(R.id.gold_num_tv, App.getContext().getResources().getColor(R.color.color_fff));
    } else {
      holder.setTextColor(R.id.tv_guard_title,
          App.getContext().getResources().getColor(R.color.color_9ce3fff));
      holder.setTextColor(R.id.gold_num_tv,
          App.getContext().getResources().getColor(R.color.color_9ce3fff));
    }

    if (!TextUtils.isEmpty(element.getCoin())) {
      holder.setText(R.id.gold_num_tv, element.getCoin());
    }
  }

  /**
   * Needs at least one item, because get(0) throws on an empty list; it sets no other entry to
   * unchecked.
   */
  public void checkFirst() {
    ((GuardBean.ListBean) getData().get(0)).setChecked(true);
    notifyItemChanged(0);
  }
}
