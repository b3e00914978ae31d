/*
 * Binds image URL strings into square thumbnails sized for a three-column grid, the layout that
 * the moments list uses for each post's images.
 */
package com.melrolor.jgl.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class ImageAdapter2 extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }

    public ImageAdapter2() {
        super(R.layout.image_item);
    }

    protected void bindItem(BaseViewHolder helper, String item) {
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
        SquareImageView imageView = (SquareImageView) helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The side length is (screen width - 90dp) / 3. For example, 1080px with dp2px giving 270
        // yields 270px, and the same params object is then set on the parent layout.
        layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 90.0F)) / 3;
        layoutParams.height = layoutParams.width;
        layout.setLayoutParams(layoutParams);
        ImageLoader.with(mContext)
                .load(item)
                .placeholder(R.mipmap.default_head)
                .into(imageView);
    }

}
