/*
 * Shows the avatars of a room's members online in a row, each avatar overlapping the one before it
 * in the list's reversed order; the last of the count avatars, the first one drawn, has no
 * overlap.
 */
package com.melrolor.jgl.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GroupChatBean;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.List;

public class OnlineListAdapter extends BaseRecyclerAdapter<GroupChatBean.ListBean.OnlineListsBean, BaseViewHolder> {

    private final int count;

    public OnlineListAdapter(List<GroupChatBean.ListBean.OnlineListsBean> data, int count) {
        super(R.layout.item_online_user, data);
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupChatBean.ListBean.OnlineListsBean item) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.default_head).into(avatar);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) avatar.getLayoutParams();
        params.setMarginStart(helper.getLayoutPosition() == count - 1 ? 0 : -DensityUtils.getInstance().dp2px(mContext, 8));
        avatar.setLayoutParams(params);
    }
}
