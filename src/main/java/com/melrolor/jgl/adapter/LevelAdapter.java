/*
 * Binds LevelBean.CouponInfo entries into item_level rows with title, content and an icon URL
 * passed into the ImageLoader chain.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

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
    holder.setText(R.id.tv_name, element.getTitle());
    holder.setText(R.id.tv_hint, element.getContent());
    ImageLoader.with(mContext).load(element.getIcon()).into((ImageView)holder.getView(R.id.iv_icon));
  }
}
