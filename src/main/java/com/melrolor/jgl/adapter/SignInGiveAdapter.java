/*
 * Shows one reward entry in item_info_sign_in. convert casts the item to GiveList, and
 * renderGiveList loads its icon through ImageLoader. It then rebuilds the number strip as one
 * ImageView per character of getNum, and getDigitResId maps each character to a digit drawable.
 * The strip is emptied at the start of every bind, so its contents always match the current bean.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.SignInBean;
import com.melrolor.jgl.utils.DensityUtils;

public class SignInGiveAdapter extends BaseRecyclerAdapter {

    public SignInGiveAdapter() {
        super(R.layout.item_info_sign_in);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        renderGiveList(baseViewHolder, (SignInBean.SignInDayBean.GiveList) bean);

    }

    protected void renderGiveList(BaseViewHolder baseViewHolder, SignInBean.SignInDayBean.GiveList bean) {
        ImageView imageView = baseViewHolder.getView(R.id.img_icon);
        ImageLoader.with(mContext).load(bean.getIcon()).into(imageView);
        LinearLayout ll_number = baseViewHolder.getView(R.id.ll_number);
        // Without this, a reused holder would append the new digits after the ones from its
        // previous binding.
        ll_number.removeAllViews();

        String num = bean.getNum();
        // A null or empty num leaves the strip empty, since it was already cleared above.
        if (!TextUtils.isEmpty(bean.getNum())) {
            // one digit image per character of the number
            for (int i = 0; i < bean.getNum().length(); i++) {
                ImageView img = new ImageView(mContext);
                // For num "15", i = 0 gives "1" and icon_sign_art_one, and i = 1 gives "5" and
                // icon_sign_art_five.
                img.setImageResource(getDigitResId(num.substring(i, i + 1)));
                ll_number.addView(img);
                // The layout params are read only after addView, because the LinearLayout supplies
                // LinearLayout.LayoutParams when the child is added; a fresh ImageView has none
                // before that.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                // Every digit, including the first, gets a 2dp left margin, converted to pixels
                // for the display density.
                layoutParams.leftMargin = DensityUtils.getInstance().dp2px(mContext, 2.0F);
                img.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Maps a one-character string to its digit drawable. A character other than 0-9 makes
     * Integer.parseInt throw NumberFormatException. The fallback 0 is returned only for parsed
     * values outside 0-9, which a single character cannot produce.
     */
    private int getDigitResId(String digit) {
        int targetId = 0;
        int num = Integer.parseInt(digit);
        if (num == 1) {
            targetId = R.mipmap.icon_sign_art_one;
        } else if (num == 2) {
            targetId = R.mipmap.icon_sign_art_two;
        } else if (num == 3) {
            targetId = R.mipmap.icon_sign_art_three;
        } else if (num == 4) {
            targetId = R.mipmap.icon_sign_art_four;
        } else if (num == 5) {
            targetId = R.mipmap.icon_sign_art_five;
        } else if (num == 6) {
            targetId = R.mipmap.icon_sign_art_six;
        } else if (num == 7) {
            targetId = R.mipmap.icon_sign_art_seven;
        } else if (num == 8) {
            targetId = R.mipmap.icon_sign_art_eight;
        } else if (num == 9) {
            targetId = R.mipmap.icon_sign_art_nine;
        } else if (num == 0) {
            targetId = R.mipmap.icon_sign_art_zero;
        }
        return targetId;
    }
}
