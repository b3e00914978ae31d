/*
 * Binds a sectioned list of invited friends. Section headers carry a label and a total packed into
 * one comma-separated string. Rows show avatar, nickname, time, sex-styled frame, verification
 * status, uid and the reward earned. rewardType picks points or yuan units for both headers and
 * rows. displayMode decides whether headers show totals. Both setters should be called before
 * binding.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseSectionAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.SectionEntity;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ShareItemSectionBean;
import com.melrolor.jgl.bean.ShareitemBean;

import java.util.List;

public class ShareFriendAdapter extends BaseSectionAdapter {
    /**
     * "0" shows the header total and its hint; any other value shows only the label.
     */
    String displayMode = "0";
    /**
     * Read with equals in both header and row binding, so it must be set before the list binds;
     * "1" means points and anything else means yuan.
     */
    String rewardType;

    public ShareFriendAdapter(List recallDataList) {
        super(R.layout.share_friend_item, R.layout.share_friend_item_header, recallDataList);
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SectionEntity item) {
        fillSectionHeader(holder, (ShareItemSectionBean) item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillShareItem(holder, (ShareItemSectionBean) item);
    }

    protected void fillSectionHeader(BaseViewHolder holder, ShareItemSectionBean item) {
        // The header string is "label,amount". For example "Week1,120" with rewardType "1" shows
        // "Week1" and "120积分". Display mode "0" reads temp[1], so a header without a comma throws
        // ArrayIndexOutOfBoundsException there.
        String[] temp = item.header.split(",");
        // A "date_false" label hides the header and also zeroes its height, so the section adds no
        // empty gap.
        if (temp[0].equals("date_false")) {
            holder.setVisible(R.id.ll_header, false);
            LinearLayout linearLayout = holder.getView(R.id.ll_header);
            ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
            lp.height = 0;
            linearLayout.setLayoutParams(lp);
        } else {
            // Height is restored to WRAP_CONTENT because a reused holder may still carry the zero
            // height from a hidden header.
            holder.setVisible(R.id.ll_header, true);
            LinearLayout linearLayout = holder.getView(R.id.ll_header);
            ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(lp);
            if (displayMode.equals("0")) {
                holder.setVisible(R.id.tv_money_hint, true);
                holder.setVisible(R.id.tv_money_all, true);
                holder.setText(R.id.tv_time_header, temp[0]);
                if (rewardType.equals("1")) {
                    holder.setText(R.id.tv_money_all, temp[1] + "积分");
                } else {
                    holder.setText(R.id.tv_money_all, temp[1] + "元");
                }
            } else {
                holder.setVisible(R.id.tv_money_hint, false);
                holder.setVisible(R.id.tv_money_all, false);
                holder.setText(R.id.tv_time_header, temp[0]);
            }
        }

    }

    protected void fillShareItem(BaseViewHolder holder, ShareItemSectionBean item) {
        ShareitemBean bean = item.t;
        ImageLoader.with(mContext).
                load(bean.getAvatar() + "?x-oss-process=image/resize,h_150").
                placeholder(R.mipmap.default_head).into((ImageView) holder.getView(R.id.head_img));
        holder.setText(R.id.tv_nickname, bean.getNickname());
        holder.setText(R.id.tv_time, bean.getCreate_at());

        RelativeLayout rlHead = holder.getView(R.id.rl_head);
        if (TextUtils.equals(bean.getSex(), "1")) {
            rlHead.setBackgroundResource(R.drawable.bg_sex_man_shape);
        } else {
            rlHead.setBackgroundResource(R.drawable.bg_sex_woman_shape);
        }

        TextView tvAuth = holder.getView(R.id.tv_auth);
        String authStatus = bean.getAuth_status();
        // Null or empty status hides the tag. "1" means verifying, "2" means verified, and every
        // other value shows failed.
        if (authStatus == null || "".equals(authStatus)) {
            tvAuth.setVisibility(View.GONE);
        } else {
            tvAuth.setVisibility(View.VISIBLE);
            if ("1".equals(authStatus)) {
                tvAuth.setText("【认证中】");
            } else if ("2".equals(authStatus)) {
                tvAuth.setText("【认证成功】");
            } else {
                tvAuth.setText("【认证失败】");
            }
        }

        holder.setText(R.id.tv_time, bean.getCreate_at());
        holder.setText(R.id.tv_id, "ID:" + bean.getUid());
        //不同的类型显示部分
        TextView tvMoney = holder.getView(R.id.tv_money);
        // The amount text is always set; an empty value only hides it. In the points case, points
        // "5" shows "+5积分".
        if (rewardType.equals("1")) {
            if (!TextUtils.isEmpty(bean.getPoints())) {
                tvMoney.setVisibility(View.VISIBLE);
            } else {
                tvMoney.setVisibility(View.GONE);
            }
            tvMoney.setText("+" + bean.getPoints() + "积分");
        } else {
            // In the commission case, commission "2.5" shows "+2.5元".
            if (!TextUtils.isEmpty(bean.getCommission())) {
                tvMoney.setVisibility(View.VISIBLE);
            } else {
                tvMoney.setVisibility(View.GONE);
            }
            tvMoney.setText("+" + bean.getCommission() + "元");
        }
    }

}
