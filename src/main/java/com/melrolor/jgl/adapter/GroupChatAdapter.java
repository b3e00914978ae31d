/*
 * Binds group chat messages to rows in a list, one layout per message type, through a subclass of
 * BaseMultiItemAdapter. The constructor maps each numeric item type to a layout. convert hands
 * every item to bindMessage, which switches on the item's type. Most types read a typed payload out
 * of the message data, fill the content views, then repeat the same sender block: avatar, time, sex
 * badge, age, nickname, level and member-role badge. Two types, 66 and 77, only set text. All
 * binding reads from the item and the holder alone; the only state kept across rows is the
 * activity and the shared gson field.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BitmapViewTarget;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.TypeToken;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GiftSocketBean;
import com.melrolor.jgl.bean.MessageSocketBean;
import com.melrolor.jgl.bean.UserBaseBean;
import com.melrolor.jgl.refoctbean.ImageBean;
import com.melrolor.jgl.refoctbean.VoiceBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;
import com.melrolor.jgl.utils.TimeUtils;

import swb.jgm.ad.EmojiParser;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send types 1 to 5 pair with receive types 11 to 15 (each receive type is the send type plus 10);
 * 66 and 77 stand alone. bindMessage keys every branch on these same numbers, so a new type needs
 * both an addItemType call in the constructor and a matching case in bindMessage.
 */
public class GroupChatAdapter extends BaseMultiItemAdapter {
    /**
     * Used for pixel conversions, for the ImageLoader calls and for the resources that build
     * rounded image drawables. Other lookups in this class go through the inherited mContext
     * instead.
     */
    private Activity activity;

