package com.melrolor.jgl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ViewCreator;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BannerBean;

import swb.jgm.ax.SquareImageView;

/**
 * Builds one banner page per call: createView inflates item_banner_base, passes the banner URL and
 * banner_default through the ImageLoader chain into the image and wires the shared click listener.
 */
public class BannerViewHolder implements ViewCreator<BannerBean> {
    private View.OnClickListener clickListener;
    /**
     * 用于展示图片的控件
     */
    private SquareImageView bannerImage;


    public BannerViewHolder(View.OnClickListener itemClick) {
        clickListener = itemClick;
    }

    /**
     * With this constructor clickListener stays null, and the image is given a null listener.
     */
    public BannerViewHolder() {

    }

    /**
     * 初始化Banner的Item布局
     */
    @Override
    public View createView(Context context, int position, BannerBean data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_base, null);
        bannerImage = view.findViewById(R.id.iv_image);
        ImageLoader.with(context)
                .load(data.getBannerUrl())
                .placeholder(R.mipmap.banner_default)
                .into(bannerImage);
        bannerImage.setOnClickListener(clickListener);
        // The position tag lets one listener shared by every page tell which banner was tapped.
        bannerImage.setTag(position);
        return view;
    }

}
