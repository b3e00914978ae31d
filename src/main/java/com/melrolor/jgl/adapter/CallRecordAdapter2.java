/*
 * Binds call-history rows from CallRecordBean items: the avatar, online marker, level badge, VIP
 * badge and name colour, then the name, time and duration text. The call button and the avatar are
 * registered as clickable children.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CallRecordBean;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.SquareImageView;

public class CallRecordAdapter2 extends BaseRecyclerAdapter {
    public CallRecordAdapter2() {
        super(R.layout.video_record_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCallRecord(helper,(CallRecordBean) item);
    }
    protected void bindCallRecord(BaseViewHolder holder,CallRecordBean bean){
        // avatar
        SquareImageView square = (SquareImageView)holder.getView(R.id.iv_img);
        ImageLoader.with(mContext)
                .load(bean.getAvatar())
                .into(square);
        // online
        ImageView onlineFrame = (ImageView)holder.getView(R.id.imgV_online);
        // TextUtils.equals accepts a null status, and a null status hides the marker.
        if (TextUtils.equals(bean.getOnlineStatus(),"1")) {
            onlineFrame.setVisibility(View.VISIBLE);
        }else {
            onlineFrame.setVisibility(View.GONE);
        }
        // level
        TextView tvLevel = (TextView)holder.getView(R.id.tv_level);
        if (!TextUtils.isEmpty(bean.getLevel())) {
            tvLevel.setVisibility(View.VISIBLE);
            // LevelBadgeUtils picks the badge background from the level string, with an empty
            // first argument.
            tvLevel.setBackgroundResource(LevelBadgeUtils.getLevelBackground("",bean.getLevel()));
            tvLevel.setText(bean.getLevel());

            // The badge is hidden only when the record's sex is "2" and the stored "gender"
            // preference is "1"; otherwise it stays visible. When the preference is missing, it
            // defaults to an empty string, which keeps the badge shown.
            if ("2".equals(bean.getSex()) && TextUtils.equals("1", PrefsHelper.getInstance()
                    .getString("gender", ""))) {
                tvLevel.setVisibility(View.GONE);
            } else {
                tvLevel.setVisibility(View.VISIBLE);
            }
        }else {
            tvLevel.setVisibility(View.GONE);
        }
        // vip,svip
        ImageView vip = (ImageView)holder.getView(R.id.vip_flag_img);
        // SVIP takes precedence, so a record flagged as both shows only the SVIP icon.
        if ("1".equals(bean.getIs_svip())) {
            vip.setVisibility(View.VISIBLE);
            vip.setImageResource(R.mipmap.icon_mine_svip);
        } else if ("1".equals(bean.getIs_vip())) {
            vip.setVisibility(View.VISIBLE);
            vip.setImageResource(R.mipmap.icon_mine_vip);
        } else {
            vip.setVisibility(View.GONE);
        }
        // vip and svip text color
        if ("1".equals(bean.getIs_vip()) || "1".equals(bean.getIs_svip())) {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_F75855));
        } else {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
        }

        holder.setText(R.id.tv_name,bean.getNickname());
        holder.setText(R.id.tv_time,bean.getCreateTime());
        holder.setText(R.id.tv_message,bean.getTotal_time());
        // Both views are registered separately, so the adapter's listener can tell a tap on the
        // call button from a tap on the avatar.
        holder.addOnClickListener(R.id.imgV_call);
        holder.addOnClickListener(R.id.iv_img);
    }
}
