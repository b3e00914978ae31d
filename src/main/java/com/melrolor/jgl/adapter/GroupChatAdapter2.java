/*
 * Binds GroupChatBean.ListBean rooms into group_chat_item rows. Each row gets a backdrop chosen by
 * room type, an avatar, name, title and a formatted people count. Each bind also builds a fresh
 * horizontal list of online members inside the row.
 */
package com.melrolor.jgl.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GroupChatBean;

public class GroupChatAdapter2 extends BaseQuickAdapter {
  public GroupChatAdapter2() {
    super(R.layout.group_chat_item);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (GroupChatBean.ListBean) item);
  }

  protected void convertItem(BaseViewHolder holder, GroupChatBean.ListBean element) {
    ImageView imageView = holder.getView(R.id.iv_backdrop);
    // Only "0" to "3" map to an image, so any other non-empty type leaves the image from the row's
    // previous use, and so does an empty type.
    if (!TextUtils.isEmpty(element.getRoom_type())) {
      if (element.getRoom_type().equals("0")) {
        imageView.setImageResource(R.mipmap.sing_song_icon);
      }
      if (element.getRoom_type().equals("1")) {
        imageView.setImageResource(R.mipmap.blind_date_icon);
      }
      if (element.getRoom_type().equals("2")) {
        imageView.setImageResource(R.mipmap.chat_icon);
      }
      if (element.getRoom_type().equals("3")) {
        imageView.setImageResource(R.mipmap.program_icon);
      }
    }
    ImageLoader.with(mContext)
        .load(element.getAvatar())
        .placeholder(R.mipmap.default_head)
        .into(((ImageView) holder.getView(R.id.head_iv)));
    holder.setText(R.id.tv_name, element.getNickname());
    holder.setText(R.id.tv_room_type, element.getTitle());
    // The client count is formatted into people_count_text, so the string resource must accept one
    // argument.
    holder.setText(R.id.tv_people_count,
        mContext.getString(R.string.people_count_text, element.getClient_count()));
    //加载在线详情
    RecyclerView rvOnline = ((RecyclerView) holder.getView(R.id.rv_online));
    // This layout manager is horizontal and reversed, and overriding canScrollHorizontally to
    // false stops the user from scrolling the inner list.
    LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,true) {
      @Override public boolean canScrollHorizontally() {
        return false;
      }
    };
    // Stacking from the end keeps the members lined up against the far edge when they do not fill
    // the row.
    lm.setStackFromEnd(true);
    rvOnline.setLayoutManager(lm);
    // A new layout manager and adapter are created on every bind. The list size is passed
    // alongside the list, and a null online list throws at size().
    OnlineListAdapter adapter =
        new OnlineListAdapter(element.getOnline_lists(), element.getOnline_lists().size());
    rvOnline.setAdapter(adapter);
  }
}
