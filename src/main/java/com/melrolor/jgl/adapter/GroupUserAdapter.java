/*
 * Binds group members into rows with avatar, display name, signature, sex and age badge, level
 * badge, role label and an optional check mark. Selection state is kept as a list of uids that
 * callers fill through getSelectedUids. checkMode decides which unselected members get the
 * alternate check icon. The setters only store values, so callers refresh the list themselves.
 */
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

import java.util.ArrayList;
import java.util.List;

public class GroupUserAdapter extends BaseRecyclerAdapter {

    /**
     * Uids of the checked members; the adapter only reads this list while binding, and the caller
     * is responsible for adding and removing uids.
     */
    private List<String> selectedUids = new ArrayList<>();
    private boolean checkable = true;
    /**
     * "1" gives members whose is_inroom is not "0" the alternate icon, "2" gives it to members of
     * type "0", and any other value uses the normal icon for everyone.
     */
    private String checkMode = "0";
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindUser(holder, (GroupUserInfo) item);
    }

    public GroupUserAdapter() {
        super(R.layout.item_chat_group_user);
    }

    protected void bindUser(BaseViewHolder holder, GroupUserInfo userInfo) {
        // The query string appended to the avatar URL asks the image host for a version resized to
        // a height of 150.
        ImageLoader.with(mContext).load(userInfo.getAvatar() + "?x-oss-process=image/resize,h_150")
                .placeholder(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.head_img));
        // The group-specific nickname wins when it is set; otherwise the account nickname is
        // shown.
        if (TextUtils.isEmpty(userInfo.getMember_nickname())) {
            holder.setText(R.id.tv_name, userInfo.getNickname());
        }else{
            holder.setText(R.id.tv_name, userInfo.getMember_nickname());
        }
        if (!TextUtils.isEmpty(userInfo.getText_signature())) {
            holder.setText(R.id.tv_sign, userInfo.getText_signature());
        } else {
            // A placeholder is written instead of leaving the field alone, so a recycled row never
            // shows another member's signature.
            holder.setText(R.id.tv_sign, "暂无个性签名");
        }

        // Only sex "1" gets the first style; any other value, including null, gets the second.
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

        // The label is made visible before the checks so a recycled row that hid it shows it
        // again; member type "0" and "1" get a label, and every other type hides it.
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

        if (checkable) {
            imageView.setVisibility(View.VISIBLE);

            // A uid in selectedUids always shows the checked icon, whatever the check mode.
            if (selectedUids.contains(userInfo.getUid())) {
                imageView.setImageResource(R.mipmap.icon_group_checked);
            } else {
                if (checkMode.equals("1")) {
                    if (!userInfo.getIs_inroom().equals("0")) {
                        imageView.setImageResource(R.mipmap.icon_group_check2);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_group_check);
                    }
                } else if (checkMode.equals("2")) {
                    if (userInfo.getMember_type().equals("0")) {
                        imageView.setImageResource(R.mipmap.icon_group_check2);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_group_check);
                    }
                } else {
                    imageView.setImageResource(R.mipmap.icon_group_check);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so edits by callers show on the next bind.
     */
    public List<String> getSelectedUids() {
        return selectedUids;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setCheckMode(String checkMode) {
        this.checkMode = checkMode;
    }
}
