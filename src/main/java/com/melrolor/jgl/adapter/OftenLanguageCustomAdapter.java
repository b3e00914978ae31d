/*
 * Lists user-made phrases. The selection flag picks the text color, and together with the status
 * it picks the row background. Status "0" shows the iv_wait_ing icon and status "1" hides it.
 * Selected rows use the checked drawable for both statuses, while unselected rows use a separate
 * drawable for each status.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.OftenLanguageBean;

import java.util.List;

public class OftenLanguageCustomAdapter extends BaseRecyclerAdapter {

  private Activity activity;

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (OftenLanguageBean) o);
  }

  public OftenLanguageCustomAdapter(@Nullable List<OftenLanguageBean> data, Activity activity) {
    super(R.layout.often_language_rv_custom_item, data);
    this.activity = activity;
  }

  protected void bindItem(BaseViewHolder helper, OftenLanguageBean item) {
    helper.setText(R.id.content, item.getContent());
    helper.setTextColor(R.id.content, item.isSelected()?activity.getResources().getColor(R.color.white):activity.getResources().getColor(R.color.color_000000));

    // Only statuses "0" and "1" change the background and the wait icon; any other value leaves
    // both as the recycled view last had them. A null status throws NullPointerException from
    // equals.
    if (item.isSelected()) {
      if (item.getStatus().equals("0")){

        helper.getView(R.id.rl_bj).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_say_hi_act_0_checked));
        helper.setVisible(R.id.iv_wait_ing,true);

      }

      if (item.getStatus().equals("1")){

        // Selected rows get the same checked background whatever their status; only the wait icon
        // differs.
        helper.getView(R.id.rl_bj).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_say_hi_act_0_checked));
        helper.setVisible(R.id.iv_wait_ing,false);

      }
    }else {
      if (item.getStatus().equals("0")){

        helper.getView(R.id.rl_bj).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_say_hi_act_0));
        helper.setVisible(R.id.iv_wait_ing,true);

      }

      if (item.getStatus().equals("1")){

        helper.getView(R.id.rl_bj).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_say_hi_act_0_un));
        helper.setVisible(R.id.iv_wait_ing,false);

      }
    }

  }

}
