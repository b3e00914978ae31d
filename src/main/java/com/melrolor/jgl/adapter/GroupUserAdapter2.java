/*
 * Fills each cell of a group member grid from a GroupUserInfo: it sizes the cell from the screen
 * size, loads an icon or avatar by member type, sets a role label and picks a display name. The
 * base adapter inflates item_group_user and calls convert for each row, which hands the row to
 * bindUserInfo.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GroupUserInfo;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class GroupUserAdapter2 extends BaseRecyclerAdapter {
    public GroupUserAdapter2() {
        super(R.layout.item_group_user);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every item in the adapter's data must be a GroupUserInfo; any other type throws
        // ClassCastException here.
        bindUserInfo(baseViewHolder, (GroupUserInfo) o);
    }

    protected void bindUserInfo(BaseViewHolder baseViewHolder, GroupUserInfo groupUserInfo) {
        SquareImageView headImg = baseViewHolder.getView(R.id.head_img);
        LinearLayout layout = baseViewHolder.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = headImg.getLayoutParams();
        // Takes the first getScreenSize value less 70 dp and splits it five ways by integer
        // division; e.g. 1080 with dp2px(70) at 210 gives (1080 - 210) / 5 = 174, and the height
        // then adds dp2px(40) on top.
        layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 70.0F)) / 5;
        layoutParams.height = layoutParams.width + DensityUtils.getInstance().dp2px(mContext, 40.0F);
        // The params object read from headImg is the one applied to layout, so the computed size
        // lands on layout.
        layout.setLayoutParams(layoutParams);
        // Member type "100" loads icon_group_user_add, "101" loads icon_group_user_del, and
        // anything else loads the avatar; all three are forced to 62 dp square with default_head
        // as placeholder.
        if (groupUserInfo.getMember_type().equals("100")){
            ImageLoader.with(mContext)
                    .load(R.mipmap.icon_group_user_add)
                    .override(DensityUtils.getInstance().dp2px(mContext, 62.0F), DensityUtils.getInstance().dp2px(mContext, 62.0F))
                    .placeholder(R.mipmap.default_head)
                    .into((ImageView) baseViewHolder.getView(R.id.head_img));
        }else if (groupUserInfo.getMember_type().equals("101")){
            ImageLoader.with(mContext)
                    .load(R.mipmap.icon_group_user_del)
                    .override(DensityUtils.getInstance().dp2px(mContext, 62.0F), DensityUtils.getInstance().dp2px(mContext, 62.0F))
                    .placeholder(R.mipmap.default_head)
                    .into((ImageView) baseViewHolder.getView(R.id.head_img));
        }else{
            ImageLoader.with(mContext)
                    .load(groupUserInfo.getAvatar())
                    .override(DensityUtils.getInstance().dp2px(mContext, 62.0F), DensityUtils.getInstance().dp2px(mContext, 62.0F))
                    .placeholder(R.mipmap.default_head)
                    .into((ImageView) baseViewHolder.getView(R.id.head_img));
        }
        // Types other than "0" and "1" keep a visible label with transparent text, so only the
        // bg_group_user_none background shows.
        if ("0".equals(groupUserInfo.getMember_type())) {
            baseViewHolder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
            baseViewHolder.setText(R.id.tv_type, "群主");
            baseViewHolder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.white));
        } else if ("1".equals(groupUserInfo.getMember_type())) {
            baseViewHolder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
            baseViewHolder.setText(R.id.tv_type, "管理");
            baseViewHolder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.white));
        } else {
            baseViewHolder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_none);
            baseViewHolder.setVisible(R.id.tv_type, true);
            baseViewHolder.setText(R.id.tv_type, "暂无");
            baseViewHolder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.transparent));
        }
        // TextUtils.isEmpty covers both null and "", so the member nickname is used only when it
        // has text, and the account nickname is used otherwise.
        if (TextUtils.isEmpty(groupUserInfo.getMember_nickname())) {
            baseViewHolder.setText(R.id.tv_user_name, groupUserInfo.getNickname());
        } else {
            baseViewHolder.setText(R.id.tv_user_name, groupUserInfo.getMember_nickname());
        }
    }
}
