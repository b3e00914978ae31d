/*
 * Binds a sectioned list in which header and item entries are both LookSectionBean. Headers turn
 * the header value into a day and month label, and items show the wrapped LookInfoBean's avatar,
 * name, signature, age, sex badge, verification mark and time. A deleteMode flag, set from
 * outside, decides the delete control on each row.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseSectionQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.SectionEntity;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.LookBean;
import com.melrolor.jgl.bean.LookSectionBean;
import com.melrolor.jgl.utils.TimeUtils;

import java.util.List;

/**
 * 查看分区适配器
 */

public class LookSectionAdapter extends BaseSectionQuickAdapter {

  /**
   * Read only during binding; setDeleteMode does not refresh the list, so the caller must notify
   * the adapter after changing it.
   */
  private boolean deleteMode = false;

  public LookSectionAdapter(List data) {
    super(R.layout.look_belook_list_item, R.layout.look_belook_list_head_item, data);
  }

  @Override
  protected void convertHead(BaseViewHolder helper, SectionEntity item) {
    convertHeader(helper, (LookSectionBean) item);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (LookSectionBean) item);
  }

  protected void convertItem(BaseViewHolder holder, LookSectionBean element) {
    // Item rows carry their data in the entry's t field, while header rows use header.
    LookBean.LookInfoBean lookBean = element.t;
    ImageLoader.with(mContext)
        .load(lookBean.getAvatar() + "?x-oss-process=image/resize,h_150")
        .placeholder(R.mipmap.default_head)
        .into((ImageView) holder.getView(R.id.head_img));
    holder.setText(R.id.tv_nick_name, lookBean.getNickname());
    holder.setText(R.id.tv_sign_text, lookBean.getText_signature());
    holder.setText(R.id.tv_age, lookBean.getAge());
    // Only "1" takes the male badge; any other sex value, including null or empty, falls to the
    // female badge.
    if (TextUtils.equals(lookBean.getSex(), "1")) {
      // 男
      holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
      holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
    } else {
      // 女
      holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
      holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
    }
    if (lookBean.isAuthentication()) {
      // 认证
      holder.setVisible(R.id.img_look_authentication, true);
    } else {
      // 未认证
      holder.setVisible(R.id.img_look_authentication, false);
    }

    // An empty time leaves the time text empty.
    if (!TextUtils.isEmpty(lookBean.getCreate_at())) {
      holder.setText(R.id.tv_look_time,
          TimeUtils.getInstance().formatTime(lookBean.getCreate_at()));
    } else {
      holder.setText(R.id.tv_look_time, "");
    }

    // 删除模式
    if (deleteMode) {
      holder.setVisible(R.id.img_look_del, true);
      // In delete mode the delete view also goes through addOnClickListener.
      holder.addOnClickListener(R.id.img_look_del);
    } else {
      holder.setVisible(R.id.img_look_del, false);
    }
  }

  protected void convertHeader(BaseViewHolder helper, LookSectionBean item) {
    String date = TimeUtils.getInstance().formatDate(item.header);
    // The formatted date must split on "-" into exactly three parts: "y-m-d" yields day "d" and
    // month label "/m月". Any other shape leaves the header unchanged.
    if (date != null) {
      String[] split = date.split("-");
      if (split != null && split.length == 3) {
        helper.setText(R.id.tv_look_day, split[2]);
        helper.setText(R.id.tv_look_month, "/" + split[1] + "月");
      }
    }
  }

  /**
   * Only stores the flag; rows change on their next bind.
   */
  public void setDeleteMode(boolean deleteMode) {
    this.deleteMode = deleteMode;
  }
}
