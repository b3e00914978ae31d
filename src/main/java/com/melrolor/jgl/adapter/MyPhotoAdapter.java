/*
 * Shows a grid of the user's photos with two row types: type 0 is a photo tile and type 1 is an
 * add tile that gets no binding here. For a photo tile, bindItem sizes the cell to a third of the
 * usable screen width. It then loads the image either plainly or blurred, depending on album
 * status. Finally it picks which of two auth labels to show from three inputs: the showAuth flag
 * given at construction, the global AppConfig.isAuthHidden switch and the item's check status.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.AppConfig;
import cn.melrolor.iglhx.BlurTransformation;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;
import cn.melrolor.iglhx.Transformation;

import com.common.sns.bean.MyPhotoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.List;

import swb.jgm.ax.SquareImageView;

public class MyPhotoAdapter extends BaseMultiItemAdapter {

  /**
   * When false, both auth labels are hidden for every photo, whatever the item's check status.
   */
  private boolean showAuth;

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (MyPhotoItemBean) o);
  }

  public MyPhotoAdapter(@Nullable List<MyPhotoItemBean> data,boolean showAuth) {
    super(data);
    // These keys must match what MyPhotoItemBean.getItemType returns: 0 for photo tiles and 1 for
    // the add tile.
    addItemType(0, R.layout.item_my_photo_image);
    addItemType(1, R.layout.item_my_photo_add);
    this.showAuth = showAuth;
  }

  protected void bindItem(BaseViewHolder baseViewHolder, MyPhotoItemBean itemBean) {
    // Type 1 rows keep their layout exactly as inflated; nothing is bound for them.
    if (itemBean.getItemType()==0) {
      RelativeLayout rlSelect = (RelativeLayout) baseViewHolder.getView(R.id.rl_select);
      rlSelect.setVisibility(itemBean.isSelect()?View.VISIBLE:View.GONE);
      SquareImageView ivImage = (SquareImageView) baseViewHolder.getView(R.id.iv_image);
      RelativeLayout layout = (RelativeLayout) baseViewHolder.getView(R.id.layout);
      //根据屏幕大小设置高和宽
      ViewGroup.LayoutParams params = ivImage.getLayoutParams();
      // Screen width minus 40dp, split into three equal columns; for example, a 1080px screen at
      // density 3 gives (1080 - 120) / 3 = 320px per side.
      params.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 40)) / 3;
      params.height = params.width;
      // The params object read from the image view is applied to the outer layout, so the cell and
      // the image share one square size.
      layout.setLayoutParams(params);
      if ("1".equals(itemBean.getAlbum_status())){
        //展示图片
        ImageLoader.with(mContext).load(itemBean.getImage_url())
            .placeholder(R.mipmap.default_pic)
            .error(R.mipmap.default_pic)
            .into(ivImage);
        baseViewHolder.getView(R.id.lock_img).setVisibility(View.GONE);
      }else {
        // Any album status other than "1", including null, shows the lock icon and loads the image
        // blurred with radius 25.
        baseViewHolder.getView(R.id.lock_img).setVisibility(View.VISIBLE);
        ImageLoader.with(mContext).load(itemBean.getImage_url())
            .transform(new Transformation[]{new BlurTransformation(mContext, 25)})
            .placeholder(R.mipmap.default_pic)
            .error(R.mipmap.default_pic)
            .into(ivImage);
      }
      if (!showAuth){
        baseViewHolder.getView(R.id.auth_success_tv).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.un_auth_tv).setVisibility(View.GONE);
      }else if (AppConfig.isAuthHidden()){
        baseViewHolder.getView(R.id.auth_success_tv).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.un_auth_tv).setVisibility(View.GONE);
      }else if ("2".equals(itemBean.getCheckStatus())) {
        baseViewHolder.getView(R.id.auth_success_tv).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.un_auth_tv).setVisibility(View.VISIBLE);

      } else {
        baseViewHolder.getView(R.id.auth_success_tv).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.un_auth_tv).setVisibility(View.GONE);
      }
    }
  }
}
