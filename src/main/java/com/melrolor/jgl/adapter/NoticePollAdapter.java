/*
 * Feeds a notice strip that scrolls without end. The item count is reported as Integer.MAX_VALUE,
 * and each position maps onto the notice list by modulo, so the list repeats in a loop. Tapping a
 * notice opens WebViewActivity only when its banner type is "1" and its url is non-empty; the url
 * gets the common query parameters appended.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrolor.iglhx.CommonParams;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NoticeBean;

import java.util.List;

import swb.jgm.ab.WebViewActivity;

public class NoticePollAdapter extends RecyclerView.Adapter<NoticePollAdapter.NoticeViewHolder> {
  /**
   * Held by reference, so changes the caller makes to this list show up at the next bind.
   */
  private final List<NoticeBean.ItemBean> notices;
  private final Context context;

  public NoticePollAdapter(Context context, List<NoticeBean.ItemBean> notices) {
    this.context = context;
    this.notices = notices;
  }

  @Override
  public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.item_auto_poll,null);
    NoticeViewHolder holder = new NoticeViewHolder(itemView);
    return holder;
  }

  @Override
  public void onBindViewHolder(NoticeViewHolder holder, int position) {
    // With no notices, the holder keeps whatever text it last showed, and the modulo below is
    // never reached with a zero size.
    if (notices.isEmpty()) return;
    // Position 7 with 3 notices shows notice 7 % 3 = 1, which is the second one.
    NoticeBean.ItemBean bean = notices.get(position % notices.size());
    String content  = bean.getContent();
    holder.contentView.setText(content);
    holder.contentView.setClickable(true);
    holder.contentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A tap acts on the notice this row shows, even if the list changed after binding.
        if ("1".equals(bean.getBanner_type())) {
          if (!TextUtils.isEmpty(bean.getUrl())) {
            // The url is joined with "?" exactly as stored, so a url that already holds a "?" gets
            // a second one here.
            String jumpUrl = bean.getUrl() + "?" + CommonParams.toQueryString();
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", jumpUrl);
            context.startActivity(intent);
          }
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return Integer.MAX_VALUE;
  }

  class NoticeViewHolder extends RecyclerView.ViewHolder{
      TextView contentView;
      public NoticeViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.tv_content);
      }
  }
}
