/*
 * Binds one red-pack entry: an icon loaded from a URL and a number drawn as a row of digit images.
 * fillItem clears the digit container, then adds one ImageView per character of the number string.
 * digitToRes maps each character to its artwork.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.RedPackBean;
import com.melrolor.jgl.utils.DensityUtils;

public class RedPackAdapter extends BaseRecyclerAdapter {
    public RedPackAdapter() {
        super(R.layout.item_dialog_redpack);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (RedPackBean.InfoBean.ContentBean) item);
    }

    protected void fillItem(BaseViewHolder holder, RedPackBean.InfoBean.ContentBean bean) {
        ImageView imgIcon = holder.getView(R.id.img_icon);
        ImageLoader.with(mContext).load(bean.getIcon()).into(imgIcon);

        LinearLayout llNumber = holder.getView(R.id.ll_number);
        // Holders are reused, so without clearing, the digits from an earlier item would stay in
        // front of the new ones.
        llNumber.removeAllViews();
        if (!TextUtils.isEmpty(bean.getNum())) {
            // Each character becomes its own image, so "25" adds two ImageViews showing 2 then 5.
            for (int i = 0; i < bean.getNum().length(); i++) {
                ImageView img = new ImageView(mContext);
                img.setImageResource(digitToRes(bean.getNum().substring(i, i + 1)));
                llNumber.addView(img);
                // Layout params are read only after addView, because LinearLayout assigns default
                // LinearLayout.LayoutParams on add. A fresh ImageView has none before that.
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) img.getLayoutParams();
                // Every digit, the first included, gets a 2dp left margin.
                llp.leftMargin = DensityUtils.getInstance().dp2px(mContext, 2.0F);
                img.setLayoutParams(llp);
            }
        }

    }

    /**
     * Maps a one-character digit string to its artwork. A non-digit character makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int digitToRes(String digit) {
        int res = 0;
        switch (Integer.parseInt(digit)) {
            case 0:
                res = R.mipmap.icon_sign_art_zero;
                break;
            case 1:
                res = R.mipmap.icon_sign_art_one;
                break;
            case 2:
                res = R.mipmap.icon_sign_art_two;
                break;
            case 3:
                res = R.mipmap.icon_sign_art_three;
                break;
            case 4:
                res = R.mipmap.icon_sign_art_four;
                break;
            case 5:
                res = R.mipmap.icon_sign_art_five;
                break;
            case 6:
                res = R.mipmap.icon_sign_art_six;
                break;
            case 7:
                res = R.mipmap.icon_sign_art_seven;
                break;
            case 8:
                res = R.mipmap.icon_sign_art_eight;
                break;
            case 9:
                res = R.mipmap.icon_sign_art_nine;
                break;

        }
        return res;
    }

}
