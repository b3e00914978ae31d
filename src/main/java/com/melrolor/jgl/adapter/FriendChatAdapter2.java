/*
 * Binds chat messages to the rows of a multi-type list. The constructor registers one layout per
 * integer item type. The base adapter calls convert for each row, which casts the item and hands
 * it to bindChatMessage. That method reads the shared sender, timestamp and diamond fields and
 * serializes the message info once. It then switches on the item type and parses the JSON again
 * into the payload bean that case needs: voice, voice chat, video, image, burn-after-read, gift or
 * video guide. The activity given to the constructor is the context for image loading, dp
 * conversion and resources, so it must stay usable while rows are bound.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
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
import com.melrolor.jgl.bean.BurnAfterReadBean;
import com.melrolor.jgl.bean.GiftSocketBean;
import com.melrolor.jgl.bean.MyCustomeChatBean;
import com.melrolor.jgl.bean.UserBaseBean;
import com.melrolor.jgl.bean.VideoGuideBean;
import com.melrolor.jgl.refoctbean.ImageBean;
import com.melrolor.jgl.refoctbean.VideoBean;
import com.melrolor.jgl.refoctbean.VoiceBean;
import com.melrolor.jgl.refoctbean.VoiceChatBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LogUtils;
import com.melrolor.jgl.utils.TimeUtils;

import java.lang.reflect.Type;
import java.util.List;

public class FriendChatAdapter2 extends BaseMultiItemAdapter {
    /**
     * One helper serves every bind: it turns the message info into JSON and parses that JSON back
     * into the typed payload each case asks for.
     */
    GsonHelper gson = new GsonHelper();
    /**
     * Context for every ImageLoader call, every dp-to-pixel conversion and the resources used to
     * build rounded image drawables.
     */
    private Activity activity;

    /**
     * Called by the base adapter for each row being shown; the cast relies on the list holding
     * only MyCustomeChatBean items, which the constructor's parameter type enforces.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {

      bindChatMessage(holder, (MyCustomeChatBean) item);
    }

    /**
     * Maps each item type number to its row layout. The same numbers drive the switch in
     * bindChatMessage, so a new type needs both a registration here and a case there.
     */
    public FriendChatAdapter2(@Nullable List<MyCustomeChatBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        // From 23 on, types mostly come in pairs that share one case in bindChatMessage but
        // inflate different layouts, so the same fields are bound into differently styled rows.
        addItemType(0, R.layout.item_friend_chat_send_picture);
        addItemType(23, R.layout.item_user_friend_chat_send_text);
        addItemType(24, R.layout.item_anchor_friend_chat_send_text);

        addItemType(33, R.layout.item_user_friend_chat_receive_text);
        addItemType(34, R.layout.item_anchor_friend_chat_receive_text);

        addItemType(37, R.layout.item_user_friend_chat_send_voice);
        addItemType(38, R.layout.item_anchor_friend_chat_send_voice);

        addItemType(35, R.layout.item_user_friend_chat_receive_voice);
        addItemType(36, R.layout.item_anchor_friend_chat_receive_voice);

        addItemType(41, R.layout.item_user_friend_chat_voice_chat_result);
        addItemType(42, R.layout.item_anchor_friend_chat_voice_chat_result);

        addItemType(43, R.layout.item_user_friend_chat_receive_chat_result);
        addItemType(44, R.layout.item_anchor_friend_chat_receive_chat_result);

        addItemType(51, R.layout.item_user_friend_chat_send_video_detail);
        addItemType(52, R.layout.item_anchor_friend_chat_send_video_detail);

        addItemType(53, R.layout.item_user_friend_chat_receive_video_detail);
        addItemType(54, R.layout.item_anchor_friend_chat_receive_video_detail);

        addItemType(61, R.layout.item_user_friend_chat_send_video_colse);
        addItemType(62, R.layout.item_anchor_friend_chat_send_video_close);

        addItemType(63, R.layout.item_user_friend_chat_receive_video_close);
        addItemType(64, R.layout.item_anchor_friend_chat_receive_video_close);


        addItemType(6, R.layout.item_friend_chat_send_burn_after_read);
        addItemType(7, R.layout.item_friend_chat_send_been_burned_icon);
        addItemType(8, R.layout.item_friend_chat_send_gift);
        addItemType(9, R.layout.item_friend_chat_send_privte_image_picture);
        addItemType(10, R.layout.item_friend_chat_receive_picture);
        addItemType(16, R.layout.item_friend_chat_receive_burn_after_read);
        // Type 17 has no case in bindChatMessage, so its row gets only the click listeners added
        // for every row and otherwise shows the layout as inflated.
        addItemType(17, R.layout.item_friend_chat_receive_been_burned_icon);
        addItemType(18, R.layout.item_friend_chat_receive_gift);
        addItemType(19, R.layout.item_friend_chat_receive_privte_image);

        addItemType(66, R.layout.item_anchor_chat_receive_time_text);

        addItemType(88, R.layout.item_friend_unconnected_text);
        addItemType(99, R.layout.item_anchor_unconnected_text);

        addItemType(69, R.layout.item_friend_video);
        addItemType(79, R.layout.item_anchor_video);


    }


    /**
     * Fills one row. Values common to all types are read first, then a switch on the item type
     * sets content, avatar and time for that layout. Nearly every case loads the sender avatar
     * into img and the formatted time into time.
     */
    protected void bindChatMessage(final BaseViewHolder helper, final MyCustomeChatBean item) {
        // Every avatar below, on sent and received rows alike, comes from getFromUser.
        UserBaseBean fromUserBean = item.getFromUser();
        //利用Gson将消息反序列化
        MyCustomeChatBean.MessageInfo messageInfo = item.getData();
        // Precondition: create_at must be a decimal long string. The parse runs before the switch,
        // so every row type depends on it, and a NumberFormatException here stops the bind before
        // any view is set.
        String time = TimeUtils.getInstance().format(Long.parseLong(messageInfo.getCreate_at()));
        String diamondsProfit = messageInfo.getDiamond();//钻石获利
        // Only the exact string "1" counts as the flag being set; null or empty leaves the profit
        // label hidden in the cases that check it.
        String isShowDiamond = messageInfo.getShow_diamond();
        LogUtils.d("FriendChatRvNewAdapter()", "isShowDiamond=" + isShowDiamond);
        // Serialized once so each payload case can parse this JSON with its own TypeToken. That
        // yields a MessageInfo whose getInfo returns the concrete bean, for example a VoiceBean
        // for types 35 to 38.
        String info = gson.toJson(messageInfo);

        // Avatar and content clicks are registered for every row type; voice rows also register
        // rl_content further down.
        helper.addOnClickListener(R.id.img);

        helper.addOnClickListener(R.id.content);

        // Each use below checks this view for null first, since the registered layouts do not all
        // have to contain a tv_price view.
        TextView tvPrice = helper.getView(R.id.tv_price);
        LogUtils.d("convert()", item.getItemType() + "=bean.getItemType()");


        // Each pair of type numbers shares one case because both layouts use the same view ids and
        // fields.
        switch (item.getItemType()) {

            // Plain text rows: the text comes straight from getMsg with no payload parsing.
            case 23:
            case 24:
                helper.setText(R.id.content, messageInfo.getMsg());

                ImageView civUser = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(civUser);
                helper.setText(R.id.time, time);

                break;

            case 33:
            case 34:

                helper.setText(R.id.content, messageInfo.getMsg());

                ImageView civReceive = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(civReceive);

                helper.setText(R.id.time, time);

                // The label is set visible or gone on every bind, so a reused row never keeps a
                // profit shown for an earlier message.
                if(tvPrice!=null){

                    // Shows "+" and the diamond value only when show_diamond is "1" and a value
                    // exists; otherwise the label is hidden.
                    if (!TextUtils.isEmpty(isShowDiamond) && isShowDiamond.equals("1") && diamondsProfit != null) {
                        tvPrice.setText("+" + diamondsProfit);
                        tvPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setVisibility(View.GONE);
                    }

                }
                break;

            case 35:
            case 36:
                // The anonymous TypeToken subclass keeps MessageInfo<VoiceBean> as a runtime type,
                // which lets fromJson build a VoiceBean payload.
                Type receivedVoiceType = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceBean>>() {
                }.getType();

                MyCustomeChatBean.MessageInfo<VoiceBean> voiceBeanMessageInfo = gson.fromJson(info, receivedVoiceType);

                VoiceBean data = voiceBeanMessageInfo.getInfo();
                RelativeLayout ivVoice = (RelativeLayout) helper.getView(R.id.rl_distance);
                String voiceTime = data.getVoice_time();
                // The bubble width grows with the recording length: 39 dp plus one dp's worth of
                // pixels per second. If dp2px gives 2 px per dp, a voice_time of "15" yields 78 +
                // 15 × 2 = 108 px. A value that is not an integer throws before anything in this
                // block is set, so width, text, avatar, time and the rl_content listener are all
                // skipped for that row.
                try {
                    // The cast requires rl_distance to sit directly inside a LinearLayout in both
                    // received voice layouts.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivVoice.getLayoutParams();

                    int density = DensityUtils.getInstance().dp2px(activity, 1);
                    layoutParams.width = DensityUtils.getInstance().dp2px(activity, 39) + Integer.parseInt(voiceTime.trim()) * density;
                    ivVoice.setLayoutParams(layoutParams);
                    // The seconds count is followed by a ″ mark, for example "15″".
                    helper.setText(R.id.content, voiceBeanMessageInfo.getInfo().getVoice_time() + "″");
                    ImageView civReceive2 = (ImageView) helper.getView(R.id.img);
                    ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(civReceive2);
                    helper.setText(R.id.time, time + "");

                    // rl_content becomes clickable only after the width update has succeeded.
                    helper.addOnClickListener(R.id.rl_content);


                } catch (NumberFormatException e) {
                }

                if(tvPrice!=null){

                    // Same rule as for received text: shown only with show_diamond "1" and a
                    // value, otherwise hidden.
                    if (!TextUtils.isEmpty(isShowDiamond) && isShowDiamond.equals("1") && diamondsProfit != null) {
                        tvPrice.setText("+" + diamondsProfit);
                        tvPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setVisibility(View.GONE);
                    }

                }

                break;

            case 37:
            case 38:
                // Same width rule as for received voice, but here the parse is not wrapped, so
                // voice_time must hold an integer string for the bind to finish.
                Type sentVoiceType = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<VoiceBean> voiceBeanMessageInfo1 = gson.fromJson(info, sentVoiceType);
                VoiceBean data1 = voiceBeanMessageInfo1.getInfo();
                String voiceTime1 = data1.getVoice_time();
                RelativeLayout ivVoice0 = (RelativeLayout) helper.getView(R.id.rl_distance);
                // Requires rl_distance to sit directly inside a LinearLayout in both sent voice
                // layouts.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivVoice0.getLayoutParams();

                int density = DensityUtils.getInstance().dp2px(activity, 1);
                layoutParams.width = DensityUtils.getInstance().dp2px(activity, 39) + Integer.parseInt(voiceTime1.trim()) * density;
                ivVoice0.setLayoutParams(layoutParams);
                helper.setText(R.id.content, voiceBeanMessageInfo1.getInfo().getVoice_time() + "″");
                ImageView htCircleImageView = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(htCircleImageView);
                helper.setText(R.id.time, time + "");
                helper.addOnClickListener(R.id.rl_content);
                // Sent voice rows write the diamond text whenever a value exists, and clear it
                // otherwise. They do not consult show_diamond and do not change the label's
                // visibility.
                if(tvPrice!=null){

                    if (diamondsProfit != null) {
                        tvPrice.setText("+" + diamondsProfit);
                    } else {
                        tvPrice.setText("");
                    }

                }




                break;


            case 41:
            case 42:
                // Voice-chat result rows show the payload's message only when it is non-empty;
                // otherwise the content view is left untouched.
                Type typeV = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceChatBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<VoiceChatBean> infoMessageInfo = gson.fromJson(info, typeV);
                VoiceChatBean info4 = infoMessageInfo.getInfo();
                if (!TextUtils.isEmpty(info4.getMessage())) {
                    helper.setText(R.id.content, info4.getMessage());
                }
                ImageView ivHtt = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivHtt);
                helper.setText(R.id.time, time);
                break;
            case 43:
            case 44:
                // A null VoiceChatBean is tolerated here: the text is simply skipped and the
                // avatar and time are still bound.
                Type typeTr = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceChatBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<VoiceChatBean> infoMessageInfos = gson.fromJson(info, typeTr);
                VoiceChatBean history4 = infoMessageInfos.getInfo();
                if (history4 != null && !TextUtils.isEmpty(history4.getMessage())) {
                    helper.setText(R.id.content, history4.getMessage());
                }

                ImageView ivHttp = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivHttp);

                helper.setText(R.id.time, time);

                break;
            case 51:
            case 52:
                // Video-detail rows take their text from the VideoBean payload's message rather
                // than from getMsg.
                Type typeI = new TypeToken<MyCustomeChatBean.MessageInfo<VideoBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<VideoBean> videoBeanMessageInfo = gson.fromJson(info, typeI);
                VideoBean info1 = videoBeanMessageInfo.getInfo();
                helper.setText(R.id.content, info1.getMessage());
                ImageView ivImag = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivImag);
                helper.setText(R.id.time, time);
                break;
            case 53:
            case 54:
                Type type = new TypeToken<MyCustomeChatBean.MessageInfo<VideoBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<VideoBean> videoBeanMessageInfo1 = gson.fromJson(info, type);
                VideoBean info2 = videoBeanMessageInfo1.getInfo();
                // Same as the sent video case: the text comes from the parsed VideoBean payload.
                helper.setText(R.id.content, info2.getMessage());
                final ImageView ivImagTT = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivImagTT);
                helper.setText(R.id.time, time);

                break;
            // Video-close rows need no payload bean; their text is the message's own msg field.
            case 61:
            case 62:
                helper.setText(R.id.content, item.getData().getMsg());
                ImageView ivI = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivI);
                helper.setText(R.id.time, time);


                break;

            case 63:
            case 64:
                // Same binding as the sent video-close case, into the received layouts.
                helper.setText(R.id.content, item.getData().getMsg());

                ImageView iv = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(iv);
                helper.setText(R.id.time, time);
                break;
            // Image rows: the content view is resized from the reported image size, then filled
            // with a rounded copy of the image.
            case 0:
            case 9:
                Type type21 = new TypeToken<MyCustomeChatBean.MessageInfo<ImageBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<ImageBean> imageBeanMessageInfo = gson.fromJson(info, type21);
                ImageBean info3 = imageBeanMessageInfo.getInfo();
                ImageView ivXX = (ImageView) helper.getView(R.id.content);
                // These remain 0 until computed and are written to the params only if every step
                // in the try succeeds.
                int width21=0;
                int height21=0;
                String image_width21 = imageBeanMessageInfo.getInfo().getImage_width();
                String image_height21 = imageBeanMessageInfo.getInfo().getImage_height();
                // Fetched before the try and applied again after it, so when sizing fails the view
                // keeps its previous size.
                RelativeLayout.LayoutParams layoutParams211 = (RelativeLayout.LayoutParams) ivXX.getLayoutParams();
                // Sizing keeps the aspect ratio inside a 112 dp box, with a fixed 141 × 56 dp
                // strip for very wide images. The ratio test uses integer division, so only a
                // ratio of 3 or more counts. For example, 300 × 100 gives tem 3 and the fixed
                // strip, while 290 × 100 gives tem 2, height 112 dp and width 112 × 290 / 100 ≈
                // 325 dp.
                try {

                    int wid = Integer.parseInt(image_width21.trim());
                    int hig = Integer.parseInt(image_height21.trim());
                    if (wid > hig) { //宽度大于高度
                        int tem = wid / hig;
                        if (tem > 2) {  //宽度是高度2倍以上
                             width21 = DensityUtils.getInstance().dp2px(activity, 141);
                             height21 = DensityUtils.getInstance().dp2px(activity, 56);
                        } else {
                             width21 = (int) (DensityUtils.getInstance().dp2px(activity, 112) * wid * 1.0 / hig);
                             height21 = DensityUtils.getInstance().dp2px(activity, 112);
                        }
                    } else { //宽度小于高度
                        int tem = hig / wid;
                        if (tem > 2) {
                             width21 = DensityUtils.getInstance().dp2px(activity, 56);
                             height21 = DensityUtils.getInstance().dp2px(activity, 141);
                        } else {
                             // The 112 dp is converted to pixels first, then scaled by the ratio,
                             // and the int cast truncates the fraction.
                             width21 = (int) (DensityUtils.getInstance().dp2px(activity, 112) * wid * 1.0 / hig);
                             height21 = DensityUtils.getInstance().dp2px(activity, 112);

                        }
                    }

                    layoutParams211.width = width21;
                    layoutParams211.height = height21;
                } catch (Exception e) {

                }
                ivXX.setLayoutParams(layoutParams211);


                final int cornerRadius = DensityUtils.getInstance().dp2px(activity, 4);
                // Loaded as a bitmap so that, when it arrives, it can be wrapped in a
                // RoundedBitmapDrawable.
                ImageLoader.with(activity).load(info3.image_url).asBitmap().into(new BitmapViewTarget(ivXX) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The default assignment runs first, and then the rounded drawable
                        // replaces it on the same view.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(),
                                        resource);
                        circularBitmapDrawable.setCornerRadius(cornerRadius);
                        ivXX.setImageDrawable(circularBitmapDrawable);


                    }
                });
                ImageView ivR = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivR);
                helper.setText(R.id.time, time);
                break;

            case 88:
            case 99:

                // Unconnected-notice rows bind text, avatar and time just like plain text rows.
                helper.setText(R.id.content, messageInfo.getMsg());

                ImageView civUnConnect = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(civUnConnect);
                helper.setText(R.id.time, time);

                break;

            case 66:
                // Time-text rows use tv_content and bind neither an avatar nor a time.
                helper.setText(R.id.tv_content, item.getData().getMsg());
                LogUtils.d("convert()", "111111");

                break;

            case 16:
                Type typeR1 = new TypeToken<MyCustomeChatBean.MessageInfo<BurnAfterReadBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<BurnAfterReadBean> receiveBurnInfo = gson.fromJson(info, typeR1);
                BurnAfterReadBean info7 = receiveBurnInfo.getInfo();
                ImageView ivR1 = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivR1);
                helper.setText(R.id.time, time);
                // Status "0" shows the content view; any other status, including null, hides it.
                // Writing the check as "0".equals keeps a null status from throwing.
                if ("0".equals(info7.getStatus())) {
                    helper.getView(R.id.content).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.content).setVisibility(View.GONE);
                }


                break;
            case 6:

                Type typeR = new TypeToken<MyCustomeChatBean.MessageInfo<BurnAfterReadBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<BurnAfterReadBean> sendBurnInfo = gson.fromJson(info, typeR);
                BurnAfterReadBean info6 = sendBurnInfo.getInfo();
                // Same visibility rule as for received burn-after-read rows, applied before the
                // avatar and time are bound.
                if ("0".equals(info6.getStatus())) {
                    helper.getView(R.id.content).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.content).setVisibility(View.GONE);
                }
                ImageView ivR2 = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivR2);
                helper.setText(R.id.time, time);

                break;
            // Burned-icon rows bind nothing beyond the click listeners set above.
            case 7:
                break;
            case 8: {
                Type type2 = new TypeToken<MyCustomeChatBean.MessageInfo<GiftSocketBean.DataBean>>() {
                }.getType();
                GiftSocketBean.DataBean dataBean = ((MyCustomeChatBean.MessageInfo<GiftSocketBean.DataBean>) gson.fromJson(info, type2)).getInfo();
                // The text wraps the gift's name in 【】 after a fixed prefix; while the icon loads,
                // gift_sport_car is shown as the placeholder.
                helper.setText(R.id.content, "送出礼物【" + dataBean.getName() + "】");
                ImageView ivGiftUser = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivGiftUser);
                helper.setText(R.id.time, time);
                ImageView ivGift = (ImageView) helper.getView(R.id.iv_gift);
                ImageLoader.with(activity).load(dataBean.getIcon()).placeholder(R.drawable.gift_sport_car).into(ivGift);
                break;
            }
            case 18: {
                Type type2 = new TypeToken<MyCustomeChatBean.MessageInfo<GiftSocketBean.DataBean>>() {
                }.getType();
                 GiftSocketBean.DataBean dataBean = ((MyCustomeChatBean.MessageInfo<GiftSocketBean.DataBean>) gson.fromJson(info, type2)).getInfo();
                // The received text always ends in x1, whatever the payload holds, and this icon
                // load has no placeholder.
                helper.setText(R.id.content, "收到" + dataBean.getName() + "x1");
                ImageView ivGiftUserS = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivGiftUserS);
                helper.setText(R.id.time, time);
                ImageView ivGift = (ImageView) helper.getView(R.id.iv_gift);
                ImageLoader.with(activity).load(dataBean.getIcon()).into(ivGift);

                // Received gifts write the profit whenever a value exists, and clear it otherwise,
                // without the show_diamond check and without touching the label's visibility.
                if (tvPrice != null && diamondsProfit != null) {

                    tvPrice.setText("+" + diamondsProfit);
                } else if (tvPrice != null) {
                    tvPrice.setText("");
                }
                break;
            }


            // Received image rows use the same sizing rule as types 0 and 9.
            case 10:
            case 19: {

                Type type2 = new TypeToken<MyCustomeChatBean.MessageInfo<ImageBean>>() {
                }.getType();
                MyCustomeChatBean.MessageInfo<ImageBean> info5 = gson.fromJson(info, type2);
                final ImageBean info8 = info5.getInfo();


                ImageView ivXO = (ImageView) helper.getView(R.id.content);
                int width2=0;
                int height2=0;

                // Here the params are read, sized and applied inside the try, so when sizing fails
                // the view's params are not touched at all.
                try {
                    String image_wid = info5.getInfo().image_width;
                    String image_hig = info5.getInfo().image_height;

                    int wid = Integer.parseInt(image_wid.trim());
                    int hig = Integer.parseInt(image_hig.trim());
                    if (wid > hig) { //宽度大于高度
                        int tem = wid / hig;
                        if (tem > 2) {  //宽度是高度2倍以上
                             width2 = DensityUtils.getInstance().dp2px(activity, 141);
                             height2 = DensityUtils.getInstance().dp2px(activity, 56);
                        } else {
                             width2 = (int) (DensityUtils.getInstance().dp2px(activity, 112) * wid * 1.0 / hig);
                             height2 = DensityUtils.getInstance().dp2px(activity, 112);
                        }
                    } else { //宽度小于高度
                        int tem = hig / wid;
                        if (tem > 2) {
                             width2 = DensityUtils.getInstance().dp2px(activity, 56);
                             height2 = DensityUtils.getInstance().dp2px(activity, 141);
                        } else {
                             width2 = (int) (DensityUtils.getInstance().dp2px(activity, 112) * wid * 1.0 / hig);
                             height2 = DensityUtils.getInstance().dp2px(activity, 112);

                        }
                    }

                    // The cast requires the content image to sit directly inside a RelativeLayout
                    // in both layouts.
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ivXO.getLayoutParams();
                    layoutParams2.width = width2;
                    layoutParams2.height = height2;
                    ivXO.setLayoutParams(layoutParams2);
                } catch (Exception e) {

                }


                final int receivedCornerRadius = DensityUtils.getInstance().dp2px(activity, 4);
                // Same rounding as for the sent image: the loaded bitmap is replaced by a drawable
                // with a 4 dp corner radius.
                ImageLoader.with(activity).load(info8.image_url).asBitmap().into(new BitmapViewTarget(ivXO) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(),
                                        resource);
                        circularBitmapDrawable.setCornerRadius(receivedCornerRadius);
                        ivXO.setImageDrawable(circularBitmapDrawable);


                    }
                });

                ImageView ivR3 = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivR3);

                helper.setText(R.id.time, time);
                // Same rule as for received text: shown only with show_diamond "1" and a value,
                // otherwise hidden.
                if (tvPrice != null) {
                    if (!TextUtils.isEmpty(isShowDiamond) && isShowDiamond.equals("1") && diamondsProfit != null) {
                        tvPrice.setText("+" + diamondsProfit);
                        tvPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setVisibility(View.GONE);
                    }

                }

                break;

            }
            case 69: {
                Type type2 = new TypeToken<MyCustomeChatBean.MessageInfo<VideoGuideBean>>() {
                }.getType();
                final MyCustomeChatBean.MessageInfo<VideoGuideBean> videoGuideBeanMessageInfo = gson.fromJson(info, type2);
                ImageView ivIgi = (ImageView) helper.getView(R.id.img);
                VideoGuideBean videoGuideBean = videoGuideBeanMessageInfo.getInfo();

                // The cover is the video's own frame at 10 s, fetched off the UI thread.
                FriendChatAdapter.loadVideoCover(mContext, (ImageView) helper.getView(R.id.content), videoGuideBean);

                LogUtils.d("contor,", "videoGuideBean.getVideoUrl" + "=" + videoGuideBean.getVideo_url());


                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivIgi);
                helper.setText(R.id.time, time);


                break;
            }

            // Same cover extraction as type 69, but here the avatar and time are bound before the
            // payload is parsed and bound again after the cover load.
            case 79: {
                ImageView ivIg = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivIg);
                helper.setText(R.id.time, time);

                Type type2 = new TypeToken<MyCustomeChatBean.MessageInfo<VideoGuideBean>>() {
                }.getType();
                VideoGuideBean videoGuideBean =
                        ((MyCustomeChatBean.MessageInfo<VideoGuideBean>) gson.fromJson(info, type2)).getInfo();

                FriendChatAdapter.loadVideoCover(mContext, (ImageView) helper.getView(R.id.content), videoGuideBean);

                ImageLoader.with(activity).load(fromUserBean.getAvatar() + "?x-oss-process=image/resize,h_150").into(ivIg);
                helper.setText(R.id.time, time);


                break;


            }

        }


    }


}
