/*
 * Binds a grid of visitors, each showing the nickname, a circular avatar resized to 150 pixels
 * high, and an online or offline label.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MyVisitorBean;

import java.util.List;

public class VisitorGridAdapter extends BaseRecyclerAdapter<MyVisitorBean, BaseViewHolder> {

    /**
     * The initial list may be null, as the annotation allows, and is passed straight to the base
     * adapter.
     */
    public VisitorGridAdapter(@Nullable List<MyVisitorBean> data) {
        super(R.layout.my_visitor_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyVisitorBean item) {
        bindVisitor(holder, item);
    }

    protected void bindVisitor(BaseViewHolder holder, MyVisitorBean bean) {
        holder.setText(R.id.name_tv, bean.getNickname());
        ImageLoader.with(mContext)
                .load(bean.getAvatar() + "?x-oss-process=image/resize,h_150")
                .circleCrop()
                .into((ImageView) holder.getView(R.id.head_img));

        // Only onlineStatus "1" counts as online. Any other value, including null, shows the
        // offline string.
        holder.setTextRes(R.id.status_tv,
                "1".equals(bean.getOnlineStatus()) ? R.string.str_online : R.string.str_offline);
    }
}
