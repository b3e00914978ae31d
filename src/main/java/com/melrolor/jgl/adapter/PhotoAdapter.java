/*
 * Lays out the photo picker grid with two row kinds registered in the constructor: type 0 shows an
 * existing photo and type 1 the add tile. bindPhoto picks the branch from each PhotoItemBean's
 * getItemType, and both branches size their view to the same third of a width, so photos and the
 * add tile line up.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.PhotoItemBean;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.List;

import swb.jgm.ax.SquareImageView;

public class PhotoAdapter extends BaseMultiItemAdapter {

  public PhotoAdapter(@Nullable List data) {
    super(data);

    addItemType(0, R.layout.item_add_moment_photo_image);
    addItemType(1, R.layout.item_add_moment_photo_add);

  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindPhoto(helper, (PhotoItemBean) item);
  }

  protected void bindPhoto(BaseViewHolder helper, PhotoItemBean bean){
    // Item types other than 0 and 1 fall through without binding anything.
    switch (bean.getItemType()){
      case 0:
        SquareImageView imageview = helper.getView(R.id.iv_image_mj);
        ImageView play_img = helper.getView(R.id.play_img);
        RelativeLayout layout = helper.getView(R.id.layout);
        ViewGroup.LayoutParams params = imageview.getLayoutParams();
        int paddingPixel = DensityUtils.getInstance().dip2px(mContext, 56f);
        // The width is the first value from ScreenUtils.getScreenSize minus dip2px(mContext, 56f),
        // split three ways: 1080 and 168 give 304. The height copies it so the cell stays square.
        params.width = (ScreenUtils.getScreenSize(mContext)[0] - paddingPixel) / 3;
        params.height = params.width;
        // The params read from imageview are applied to the enclosing layout.
        layout.setLayoutParams(params);
        ImageLoader.with(mContext).load(bean.getImage_url()).into(imageview);
        if (!TextUtils.isEmpty(bean.getCover_bg())) {
          play_img.setVisibility(View.VISIBLE);
        } else {
          play_img.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.play_img);
        helper.addOnClickListener(R.id.iv_select);
        break;
      case 1:
        ImageView iv_add = helper.getView(R.id.iv_add);
        RelativeLayout.LayoutParams paramsadd = (RelativeLayout.LayoutParams) iv_add.getLayoutParams();
        int paddingPixeladd = DensityUtils.getInstance().dip2px(mContext, 56f);
        paramsadd.width = (ScreenUtils.getScreenSize(mContext)[0] - paddingPixeladd) / 3;
        paramsadd.height = paramsadd.width;
        iv_add.setLayoutParams(paramsadd);
        break;
    }
  }
}
