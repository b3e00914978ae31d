/*
 * Builds one banner page per UserBannerBean each time the banner widget calls createView with a
 * position and an item. The item's type decides the look: type "1" shows the play icon and type
 * "2" hides it. In either case, a status other than "1" loads the image through a blur of radius
 * 25. Every page gets the same click listener, and each image view carries its position as a tag
 * so that listener can tell the pages apart.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BlurTransformation;
import cn.melrolor.iglhx.Transformation;
import cn.melrolor.iglhx.ViewCreator;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.UserBannerBean;

public class UserBannerAdapter implements ViewCreator<UserBannerBean> {

    /**
     * These hold only the views of the most recently created page, because every createView call
     * overwrites them.
     */
    private ImageView mediaPic;
    private ImageView playIcon;
    private View.OnClickListener clickListener;

    public UserBannerAdapter(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public UserBannerAdapter() {

    }

    @Override
    public View createView(Context context, int position, UserBannerBean item) {
        // The layout is inflated with no parent, so the returned view is unattached until the
        // banner widget adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_user_media, null);
        mediaPic = view.findViewById(R.id.iv_media_pic);
        playIcon = view.findViewById(R.id.iv_play);
        // For any type other than "1" or "2", no image is loaded and the play icon keeps the
        // visibility set in the layout.
        if ("1".equals(item.getType())) {
            playIcon.setVisibility(View.VISIBLE);
            if ("1".equals(item.getVideoStatus())) {
                ImageLoader.with(context)
                        .load(item.getImageUrl())
                        .error(R.mipmap.default_pic)
                        .into(mediaPic);
            } else {
                ImageLoader.with(context)
                        .load(item.getImageUrl())
                        .transform(new Transformation[]{new BlurTransformation(context, 25)})
                        .error(R.mipmap.default_pic)
                        .into(mediaPic);
            }
        } else if ("2".equals(item.getType())) {
            playIcon.setVisibility(View.GONE);
            // Unlike type "1", album items also show default_pic while the image loads.
            if ("1".equals(item.getAlbumStatus())) {
                ImageLoader.with(context)
                        .load(item.getImageUrl())
                        .placeholder(R.mipmap.default_pic)
                        .error(R.mipmap.default_pic)
                        .into(mediaPic);
            } else {
                ImageLoader.with(context)
                        .load(item.getImageUrl())
                        .transform(new Transformation[]{new BlurTransformation(context, 25)})
                        .placeholder(R.mipmap.default_pic)
                        .error(R.mipmap.default_pic)
                        .into(mediaPic);
            }
        }

        mediaPic.setOnClickListener(clickListener);
        // The position is stored as an Integer tag so the shared listener can read which page was
        // clicked.
        mediaPic.setTag(position);
        return view;

    }
}
