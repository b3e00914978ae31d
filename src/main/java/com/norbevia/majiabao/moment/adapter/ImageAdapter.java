/*
 * Shows a list of image URLs as square thumbnails in a three-column grid. Each cell's side is
 * computed from the screen width every time a row is bound. The picture is loaded through
 * ImageLoader, and a placeholder is shown until it arrives.
 */
package com.norbevia.majiabao.moment.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.SystemUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.moment.R;

public class ImageAdapter  extends BaseRecyclerAdapter<String, ItemViewHolder> {
    private int imageViewWidth;

    public ImageAdapter() {
        super(R.layout.image_item_mj);

    }

    @Override
    protected void convert(ItemViewHolder helper, String item) {
        RelativeLayout mRelativeLayout = helper.getView(R.id.layout);
        CircleImageView iv_image=helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        // The side is one third of the screen width minus 117dp, using integer division. For
        // example, on a 1080px screen at density 3, 117dp is 351px, so each side is (1080 - 351) /
        // 3 = 243px.
        layoutParams.width = (SystemUtils.getDeviceWh(mContext)[0] - DpPxConversion.getInstance().dp2px(mContext,117)) / 3;
        layoutParams.height = layoutParams.width;
        // The same params object, now square, is also given to the enclosing RelativeLayout, so
        // the cell and the image share that size.
        mRelativeLayout.setLayoutParams(layoutParams);
        ImageLoader.with(mContext)
                .load(item)
                .placeholder(R.mipmap.personal_center_head)

                .into(iv_image);
    }

    public void setImageViewWidth(int imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }
}
