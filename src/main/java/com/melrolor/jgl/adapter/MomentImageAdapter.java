/*
 * Binds image URL strings into moment cells sized to a fixed 3:4 width-to-height ratio. The URL
 * goes through the ImageLoader chain with default_pic1 as the fallback image.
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

public class MomentImageAdapter extends BaseQuickAdapter {
  public MomentImageAdapter() {
    super(R.layout.item_moment_image);
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    convertItem(holder, (String) item);
  }

  protected void convertItem(BaseViewHolder holder, String element) {
    RelativeLayout layout = holder.getView(R.id.layout);
    SquareImageView imageView = holder.getView(R.id.iv_image);
    ViewGroup.LayoutParams params = imageView.getLayoutParams();
    // Subtracts 180 dp from the first value of ScreenUtils.getScreenSize(mContext). At 1080 px and
    // 3x density the width is 1080 - 540 = 540, and the height is 540 * 4 / 3 = 720 in integer
    // math.
    params.width = (ScreenUtils.getScreenSize(mContext)[0]) -
        (DensityUtils.getInstance().dp2px(mContext, 90 + 90));
    params.height = params.width * 4 / 3;
    layout.setLayoutParams(params);
    ImageLoader.with(mContext)
        .load(element)
        .placeholder(R.mipmap.default_pic1)
        .into(imageView);
  }
}
