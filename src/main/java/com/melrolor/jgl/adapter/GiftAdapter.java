/*
 * Binds gift entries into picker cells. Each cell is sized to a quarter of the screen width, shows
 * the gift icon and name, and gets the selected background when its layout position equals
 * selectedPosition. displayMode decides whether the price line shows the coin or the integral
 * value, and whether a row of digit images spelling the gift count appears; digitToImageRes maps
 * each digit to its image. setSelectedPosition redraws every row at once, while setDisplayMode
 * only stores the mode for rows bound afterwards.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.TextViewUtils;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GiftBean;
import com.melrolor.jgl.utils.DensityUtils;

public class GiftAdapter extends BaseRecyclerAdapter {
    /**
     * -1 matches no layout position, since positions start at 0, so no cell is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * 0 shows the coin price without a count, 1 shows the coin price plus the digit images, and
     * any other value shows the integral value with a different icon.
     */
    private int displayMode = 0;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items are cast without a check, so only GiftBean objects may be put in this adapter.
        bindGift(holder, (GiftBean) item);
    }

    public GiftAdapter() {
        super(R.layout.item_dialog_gifs);
    }

    protected void bindGift(BaseViewHolder holder, GiftBean gift) {
        RelativeLayout bgLayout = holder.getView(R.id.bg_layout);

        ViewGroup.LayoutParams layoutParams2 = bgLayout.getLayoutParams();
        int[] screenDimens = ScreenUtils.getScreenSize(mContext);
        // Four cells share the width left after 55dp; for example, a 1080px screen at density 3
        // gives (1080 - 165) / 4 = 228px by integer division, and the height is 228 + 96 = 324px.
        layoutParams2.width = (screenDimens[0] - DensityUtils.getInstance().dp2px(mContext, 55)) / 4;
        layoutParams2.height = layoutParams2.width + DensityUtils.getInstance().dp2px(mContext, 32);
        bgLayout.setLayoutParams(layoutParams2);


        RelativeLayout rl_content = holder.getView(R.id.rl_content);
        // Fresh params are built on every bind and replace whatever rl_content had before; both
        // branches centre it, so selection changes only the background.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView giftGoldTv = holder.getView(R.id.gift_gold_tv);
        RelativeLayout.LayoutParams giftGoldTVParams2 = (RelativeLayout.LayoutParams) giftGoldTv.getLayoutParams();
        if (selectedPosition == holder.getLayoutPosition()) {
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.setBackgroundRes(R.id.bg_layout, R.drawable.live_gift_select_bg);
        } else {
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.setBackgroundRes(R.id.bg_layout, R.drawable.live_gift_item_white_bg);
        }

        giftGoldTv.setLayoutParams(giftGoldTVParams2);
        rl_content.setLayoutParams(layoutParams1);

        ImageView imageView = holder.getView(R.id.gift_img);
        ImageLoader.with(mContext)
                .load(gift.getIcon())
                .into(imageView);

        holder.addOnClickListener(R.id.gift_give);

        LinearLayout ll_gift_num = holder.getView(R.id.ll_gift_num);

        if (displayMode == 0) {
            holder.setText(R.id.gift_gold_tv, gift.getCoin());
            TextViewUtils.setCompoundDrawable(giftGoldTv, R.mipmap.live_meidou_small);
            ll_gift_num.setVisibility(View.GONE);
        } else if (displayMode == 1) {
            holder.setText(R.id.gift_gold_tv, gift.getCoin());
            TextViewUtils.setCompoundDrawable(giftGoldTv, R.mipmap.live_meidou_small);
            ll_gift_num.setVisibility(View.VISIBLE);

            LinearLayout ll_num = holder.getView(R.id.ll_number);
            // A recycled cell still holds the digit views of the gift it showed before, so they
            // are cleared before new ones are added.
            ll_num.removeAllViews();
            if (!TextUtils.isEmpty(gift.getGiftNum())) {
                // Each character becomes one ImageView; for example, a count of "12" adds the
                // images for one and two, left to right.
                for (int i = 0; i < gift.getGiftNum().length(); i++) {
                    ImageView iv = new ImageView(mContext);
                    iv.setImageResource(digitToImageRes(gift.getGiftNum().substring(i, i + 1)));
                    ll_num.addView(iv);
                    // The ImageView only gets LinearLayout params once addView has assigned
                    // default ones, which is why it is added before its margin and size are set.
                    LinearLayout.LayoutParams param_content = (LinearLayout.LayoutParams) iv.getLayoutParams();
                    param_content.leftMargin = DensityUtils.getInstance().dp2px(mContext, 2);
                    param_content.width = DensityUtils.getInstance().dp2px(mContext, 10.5f);
                    param_content.height = DensityUtils.getInstance().dp2px(mContext, 12);
                    iv.setLayoutParams(param_content);
                }
            }
        } else {
            // Any displayMode other than 0 or 1 lands here, and the count strip stays hidden.
            ll_gift_num.setVisibility(View.GONE);
            holder.setText(R.id.gift_gold_tv, gift.getIntegral());
            TextViewUtils.setCompoundDrawable(giftGoldTv, R.mipmap.live_meidou_small_v3);
        }
        holder.setText(R.id.gift_name_tv, gift.getName());
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void setDisplayMode(int mode) {
        // This does not refresh the list; visible cells keep the old mode until they are rebound.
        displayMode = mode;
    }

    /**
     * Called with a single character. Integer.parseInt yields 0 to 9 for a digit and throws
     * NumberFormatException for anything else, and that exception propagates out of bindGift.
     */
    private int digitToImageRes(String input) {
        int num = Integer.parseInt(input);

        int gift = 0;

        if (num == 1) {
            gift = R.mipmap.icon_sign_art_one;
        } else if (num == 2) {
            gift = R.mipmap.icon_sign_art_two;
        } else if (num == 3) {
            gift = R.mipmap.icon_sign_art_three;
        } else if (num == 4) {
            gift = R.mipmap.icon_sign_art_four;
        } else if (num == 5) {
            gift = R.mipmap.icon_sign_art_five;
        } else if (num == 6) {
            gift = R.mipmap.icon_sign_art_six;
        } else if (num == 7) {
            gift = R.mipmap.icon_sign_art_seven;
        } else if (num == 8) {
            gift = R.mipmap.icon_sign_art_eight;
        } else if (num == 9) {
            gift = R.mipmap.icon_sign_art_nine;
        } else if (num == 0) {
            gift = R.mipmap.icon_sign_art_zero;
        }

        return gift;
    }

}
