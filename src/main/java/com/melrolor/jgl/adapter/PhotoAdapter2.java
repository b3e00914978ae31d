/*
 * Shows a three-column grid of profile photos from PhotoItemBean items, with an edit mode that
 * adds selection marks and review labels. The host calls setEditMode and setSelectable, then
 * refreshes the list itself, because neither setter notifies. While selecting, the host adds or
 * removes ids in the list returned by getSelectedIds. That list is the adapter's own, and bindItem
 * reads it on the next bind to pick the checked or unchecked icon.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.AuditConfig;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.PhotoItemBean;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import swb.jgm.ax.SquareImageView;

public class PhotoAdapter2 extends BaseMultiItemAdapter {
    private boolean editMode; // 是否是编辑模式
    /**
     * Ids of photos marked as selected, matched against PhotoItemBean.getId with contains; a
     * duplicate id changes nothing on screen.
     */
    private List<String> selectedIds = new ArrayList<>();
    private boolean selectable = false;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PhotoItemBean) item);
    }

    public PhotoAdapter2(@Nullable List data) {
        super(data);
        // Only item type 0 is registered, and bindItem draws nothing for any other type.
        addItemType(0, R.layout.item_mine_photo_image);
    }

    protected void bindItem(BaseViewHolder helper, final PhotoItemBean item) {
        if (item.getItemType() == 0) {
            SquareImageView imageView = (SquareImageView) helper.getView(R.id.iv_image_mj);
            RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The cell side is a third of the screen width minus 60dp. For example, a 1080px
            // screen where dp2px returns 180 gives (1080 - 180) / 3 = 300px. The height copies the
            // width, so the cell stays square.
            layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 60.0F)) / 3;
            layoutParams.height = layoutParams.width;
            // The image's own params object, now resized, is also set on the parent layout, so
            // both views share one instance.
            layout.setLayoutParams(layoutParams);
            ImageLoader.with(mContext)
                    .load(item.getImage_url())
                    .into(imageView);

            if (editMode) {

                if (selectable) {
                    helper.setVisible(R.id.img_select, true);
                    if (selectedIds.contains(item.getId())) {
                        helper.setVisible(R.id.view_select_bg, true);
                        helper.setImageResource(R.id.img_select, R.mipmap.icon_photo_check);
                    } else {
                        helper.setVisible(R.id.view_select_bg, false);
                        helper.setImageResource(R.id.img_select, R.mipmap.icon_photo_check_un);
                    }
                } else {
                    helper.setVisible(R.id.img_select, false);
                    helper.setVisible(R.id.view_select_bg, false);
                }
            } else {
                helper.setVisible(R.id.img_select, false);
                helper.setVisible(R.id.view_select_bg, false);
            }

            // 过审 未过审
            if (!editMode) {
                helper.getView(R.id.auth_success_tv).setVisibility(View.GONE);
                helper.getView(R.id.un_auth_tv).setVisibility(View.GONE);
            } else {
                // While AuditConfig reports auditing, both review labels stay hidden even in edit
                // mode. Otherwise checkStatus "2" shows the not-passed label, and any other value,
                // including null, shows the passed one.
                if (AuditConfig.isAuditing()) {
                    helper.getView(R.id.auth_success_tv).setVisibility(View.GONE);
                    helper.getView(R.id.un_auth_tv).setVisibility(View.GONE);
                } else if("2".equals(item.getCheckStatus())){
                    helper.getView(R.id.auth_success_tv).setVisibility(View.GONE);
                    helper.getView(R.id.un_auth_tv).setVisibility(View.VISIBLE);
                } else{
                    helper.getView(R.id.auth_success_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.un_auth_tv).setVisibility(View.GONE);
                }
            }
            helper.addOnClickListener(R.id.img_select);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
