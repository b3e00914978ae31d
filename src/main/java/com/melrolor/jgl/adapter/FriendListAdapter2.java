/*
 * Binds the conversation list. Types 0 and 1 share a one-to-one chat row, and types 2 and 22 share
 * a group chat row. Each branch derives badge text, icons, colors and visibility from string flags
 * on FriendGreetBean, treating "1" as on and null or empty as off in most checks. Several views
 * are written by more than one step, so the last write wins: imgV_auth is finally decided by
 * user_type, and the group unread badge is hidden again by do-not-disturb. Images are loaded
 * through the Activity passed to the constructor rather than through mContext.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.PrefsHelper;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FriendGreetBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;
import com.melrolor.jgl.utils.StringUtils;

import java.util.List;

import swb.jgm.ad.EmojiParser;

public class FriendListAdapter2 extends BaseMultiItemAdapter<FriendGreetBean,BaseViewHolder> {
    /**
     * Context handed to ImageLoader.with for the avatars in both row kinds.
     */
    private Activity activity;
    public FriendListAdapter2(@Nullable List<FriendGreetBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        // Types 0 and 1 inflate the same layout, and types 2 and 22 inflate another, so the switch
        // in convert handles each pair as a single case.
        addItemType(0, R.layout.friend_rv_talk_item);
        addItemType(1, R.layout.friend_rv_talk_item);
        addItemType(2, R.layout.item_group_chat);
        addItemType(22, R.layout.item_group_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendGreetBean item) {
        switch (item.getItemType()){
            case 0:
            case 1:
                RelativeLayout rl_img_bg = helper.getView(R.id.rl_img_bg);
                ImageView iv_img = helper.getView(R.id.iv_img);

                // A non-empty recommend tag shows the tag label on a circle background and sizes
                // the avatar to 47dp square. Without a tag the background is transparent and the
                // avatar is 51dp. Both branches set the size, so a recycled row always gets it
                // reset.
                if (!TextUtils.isEmpty(item.getRecommend_tag())) {
                    rl_img_bg.setBackgroundResource(R.drawable.bg_header_circle);
                    helper.setVisible(R.id.tv_tag, true);
                    helper.setText(R.id.tv_tag, item.getRecommend_tag());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = DensityUtils.getInstance().dip2px(mContext, 47f);
                    layoutParams.height = DensityUtils.getInstance().dip2px(mContext, 47f);
                    iv_img.setLayoutParams(layoutParams);
                } else {
                    rl_img_bg.setBackgroundResource(R.drawable.bg_header_circle_trans);
                    helper.setVisible(R.id.tv_tag, false);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = DensityUtils.getInstance().dip2px(mContext, 51f);
                    layoutParams.height = DensityUtils.getInstance().dip2px(mContext, 51f);
                    iv_img.setLayoutParams(layoutParams);
                }
                // Unread badge: "5" shows 5 on friend_number, and "150" shows 99+ on
                // friend_number_99. An empty count, or one StringUtils.toInt turns into 0 or less,
                // hides the badge.
                if (!TextUtils.isEmpty(item.getMsg_count())) {
                    if (StringUtils.toInt(item.getMsg_count()) > 0) {
                        helper.setVisible(R.id.tv_number, true);
                        if (StringUtils.toInt(item.getMsg_count()) > 99) {
                            helper.setText(R.id.tv_number, "99+");
                            helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number_99);
                        } else {
                            helper.setText(R.id.tv_number, item.getMsg_count());
                            helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number);
                        }
                    } else {
                        helper.setVisible(R.id.tv_number, false);
                    }

                } else {
                    helper.setVisible(R.id.tv_number, false);
                }
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    // The customer-service account uses a built-in avatar
                    if (TextUtils.equals(item.getUid(), "10000")) {
                        iv_img.setImageResource(R.mipmap.custome_service);
                        helper.setVisible(R.id.imgV_auth, false);
                    } else {
                        // Appends a resize query to the avatar URL so a version 150 pixels high is
                        // requested. The auth icon set here is overridden later by the user_type
                        // check.
                        ImageLoader.with(activity).load(item.getAvatar() + "?x-oss-process=image/resize,h_150").into(iv_img);
                        helper.setVisible(R.id.imgV_auth, true);
                    }
                }

                TextView tv_level = helper.getView(R.id.tv_level);
                if (!TextUtils.isEmpty(item.getLevel())) {
                    tv_level.setVisibility(View.VISIBLE);
                    // The badge background comes from LevelBadgeUtils for this level.
                    tv_level.setBackgroundResource(LevelBadgeUtils.getLevelBackground("", item.getLevel()));
                    tv_level.setText(item.getLevel() + "");
                    // The level is hidden again when the item's sex is "2" and the stored "gender"
                    // preference is "1". In every other case it stays visible.
                    if ("2".equals(item.getSex()) && TextUtils.equals("1",PrefsHelper.getInstance().getString("gender",""))) {
                        tv_level.setVisibility(View.GONE);
                    } else {
                        tv_level.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_level.setVisibility(View.GONE);
                }

                ImageView imgV_online = helper.getView(R.id.imgV_online);
                // The online dot is shown only for a status of exactly "1". Empty, null or any
                // other value hides it.
                if (!TextUtils.isEmpty(item.getOnlineStatus())) {
                    if (item.getOnlineStatus().equals("1")) {
                        imgV_online.setVisibility(View.VISIBLE);
                    } else {
                        imgV_online.setVisibility(View.GONE);
                    }
                } else {
                    imgV_online.setVisibility(View.GONE);
                }

                ImageView vip_flag_img = helper.getView(R.id.vip_flag_img);
                // svip takes precedence over vip when both are "1", and only one badge image is
                // shown.
                if ("1".equals(item.getIs_svip())) {
                    vip_flag_img.setVisibility(View.VISIBLE);
                    vip_flag_img.setImageResource(R.mipmap.icon_mine_svip);
                } else if ("1".equals(item.getIs_vip())) {
                    vip_flag_img.setVisibility(View.VISIBLE);
                    vip_flag_img.setImageResource(R.mipmap.icon_mine_vip);
                } else {
                    vip_flag_img.setVisibility(View.GONE);
                }

                // The pin icon is shown for any istop other than "0", including null, since
                // TextUtils.equals(null, "0") is false.
                if (TextUtils.equals(item.getIstop(), "0")) {
                    helper.setVisible(R.id.img_top, false);
                } else {
                    helper.setVisible(R.id.img_top, true);
                }

                if (!TextUtils.isEmpty(item.getNickname())) {
                    // The nickname is passed through StringUtils.truncate with 12 as the limit. An
                    // empty or null name clears the field so a recycled row shows no old name.
                    helper.setText(R.id.tv_name, StringUtils.truncate(item.getNickname(), 12));
                } else {
                    helper.setText(R.id.tv_name, "");
                }

                // The name color changes only when both flags are non-empty. Otherwise the color
                // from the layout or a previous bind stays.
                if (!TextUtils.isEmpty(item.getIs_vip()) && !TextUtils.isEmpty(item.getIs_svip())) {
                    if (item.getIs_vip().equals("1") || item.getIs_svip().equals("1")) {
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_F75855));
                    } else {
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                    }
                }

                if (!TextUtils.isEmpty(item.getLast_msg())) {
                    // For address_book_type "2", the last message is inserted into the
                    // chat_look_text string and rendered as HTML. getAddress_book_type must be
                    // non-null whenever a last message exists.
                    if (item.getAddress_book_type().equals("2")) {
                        helper.setText(R.id.tv_message, Html.fromHtml(mContext.getResources().getString(R.string.chat_look_text, item.getLast_msg())));
                    } else {
                        helper.setText(R.id.tv_message, item.getLast_msg());
                    }
                } else {
                    helper.setText(R.id.tv_message, "");
                }

                if (!TextUtils.isEmpty(item.getUpdate_at())) {
                    helper.setText(R.id.tv_time, item.getUpdate_at());
                } else {
                    helper.setText(R.id.tv_time, "");
                }

                // Runs after the avatar step, so this decides imgV_auth's final visibility for
                // every one-to-one item, including the built-in service account.
                if ("2".equals(item.getUser_type())) {
                    helper.setVisible(R.id.imgV_auth, true);
                } else {
                    helper.setVisible(R.id.imgV_auth, false);
                }

                if(!"0".equals(item.getHeat())){
                    helper.setVisible(R.id.tv_c, false);
                    helper.setText(R.id.tv_c,item.getHeat());
                }else{
                    helper.setVisible(R.id.tv_c, false);
                }
                break;
            case 2:
            case 22:
                ImageView iv_img1 = helper.getView(R.id.iv_img);
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    // In group rows the auth icon is only ever made visible here and is never
                    // hidden by this branch.
                    ImageLoader.with(activity).load(item.getAvatar() + "?x-oss-process=image/resize,h_150").into(iv_img1);
                    helper.setVisible(R.id.imgV_auth, true);
                }
                if (!TextUtils.isEmpty(item.getMsg_count())) {
                    if (StringUtils.toInt(item.getMsg_count()) > 0) {
                        helper.setVisible(R.id.tv_number, true);
                        if (StringUtils.toInt(item.getMsg_count()) > 99) {
                            helper.setText(R.id.tv_number, "99+");
                            helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number_99);
                        } else {
                            helper.setText(R.id.tv_number, item.getMsg_count());
                            helper.setBackgroundRes(R.id.tv_number, R.drawable.friend_number);
                        }
                    } else {
                        helper.setVisible(R.id.tv_number, false);
                    }

                } else {
                    helper.setVisible(R.id.tv_number, false);
                }
                if (!TextUtils.isEmpty(item.getNickname())) {
                    helper.setText(R.id.tv_name, item.getNickname());
                }

                TextView tv_user_call = helper.getView(R.id.tv_user_call);
                // The mention marker is shown only when at is "1".
                if ("1".equals(item.getAt())){
                    tv_user_call.setVisibility(View.VISIBLE);
                }else{
                    tv_user_call.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getLast_msg())) {
                    // EmojiParser receives mContext cast to Activity, so this adapter must be
                    // attached where its context is an Activity, or the cast throws
                    // ClassCastException.
                    helper.setText(R.id.tv_message, (EmojiParser.parse(item.getLast_msg(),"1",(Activity)mContext)));
                } else {
                    helper.setText(R.id.tv_message, "");
                }
                if (!TextUtils.isEmpty(item.getUpdate_at())) {
                    helper.setText(R.id.tv_time, item.getUpdate_at());
                } else {
                    helper.setText(R.id.tv_time, "");
                }
                if (!TextUtils.isEmpty(item.getMember_num())) {
                    helper.setText(R.id.tv_user_nums, item.getMember_num());
                } else {
                    helper.setText(R.id.tv_user_nums, "");
                }
                // Placed after the unread-count block so that a muted group hides the badge even
                // when it has unread messages.
                if ("1".equals(item.getDont_disturb())) {
                    helper.setVisible(R.id.imgV_mute_logo, true);
                    helper.setVisible(R.id.tv_number, false);
                } else {
                    helper.setVisible(R.id.imgV_mute_logo, false);
                }

                if (TextUtils.equals(item.getIstop(), "0")) {
                    helper.setVisible(R.id.img_top, false);
                } else {
                    helper.setVisible(R.id.img_top, true);
                }
        }
    }
}
