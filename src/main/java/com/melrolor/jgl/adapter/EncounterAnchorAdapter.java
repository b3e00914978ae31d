/*
 * Binds EncounterBean.ListBean entries into anchor_encount_list_item as square tiles for a
 * two-column grid. Each bind sizes the root layout from the screen width, loads the avatar through
 * two bitmap transformations with a placeholder, and sets the nickname and city text.
 */
package com.melrolor.jgl.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;
import cn.melrolor.iglhx.CacheStrategy;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.EncounterBean;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.AvatarTransformation;

public class EncounterAnchorAdapter extends BaseRecyclerAdapter {

    public EncounterAnchorAdapter() {
        super(R.layout.anchor_encount_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must contain EncounterBean.ListBean objects only.
        bindEncounterAnchor(helper, (EncounterBean.ListBean) item);
    }

    protected void bindEncounterAnchor(BaseViewHolder helper, EncounterBean.ListBean anchor) {
        RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        int width = ScreenUtils.getScreenSize(mContext)[0];
        layoutParams.width = (width - DensityUtils.getInstance().dp2px(mContext, 6.0F) * 3) / 2;
        layoutParams.height = layoutParams.width;
        rootView.setLayoutParams(layoutParams);

        // The transformations run in array order, all cache levels are enabled,
        // anchor_default_head shows until the image loads, and dontAnimate turns off the
        // crossfade.
        ImageLoader.with(mContext)
                .load(anchor.getAvatar())
                .transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(mContext), new AvatarTransformation(mContext)})
                .diskCacheStrategy(CacheStrategy.ALL)
                .placeholder(R.mipmap.anchor_default_head)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.head_img));

        helper.setText(R.id.nick_name_tv, anchor.getNickname());
        helper.setText(R.id.city_tv, anchor.getCity());
    }

}
