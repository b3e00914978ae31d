/*
 * Binds IntimImBean.EquityListBean rights into item_intim_rights rows, showing each name with a
 * left-side icon chosen by the bean's isCheck value.
 */
package com.melrolor.jgl.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.IntimImBean;

public class IntimRightsAdapter extends BaseQuickAdapter {
  public IntimRightsAdapter() {
    super(R.layout.item_intim_rights);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (IntimImBean.EquityListBean) item);
  }

  protected void convertItem(BaseViewHolder holder, IntimImBean.EquityListBean element) {
    TextView textView = holder.getView(R.id.tv_name);
    textView.setText(element.getName());
    // 是否解锁
    if (TextUtils.equals("0", element.getIsCheck())) {
      Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.intim_suo);
      assert drawable != null;
      // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
      // size first, or the icon would have no size.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      textView.setCompoundDrawables(drawable, null, null, null);
    } else {
      Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.intim_suo_no);
      assert drawable != null;
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      textView.setCompoundDrawables(drawable, null, null, null);
    }
  }
}
