/*
 * Binds IntePointsBean.ListBean entries into item_inte_detail rows: an optional date, a balance
 * line, the points amount and time. A description is built either from the notes object or from
 * the plain note.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.IntePointsBean;

public class InteDetailAdapter extends BaseQuickAdapter {
  public InteDetailAdapter() {
    super(R.layout.item_inte_detail);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (IntePointsBean.ListBean) item);
  }

  protected void convertItem(BaseViewHolder holder, IntePointsBean.ListBean element) {
    // The date "0" takes the false branch for tv_time and sets no date text; any other value, null
    // included, passes true and sets the date.
    if (!"0".equals(element.getDate())) {
      holder.setVisible(R.id.tv_time, true);
      holder.setText(R.id.tv_time, element.getDate());
    } else {
      holder.setVisible(R.id.tv_time, false);
    }
    // The balance is framed as 余额 + value + 积分, so 120 gives "余额120积分".
    holder.setText(R.id.gold_num, "余额" + element.getSurplus_points() + "积分");
    holder.setText(R.id.tv_icon_tv,  element.getPoints()+ "积分");
    holder.setText(R.id.tv_time2, element.getTime());

    // Both the notes object and its nickname must be present for the three-part form. It joins
    // prefix, then nickname with from_uid in parentheses such as "nick(1001)", then suffix.
    if (element.getNotes() != null && !TextUtils.isEmpty(element.getNotes().getNickname())) {

      holder.setVisible(R.id.text1, true);
      holder.setVisible(R.id.text2, true);
      holder.setVisible(R.id.text3, true);
      holder.setText(R.id.text1, element.getNotes().getPrefix());
      holder.setText(R.id.text2,
          element.getNotes().getNickname() + "(" + element.getNotes().getFrom_uid() + ")");
      holder.setText(R.id.text3, element.getNotes().getSuffix());
    } else {
      // Without notes, only text1 gets true and shows the plain note, while text2 and text3 get
      // false.
      holder.setVisible(R.id.text1, true);
      holder.setVisible(R.id.text2, false);
      holder.setVisible(R.id.text3, false);
      holder.setText(R.id.text1, element.getNote());
    }
  }
}
