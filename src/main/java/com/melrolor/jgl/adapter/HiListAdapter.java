/*
 * Binds HiBean.ListBean entries into hi_list_item rows, each with an avatar and a select icon.
 * Selection lives in a map keyed by row position and is changed through toggleSelect, which
 * redraws the whole list. getSelected hands the same map to callers.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.HiBean;

import java.util.HashMap;

import swb.jgm.ax.SquareImageView;

/**
 * 打招呼列表适配器
 */

public class HiListAdapter extends BaseQuickAdapter {

  /**
   * Holds positions, not bean identity, so entries stay tied to an index if the data is reordered
   * or items are removed.
   */
  private HashMap<Integer, HiBean.ListBean> selected;

  public HiListAdapter() {
    super(R.layout.hi_list_item);

    selected = new HashMap<>();
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (HiBean.ListBean) item);
  }

  protected void convertItem(BaseViewHolder holder, HiBean.ListBean element) {
    // Any exception while binding is printed and swallowed, which leaves that row only partly
    // bound instead of failing the list.
    try {
      ImageLoader.with(mContext)
          .load(element.getAvatar())
          .into(((SquareImageView) holder.getView(R.id.gold_num_tv)));
      // A position present in the map shows icon_hi_select; an absent one shows icon_hi_select_un.
      holder.setImageResource(R.id.iv_hi_item_select,
          selected.get(holder.getLayoutPosition()) != null ? R.mipmap.icon_hi_select
              : R.mipmap.icon_hi_select_un);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Calling it twice with the same position adds the entry and then removes it again.
   */
  public void toggleSelect(int position, HiBean.ListBean bean) {
    HiBean.ListBean b = selected.get(position);
    if (b != null) {
      selected.remove(position);
    } else {
      selected.put(position, bean);
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the live map, not a copy, so changes made by the caller affect which icons are shown.
   */
  public HashMap<Integer, HiBean.ListBean> getSelected() {
    return selected;
  }
}
