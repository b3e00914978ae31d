/*
 * Binds image URLs into square thumbnails for a three-column grid. The size comes from the screen
 * width, and each image loads with a placeholder until it is ready.
 */
package com.norbevia.majiabao.nearby.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.SystemUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.nearby.R;

public class MomentTAGAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public MomentTAGAdapter() {
        super(R.layout.item_moment_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout layout = helper.getView(R.id.layout);
        CircleImageView imageView = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Each thumbnail is a third of the screen width left after 84dp is taken off. For example,
        // on a 1080px-wide screen at density 3, 84dp is 252px, and (1080 - 252) / 3 gives 276px.
        layoutParams.width = (SystemUtils.getDeviceWh(mContext)[0] - DpPxConversion.getInstance().dp2px(mContext, 84)) / 3;
        // Height equals width, so every cell is square.
        layoutParams.height = layoutParams.width;
        layout.setLayoutParams(layoutParams);
        ImageLoader.with(mContext)
                .load(item)
                .placeholder(R.mipmap.personal_center_head)
                .into(imageView);
    }
}
