/*
 * Binds one NearbyBean per row of a recycler list into the nearby_follow_list_item layout. convert
 * casts each item and passes it to fillNearbyView. fillNearbyView sets the online state, avatar,
 * nickname, distance, level badge, age with a sex-dependent background and icon, and the
 * signature. Nearly every view is set in both branches of its check, so a recycled row does not
 * keep what the previous item showed.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.SquareImageView;

public class NearbyFollowAdapter extends BaseRecyclerAdapter {

    public NearbyFollowAdapter() {
        super(R.layout.nearby_follow_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item in the adapter's data is a NearbyBean; any other type throws
        // ClassCastException here.
        fillNearbyView(holder, (NearbyBean) item);
    }

    /**
     * 填充列表数据
     **/
    protected void fillNearbyView(final BaseViewHolder holder, NearbyBean bean) {
        // Only the exact string "1" shows the online dot and the green label. Null, empty or any
        // other value falls to the offline branch, and comparing from the literal keeps a null
        // status from throwing.
        if ("1".equals(bean.getOnline_status())) {
            holder.setVisible(R.id.iv_city_online_status, true);
            holder.setText(R.id.tv_online, "在线");
            holder.setTextColor(R.id.tv_online, mContext.getResources().getColor(R.color.color_00D761));
        } else {
            holder.setVisible(R.id.iv_city_online_status, false);
            holder.setText(R.id.tv_online, "离线");
            holder.setTextColor(R.id.tv_online, mContext.getResources().getColor(R.color.color_A2A2A2));
        }
        SquareImageView head_img = (SquareImageView) holder.getView(R.id.head_img);
        ImageLoader.with(mContext).load(bean.getAvatar())
                .into(head_img);
        holder.setText(R.id.nick_name_tv, bean.getNickname());
        holder.setText(R.id.distance_tv, bean.getDistance());
        TextView level_tv = (TextView) holder.getView(R.id.tv_level);
        // A null or empty level hides the badge with GONE so it takes no space. Otherwise the
        // badge background comes from LevelBadgeUtils using both sex and level.
        if (!TextUtils.isEmpty(bean.getLevel())) {
            level_tv.setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.tv_level,
                    LevelBadgeUtils.getLevelBackground(bean.getSex(), bean.getLevel())
            );
            holder.setText(R.id.tv_level, bean.getLevel());
        } else {
            level_tv.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_age, bean.getAge());
        // Any sex value other than "1", including null, gets the woman background and icon.
        if (TextUtils.equals(bean.getSex(), "1")) {// 男
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
        } else {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
        }
        // A null or empty signature is replaced by a fixed placeholder text, so the line never
        // shows blank.
        if (TextUtils.isEmpty(bean.getText_signature())) {
            holder.setText(R.id.tv_sign, "这个人很懒，什么都没留下~");
        } else {
            holder.setText(R.id.tv_sign, bean.getText_signature());
        }
    }
}
