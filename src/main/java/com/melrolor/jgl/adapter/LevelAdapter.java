/*
 * Binds LevelBean.CouponInfo entries into item_level rows with title, content and an icon URL
 * passed into the OOo0000 chain.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.OOo0000;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.LevelBean;

public class LevelAdapter extends BaseQuickAdapter {
  public LevelAdapter() {
    super(R.layout.item_level);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (LevelBean.CouponInfo) item);
  }

  protected void convertItem(BaseViewHolder holder, LevelBean.CouponInfo element) {
    holder.O000000o(R.id.tv_name, element.getTitle());
    holder.O000000o(R.id.tv_hint, element.getContent());
    OOo0000.O00000Oo(mContext).O000000o(element.getIcon()).O000000o((ImageView)holder.O00000Oo(R.id.iv_icon));
  }
}
