/*
 * Binds one VIP privilege row: it loads the icon after trimming surrounding whitespace from its
 * URL, sets the text, and colours the text dark when the privilege is highlighted or grey when it
 * is not.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.VIPPackageBean;

/**
 * Vip专属权力适配器
 */
public class VipAuthorityAdapter extends BaseRecyclerAdapter {


    public VipAuthorityAdapter() {
        super(R.layout.vip_authority_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (VIPPackageBean.VipPrivilegesBean) item);
    }

    protected void bindItem(BaseViewHolder holder, VIPPackageBean.VipPrivilegesBean item) {
        // The URL is trimmed first, so a null icon value throws here.
        ImageLoader.with(mContext).load(item.getIcon().trim()).into((ImageView) holder.getView(R.id.vip_authority_img));
        holder.setText(R.id.vip_authority_tv, item.getText());
        if (item.isHighlight()) {
            holder.setTextColor(R.id.vip_authority_tv, mContext.getResources().getColor(R.color.color_2C2C2C));
        } else {
            holder.setTextColor(R.id.vip_authority_tv, mContext.getResources().getColor(R.color.color_A2A2A2));
        }
    }
}
