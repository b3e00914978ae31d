/*
 * Binds VIP privilege rows with an icon and text, and caps the reported item count at six while
 * preview mode is 1, which is the default.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.VIPPackageV2Bean;

public class VipAuthorityV2Adapter extends BaseRecyclerAdapter {

    /**
     * Any value other than 1 reports the real data size.
     */
    private int previewMode = 1; // 为 1 时固定显示 6 项

    public VipAuthorityV2Adapter() {
        super(R.layout.vip_authority_item_v2);
    }

    public void setPreviewMode(int previewMode) {
        this.previewMode = previewMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (VIPPackageV2Bean.ListBean.VipPrivilegesBean) item);
    }

    protected void bindItem(BaseViewHolder holder, VIPPackageV2Bean.ListBean.VipPrivilegesBean item) {
        ImageLoader.with(mContext).load(item.getIcon().trim()).into((ImageView) holder.getView(R.id.vip_authority_img));
        holder.setText(R.id.vip_authority_tv, item.getText());
    }

    /**
     * In preview mode the count is 6, or the data size when there are fewer entries.
     */
    @Override
    public int getItemCount() {
        if (previewMode == 1) {
            return Math.min(6, super.getItemCount());
        } else {
            return super.getItemCount();
        }
    }

}
