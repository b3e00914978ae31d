/*
 * Binds one sign-in day per row of item_dialog_sign_in_v2. convert casts each item to
 * SignInBean.SignInDayBean and passes it to renderSignInDay. That method labels the day from the
 * adapter position and shows a check mark only on signed days. It also fills in the first reward's
 * icon, count and text. The item at layout position 6 gets the end-variant background and
 * check-mark images.
 */
package com.melrolor.jgl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.SignInBean;

public class SignInDayAdapter extends BaseRecyclerAdapter {

    public SignInDayAdapter() {
        super(R.layout.item_dialog_sign_in_v2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        // Items handed to this adapter must be SignInDayBean, or this cast throws
        // ClassCastException.
        renderSignInDay(baseViewHolder, (SignInBean.SignInDayBean) bean);

    }

    protected void renderSignInDay(BaseViewHolder baseViewHolder, SignInBean.SignInDayBean bean) {
        LinearLayout lnly = baseViewHolder.getView(R.id.lnly_content);

        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);

        if (bean.isIs_sign()) {
            // The day label comes from the position, not the bean: adapter position 0 shows "1"
            // and position 6 shows "7". Both branches set it the same way.
            baseViewHolder.setText(R.id.tv_day, "" + (baseViewHolder.getAdapterPosition() + 1));
            ivSelect.setVisibility(View.VISIBLE);
            // Layout position 6 is the seventh item, which uses the end variant of the check-mark
            // image.
            if (baseViewHolder.getLayoutPosition() == 6) {
                ivSelect.setImageResource(R.mipmap.icon_bg_1_v2_end_select);
            } else {
                ivSelect.setImageResource(R.mipmap.icon_bg_1_v2_select);
            }
        } else {
            baseViewHolder.setText(R.id.tv_day, "" + (baseViewHolder.getAdapterPosition() + 1));
            ivSelect.setVisibility(View.GONE);
        }

        ImageView imgV_icon = baseViewHolder.getView(R.id.imgV_icon);
        // Only the first give_list entry is shown. When the list is null or empty, this call
        // leaves the icon, tv_nums and tv_nums_hint untouched.
        if (bean.getGive_list() != null && bean.getGive_list().size() > 0) {
            ImageLoader.with(mContext)
                    .load(((SignInBean.SignInDayBean.GiveList) bean.getGive_list().get(0)).getIcon())
                    .into(imgV_icon);
            baseViewHolder.setText(R.id.tv_nums, "X" + ((SignInBean.SignInDayBean.GiveList) bean.getGive_list().get(0)).getNum());
            baseViewHolder.setText(R.id.tv_nums_hint, ((SignInBean.SignInDayBean.GiveList) bean.getGive_list().get(0)).getDesc());
        }

        baseViewHolder.setVisible(R.id.sp_start, false);
        baseViewHolder.setVisible(R.id.sp_end, false);

        // Same position-6 rule as the check mark, applied here to the row background.
        if (baseViewHolder.getLayoutPosition() == 6) {
            lnly.setBackgroundResource(R.mipmap.icon_bg_1_v2_end);
        } else {
            lnly.setBackgroundResource(R.mipmap.icon_bg_1_v2);
        }
        baseViewHolder.setText(R.id.tv_label, bean.getType_txt());
    }
}
