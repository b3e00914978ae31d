/*
 * Shows nearby users in a two-column grid of square cells with avatar, nickname, distance, online
 * dot, level badge and first tag. The level badge shows when a level exists, unless the item's sex
 * and the stored "gender" preference hide it. The row at
 * layout position 1 gets a looping wobble animation on its video-call icon. Taps on rl_call_video
 * are registered for the base adapter to report.
 */
package com.melrolor.jgl.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.SquareImageView;

public class NearbyUserAdapter extends BaseRecyclerAdapter {


  @Override
  @SuppressLint("WrongConstant")
  protected void convert(BaseViewHolder baseViewHolder, Object o) {
    bindItem(baseViewHolder, (NearbyBean) o);
  }

  public NearbyUserAdapter(){
    super(R.layout.nearby_user_list_item);
  }


  @SuppressLint("WrongConstant")
  protected void bindItem(BaseViewHolder helper, NearbyBean item) {
    RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
    ViewGroup.LayoutParams params = layout.getLayoutParams();
    // Screen width less 17dp, halved with integer division; a 1080px screen at density 3 gives
    // (1080 - 51) / 2 = 514px per side.
    params.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 17)) / 2;
    params.height = params.width;
    layout.setLayoutParams(params);
    // Only an online status of exactly "1" shows the online dot.
    if ("1".equals(item.getOnline_status())) {
      helper.setVisible(R.id.iv_city_online_status, true);
    }else {
      helper.setVisible(R.id.iv_city_online_status, false);
    }
    SquareImageView headImage = (SquareImageView) helper.getView(R.id.head_img);
    ImageLoader.with(mContext).load(item.getAvatar()).into(headImage);
    helper.setText(R.id.nick_name_tv, item.getNickname());
    helper.setText(R.id.distance_tv, item.getDistance());

    ImageView imgCallVideo = (ImageView) helper.getView(R.id.img_call_video);
    // The icon keeps the animator of an earlier bind as a tag; it is cancelled and the icon set
    // straight before this bind decides again.
    ObjectAnimator oldAnimator = (ObjectAnimator) imgCallVideo.getTag(R.id.img_call_video);
    if (oldAnimator != null) {
      oldAnimator.cancel();
      imgCallVideo.setTag(R.id.img_call_video, null);
      imgCallVideo.setRotation(0);
    }
    // Only the row at layout position 1 starts this animator. It rotates the icon from -14 to 15
    // and back to -14 degrees every 300ms with linear timing, and a repeat count of -1 makes it
    // repeat without end.
    if (helper.getLayoutPosition()==1) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(imgCallVideo, "rotation", -14, 15, -14);
      imgCallVideo.setTag(R.id.img_call_video, animator);
      animator.setDuration(300);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.setRepeatMode(ValueAnimator.INFINITE);
      animator.setInterpolator(new LinearInterpolator());
      animator.start();
    }

    TextView tvLevel = (TextView) helper.getView(R.id.tv_level);
    if (!TextUtils.isEmpty(item.getLevel())){
      tvLevel.setVisibility(View.VISIBLE);
      // The badge background comes from LevelBadgeUtils, keyed by the item's sex and its level
      // text.
      helper.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(item.getSex(),item.getLevel()));
      helper.setText(R.id.tv_level, item.getLevel());
    }else {
      tvLevel.setVisibility(View.GONE);
    }
    // This check runs after the level check and can override it. A sex of "2" while the stored
    // gender is "1" hides the badge. Any other non-empty sex shows the badge when there is a
    // level.
    if (!TextUtils.isEmpty(item.getSex())) {
      if (item.getSex().equals("2") && TextUtils.equals("1", PrefsHelper.getInstance().getString("gender", ""))) {
        tvLevel.setVisibility(View.GONE);
      }else if (!TextUtils.isEmpty(item.getLevel())) {
        tvLevel.setVisibility(View.VISIBLE);
      }
    }

    TextView tvType = (TextView) helper.getView(R.id.anchor_type_tv);
    // Only the first tag is shown; a null or empty list, or an empty first tag, hides the type
    // label.
    if (item.getTags()!=null && item.getTags().size()>0 ) {
      if (!TextUtils.isEmpty(item.getTags().get(0))) {
        tvType.setVisibility(View.VISIBLE);
        tvType.setText(item.getTags().get(0));
      } else {
        tvType.setVisibility(View.GONE);
      }
    } else {
      tvType.setVisibility(View.GONE);
    }
    // Registered on every bind, so each recycled holder keeps rl_call_video wired for click
    // reporting.
    helper.addOnClickListener(R.id.rl_call_video);
  }

}
