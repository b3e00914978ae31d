/*
 * Binds one nearby-user card from a NearbyBean. It covers the online or offline label and colour,
 * avatar, nickname, distance, level badge, age with a sex-styled background, and signature. Badge
 * visibility is decided twice. The level check comes first, then a sex and stored-gender check
 * that runs after it. It reads the user's own gender from PrefsHelper on every bind.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.SquareImageView;

public class NearbyFollowAdapter2 extends BaseRecyclerAdapter {
    public NearbyFollowAdapter2() {
        super(R.layout.nearby_follow_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillItem(holder, (NearbyBean) item);
    }

    protected void fillItem(BaseViewHolder holder, NearbyBean bean) {
        //在线
        if ("1".equals(bean.getOnline_status())) {
            holder.setVisible(R.id.iv_city_online_status, true);
            holder.setText(R.id.tv_online, "在线");
            holder.setTextColor(R.id.tv_online, mContext.getResources().getColor(R.color.color_00D761));
        } else {
            //离线
            holder.setVisible(R.id.iv_city_online_status, false);
            holder.setText(R.id.tv_online, "离线");
            holder.setTextColor(R.id.tv_online, mContext.getResources().getColor(R.color.color_A2A2A2));
        }
        SquareImageView squareImageView = holder.getView(R.id.head_img);
        ImageLoader.with(mContext)
                .load(bean.getAvatar())
                .into(squareImageView);
        holder.setText(R.id.nick_name_tv, bean.getNickname());
        holder.setText(R.id.distance_tv, bean.getDistance());

        TextView tvLevel = holder.getView(R.id.tv_level);
        // An empty or null level hides the badge; otherwise the badge background is chosen from
        // both sex and level.
        if (!TextUtils.isEmpty(bean.getLevel())) {
            tvLevel.setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getBadge(bean.getSex(), bean.getLevel()));
            holder.setText(R.id.tv_level, bean.getLevel());
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        // This check runs after the level check when sex is non-empty, and shows the badge again
        // only if there is a level.
        if (!TextUtils.isEmpty(bean.getSex())) {
            // The badge is hidden when the listed user's sex is "2" and the stored "gender"
            // preference is "1"; a missing preference defaults to "" and never matches.
            if (bean.getSex().equals("2") && TextUtils.equals("1", PrefsHelper.getInstance().getString("gender", ""))) {
                tvLevel.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(bean.getLevel())) {
                tvLevel.setVisibility(View.VISIBLE);
            }
        }
        holder.setText(R.id.tv_age, bean.getAge());
        // Only sex "1" gets the man style; "2", null or any other value gets the woman style.
        if (TextUtils.equals(bean.getSex(), "1")) {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
        } else {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
        }

        holder.setText(R.id.tv_sign, bean.getText_signature());

    }

}
