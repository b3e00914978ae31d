/*
 * Binds image URL strings into a grid of square cells. Each cell's size is worked out from the
 * first value returned by dk.O00000Oo(mContext) before the URL goes through the OOo0000 chain,
 * with default_head as the fallback image.
 */
package com.melrolor.jgl.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseQuickAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class ImageAdapter extends BaseQuickAdapter {
  public ImageAdapter() {
    super(R.layout.image_item);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (String) item);
  }

  protected void convertItem(BaseViewHolder holder, String element) {
    RelativeLayout layout = holder.getView(R.id.layout);
    SquareImageView imageView = holder.getView(R.id.iv_image);
    ViewGroup.LayoutParams params = imageView.getLayoutParams();
    // Takes 121 dp (57 + 57 + 7) in pixels off that value and splits the rest three ways; at 1080
    // px and 3x density this is (1080 - 363) / 3 = 239 px, which becomes both width and height.
    params.width = (ScreenUtils.getScreenSize(mContext)[0]) -
        (DensityUtils.getInstance().dp2px(mContext, 57 + 57 + 7));
    params.width /= 3;
    params.height = params.width;
    // The params object read from the image view is the one applied to the outer layout, so both
    // share the computed size.
    layout.setLayoutParams(params);
    ImageLoader.with(mContext)
        .load(element)
        .placeholder(R.mipmap.default_head)
        .into(imageView);
  }
}
