/*
 * Fills one recommendation card from mine_recommend_item for each NearbyBean: online badge and
 * label, avatar, name, distance, level badge, sex/age chip and signature. The follow button and
 * the avatar are both registered as child click targets, so the host tells the two apart by the
 * clicked view id.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.SquareImageView;

public class RecommendAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (NearbyBean) item);
    }

    public RecommendAdapter() {
        super(R.layout.mine_recommend_item);
    }

    protected void bindItem(BaseViewHolder helper, final NearbyBean item) {
        // Null-safe check: only the exact string "1" counts as online. Null and any other value
        // show the offline label in the grey colour.
        if ("1".equals(item.getOnline_status())) {
            helper.setVisible(R.id.iv_city_online_status, true);
            helper.setText(R.id.tv_online, "在线");
            helper.setTextColor(R.id.tv_online, mContext.getResources().getColor(R.color.color_00D761));
        } else {
            helper.setVisible(R.id.iv_city_online_status, false);
            helper.setText(R.id.tv_online, "离线");
            helper.setTextColor(R.id.tv_online, mContext.getResources().getColor(R.color.color_A2A2A2));
        }
        SquareImageView head_img = (SquareImageView) helper.getView(R.id.head_img);
        ImageLoader.with(mContext)
                .load(item.getAvatar())
                .into(head_img);

        helper.setText(R.id.nick_name_tv, item.getNickname());
        helper.setText(R.id.distance_tv, item.getDistance());

        TextView tvLevel = (TextView) helper.getView(R.id.tv_level);
        if (!TextUtils.isEmpty(item.getLevel())) {
            tvLevel.setVisibility(View.VISIBLE);
            // Unlike the call-record list, this badge is chosen from both the sex and the level.
            helper.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getBadge(item.getSex(), item.getLevel()));
            helper.setText(R.id.tv_level, item.getLevel());
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_age, item.getAge());

        // TextUtils.equals tolerates null, so a missing sex falls to the woman chip and icon, as
        // does every value other than "1".
        if (TextUtils.equals(item.getSex(), "1")) {
            helper.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_man);
        } else {
            helper.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
        }
        helper.setText(R.id.tv_sign, item.getText_signature());
        helper.addOnClickListener(R.id.tv_follow);

        helper.addOnClickListener(R.id.head_img);
    }
}
