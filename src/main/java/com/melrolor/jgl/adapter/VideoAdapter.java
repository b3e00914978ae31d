/*
 * Shows a grid of video tiles plus an add tile, registered as item types 0 and 1. Only type 0
 * items are bound. Each gets a square size from the screen width, a duration label, a selection
 * overlay, a clear or blurred cover depending on videoStatus, and optional check-status badges.
 * setHidePlayIcon changes a flag that binding reads, then redraws every row.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BlurTransformation;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;
import cn.melrolor.iglhx.Transformation;

import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.List;

import swb.jgm.ax.SquareImageView;

/**
 *
 * 我的视频 adapter
 */
public class VideoAdapter extends BaseMultiItemAdapter<MyVideoItemBean, BaseViewHolder> {

    /**
     * Set once in the constructor. When false, both check-status badges are hidden whatever
     * checkStatus holds.
     */
    private boolean showAuthBadge;

    /**
     * Affects only tiles whose videoStatus is "1". All other tiles hide the play icon anyway.
     */
    private boolean hidePlayIcon;

    public VideoAdapter(@Nullable List<MyVideoItemBean> data, boolean showAuthBadge) {
        super(data);
        this.showAuthBadge = showAuthBadge;

        // getItemType selects the layout: 0 for a video tile, 1 for the add tile.
        addItemType(0, R.layout.item_my_video_image);
        addItemType(1, R.layout.item_my_photo_add);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyVideoItemBean item) {
        bindVideoItem(holder, item);
    }

    protected void bindVideoItem(BaseViewHolder holder, MyVideoItemBean item) {
        // Type 1 tiles carry no data, so nothing is bound for them.
        if (item.getItemType() == 0) {
            holder.setText(R.id.tv_time, formatDuration(item.getVideoTime()));
            RelativeLayout selectLayout = holder.getView(R.id.rl_select);
            selectLayout.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            SquareImageView imageView = holder.getView(R.id.iv_image);
            RelativeLayout layout = holder.getView(R.id.layout);
            ViewGroup.LayoutParams laParams = imageView.getLayoutParams();
            // Tile side = (screen width − 40dp in px) / 3. For example, a 1080 px screen with 120
            // px for the margin gives 320 px. These params are the image's own and are also set on
            // the container, so both take that size.
            laParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 40.0F)) / 3;
            laParams.height = laParams.width;
            layout.setLayoutParams(laParams);//装载
            // Only videoStatus "1" shows the clear cover. Any other value, including null, shows a
            // blurred cover with the lock icon.
            if ("1".equals(item.getVideoStatus())) {
                ImageLoader.with(mContext).load(item.getImageUrl())
                        .placeholder(R.mipmap.default_pic)
                        .error(R.mipmap.default_pic)
                        .into(imageView);
                if (hidePlayIcon) {
                    holder.getView(R.id.play_img).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.play_img).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.lock_img).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.lock_img).setVisibility(View.VISIBLE);
                holder.getView(R.id.play_img).setVisibility(View.GONE);
                ImageLoader.with(mContext).load(item.getImageUrl())
                        .transform(new Transformation[]{new BlurTransformation(mContext,
                                25)})
                        .placeholder(R.mipmap.default_pic)
                        .error(R.mipmap.default_pic)
                        .into((ImageView) holder.getView(R.id.iv_image));
            }
            if (!showAuthBadge) {
                holder.getView(R.id.auth_success_tv).setVisibility(View.GONE);
                holder.getView(R.id.un_auth_tv).setVisibility(View.GONE);
            } else {
                // checkStatus "2" shows un_auth. Any other value, including null, shows
                // auth_success.
                if("2".equals(item.getCheckStatus())) {
                    holder.getView(R.id.auth_success_tv).setVisibility(View.GONE);
                    holder.getView(R.id.un_auth_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.auth_success_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.un_auth_tv).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Turns a seconds string into zero-padded mm:ss. For example, "125" gives "02:05", and "3725"
     * gives "62:05" because minutes never roll into hours. A non-numeric or null value makes
     * parseInt throw.
     */
    private String formatDuration(String duration) {
        int seconds = Integer.parseInt(duration);
        int minute = seconds / 60;
        int second = seconds % 60;
        String formatTime = "";
        if (minute < 10) {
            formatTime = "0" + minute;
        } else {
            formatTime = String.valueOf(minute);
        }
        if (second < 10) {
            formatTime = formatTime + ":" + "0" + second;
        } else {
            formatTime = formatTime + ":" + second;
        }
        return formatTime;
    }

    public void setHidePlayIcon(boolean hidePlayIcon) {
        this.hidePlayIcon = hidePlayIcon;
        // Redraws every row, because binding reads this flag rather than each item.
        notifyDataSetChanged();
    }
}
