/*
 * Draws one tile per level. The level number comes from the row position, the getIncome value is
 * shown with a degree mark, and a progress bar is sized from the item's schedule over a fixed
 * 100dp track. setLevelCount must be called before binding so the last row gets the right-end
 * drawables. Rows whose getIsLeverCheck is "1" are drawn with the large icon and highlight colors;
 * all other rows are dimmed.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.IntimImBean;
import com.melrolor.jgl.utils.DensityUtils;

public class IntimLevelAdapter extends BaseRecyclerAdapter {

  /**
   * Reassigned in every bindItem call before it is used, so no value carries over from one row to
   * the next.
   */
  RelativeLayout.LayoutParams progressParams;
  /**
   * Defaults to 0; until setLevelCount is called, no row matches the last-row check.
   */
  int levelCount;


  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (IntimImBean.LeverListBean) o);
  }

  public IntimLevelAdapter(){
    super(R.layout.item_intim_love);
  }

  public void setLevelCount(int levelCount){
    this.levelCount = levelCount;
  }


  protected void bindItem(BaseViewHolder helper, IntimImBean.LeverListBean item) {
    ImageView ivLove = (ImageView) helper.getView(R.id.iv_love);
    ImageView ivPosition = (ImageView) helper.getView(R.id.iv_position);
    TextView tvC = (TextView) helper.getView(R.id.tv_c);
    TextView tvLevel = (TextView) helper.getView(R.id.tv_level);
    helper.setText(R.id.tv_c, item.getIncome()+"℃");
    // Levels are numbered from 1 by adapter position, so the third row shows "Lv.3".
    helper.setText(R.id.tv_level, "Lv."+(helper.getAdapterPosition()+1));

    View progress = helper.getView(R.id.v_progress);
    View progressBg = helper.getView(R.id.v_progress_bg);
    // Only the final row uses the right-end shapes; every earlier row uses the center shapes.
    if (helper.getLayoutPosition() == (levelCount - 1)) {
       progressBg.setBackgroundResource(R.drawable.bg_shape_progress_qmd_bg_right);
       progress.setBackgroundResource(R.drawable.bg_shape_progress_qmd_right);
    }else {
      progressBg.setBackgroundResource(R.drawable.bg_shape_progress_qmd_bg_center);
      progress.setBackgroundResource(R.drawable.bg_shape_progress_qmd_center);
    }

    // Schedule "100" fills the whole 100dp track and "0" gives a zero-width bar. Any other value n
    // gets n + 22 dp, at most the 100dp track, so "50" gives 72dp and "90" gives 100dp. Because
    // other values are parsed as integers, a null or non-numeric schedule throws
    // NumberFormatException.
    if (TextUtils.equals("100", item.getSchedule())) {
      progressParams = new  RelativeLayout.LayoutParams(DensityUtils.getInstance().dp2px(mContext, 100),
          DensityUtils.getInstance().dp2px(mContext, 8));

    }else if(!TextUtils.equals("0", item.getSchedule())) {
      progressParams = new  RelativeLayout.LayoutParams(DensityUtils.getInstance().dp2px(mContext, Math.min(Integer.parseInt(item.getSchedule())+22, 100)),
          DensityUtils.getInstance().dp2px(mContext, 8));

    }else {
      progressParams = new  RelativeLayout.LayoutParams(DensityUtils.getInstance().dp2px(mContext, Integer.parseInt(item.getSchedule())),
          DensityUtils.getInstance().dp2px(mContext, 8));
    }

    // The first row gets a 16dp left margin on both the track and the bar, while later rows get
    // none. Every row gets the same 15dp top margin, so the bar and track line up.
    if (helper.getAdapterPosition() == 0) {
      RelativeLayout.LayoutParams paramsProgressBg = new  RelativeLayout.LayoutParams(DensityUtils.getInstance().dp2px(mContext, 100),
          DensityUtils.getInstance().dp2px(mContext, 8));
      paramsProgressBg.setMargins(DensityUtils.getInstance().dp2px(mContext, 16),
          DensityUtils.getInstance().dp2px(mContext, 15),
          0,0);
      progressBg.setLayoutParams(paramsProgressBg);
      progressParams.setMargins(DensityUtils.getInstance().dp2px(mContext, 16),
          DensityUtils.getInstance().dp2px(mContext, 15),
          0,0);

    }else {
      RelativeLayout.LayoutParams paramsProgressBg = new  RelativeLayout.LayoutParams(DensityUtils.getInstance().dp2px(mContext, 100),
          DensityUtils.getInstance().dp2px(mContext, 8));
      paramsProgressBg.setMargins(DensityUtils.getInstance().dp2px(mContext, 0),
          DensityUtils.getInstance().dp2px(mContext, 15),
          0,0);
      progressBg.setLayoutParams(paramsProgressBg);

      progressParams.setMargins(DensityUtils.getInstance().dp2px(mContext, 0),
          DensityUtils.getInstance().dp2px(mContext, 15),
          0,0);
    }

    // The bar's params carry the same margins as the track, so the bar starts at the track's left
    // edge.
    progress.setLayoutParams(progressParams);

    System.out.println("isLevelCheck-------->"+item.getIsLeverCheck());
    // Only the exact string "1" marks a level as checked; null or any other value takes the dimmed
    // branch.
    if (TextUtils.equals(item.getIsLeverCheck(), "1")) {
      ivLove.setImageResource(R.mipmap.intim_love_big);
      ivPosition.setImageResource(R.mipmap.intim_select);
      tvC.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
      tvLevel.setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }else {
      ivLove.setImageResource(R.mipmap.intim_love_small);
      ivPosition.setImageResource(R.mipmap.intim_select_no);
      tvC.setTextColor(mContext.getResources().getColor(R.color.color_9D9D9D));
      tvLevel.setTextColor(mContext.getResources().getColor(R.color.color_9D9D9D));
    }

  }

}
