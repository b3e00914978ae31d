package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GroupUserInfo;
import com.melrolor.jgl.utils.LevelBadgeUtils;

/**
 * Binds group members in the same layout as GroupUserAdapter, with the same name, sex, level and
 * role rules, but with no selection: the check mark is always hidden.
 */
public class GroupUserPlainAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindUser(holder, (GroupUserInfo) item);
    }

    public GroupUserPlainAdapter() {
        super(R.layout.item_chat_group_user);
    }

    protected void bindUser(BaseViewHolder holder, GroupUserInfo userInfo) {
        ImageLoader.with(mContext).load(userInfo.getAvatar() + "?x-oss-process=image/resize,h_150")
                .placeholder(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.head_img));
        if (TextUtils.isEmpty(userInfo.getMember_nickname())) {
            holder.setText(R.id.tv_name, userInfo.getNickname());
        }else{
            holder.setText(R.id.tv_name, userInfo.getMember_nickname());
        }
        // A member without a signature gets the placeholder, so a recycled row never shows
        // another member's signature.
        if (!TextUtils.isEmpty(userInfo.getText_signature())) {
            holder.setText(R.id.tv_sign, userInfo.getText_signature());
        } else {
            holder.setText(R.id.tv_sign, "暂无个性签名");
        }

        if (TextUtils.equals(userInfo.getSex(), "1")) {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
        } else {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
        }
        holder.setText(R.id.tv_age, userInfo.getAge());

        holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(userInfo.getSex(),userInfo.getLevel()));
        holder.setText(R.id.tv_level, userInfo.getLevel());

        // Shown first and hidden again for types other than "0" and "1", so recycled rows regain
        // the label.
        holder.setVisible(R.id.tv_type, true);
        if ("0".equals(userInfo.getMember_type())){
            holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
            holder.setText(R.id.tv_type,"群主");
        }else if ("1".equals(userInfo.getMember_type())){
            holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
            holder.setText(R.id.tv_type,"管理");
        }else {
            holder.setVisible(R.id.tv_type, false);
        }

        ImageView imageView = holder.getView(R.id.imgV_check);
        // The shared layout includes a check image, which this adapter always hides.
        imageView.setVisibility(View.GONE);
    }

}
