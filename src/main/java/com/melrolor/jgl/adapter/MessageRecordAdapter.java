/*
 * Fills one call-record row from message_record_item. convert casts each item to CallRecordBean,
 * and bindItem sets the avatar, online dot, level badge, VIP flag, name colour and texts. It then
 * registers the whole row container as a child click target for the host's listener.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.PrefsHelper;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CallRecordBean;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.SquareImageView;

public class MessageRecordAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in this adapter's data must be a CallRecordBean; any other type fails this
        // cast.
        bindItem(helper, (CallRecordBean) item);
    }

    public MessageRecordAdapter() {
        super(R.layout.message_record_item);
    }

    protected void bindItem(BaseViewHolder holder, CallRecordBean item) {
        SquareImageView iv_img = (SquareImageView) holder.getView(R.id.iv_img);
        ImageLoader.with(mContext)
                .load(item.getAvatar())
                .into(iv_img);

        ImageView img_online = (ImageView) holder.getView(R.id.imgV_online);
        // equals is called on the getter's result, so the online status must not be null. Only the
        // exact string "1" shows the dot.
        if (item.getOnlineStatus().equals("1")) {
            img_online.setVisibility(View.VISIBLE);
        } else {
            img_online.setVisibility(View.GONE);
        }

        TextView tv_level = (TextView) holder.getView(R.id.tv_level);
        if (!TextUtils.isEmpty(item.getLevel())) {
            tv_level.setVisibility(View.VISIBLE);
            // An empty sex is passed here, so the badge is chosen from the level alone.
            tv_level.setBackgroundResource(LevelBadgeUtils.getBadge("", item.getLevel()));
            tv_level.setText(item.getLevel());
            // The badge is made visible above and then hidden again when the record's sex is "2"
            // and the stored "gender" preference is "1"; a missing sex keeps it shown.
            if ("2".equals(item.getSex()) && TextUtils.equals("1", PrefsHelper.getInstance().getString("gender", ""))){
                tv_level.setVisibility(View.GONE);
            }else{
                tv_level.setVisibility(View.VISIBLE);
            }
        } else {
            tv_level.setVisibility(View.GONE);
        }

        final ImageView vipFlagImg = (ImageView) holder.getView(R.id.vip_flag_img);
        // SVIP takes precedence over VIP: a record with both flags set to "1" shows only the SVIP
        // icon.
        if ("1".equals(item.getIs_svip())) { // svip
            vipFlagImg.setVisibility(View.VISIBLE);
            vipFlagImg.setImageResource(R.mipmap.icon_mine_svip);
        } else if ("1".equals(item.getIs_vip())) { // vip
            vipFlagImg.setVisibility(View.VISIBLE);
            vipFlagImg.setImageResource(R.mipmap.icon_mine_vip);
        } else {
            vipFlagImg.setVisibility(View.GONE);
        }
        // Either flag at "1" colours the name as a VIP's; any other values give the plain colour.
        if ("1".equals(item.getIs_vip()) || "1".equals(item.getIs_svip())) {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_F75855));
        } else {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
        }
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_message, item.getHeat_text());
        holder.addOnClickListener(R.id.rl_item);
    }
}
