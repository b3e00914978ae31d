/*
 * Shows recharge coupons with an icon, a note and a description. Coupons whose getExpire() equals
 * "1" get the expired background and muted colors, and their desc text is shown. All other coupons
 * get the active colors and a CountDownTimer that rewrites tv_desc once per second with the time
 * left. A row keeps its timer as a tag: binding the row again cancels it, and the timer only runs
 * while the row is attached to a window.
 */
package com.melrolor.jgl.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.RechargeCouponBean;

public class CouponAdapter extends BaseRecyclerAdapter<RechargeCouponBean, BaseViewHolder> {

    /** Stops a row's countdown when the row leaves the window and starts it again on return. */
    private final View.OnAttachStateChangeListener countdownWhileAttached = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            CountDownTimer timer = (CountDownTimer) v.getTag(R.id.tv_desc);
            if (timer != null) {
                timer.cancel();
                timer.start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            CountDownTimer timer = (CountDownTimer) v.getTag(R.id.tv_desc);
            if (timer != null) {
                timer.cancel();
            }
        }
    };

    public CouponAdapter() {
        super(R.layout.item_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCouponBean item) {
        bindCoupon(helper, item);
    }

    protected void bindCoupon(BaseViewHolder helper, RechargeCouponBean item) {
        // A row bound again first stops the countdown of the coupon it showed before.
        countdownWhileAttached.onViewDetachedFromWindow(helper.itemView);
        helper.itemView.setTag(R.id.tv_desc, null);
        helper.itemView.removeOnAttachStateChangeListener(countdownWhileAttached);
        helper.itemView.addOnAttachStateChangeListener(countdownWhileAttached);
        ImageView imgIcon = helper.getView(R.id.img_icon);
        ImageLoader.with(mContext).load(item.getIcon()).into(imgIcon);
        helper.setText(R.id.tv_note, item.getNote());
        // TextUtils.equals returns false for a null expire value, so a null value takes the
        // countdown branch.
        if (TextUtils.equals(item.getExpire(), "1")) {
            helper.setBackgroundRes(R.id.tv_operation, R.drawable.bg_coupon_expire);
            helper.setTextColor(R.id.tv_note, mContext.getResources().getColor(R.color.color_DCDCDC));
            helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.color_DCDCDC));
            helper.setText(R.id.tv_desc, item.getDesc());
        } else {
            helper.setBackgroundRes(R.id.tv_operation, R.drawable.bg_coupon_goto);
            helper.setTextColor(R.id.tv_note, mContext.getResources().getColor(R.color.color_c333333));
            helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.color_FF1616));
            // The 1000 ms interval drives one onTick per second. The Long.MAX_VALUE duration means
            // onFinish is never reached in practice.
            helper.itemView.setTag(R.id.tv_desc, new CountDownTimer(Long.MAX_VALUE, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // expire_at is treated as epoch seconds and must parse as a long. For example,
                    // a coupon expiring 1000 s from now gives "1000", which becomes 1,000,000 ms
                    // and renders as "仅剩0天0时16分40秒".
                    String countdownValue = Long.parseLong(item.getExpire_at()) - System.currentTimeMillis() / 1000 + "";
                    String textTime = formatCountdown(Long.parseLong(countdownValue) * 1000);

                    helper.setText(R.id.tv_desc, "仅剩" + textTime);
                }

                @Override
                public void onFinish() {
                }
            }.start());
        }


        helper.addOnClickListener(R.id.tv_operation);
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds using integer division and
     * remainders. For example, 90,061,000 ms gives 1天1时1分1秒.
     */
    public String formatCountdown(long countdownInMillis) {
        long days = countdownInMillis / (1000 * 60 * 60 * 24);
        long hours = (countdownInMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (countdownInMillis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (countdownInMillis % (1000 * 60)) / 1000;

        return (days + "天" + hours + "时" + minutes + "分" + seconds + "秒");
    }
}
