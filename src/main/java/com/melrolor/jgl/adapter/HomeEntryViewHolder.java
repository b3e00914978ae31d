/*
 * Builds the home-screen entry views and picks the layout from the Integer data: 0 gives the
 * red-pack entry and any other value the first-charge entry. The public fields are reassigned on
 * every call, so they point at the views of the latest inflation, and the animations come from the
 * host HomeActivity.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ViewCreator;

import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.RedPackTimer;

import swb.jgm.ui.HomeActivity;

public class HomeEntryViewHolder implements ViewCreator<Integer> {
    private View rootView;
    /**
     * host is set only when the constructor receives a HomeActivity, and both branches of
     * createView read animations from it, so the holder needs a HomeActivity context.
     */
    private HomeActivity host;
    public RelativeLayout redPackLayout;
    public ImageView redPackImage;
    public RelativeLayout firstChargeLayout;
    public TextView redPackTime;
    public TextView firstChargeTime;
    public ImageView firstChargeImage,firstChargeBg;

    public HomeEntryViewHolder(Context context) {
        if (context instanceof HomeActivity) {
            host = (HomeActivity) context;
        }
    }

    @Override
    public View createView(Context context, int position, Integer type) {
        // type is an Integer unboxed for this comparison, so a null type throws.
        if (type == 0) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_home_red_pake, null);
            redPackLayout = rootView.findViewById(R.id.rlly_redpack);
            redPackImage = rootView.findViewById(R.id.img_redpack);
            redPackTime = rootView.findViewById(R.id.tv_redpack_time);
            // A countdown of 0 hides the timer and starts the red-pack animation; a running
            // countdown shows the timer and stops any animation.
            if (RedPackTimer.countdownMillis == 0) {
                redPackTime.setVisibility(View.GONE);
                redPackImage.startAnimation(host.redPackAnimation);
            } else {
                redPackTime.setVisibility(View.VISIBLE);
                redPackImage.clearAnimation();
            }
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_home_first_charge, null);
            firstChargeLayout = rootView.findViewById(R.id.rlly_recharge);
            firstChargeTime = rootView.findViewById(R.id.tv_recharge_time);
            firstChargeImage = rootView.findViewById(R.id.img_first_recharge);
            firstChargeBg = rootView.findViewById(R.id.iv_bg);
            firstChargeImage.startAnimation(host.firstChargeAnimation);
            ImageLoader.with(context)
                    .load(R.drawable.icon_first_recharge)
                    .into(firstChargeBg);
        }
        return rootView;
    }


}
