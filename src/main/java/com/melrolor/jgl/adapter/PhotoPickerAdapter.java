/*
 * Grid for picking photos with two kinds of cell: type 0 is a chosen photo with a select button,
 * and type 1 is the add tile. Both cells make their image square, one third of the screen width
 * after 46dp of margins is removed, so three cells fit across a row.
 */
package com.melrolor.jgl.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.PhotoItemBean;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.List;

import swb.jgm.ax.SquareImageView;

public class PhotoPickerAdapter extends BaseMultiItemAdapter {

    /**
     * Registers layouts for item types 0 and 1. Each item's getItemType must return one of these.
     */
    public PhotoPickerAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_picker_photo_image);
        addItemType(1, R.layout.item_picker_photo_add);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillPhotoItem(holder, (PhotoItemBean) item);
    }

    /**
     * 填充列表数据
     **/
    protected void fillPhotoItem(final BaseViewHolder holder, PhotoItemBean bean) {
        switch (bean.getItemType()) {
            case 0:
                SquareImageView iv_photo = (SquareImageView) holder.getView(R.id.img_photo);
                RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout);
                ViewGroup.LayoutParams layoutParams = iv_photo.getLayoutParams();
                // 屏幕宽度减去边距后三等分
                layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 46)) / 3;
                layoutParams.height = layoutParams.width;
                // Applies the photo view's params object to the outer layout, so the container
                // takes the same square size.
                layout.setLayoutParams(layoutParams);
                ImageLoader.with(mContext).load(bean.getImage_url()).into(iv_photo);

                // Only the select button reports clicks for a photo cell, and the host handles
                // them.
                holder.addOnClickListener(R.id.iv_select);
                break;
            case 1:
                ImageView img_add = (ImageView) holder.getView(R.id.iv_add);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) img_add.getLayoutParams();
                layoutParams2.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 46)) / 3;
                layoutParams2.height = layoutParams2.width;
                // The add tile gets the same square size as photo cells.
                img_add.setLayoutParams(layoutParams2);
                break;
        }
    }
}
