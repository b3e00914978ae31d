/*
 * Multi-type adapter for the moment photo grid. Type 0 rows use the image layout and type 1 rows
 * use the add layout. Only type 0 rows are bound: the image is sized to a square third of the
 * usable width, the photo is loaded, and the select button is exposed as a child click.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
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

public class MomentPhotoAdapter extends BaseMultiItemAdapter {

    public MomentPhotoAdapter(@Nullable List data) {
        super(data);
        // These type keys must match the values PhotoItemBean.getItemType returns, or the base
        // adapter cannot find a layout for a row.
        addItemType(0, R.layout.item_moment_photo_image);
        addItemType(1, R.layout.item_moment_photo_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element passed to the constructor's list must be a PhotoItemBean.
        bindMomentPhoto(helper, (PhotoItemBean) item);
    }

    protected void bindMomentPhoto(BaseViewHolder helper, PhotoItemBean photo) {
        // Type 1 rows get no binding here, so the add layout shows only what it declares.
        if (photo.getItemType() == 0) {
            SquareImageView imageView = (SquareImageView) helper.getView(R.id.iv_image_mj);
            RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Side = (screen width − 40dp) / 3 with integer division. For example, 1080px with
            // 40dp = 120px gives 320px.
            layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 40.0F)) / 3;
            layoutParams.height = layoutParams.width;
            layout.setLayoutParams(layoutParams);
            ImageLoader.with(mContext)
                    .load(photo.getImage_url())
                    .into(imageView);
                    // Only image rows register the select click; add rows register no child click
                    // here.
                    helper.addOnClickListener(R.id.iv_select);
        }
    }
}