    /**
     * Every item is cast to MessageSocketBean, so the list must hold only that type; any other
     * object throws ClassCastException before bindMessage runs.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMessage(holder, (MessageSocketBean) item);
    }


    /**
     * Each addItemType call links an item type number to the layout inflated for it. A
     * MessageSocketBean whose getItemType returns a number not registered here has no layout in
     * this mapping, even if bindMessage has code for it.
     */
    public GroupChatAdapter(@Nullable List<MessageSocketBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.item_group_chat_my_send_text);
        addItemType(11, R.layout.item_group_chat_other_receive_text);
        addItemType(2, R.layout.item_group_chat_send_picture);
        addItemType(12, R.layout.item_group_chat_receive_picture);
        addItemType(3, R.layout.item_group_chat_send_voice);
        addItemType(13, R.layout.item_group_chat_receive_voice);
        addItemType(4, R.layout.item_group_chat_send_gift);
        addItemType(14, R.layout.item_group_chat_receive_gift);
        addItemType(5, R.layout.item_group_chat_send_notice);
        addItemType(15, R.layout.item_group_chat_receive_notice);
        addItemType(66, R.layout.item_anchor_chat_receive_time_text);
        addItemType(77, R.layout.item_group_chat_cancel_msg);
    }

    /**
     * A single instance serves every bind call. It turns the message data into the string info and
     * reads that string back with a type that matches each case.
     */
    GsonHelper gson = new GsonHelper();

    /**
     * Each case reads the data for its type and writes it into views found by id in holder. The
     * sender fields come from fromUser, and most cases repeat the same block for them. A new
     * layout that reuses this code must contain every id its case touches.
     */
    protected void bindMessage(BaseViewHolder holder, MessageSocketBean groupChat) {

        MessageSocketBean.DataBean dataBean = groupChat.getData();
        UserBaseBean fromUser = groupChat.getFromUser();
        // create_at must be a decimal string of a long; otherwise parseLong throws before any view
        // is bound. This runs for every type, including 66 and 77, which never show the time.
        String time = TimeUtils.getInstance().formatTime(Long.parseLong(dataBean.getCreate_at()));
        // Looked up once for all cases. Every case except 66 and 77 loads the sender avatar into
        // it.
        ImageView img = holder.getView(R.id.img);
        holder.addOnClickListener(R.id.img);
        // info is built from dataBean once, before the switch, even for text, notice, time and
        // cancel types that never read it back.
        String info = gson.toJson(dataBean);
        // There is no default branch. An item type missing from the cases below gets only the
        // lookups done above.
        switch (groupChat.getItemType()) {
            case 3:
                //我的语音
                Type sentVoiceType = new TypeToken<MessageSocketBean.DataBean<VoiceBean>>() {
                }.getType();
                // The anonymous TypeToken subclass carries the full generic type, so the result can
                // be cast to DataBean<VoiceBean> and its info read as a VoiceBean rather than a
                // generic object.
                VoiceBean voiceBean = ((MessageSocketBean.DataBean<VoiceBean>) gson.fromJson(info, sentVoiceType)).getInfo();
                String voice_time = voiceBean.getVoice_time();
                RelativeLayout rl_distance = holder.getView(R.id.rl_distance);
                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) rl_distance.getLayoutParams();

                int a = DensityUtils.getInstance().dp2px(activity, 1);
                // The bubble width is a base of 39 dp (112 - 73) plus 1 dp for each second of
                // voice_time. For example, if dp2px gives 78 for 39 and 2 for 1, a "10" second
                // clip gets 78 + 10 * 2 = 98 px. voice_time must parse as an integer after
                // trimming.
                linearLayout.width = DensityUtils.getInstance().dp2px(activity, 112 - 73) + Integer.parseInt(voice_time.trim()) * a;
                rl_distance.setLayoutParams(linearLayout);
                // The shown duration is the raw voice_time string with a double-prime mark added.
                // The trimmed value is used only for the width.
                holder.setText(R.id.content, voiceBean.getVoice_time() + "″");
                holder.addOnClickListener(R.id.rl_content);

                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                // Only sex "1" gets the man background and icon. Any other value, including null,
                // which TextUtils.equals accepts, falls through to the woman resources.
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                // LevelBadgeUtils picks the level background from both sex and level. The next
                // line then writes the level value as the text of the same view.
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                // imgV_type gets true only for member_type "0" or "1" and false for anything else.
                // Both branches give tv_name the same color.
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                // tv_type gets true first, and the else branch below sets it back to false. The
                // result is true only for member_type "0", which gets the owner background and
                // label, and "1", which gets the manager background and label.
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            case 13:
                //其他人语音
                Type receivedVoiceType = new TypeToken<MessageSocketBean.DataBean<VoiceBean>>() {
                }.getType();
                // Same typed read as case 3. Received voice rows share that layout logic and
                // differ only in the layout registered for 13.
                VoiceBean voiceBean1 = ((MessageSocketBean.DataBean<VoiceBean>) gson.fromJson(info, receivedVoiceType)).getInfo();
                RelativeLayout rl_distance1 = holder.getView(R.id.rl_distance);

                String voice_time1 = voiceBean1.getVoice_time();
                // Here the width, duration text and rl_content call sit inside a try. A voice_time
                // that fails to parse throws NumberFormatException, which is caught; the bubble
                // keeps its current layout params, and binding goes on to the avatar and sender
                // fields.
                try {
                    LinearLayout.LayoutParams linearLayout1 = (LinearLayout.LayoutParams) rl_distance1.getLayoutParams();
                    int a1 = DensityUtils.getInstance().dp2px(activity, 1);
                    linearLayout1.width = DensityUtils.getInstance().dp2px(activity, 112 - 73) + Integer.parseInt(voice_time1.trim()) * a1;
                    rl_distance1.setLayoutParams(linearLayout1);
                    holder.setText(R.id.content, voiceBean1.getVoice_time() + "″");
                    holder.addOnClickListener(R.id.rl_content);
                } catch (NumberFormatException e) {
                }
                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            case 2:
                //我的图片
                Type sentImageType = new TypeToken<MessageSocketBean.DataBean<ImageBean>>() {
                }.getType();
                // DataBean<ImageBean> carries image_url and the original width and height as
                // strings. The sizes below use those strings, not the loaded bitmap.
                MessageSocketBean.DataBean<ImageBean> messageImage = gson.fromJson(info, sentImageType);
                ImageBean imageBean = messageImage.getInfo();
                //放置图片
                ImageView imgV = holder.getView(R.id.content);
                holder.addOnClickListener(R.id.content);

                String width = messageImage.getInfo().getImage_width();
                String height = messageImage.getInfo().getImage_height();
                int i1 = 0;
                int i2 = 0;
                LinearLayout.LayoutParams linearLayout2 = (LinearLayout.LayoutParams) imgV.getLayoutParams();
                try {
                    int i = Integer.parseInt(width.trim());
                    int i3 = Integer.parseInt(height.trim());

                    // The ratio checks use integer division, so a side counts as long only when it
                    // is at least three times the other. 900x300 gives 3 > 2, but 800x300 gives 2,
                    // which takes the proportional branch.
                    if (i > i3) {
                        if (i / i3 > 2) {
                            // Very wide images get a fixed 141 dp by 56 dp box (85 + 56 and 112 -
                            // 56), whatever their exact ratio.
                            i1 = DensityUtils.getInstance().dp2px(activity, 85 + 56);
                            i2 = DensityUtils.getInstance().dp2px(activity, 112 - 56);
                        } else {
                            // Height is fixed at 112 dp and width scales by width/height, using
                            // floating point before truncation. For 800x300 with dp2px(112) = 224,
                            // this gives (int)(224 * 800 * 1.0 / 300) = 597 px wide and 224 px
                            // high.
                            i1 = (int) (DensityUtils.getInstance().dp2px(activity, 112) * i * 1.0 / i3);
                            i2 = DensityUtils.getInstance().dp2px(activity, 112);
                        }
                    } else if (i3 / i > 2) {
                        // Very tall images, at least three times higher than wide, get the mirror
                        // box: 56 dp wide by 141 dp high.
                        i1 = DensityUtils.getInstance().dp2px(activity, 112 - 56);
                        i2 = DensityUtils.getInstance().dp2px(activity, 85 + 56);
                    } else {
                        // Portrait images with a smaller ratio keep a 112 dp height and a scaled
                        // width. For 600x800 with dp2px(112) = 224: (int)(224 * 600 / 800) = 168
                        // px wide.
                        i1 = (int) (DensityUtils.getInstance().dp2px(activity, 112) * i * 1.0 / i3);
                        i2 = DensityUtils.getInstance().dp2px(activity, 112);
                    }
                    linearLayout2.width = i1;
                    linearLayout2.height = i2;

                } catch (Exception e) {

                }
                imgV.setLayoutParams(linearLayout2);
                // The corner radius is worked out once and declared final, so the anonymous
                // BitmapViewTarget subclass below can read it inside its callback.
                final int radius = DensityUtils.getInstance().dp2px(activity, 4);
                // The overridden callback receives the loaded bitmap. It lets super handle it
                // first, then puts on imgV a RoundedBitmapDrawable with 4 dp corners. Without the
                // override the image would show without rounded corners.
                ImageLoader.with(activity).load(imageBean.image_url).asBitmap().into(new BitmapViewTarget(imgV) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        super.setResource(bitmap);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
                        circularBitmapDrawable.setCornerRadius(radius);
                        imgV.setImageDrawable(circularBitmapDrawable);

                    }
                });
                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            case 12:
                //其他人图片
                Type receivedImageType = new TypeToken<MessageSocketBean.DataBean<ImageBean>>() {
                }.getType();
                // Received images use the same sizing rules as case 2 and the same 3-to-1 integer
                // ratio limit. The difference is that the layout params are changed and applied
                // only inside the try, so a failed parse leaves imgv untouched.
                MessageSocketBean.DataBean<ImageBean> messageImage1 = gson.fromJson(info, receivedImageType);
                ImageBean imageBean1 = messageImage1.getInfo();
                //放置图片
                ImageView imgv = holder.getView(R.id.content);
                holder.addOnClickListener(R.id.content);
                try {
                    int targetWidth = 0;
                    int targetHeight = 0;
                    String imageW = messageImage1.getInfo().image_width;
                    String imageH = messageImage1.getInfo().image_height;
                    int width1 = Integer.parseInt(imageW.trim());
                    int height1 = Integer.parseInt(imageH.trim());
                    if (width1 > height1) {
                        if (width1 / height1 > 2) {
                            targetWidth = DensityUtils.getInstance().dp2px(activity, 85 + 56);
                            targetHeight = DensityUtils.getInstance().dp2px(activity, 112 - 56);
                        } else {
                            targetWidth = (int) (DensityUtils.getInstance().dp2px(activity, 112) * width1 * 1.0 / height1);
                            targetHeight = DensityUtils.getInstance().dp2px(activity, 112);
                        }
                    } else if (height1 / width1 > 2) {
                        targetWidth = DensityUtils.getInstance().dp2px(activity, 112 - 56);
                        targetHeight = DensityUtils.getInstance().dp2px(activity, 85 + 56);
                    } else {
                        targetWidth = (int) (DensityUtils.getInstance().dp2px(activity, 112) * width1 * 1.0 / height1);
                        targetHeight = DensityUtils.getInstance().dp2px(activity, 112);
                    }
                    LinearLayout.LayoutParams linearLayout3 = (LinearLayout.LayoutParams) imgv.getLayoutParams();
                    linearLayout3.width = targetWidth;
                    linearLayout3.height = targetHeight;
                    imgv.setLayoutParams(linearLayout3);
                } catch (Exception e) {
                }
                // Not declared final but never reassigned, so it is effectively final and can be
                // captured by the callback below.
                int radius1 = DensityUtils.getInstance().dp2px(activity, 4);
                // Same rounded-corner callback as in case 2, targeting imgv with radius1.
                ImageLoader.with(activity).load(imageBean1.image_url).asBitmap().into(new BitmapViewTarget(imgv) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        super.setResource(bitmap);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
                        circularBitmapDrawable.setCornerRadius(radius1);
                        imgv.setImageDrawable(circularBitmapDrawable);

                    }
                });

                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));


                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            // Own text goes through EmojiParser.parse with the flag "1" and mContext cast to
            // Activity, so mContext must be an Activity here. Case 11 passes "0" instead; that is
            // the only difference in how the two text types bind their content.
            case 1:
                //我的文字
                holder.setText(R.id.content, EmojiParser.parse(dataBean.getMsg(),"1",(Activity)mContext));
                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));

                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            case 11:
                //其他人文字
                holder.setText(R.id.content, EmojiParser.parse(dataBean.getMsg(),"0",(Activity)mContext));
                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));

                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;

            // Notice rows put the raw msg into tv_notice with no emoji parsing, then fill the
            // sender block. Case 15 binds exactly the same fields.
            case 5:
                holder.setText(R.id.tv_notice, dataBean.getMsg());
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            case 15:
                holder.setText(R.id.tv_notice, dataBean.getMsg());
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));

                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            // This type fills no sender fields. It shows msg in tv_content and, when info is
            // present, a link in tv_href.
            case 66:
                TextView tv_href = holder.getView(R.id.tv_href);
                holder.setText(R.id.tv_content, dataBean.getMsg());
                // When info is null, tv_href is left with whatever text it already had.
                if (dataBean.getInfo() != null) {
                    try {
                        // info's toString must produce JSON object text. A missing "link" key or
                        // non-JSON text raises JSONException, which is printed and leaves
                        // tv_href empty.
                        JSONObject jsonObject = new JSONObject(dataBean.getInfo().toString());
                        holder.setText(R.id.tv_href, jsonObject.getString("link"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        holder.setText(R.id.tv_href, "");
                    }
                }
                // Turns on anti-aliasing for the paint tv_href draws its text with. Rows without a
                // link still get this call.
                tv_href.getPaint().setAntiAlias(true);
                holder.addOnClickListener(R.id.tv_href);
                break;
            case 4:
            // Sent and received gifts share one branch. They differ only in the layout registered
            // for 4 and 14.
            case 14:
                //礼物
                Type giftType = new TypeToken<MessageSocketBean.DataBean<GiftSocketBean.DataBean>>() {
                }.getType();
                // The gift payload is read as GiftSocketBean.DataBean through the same typed round
                // trip used for voice and images.
                GiftSocketBean.DataBean giftSocketBean = ((MessageSocketBean.DataBean<GiftSocketBean.DataBean>) gson.fromJson(info, giftType)).getInfo();
                //受赠人
                holder.setText(R.id.tv_other_name, giftSocketBean.getTo_nickname());
                // The gift name is shown inside full-width square brackets.
                holder.setText(R.id.gift_name, "【" + giftSocketBean.getName() + "】");
                //礼物Icon
                ImageView iv_gift = holder.getView(R.id.iv_gift);
                // The loader chain gets the gift icon URL, a call with the gift_sport_car drawable
                // id, and iv_gift as its target.
                ImageLoader.with(activity).load(giftSocketBean.getIcon()).placeholder(R.drawable.gift_sport_car).into(iv_gift);

                //礼物赠送数位图像
                LinearLayout ll_number = holder.getView(R.id.ll_number);
                // Clears digit images added by any earlier bind of the same row view. Without
                // this, the new count's digits would be appended after the old ones.
                ll_number.removeAllViews();
                // A null or empty repeat_num adds no digit images, so the cleared container stays
                // empty.
                if (!TextUtils.isEmpty(giftSocketBean.getRepeat_num())) {
                    // Each character becomes one ImageView, in order. "25" gives the two icon then
                    // the five icon. Every character must be a decimal digit, since getDigitIcon
                    // parses it.
                    for (int i = 0; i < giftSocketBean.getRepeat_num().length(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageResource(getDigitIcon(giftSocketBean.getRepeat_num().substring(i, i + 1)));
                        //布局添加
                        ll_number.addView(imageView);
                        //设置大小
                        LinearLayout.LayoutParams linearLayout1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // Each digit is 10.5 dp wide and 12 dp high, with a 2 dp gap on its left,
                        // including the first digit.
                        linearLayout1.leftMargin = DensityUtils.getInstance().dp2px(mContext, 2);
                        linearLayout1.width = DensityUtils.getInstance().dp2px(mContext, 10.5f);
                        linearLayout1.height = DensityUtils.getInstance().dp2px(mContext, 12);
                        imageView.setLayoutParams(linearLayout1);
                    }
                }
                //加载头像
                ImageLoader.with(activity).load(fromUser.getAvatar() + "?x-oss-process=image/resize,h_150").into(img);
                holder.setText(R.id.time, time);
                if (TextUtils.equals(fromUser.getSex(), "1")) {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
                } else {
                    holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
                }
                holder.setText(R.id.tv_age, fromUser.getAge());
                holder.setText(R.id.tv_name, fromUser.getNickname());
                holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(fromUser.getSex(), fromUser.getLevel()));
                holder.setText(R.id.tv_level, fromUser.getLevel());
                if (fromUser.getMember_type().equals("0") || fromUser.getMember_type().equals("1")) {
                    holder.setVisible(R.id.imgV_type, true);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));

                } else {
                    holder.setVisible(R.id.imgV_type, false);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
                }
                holder.setVisible(R.id.tv_type, true);
                if ("0".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_admin);
                    holder.setText(R.id.tv_type, "群主");
                } else if ("1".equals(fromUser.getMember_type())) {
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_group_user_manager);
                    holder.setText(R.id.tv_type, "管理");
                } else {
                    holder.setVisible(R.id.tv_type, false);
                }
                break;
            // Cancelled-message rows only show msg in tv_content. No avatar, time or sender fields
            // are bound, though create_at is still parsed at the top of bindMessage.
            case 77:
                // cancel_msg
                holder.setText(R.id.tv_content, dataBean.getMsg());
                break;
        }
    }

    /**
     * 返回数字对应的图标
     */
    private int getDigitIcon(String num) {
        // The gift branch passes one character at a time. A digit 0 to 9 maps to its icon, and any
        // non-digit character throws NumberFormatException here.
        int numeral = Integer.parseInt(num);
        int numberIcon = 0;
        if (numeral == 1) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_one;
        else if (numeral == 2) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_two;
        else if (numeral == 3) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_three;
        else if (numeral == 4) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_four;
        else if (numeral == 5) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_five;
        else if (numeral == 6) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_six;
        else if (numeral == 7) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_seven;
        else if (numeral == 8) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_eight;
        else if (numeral == 9) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_nine;
        else if (numeral == 0) numberIcon = com.melrolor.jgl.R.mipmap.icon_sign_art_zero;
        // Stays 0 only for a parsed value outside 0 to 9. That can happen only with an input of
        // more than one character, such as "10", which the gift branch never passes.
        return numberIcon;
    }


}
