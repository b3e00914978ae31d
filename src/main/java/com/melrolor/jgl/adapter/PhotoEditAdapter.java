/*
 * Binds MyPhotoItemBean cells for the photo editing grid. Each cell is first resized to a third of
 * the usable screen width. An item of type 1 becomes the add tile, and any other type shows the
 * stored photo with a delete button and a lock badge driven by have_lock and lock_status.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.common.sns.bean.MyPhotoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class PhotoEditAdapter extends BaseRecyclerAdapter {

    public PhotoEditAdapter() {
        super(R.layout.item_edit_update_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must contain MyPhotoItemBean objects only.
        bindPhotoEdit(helper, (MyPhotoItemBean) item);
    }

    protected void bindPhotoEdit(BaseViewHolder helper, MyPhotoItemBean photo) {
        RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.rl_content);
        // Cell side = (screen width − 46dp) / 3 with integer division. For example, a 1080px
        // screen where 46dp is 138px gives (1080 − 138) / 3 = 314px.
        int width = ScreenUtils.getScreenSize(mContext)[0];
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.width = (width - DensityUtils.getInstance().dp2px(mContext, 46.0F)) / 3;
        layoutParams.height = (width - DensityUtils.getInstance().dp2px(mContext, 46.0F)) / 3;
        rootView.setLayoutParams(layoutParams);

        SquareImageView view = (SquareImageView) helper.getView(R.id.img_update_avatar);
        ImageView imageView = (ImageView) helper.getView(R.id.img_photo_suo);
        // Type 1 is the add placeholder: the lock badge and delete button are hidden and a fixed
        // add icon is shown.
        if (photo.getItemType() == 1) {
            imageView.setVisibility(View.GONE);
            view.setImageResource(R.mipmap.icon_edit_photo_add);
            helper.setVisible(R.id.img_photo_del, false);
        } else {
            ImageLoader.with(mContext)
                    .load(photo.getImage_url())
                    .into((ImageView) helper.getView(R.id.img_update_avatar));
            helper.setVisible(R.id.img_photo_del, true);
            // The lock badge appears only when have_lock is non-empty and not "0".
            if (!TextUtils.isEmpty(photo.getHave_lock())) {
                if (photo.getHave_lock().equals("0")) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(photo.getLock_status())) {
                        // lock_status "0", "1" or empty shows the open icon; any other value shows
                        // the closed icon.
                        if (photo.getLock_status().equals("1") || photo.getLock_status().equals("0")) {
                            imageView.setImageResource(R.mipmap.icon_album_open);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_album_close);
                        }
                    } else {
                        imageView.setImageResource(R.mipmap.icon_album_open);
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        // Both child clicks are registered even on the add tile, where these views are hidden.
        helper.addOnClickListener(R.id.img_photo_del);
        helper.addOnClickListener(R.id.img_photo_suo);

    }
}
