/*
 * Binds conversation rows: avatar, an optional grade view, name, last message and time, an unread
 * badge, a VIP marker and an anchor tag. Avatars are loaded through the Activity passed to the
 * constructor. Each item must be a TalkPeopleBean whose own badge object is reconfigured on every
 * bind.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.refoctbean.TalkPeopleBean;
import com.melrolor.jgl.utils.LogUtils;

import java.util.List;

import swb.jgm.ax.GradeView;

public class FriendTalkAdapter extends BaseRecyclerAdapter {

    /**
     * Used for avatar loading through ImageLoader.with instead of mContext.
     */
    private Activity activity;

    public FriendTalkAdapter(@Nullable List<TalkPeopleBean> data, Activity activity) {
        super(R.layout.friend_talk_rv_item,data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTalk(baseViewHolder, (TalkPeopleBean) o);
    }

    protected void bindTalk(BaseViewHolder holder, TalkPeopleBean talk){
        LogUtils.d("mika","bean "+talk);
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageLoader.with(activity).load(talk.avatar).into(iv_img);
        GradeView grade_view = (GradeView) holder.getView(R.id.grade_view);
        // A null or empty level hides the grade view. Otherwise the level is passed together with
        // whether user_type equals "2".
        if (!TextUtils.isEmpty(talk.level)) {
            grade_view.setVisibility(View.VISIBLE);
            grade_view.setGrade("2".equals(talk.user_type), talk.level);
        } else {
            grade_view.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name,talk.nickname);
        holder.setText(R.id.tv_message,talk.last_msg);
        holder.setText(R.id.tv_time,talk.update_at);

        // talk.badge must be non-null; it is attached to tv_number and configured through the
        // chain below on every bind.
        q.rorbin.badgeview.Badge badge = talk.badge;
        LogUtils.d("mika","bean.msg_count "+talk.msg_count);
        badge.bindTarget(holder.getView(R.id.tv_number))
                .setBadgeGravity(Gravity.END | Gravity.BOTTOM)
                .setBadgePadding(3, true)
                .setGravityOffset(0, 0, true)
                .setBadgeTextSize(11, true)
                .setShowShadow(false);
        // A msg_count of "0" calls hide(false). Any other value goes through Integer.parseInt,
        // so a null or non-numeric count throws NumberFormatException.
        if("0".equals(talk.msg_count)){
           badge.hide(false);
        }else{
            badge.setBadgeNumber(Integer.parseInt(talk.msg_count));
        }
        //超级大咖
        ImageView vipFlagIv = holder.getView(R.id.vip_flag_img);
        // is_svip wins over is_vip, so a user with both flags shows only super_vip_flag; with
        // neither flag the marker is hidden.
        if ("1".equals(talk.is_svip)) {
            vipFlagIv.setVisibility(View.VISIBLE);
            vipFlagIv.setImageResource(R.mipmap.super_vip_flag);
        } else if ("1".equals(talk.is_vip)) {//大咖
            vipFlagIv.setVisibility(View.VISIBLE);
            vipFlagIv.setImageResource(R.mipmap.vip_flag);
        } else {//普通用户
            vipFlagIv.setVisibility(View.GONE);
        }

        // Only "1" shows the anchor tag; it is hidden in every other case so recycled rows don't
        // keep it.
        if("1".equals(talk.quality_anchor)){
            holder.getView(R.id.anchor_type_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.anchor_type_tv).setVisibility(View.GONE);
        }
    }



}
