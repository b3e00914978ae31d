/*
 * Lists stock phrases, each showing its content text. An item's isSelected flag switches the row
 * to white text on a color_FF2E6A background; unselected rows get black text on a transparent
 * background. The Activity passed at construction is used only to resolve colors.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.OftenLanguageBean;

import java.util.List;

public class OftenLanguageAdapter extends BaseRecyclerAdapter {

  private Activity activity;

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (OftenLanguageBean) o);
  }

  public OftenLanguageAdapter(@Nullable List<OftenLanguageBean> data, Activity activity) {
    super(R.layout.often_language_rv_item, data);
    this.activity = activity;
  }

  protected void bindItem(BaseViewHolder helper, OftenLanguageBean item) {

    helper.setText(R.id.content, item.getContent());
    helper.getView(R.id.iv_selected).setVisibility(!item.isSelected()?View.GONE:View.GONE);
    // Text color and background are both set on every bind, so a recycled row never keeps another
    // row's selection look.
    helper.setTextColor(R.id.content, item.isSelected()?activity.getResources().getColor(R.color.white):activity.getResources().getColor(R.color.color_000000));
    helper.getView(R.id.rl_bj).setBackgroundColor(item.isSelected()?activity.getResources().getColor(R.color.color_FF2E6A):activity.getResources().getColor(R.color.transparent));
  }
}
