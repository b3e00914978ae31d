/*
 * Shows a list of image URLs as square avatar tiles, sizing each tile from the screen width and
 * loading its URL into it.
 */
package com.norbevia.majiabao.mine.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.mine.R;

public class AvatarAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    private static final int MARGIN = 6;

    public AvatarAdapter() {
        super(R.layout.item_avatar);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_head);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The width is a third of the screen width after removing three 6dp margins. For example,
        // a 1080px-wide screen at 3x density gives (1080 - 18*3)/3 = 342px. The height copies the
        // width so the tile stays square.
        layoutParams.width = (ScreenUtils.getDeviceWh(mContext)[0] -
                DpPxConversion.getInstance().dp2px(mContext, MARGIN) * 3) / 3;
        layoutParams.height = layoutParams.width;
        imageView.setLayoutParams(layoutParams);
        ImageLoader.with(mContext).load(s).into(imageView);
    }
}
