/*
 * Shows a three-column grid of saved pictures, each loaded from getUrl into a square cell. The
 * item's long-select flag decides whether the selection checkbox is shown and checked. Status "0"
 * overlays an un-auth label and a dim layer. The checkbox view is registered with the base adapter
 * for click handling on every bind.
 */
package com.melrolor.jgl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.socket_bean.OftenPicBean;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import swb.jgm.ax.SquareImageView;

public class OftenPicAdapter extends BaseRecyclerAdapter {

  private List<String> imagePaths =new ArrayList<>();
  private boolean editMode = false;

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (OftenPicBean) o);
  }


  public OftenPicAdapter(@Nullable List<OftenPicBean> data) {
    super(R.layout.item_ofen_pic,data);
  }

  public  OftenPicAdapter() {
    super(R.layout.item_ofen_pic);
  }

  protected void bindItem(BaseViewHolder baseViewHolder, OftenPicBean itemBean) {

    SquareImageView ivImage = (SquareImageView) baseViewHolder.getView(R.id.iv_image_mj);

    //根据屏幕大小设置高和宽
    RelativeLayout layout = (RelativeLayout) baseViewHolder.getView(R.id.layout);
    ViewGroup.LayoutParams params = ivImage.getLayoutParams();
    // Screen width minus 60dp, split three ways; a 1080px screen at density 3 gives (1080 - 180) /
    // 3 = 300px squares.
    params.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 60)) / 3;
    params.height = params.width;
    // The image view's params object is applied to the outer layout, so the cell and the image
    // share one size.
    layout.setLayoutParams(params);
    ImageLoader.with(mContext)
        .load(itemBean.getUrl())
        .into(ivImage);

    // Each branch sets both the visibility and the icon, because recycled holders still carry the
    // previous row's state.
    if (itemBean.isLongSelected()) {
      baseViewHolder.setVisible(R.id.img_select, true);
      baseViewHolder.setImageResource(R.id.img_select, R.mipmap.checkbox_pressed);
    }else {
      baseViewHolder.setVisible(R.id.img_select, false);
      baseViewHolder.setImageResource(R.id.img_select, R.mipmap.icon_photo_check_un);
    }

    // Any status other than "0", including null, hides the label and the overlay.
    if ("0".equals( itemBean.getStatus())) {
      baseViewHolder.getView(R.id.un_auth_tv).setVisibility(View.VISIBLE);
      baseViewHolder.setVisible(R.id.view_select_bg, true);
    }else{
      baseViewHolder.getView(R.id.un_auth_tv).setVisibility(View.GONE);
      baseViewHolder.setVisible(R.id.view_select_bg, false);
    }

    // Registers img_select for click reporting through the base adapter; it runs on every bind, so
    // each recycled holder stays registered.
    baseViewHolder.addOnClickListener(R.id.img_select);
  }

}
