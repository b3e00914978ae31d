/*
 * Binds one day cell of a sign-in calendar. It styles the cell as signed or unsigned, shows the
 * first reward's icon and count, and marks the cell with a today or tomorrow receive badge.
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

public class SignInAdapter extends BaseRecyclerAdapter {
    public SignInAdapter() {
        super(R.layout.item_mine_sign_in);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (SignInBean.SignInDayBean) item);
    }

    protected void fillItem(BaseViewHolder holder, SignInBean.SignInDayBean bean) {
        //是否签到
        LinearLayout llSignContent = holder.getView(R.id.ll_sign_content);
        // A signed day replaces the day label with the signed-in string and greys both texts. An
        // unsigned day shows its own day text in the accent colour.
        if (bean.isIs_sign()) {
            holder.setText(R.id.tv_day_number, mContext.getResources().getString(R.string.signed_in));
            llSignContent.setBackgroundResource(R.drawable.bg_item_signed_in);
            holder.setTextColor(R.id.tv_day_number, mContext.getResources().getColor(R.color.color_5F5F63));
            holder.setTextColor(R.id.tv_signin_number, mContext.getResources().getColor(R.color.color_5F5F63));
        } else {
            holder.setText(R.id.tv_day_number, bean.getDay_txt());
            llSignContent.setBackgroundResource(R.drawable.bg_item_no_sign_in);
            holder.setTextColor(R.id.tv_day_number, mContext.getResources().getColor(R.color.color_FF2E6A));
            holder.setTextColor(R.id.tv_signin_number, mContext.getResources().getColor(R.color.color_FF2E6A));
        }

        //icon 数量

        ImageView imgSignInIcon = holder.getView(R.id.img_signin_icon);
        // Only the first reward in the give list is shown, as "X" plus its count, e.g. num "3"
        // gives "X3". With a null or empty list, the icon and count are left untouched and keep
        // whatever the reused holder showed before.
        if (null != bean.getGive_list() && bean.getGive_list().size() > 0) {
            ImageLoader.with(mContext).load(bean.getGive_list().get(0).getIcon()).into(imgSignInIcon);
            holder.setText(R.id.tv_signin_number, "X" + bean.getGive_list().get(0).getNum());
        }
        //今日 明日
        ImageView imgSignInReceive = holder.getView(R.id.img_signin_receive);

        // Today wins over tomorrow if both flags are set; with neither, the badge is removed from
        // layout.
        if (bean.isIs_today_receive()) {
            imgSignInReceive.setImageResource(R.mipmap.icon_signin_today_receive);
            imgSignInReceive.setVisibility(View.VISIBLE);
        } else if (bean.isIs_tomorrow_receive()) {
            imgSignInReceive.setImageResource(R.mipmap.icon_signin_tomorrow_receive);
            imgSignInReceive.setVisibility(View.VISIBLE);
        } else {
            imgSignInReceive.setVisibility(View.GONE);
        }
    }


}
