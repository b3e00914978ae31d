/*
 * Binds chat messages to one of many row layouts, choosing the layout and the binding branch by
 * the number each `MyCustomeChatBean` reports from `getItemType`. For every row, `bindMessage`
 * formats the time into the shared `timeText` field. It then serializes the message payload back
 * to JSON and re-parses it with a `TypeToken` naming the concrete info bean for that type (image,
 * burn-after-read, gift, voice, video, moment and so on). Finally it fills the avatar, body,
 * status icon and points label. Send-status icons and resend buttons go through `setStatusIcon`,
 * `setResendClickListener` and `onResendClick`, which use the adapter's `Handler` and an optional
 * `ResendListener` that receives the row position. Any exception during binding is rethrown
 * unchanged through `rethrow`.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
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
import cn.melrolor.iglhx.BlurTransformation;
import cn.melrolor.iglhx.DrawableHelper;
import cn.melrolor.iglhx.BitmapViewTarget;
import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.Transformation;
import cn.melrolor.iglhx.TypeToken;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BurnAfterReadBean;
import com.melrolor.jgl.bean.GiftSocketBean;
import com.melrolor.jgl.bean.MomentMsgBean;
import com.melrolor.jgl.bean.MyCustomeChatBean;
import com.melrolor.jgl.bean.UserBaseBean;
import com.melrolor.jgl.bean.VideoGuideBean;
import com.melrolor.jgl.refoctbean.ImageBean;
import com.melrolor.jgl.refoctbean.QxkBean;
import com.melrolor.jgl.refoctbean.VideoBean;
import com.melrolor.jgl.refoctbean.VoiceBean;
import com.melrolor.jgl.refoctbean.VoiceChatBean;
import com.melrolor.jgl.utils.ChatTimeUtils;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LogUtils;
import com.melrolor.jgl.utils.TipTextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import swb.jgm.ax.SquareImageView;

/**
 * Holds per-adapter state used across binds: the host activity for resources and image loading, a
 * `Handler` for delayed view swaps, a JSON helper for typed re-parsing, and the listener that
 * resend taps report to.
 */
public class FriendChatAdapter extends BaseMultiItemAdapter {
    private Activity activity;
    /**
     * Overwritten at the start of every `bindMessage` call and read only later in that same call,
     * so it never carries one row's time into another.
     */
    String timeText;

    /**
     * One helper instance serves every bind; each call both serializes the message data and parses
     * it back into a typed `MessageInfo`.
     */
    GsonHelper gson = new GsonHelper();

    /**
     * The `Handler` is created here with no `Looper` argument, so the adapter must be built on a
     * thread that has one, normally the UI thread, where the delayed resend swaps later run.
     */
    public FriendChatAdapter(@Nullable List<MyCustomeChatBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        handler = new Handler();
        // Every number registered here is also a case in the `bindMessage` switch. A new message
        // type needs both a layout here and a case there, or its row is inflated but left unfilled
        // apart from the shared click listeners.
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
        addItemType(17, R.layout.item_friend_chat_receive_been_burned_icon);
        addItemType(18, R.layout.item_friend_chat_receive_gift);
        addItemType(19, R.layout.item_friend_chat_receive_privte_image);

        // Several types share one layout: 66, 100 and 101 all use the time-text row, 67 and 68 the
        // charge row, 331 and 341 the plain receive-text rows. That is why the branches for them
        // explicitly show or hide views the others use.
        addItemType(66, R.layout.item_anchor_chat_receive_time_text);
        addItemType(68, R.layout.item_user_friend_chat_charge_text);
        addItemType(67, R.layout.item_user_friend_chat_charge_text);
        addItemType(331, R.layout.item_user_friend_chat_receive_text);
        addItemType(341, R.layout.item_anchor_friend_chat_receive_text);
        addItemType(100, R.layout.item_anchor_chat_receive_time_text);
        addItemType(101, R.layout.item_anchor_chat_receive_time_text);
        addItemType(88, R.layout.item_friend_unconnected_text);
        addItemType(99, R.layout.item_anchor_unconnected_text);


        addItemType(69, R.layout.item_friend_video);
        addItemType(79, R.layout.item_anchor_video);


        addItemType(71, R.layout.item_user_receive_moment_text);
        addItemType(72, R.layout.item_user_receive_moment_picture);
        addItemType(73, R.layout.item_user_receive_moment_video);


        addItemType(75, R.layout.item_friend_video_burn);
        addItemType(76, R.layout.item_anchor_video_burn);


    }


    /**
     * The cast assumes every item in the list is a `MyCustomeChatBean`; any other object fails
     * here with a `ClassCastException` before binding starts.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        bindMessage(helper, (MyCustomeChatBean) item);


    }


    /**
     * Runs the one-second delayed restore in `onResendClick`; it is bound to the thread that built
     * the adapter.
     */
    private Handler handler;


    /**
     * Each branch reads only the views its own layout holds. Recycled holders keep whatever text,
     * visibility and listeners an earlier bind left, unless the branch sets them again.
     */
    protected void bindMessage(final BaseViewHolder helper,
                               final MyCustomeChatBean item) {
        try {
            UserBaseBean fromUser = item.getFromUser();
            UserBaseBean toUser = item.getToUser();
            MyCustomeChatBean.MessageInfo nmsgBean = item.getData();
            String timeFirst = nmsgBean.getCreate_at();
            // `create_at` must be a plain number string. A null or non-numeric value makes
            // `parseLong` throw, which the outer catch rethrows, so the whole row fails to bind.
            timeText = ChatTimeUtils.getInstance().formatTime(nmsgBean.getB(), Long.parseLong(timeFirst));
            String isShowDiamond = nmsgBean.getShow_diamond();
            String a_point = nmsgBean.getAnchor_points();
            String u_point = nmsgBean.getUser_points();
            LogUtils.d("FriendChatRvNewAdapter()", "isShowDiamond=" + isShowDiamond);


            // The generic info field of the incoming message has no concrete type. Serializing it
            // here and re-parsing with a `TypeToken` in each branch is what lets `getInfo()` be
            // cast to `ImageBean`, `VoiceBean` and the rest.
            String rawString = gson.toJson(nmsgBean);

            // Avatar and content clicks are registered for every type, before the switch, so even
            // types with no case or branch-specific listeners still report those taps.
            helper.addOnClickListener(R.id.img);
            helper.addOnClickListener(R.id.content);
            TextView points = null;
            // Only some layouts contain a `tv_price` view. `setPointsText` checks its argument for
            // null, so types whose layout lacks that view are left untouched.
            points = (TextView) helper.getView(R.id.tv_price);

            LogUtils.d("convert()", item.getItemType() + "=bean.getItemType()");
            // Item types 7 and 17 are registered layouts with no case below. They fall through to
            // `default` and receive only the listeners set above.
            switch (item.getItemType()) {
                //发送图片message
                case 0:
                case 9: {
                    // Types 0 and 9 are bound the same way: the payload becomes an `ImageBean`
                    // carrying the URL and the original pixel width and height as strings.
                    Type dbBeanType1 = new TypeToken<MyCustomeChatBean.MessageInfo<ImageBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo<ImageBean> dbbean2 = gson.fromJson(rawString, dbBeanType1);


                    ImageBean imageBean = dbbean2.getInfo();
                    final ImageView sendingPic2 = (ImageView) helper.getView(R.id.content);
                    String image_width = dbbean2.getInfo().getImage_width();
                    String image_height = dbbean2.getInfo().getImage_height();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sendingPic2.getLayoutParams();
                    // Any parse or arithmetic failure in sizing is swallowed, so the picture keeps
                    // the layout params it already had; these may be values set by a previous bind
                    // of this recycled view.
                    try {
                        // Width and height are trimmed then parsed. A null string throws a
                        // `NullPointerException`, non-digits throw a `NumberFormatException`, and
                        // a zero divisor below throws an `ArithmeticException`; all are caught
                        // just below.
                        int width = Integer.parseInt(image_width.trim());
                        int height = Integer.parseInt(image_height.trim());
                        //图片宽大于高
                        if (width > height) {
                            //宽高
                            if (width / height > 2) {
                                // The ratio uses integer division. For 900×300, 900/300 is 3,
                                // which is greater than 2, so the picture is clamped to a fixed
                                // 141×56 dp box. For 500×200 the ratio is 2, so it takes the
                                // scaled path instead.
                                layoutParams.width = DensityUtils.getInstance().dp2px(activity, 141);
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 56);
                            } else {
                                // Height is fixed at 112 dp and width keeps the aspect ratio. For
                                // 400×300, width is 112 dp × 400/300, about 149 dp, and the `1.0`
                                // factor forces floating-point math before the int cast.
                                int imageW = (int) (DensityUtils.getInstance().dp2px(activity, 112) * width * 1.0 / height);
                                layoutParams.width = imageW;
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 112);
                            }
                        } else {
                            //高宽
                            if (height / width > 2) {
                                // The mirror of the wide case. For 300×900, 900/300 is 3, so the
                                // picture becomes a fixed 56×141 dp portrait box.
                                layoutParams.width = DensityUtils.getInstance().dp2px(activity, 56);
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 141);
                            } else {
                                // Portrait and square pictures also keep 112 dp height. For
                                // 300×400 the width is 112 × 300/400 = 84 dp, and for 200×200 it
                                // is exactly 112 dp.
                                int imageW = (int) (DensityUtils.getInstance().dp2px(activity, 112) * width * 1.0 / height);
                                layoutParams.width = imageW;
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 112);
                            }

                        }
                    } catch (Exception mE) {
                    }
                    // This runs even when sizing failed, which reapplies the unchanged params; the
                    // received-picture branch instead applies them only inside its try.
                    sendingPic2.setLayoutParams(layoutParams);
                    int roundPx1 = DensityUtils.getInstance().dp2px(activity, 4);
                    // The custom target first lets the base class set the raw bitmap, then
                    // replaces it with a rounded drawable whose corner radius is 4 dp converted to
                    // pixels for this screen.
                    ImageLoader.with(activity).load(imageBean.image_url).asBitmap().into(new BitmapViewTarget(sendingPic2) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(roundPx1);
                            sendingPic2.setImageDrawable(circularBitmapDrawable);

                        }
                    });

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    // Every avatar URL gets this same query appended, asking the image host for a
                    // copy resized to 150 pixels high. The avatar is assumed to be a URL with no
                    // query string of its own.
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);


                    helper.setText(R.id.time, timeText);

                    ImageView iv_state = (ImageView) helper.getView(R.id.iv_state);
                    setStatusIcon(iv_state, dbbean2.getStatus());
                    helper.addOnClickListener(R.id.iv_state);
                    // The resend handler is attached only when this message status is "2", and the
                    // adapter position is captured now, at bind time, for the later callback.
                    setResendClickListener(helper.getView(R.id.iv_state),
                            helper.getView(R.id.progress), dbbean2.getStatus(),
                            helper.getAdapterPosition());
                    setPointsText(points, a_point, isShowDiamond, u_point);


                    break;
                }

                //发送阅后即焚message↑
                case 6: {
                    Type dbBeanType3 = new TypeToken<MyCustomeChatBean.MessageInfo<BurnAfterReadBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean4 = gson.fromJson(rawString, dbBeanType3);
                    BurnAfterReadBean burnBean = (BurnAfterReadBean) dbbean4.getInfo();
                    String status = burnBean.getStatus();
                    ImageView iv_burn = (ImageView) helper.getView(R.id.iv_burn);
                    // Burn status "0" shows the unburned icon; any other value, including null,
                    // shows the already-read icon.
                    if ("0".equals(status)) {
                        iv_burn.setImageResource(R.mipmap.icon_burn);
                    } else
                        iv_burn.setImageResource(R.mipmap.icon_burn_read);
                    SquareImageView sendingPic3 = (SquareImageView) helper.getView(R.id.content);
                    // The burn picture is always loaded blurred through
                    // `BlurTransformation(activity, 12, 6)`, with the same placeholder shown while
                    // loading and on error.
                    ImageLoader.with(activity).load(burnBean.getImage_url()).transform(new Transformation[]{new BlurTransformation(activity, 12, 6)}).placeholder(R.mipmap.icon_burn_bg).error(
                            R.mipmap.icon_burn_bg).into(sendingPic3);

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);

                    ImageView iv_state = (ImageView) helper.getView(R.id.iv_state);
                    setStatusIcon(iv_state, dbbean4.getStatus());
                    helper.addOnClickListener(R.id.iv_state);
                    // The resend check uses the message status, like the icon above.
                    setResendClickListener(helper.getView(R.id.iv_state),
                            helper.getView(R.id.progress), dbbean4.getStatus(),
                            helper.getAdapterPosition());
                    helper.setText(R.id.time, timeText);

                    break;
                }

                //送出礼物
                case 8: {
                    Type dbBeanType5 = new TypeToken<MyCustomeChatBean.MessageInfo<GiftSocketBean.DataBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean6 = gson.fromJson(rawString, dbBeanType5);
                    final GiftSocketBean.DataBean giftSocketBean = (GiftSocketBean.DataBean) dbbean6.getInfo();
                    helper.setText(R.id.tv_other_name, toUser.getNickname());
                    // The gift name is wrapped in the bracket characters written here; the other
                    // user's nickname is shown separately.
                    helper.setText(R.id.content, "【" + giftSocketBean.getName() + "】");

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    ImageView iv_gift = (ImageView) helper.getView(R.id.iv_gift);
                    ImageLoader.with(activity).load(giftSocketBean.getIcon()).error(R.drawable.gift_sport_car).into(iv_gift);
                    LinearLayout ll_number = (LinearLayout) helper.getView(R.id.ll_number);
                    // Clearing first is required because holders are recycled. Without it, digit
                    // images from a previous gift would stay and the new ones would be appended
                    // after them.
                    ll_number.removeAllViews();
                    if (!TextUtils.isEmpty(giftSocketBean.getRepeat_num())) {
                        for (int i = 0; i < giftSocketBean.getRepeat_num().length(); i++) {
                            // The repeat count is drawn one character at a time, so "12" becomes
                            // the images for one and two in order. A non-digit character makes
                            // `digitResId` throw, and the bind aborts through the outer catch.
                            String s = giftSocketBean.getRepeat_num().substring(i, i + 1);
                            ImageView imageView = new ImageView(mContext);
                            int imageId = digitResId(s);
                            imageView.setImageResource(imageId);
                            ll_number.addView(imageView);
                            // `addView` must come before `getLayoutParams`. The parent assigns
                            // default `LinearLayout` params when a child is added without any, and
                            // those are then resized to 10.5×12 dp with a 2 dp left gap.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.leftMargin = DensityUtils.getInstance().dp2px(mContext, 2);
                            layoutParams.width = DensityUtils.getInstance().dp2px(mContext, 10.5f);
                            layoutParams.height = DensityUtils.getInstance().dp2px(mContext, 12);
                            imageView.setLayoutParams(layoutParams);

                        }
                    }

                    break;
                }

                case 23:
                case 24: {
                    // Sent text (23 user, 24 anchor) takes its body straight from `msg`, with no
                    // typed re-parse, and shows the same status and resend wiring as sent
                    // pictures.
                    helper.setText(R.id.content, nmsgBean.getMsg());

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    helper.addOnClickListener(R.id.iv_state);
                    setStatusIcon((ImageView) helper.getView(R.id.iv_state), nmsgBean.getStatus());
                    setResendClickListener(helper.getView(R.id.iv_state),
                            helper.getView(R.id.progress), nmsgBean.getStatus(),
                            helper.getAdapterPosition());
                    setPointsText(points, a_point, isShowDiamond, u_point);
                    break;
                }

                case 33:
                case 34: {
                    // Received text shows no status icon or resend control, only the body, avatar,
                    // time and points.
                    helper.setText(R.id.content, nmsgBean.getMsg());

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    setPointsText(points, a_point, isShowDiamond, u_point);

                    break;
                }

                //语音
                case 37:
                case 38: {
                    Type dbBeanType11 = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean12 = gson.fromJson(rawString, dbBeanType11);
                    VoiceBean voiceBean = (VoiceBean) dbbean12.getInfo();


                    // The voice length string is shown as-is with a seconds mark after it; it is
                    // not parsed, so no number validation happens here.
                    helper.setText(R.id.content, voiceBean.getVoice_time() + "″");
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);


                    // Taps on the whole voice bubble are reported to the item child-click
                    // listener, separately from the status icon tap registered after.
                    helper.addOnClickListener(R.id.rl_content);
                    setPointsText(points, a_point, isShowDiamond, u_point);
                    helper.addOnClickListener(R.id.iv_state);
                    setStatusIcon((ImageView) helper.getView(R.id.iv_state), dbbean12.getStatus());
                    setResendClickListener(helper.getView(R.id.iv_state),
                            helper.getView(R.id.progress), dbbean12.getStatus(),
                            helper.getAdapterPosition());
                    break;
                }

                /**
                 * 语音聊天
                 */
                case 41:
                case 42: {
                    Type dbBeanType21 = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceChatBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean22 = gson.fromJson(rawString, dbBeanType21);
                    VoiceChatBean voiceChatBean = (VoiceChatBean) dbbean22.getInfo();


                    // When the call message is empty, three spaces are written so the recycled
                    // view never keeps an older message's text.
                    if (!TextUtils.isEmpty(voiceChatBean.getMessage())) {
                        helper.setText(R.id.content, voiceChatBean.getMessage());
                    } else {
                        helper.setText(R.id.content, "   ");
                    }

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    break;
                }

                case 43:
                case 44: {
                    Type dbBeanType23 = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceChatBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean24 = gson.fromJson(rawString, dbBeanType23);
                    VoiceChatBean voiceChatBean2 = (VoiceChatBean) dbbean24.getInfo();
                    // Received call results tolerate a missing info bean. When there is no
                    // message, the content view is left exactly as the layout or an earlier bind
                    // had it.
                    if (voiceChatBean2 != null) {
                        if (!TextUtils.isEmpty(voiceChatBean2.getMessage())) {
                            helper.setText(R.id.content, voiceChatBean2.getMessage());
                        }
                    }

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    break;
                }

                /**
                 * 视频聊天
                 */
                case 51:
                case 52: {
                    Type dbBeanType35 = new TypeToken<MyCustomeChatBean.MessageInfo<VideoBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean36 = gson.fromJson(rawString, dbBeanType35);
                    VideoBean videoBean = (VideoBean) dbbean36.getInfo();

                    // Video call records show only the message carried in `VideoBean`; sent
                    // (51/52) and received (53/54) branches bind identically.
                    helper.setText(R.id.content, videoBean.getMessage());

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.content);

                    break;
                }

                case 53:
                case 54: {
                    Type dbBeanType37 = new TypeToken<MyCustomeChatBean.MessageInfo<VideoBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean38 = gson.fromJson(rawString, dbBeanType37);
                    VideoBean videoGetBean = (VideoBean) dbbean38.getInfo();

                    helper.setText(R.id.content, videoGetBean.getMessage());

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.content);
                    break;
                }


                case 61:
                case 62: {
                    // Types 61 to 64 use the top-level `msg` rather than a typed bean, and all
                    // four register content taps.
                    helper.setText(R.id.content, nmsgBean.getMsg());
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.content);

                    break;
                }

                case 63:
                case 64: {

                    helper.setText(R.id.content, nmsgBean.getMsg());

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.content);


                    break;
                }


                case 331:
                case 341: {
                    Type dbBeanType41 = new TypeToken<MyCustomeChatBean.MessageInfo<QxkBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean42 = gson.fromJson(rawString, dbBeanType41);
                    QxkBean qxkBean = (QxkBean) dbbean42.getInfo();
                    // These receive-text variants share the plain receive layouts, but their body
                    // comes from a `QxkBean` content field instead of `msg`.
                    helper.setText(R.id.content, qxkBean.getContent());
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    setPointsText(points, a_point, isShowDiamond, u_point);

                    break;
                }

                case 66: {
                    TextView tv_moment_href = (TextView) helper.getView(R.id.tv_href);
                    helper.setText(R.id.tv_content, nmsgBean.getMsg());
                    if (nmsgBean.getInfo() != null) {
                        String linked = "";
                        try {
                            // The info object's `toString` output is parsed as JSON, and the row
                            // needs a "link" key. If that key is missing or the output is not
                            // JSON, the exception is printed and `tv_href` is left empty.
                            JSONObject jsonObject = new JSONObject(
                                    nmsgBean.getInfo().toString());
                            linked = jsonObject.getString("link");
                            helper.setText(R.id.tv_href, linked);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.setText(R.id.tv_href, linked);
                        }
                    }
                    // Anti-aliasing is enabled on the link text paint for every bind of this type,
                    // whether or not a link was found.
                    tv_moment_href.getPaint().setAntiAlias(true);
                    helper.addOnClickListener(R.id.tv_href);
                    break;
                }
                case 67: {
                    helper.setText(R.id.tv_content, nmsgBean.getMsg());

                    // Types 67 and 68 share a layout, so 67 must show both buttons explicitly and
                    // 68 must hide them; otherwise a recycled view would keep the other type's
                    // visibility.
                    helper.setVisible(R.id.iv_fc_charge, true);
                    helper.setVisible(R.id.iv_fc_get_coin, true);
                    helper.addOnClickListener(R.id.iv_fc_get_coin);
                    helper.addOnClickListener(R.id.iv_fc_charge);


                    break;

                }

                case 68: {
                    Type dbBeanType43 = new TypeToken<MyCustomeChatBean.MessageInfo<QxkBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean44 = gson.fromJson(rawString, dbBeanType43);
                    QxkBean anchorqxkBean = (QxkBean) dbbean44.getInfo();
                    // The tip text is styled by `TipTextUtils` using the item's own tip type
                    // together with the `QxkBean` content.
                    TipTextUtils.setTipText(mContext, item.getTipType(), anchorqxkBean.getContent(),
                            (TextView) helper.getView(R.id.tv_content));

                    helper.setVisible(R.id.iv_fc_charge, false);
                    helper.setVisible(R.id.iv_fc_get_coin, false);


                    break;

                }


                //无法聊天时的文字提示
                case 88:
                case 99: {
                    // Unconnected-chat notices show only the plain message, avatar and time, with
                    // no status or points.
                    helper.setText(R.id.content, nmsgBean.getMsg());
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    break;
                }

                //视频引导
                case 69: {
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    Type dbBeanType61 = new TypeToken<MyCustomeChatBean.MessageInfo<BurnAfterReadBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo<BurnAfterReadBean> dbbean62 = gson.fromJson(rawString, dbBeanType61);
                    BurnAfterReadBean burnAfterReadBean = dbbean62.getInfo();
                    ImageView iv_a_am_burn = (ImageView) helper.getView(R.id.iv_burn);

                    // Status "0" shows the video background icon; anything else, including null,
                    // shows the read icon, mirroring the burn-after-read branches.
                    if ("0".equals(burnAfterReadBean.getStatus())) {
                        iv_a_am_burn.setImageResource((R.mipmap.icon_burn_video_bg));
                    } else {
                        iv_a_am_burn.setImageResource(R.mipmap.icon_burn_read);
                    }



                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    ImageView iv_state = (ImageView) helper.getView(R.id.iv_state);
                    // The message-level status drives the icon, but this branch attaches no resend
                    // handler.
                    String status = dbbean62.getStatus();

                    setStatusIcon(iv_state, status);
                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.lnly_moment_text);
                    break;
                }

                case 75:
                case 76: {
                    Type dbBeanType63 = new TypeToken<MyCustomeChatBean.MessageInfo<VideoGuideBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean64 = gson.fromJson(rawString, dbBeanType63);

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    final VideoGuideBean videoGuideBean = (VideoGuideBean) dbbean64.getInfo();

                    // grab a frame at 10s as the video cover
                    loadVideoCover(mContext, (ImageView) helper.getView(R.id.content), videoGuideBean);

                    LogUtils.d("contor,", "videoGuideBean.getVideoUrl=" + videoGuideBean.getVideo_url());


                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);



                    helper.setText(R.id.time, timeText);
                    break;
                }

                case 79: {
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    Type dbBeanType65 = new TypeToken<MyCustomeChatBean.MessageInfo<BurnAfterReadBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean66 = gson.fromJson(rawString, dbBeanType65);
                    BurnAfterReadBean enterTimeBean = (BurnAfterReadBean) dbbean66.getInfo();

                    // The status choice below matches case 69, but this type sets no status icon
                    // and registers the moment-text click instead.
                    ImageLoader.with(activity).load(imageUrl)
                            .into(headImage);

                    ImageView iv_a_am_burn = (ImageView) helper.getView(R.id.iv_burn);

                    if ("0".equals(enterTimeBean.getStatus())) {
                        iv_a_am_burn.setImageResource((R.mipmap.icon_burn_video_bg));
                    } else {
                        iv_a_am_burn.setImageResource(R.mipmap.icon_burn_read);
                    }

                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.lnly_moment_text);
                    break;
                }


                case 10:
                case 19: {
                    Type dbBeanType9 = new TypeToken<MyCustomeChatBean.MessageInfo<ImageBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo<ImageBean> dbbean10 = gson.fromJson(rawString, dbBeanType9);
                    final ImageBean imageBean = dbbean10.getInfo();

                    final ImageView sendingPic3 = (ImageView) helper.getView(R.id.content);
                    // Unlike the sent-picture branch, the layout params are fetched and applied
                    // inside the try, so any sizing failure leaves the view's params entirely
                    // untouched.
                    try {
                        String image_width = dbbean10.getInfo().image_width;
                        String image_height = dbbean10.getInfo().image_height;
                        int width = Integer.parseInt(image_width.trim());
                        int height = Integer.parseInt(image_height.trim());
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sendingPic3.getLayoutParams();
                        //图片宽大于高
                        if (width > height) {
                            //宽高
                            if (width / height > 2) {
                                layoutParams.width = DensityUtils.getInstance().dp2px(activity, 141);
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 56);
                            } else {
                                int imageW = (int) (DensityUtils.getInstance().dp2px(activity, 112) * width * 1.0 / height);
                                layoutParams.width = imageW;
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 112);
                            }
                        } else {
                            //高宽
                            if (height / width > 2) {
                                layoutParams.width = DensityUtils.getInstance().dp2px(activity, 56);
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 141);
                            } else {
                                int imageW = (int) (DensityUtils.getInstance().dp2px(activity, 112) * width * 1.0 / height);
                                layoutParams.width = imageW;
                                layoutParams.height = DensityUtils.getInstance().dp2px(activity, 112);
                            }

                        }
                        // The worked sizes from the sent branch apply here too, e.g. 400×300 gives
                        // about 149×112 dp and 900×300 gives 141×56 dp.
                        sendingPic3.setLayoutParams(layoutParams);
                    } catch (Exception mE) {
                    }

                    int roundPx = DensityUtils.getInstance().dp2px(activity, 4);

                    ImageLoader.with(activity).load(imageBean.image_url)
                            .asBitmap().into(new BitmapViewTarget(sendingPic3) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(roundPx);
                            sendingPic3.setImageDrawable(circularBitmapDrawable);

                        }
                    });

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    // Received pictures show points but no status icon or resend control.
                    setPointsText(points, a_point, isShowDiamond, u_point);

                    break;
                }
                //阅后即焚
                case 16: {
                    Type dbBeanType7 = new TypeToken<MyCustomeChatBean.MessageInfo<BurnAfterReadBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean8 = gson.fromJson(rawString, dbBeanType7);
                    BurnAfterReadBean burnAfterReadBean = (BurnAfterReadBean) dbbean8.getInfo();

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    SquareImageView sendingPic4 = (SquareImageView) helper.getView(R.id.content);
                    ImageLoader.with(activity).load(burnAfterReadBean.getImage_url()).transform(
                            new Transformation[]{new BlurTransformation(activity, 12, 6)}).placeholder(R.mipmap.icon_burn_bg).error(
                            R.mipmap.icon_burn_bg).
                            into(sendingPic4);
                    helper.setText(R.id.time, timeText);
                    String status = burnAfterReadBean.getStatus();
                    ImageView iv_burn = (ImageView) helper.getView(R.id.iv_burn);

                    // The burn icon is chosen after the blurred picture starts loading, using the
                    // same "0" versus other-value rule as sent burns.
                    if ("0".equals(status)) {
                        iv_burn.setImageResource(R.mipmap.icon_burn);
                    } else
                        iv_burn.setImageResource(R.mipmap.icon_burn_read);
                    break;
                }

                case 18: {
                    Type dbBeanType13 = new TypeToken<MyCustomeChatBean.MessageInfo<GiftSocketBean.DataBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean14 = gson.fromJson(rawString, dbBeanType13);
                    GiftSocketBean.DataBean giftSocketBean1 = (GiftSocketBean.DataBean) dbbean14.getInfo();
                    helper.setText(R.id.content, giftSocketBean1.getName());
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    ImageView iv_gift = (ImageView) helper.getView(R.id.iv_gift);
                    ImageLoader.with(activity).load(giftSocketBean1.getIcon()).into(iv_gift);
                    LinearLayout ll_number = (LinearLayout) helper.getView(R.id.ll_number);
                    ll_number.removeAllViews();
                    if (!TextUtils.isEmpty(giftSocketBean1.getRepeat_num())) {
                        for (int i = 0; i < giftSocketBean1.getRepeat_num().length(); i++) {
                            String s = giftSocketBean1.getRepeat_num().substring(i, i + 1);
                            ImageView imageView = new ImageView(mContext);
                            int imageId = digitResId(s);
                            imageView.setImageResource(imageId);
                            ll_number.addView(imageView);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.leftMargin = DensityUtils.getInstance().dp2px(mContext, 2);
                            layoutParams.width = DensityUtils.getInstance().dp2px(mContext, 10.5f);
                            layoutParams.height = DensityUtils.getInstance().dp2px(mContext, 12);
                            imageView.setLayoutParams(layoutParams);

                        }
                    }


                    // The points line shows only when `is_integral` is "1", and it is then built
                    // from `add_integral` plus the fixed suffix. Otherwise it is hidden, so a
                    // recycled row never keeps stale points.
                    if (TextUtils.equals("1", dbbean14.getIs_integral())) {
                        helper.setVisible(R.id.tv_price, true);
                        helper.setText(R.id.tv_price, dbbean14.getAdd_integral() +
                                "积分↑ 积分可用来赠送礼物噢~");
                    } else {
                        helper.setVisible(R.id.tv_price, false);
                    }

                    break;

                }
                //朋友圈仅文字
                case 71: {
                    Type dbBeanType254 = new TypeToken<MyCustomeChatBean.MessageInfo<MomentMsgBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean255 = gson.fromJson(rawString, dbBeanType254);
                    MomentMsgBean momentMsgBean = (MomentMsgBean) dbbean255.getInfo();

                    helper.setText(R.id.content, momentMsgBean.getContent());
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    helper.addOnClickListener(R.id.lnly_moment_text);
                    break;
                }
                //朋友圈图片
                case 72: {
                    Type dbBeanType256 = new TypeToken<MyCustomeChatBean.MessageInfo<MomentMsgBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean257 = gson.fromJson(rawString, dbBeanType256);
                    MomentMsgBean momentPicBean = (MomentMsgBean) dbbean257.getInfo();
                    SquareImageView momentpic = (SquareImageView) helper.getView(R.id.content_moment_pic);
                    ImageLoader.with(activity).load(momentPicBean.getImage_url() + "?x-oss-process=image/resize,h_150")
                            .into(momentpic);
                    helper.setText(R.id.content_text, momentPicBean.getContent());
                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);

                    helper.addOnClickListener(R.id.content_moment_pic);
                    break;
                }
                //朋友圈视频
                case 73: {
                    Type dbBeanType258 = new TypeToken<MyCustomeChatBean.MessageInfo<MomentMsgBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean259 = gson.fromJson(rawString, dbBeanType258);

                    MomentMsgBean momentVideoBean = (MomentMsgBean) dbbean259.getInfo();
                    SquareImageView momentPic1 = (SquareImageView) helper.getView(R.id.content_moment_pic);
                    ImageLoader.with(activity).load(momentVideoBean.getVideo_cover_url() +
                            "?x-oss-process=image/resize,h_150")
                            .into(momentPic1);
                    helper.setText(R.id.content_text, momentVideoBean.getContent());

                    ImageView headImage = (ImageView) helper.getView(R.id.img);
                    String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                    ImageLoader.with(activity).load(imageUrl).into(headImage);
                    helper.setText(R.id.time, timeText);
                    helper.addOnClickListener(R.id.content_moment_pic);
                    break;

                }

                // This shares the time-text layout with type 66, so the link view is hidden here
                // and the message is shown after the fixed location prefix.
                case 100: {
                    ((TextView) helper.getView(R.id.tv_href)).setVisibility(View.GONE);
                    helper.setText(R.id.tv_content, ("IP属地: " + nmsgBean.getMsg()));
                    break;
                }

                // This is the same as type 100 but shows the message without a prefix; the link
                // view must still be hidden because the layout is shared.
                case 101: {
                    ((TextView) helper.getView(R.id.tv_href)).setVisibility(View.GONE);
                    helper.setText(R.id.tv_content, nmsgBean.getMsg());
                    break;
                }

                //语音
                case 35:
                case 36: {
                    Type dbBeanType17 = new TypeToken<MyCustomeChatBean.MessageInfo<VoiceBean>>() {
                    }.getType();
                    MyCustomeChatBean.MessageInfo dbbean18 = gson.fromJson(rawString, dbBeanType17);
                    final VoiceBean voiceBean2 = (VoiceBean) dbbean18.getInfo();
                    String voiceText2 = voiceBean2.getVoice_time();

                    try {
                        helper.setText(R.id.content, voiceBean2.getVoice_time() + "″");
                        ImageView headImage = (ImageView) helper.getView(R.id.img);
                        String imageUrl = fromUser.getAvatar() + "?x-oss-process=image/resize,h_150";
                        ImageLoader.with(activity).load(imageUrl).into(headImage);
                        helper.setText(R.id.time, timeText);

                        // The unread marker is hidden only when the voice status is "1" or empty.
                        // Any other value, such as "0", shows it.
                        if (!TextUtils.isEmpty(voiceBean2.getStatus())) {
                            if (voiceBean2.getStatus().equals("1")) {
                                helper.setVisible(R.id.v_voice_read, false);
                            } else {
                                helper.setVisible(R.id.v_voice_read, true);
                            }
                        } else {
                            helper.setVisible(R.id.v_voice_read, false);
                        }
                        setPointsText(points, a_point, isShowDiamond, u_point);
                        helper.addOnClickListener(R.id.rl_content);
                    } catch (NumberFormatException e) {
                    }
                    // Points are set again outside the try, so they are applied even if anything
                    // inside it threw a `NumberFormatException`.
                    setPointsText(points, a_point, isShowDiamond, u_point);

                    break;

                }

                // Unhandled types get nothing beyond the avatar and content listeners added before
                // the switch.
                default:
                    break;
            }
        } catch (Throwable throwable) {
            // `rethrow` declares a return type only so this `throw` compiles. It never returns, so
            // the original throwable, checked or not, leaves `bindMessage` unwrapped.
            throw rethrow(throwable);
        }
    }


    /**
     * A listener is installed only for status "2" and a non-null button; for any other status the
     * view's existing listener is left in place. The captured position is the one seen at bind
     * time.
     */
    public void setResendClickListener(final View resendBtn, final View progressBar,
                                       String status, int position) {
        if (TextUtils.equals(status, "2") && resendBtn != null) {
            // The lambda captures both views and the position, so a later tap always acts on the
            // views from this bind.
            resendBtn.setOnClickListener(v -> onResendClick(progressBar, resendBtn, position, v));
        }
    }

    /**
     * The progress bar is shown and the resend button hidden right away, then both are restored
     * one second later whatever the outcome. The listener, if set, receives the captured adapter
     * position.
     */
    private void onResendClick(final View progressBar, final View resendBtn, int position, View v) {
        progressBar.setVisibility(View.VISIBLE);
        resendBtn.setVisibility(View.GONE);

        // The restore is posted before the listener call, so even a listener that throws cannot
        // stop the button from reappearing.
        handler.postDelayed(() -> switchViews(progressBar, resendBtn), 1000);
        if (resendListener != null) {
            resendListener.setResendMessage(position);
        }
    }

    /**
     * Shows the frame at 10 s of the video as its cover. The frame is fetched on a worker thread,
     * so the bind does not wait on it. A video that cannot be opened, or has no frame there, leaves
     * the row without a cover; the retriever is released either way. The cover is set only if the
     * view still shows this video when the frame is ready. FriendChatAdapter2 uses it too.
     */
    static void loadVideoCover(Context context, ImageView cover, VideoGuideBean video) {
        cover.setTag(R.id.content, video);
        new Thread(() -> {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                // The video URL is opened with an empty header map.
                media.setDataSource(video.getVideo_url(), new HashMap<String, String>());
                // The time argument is in microseconds, so 10000000 means ten seconds.
                // `OPTION_CLOSEST_SYNC` returns the nearest sync frame rather than the exact one.
                bitmap = media.getFrameAtTime(10000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException unreadable) {
                // bitmap stays null
            } finally {
                try { media.release(); } catch (java.io.IOException ignored) { }
            }
            if (bitmap == null) {
                return;
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The frame is turned into PNG bytes; PNG is lossless, so the quality value of 100 has
            // no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            final byte[] buff = out.toByteArray();
            // The in-memory bytes, not a URL, are handed to the loader.
            cover.post(() -> {
                if (cover.getTag(R.id.content) == video) {
                    ImageLoader.with(context).load(buff).into(cover);
                }
            });
        }).start();
    }

    /**
     * Static, and it touches only the two views passed in, so the delayed task holds no reference
     * back to the adapter.
     */
    private static void switchViews(final View progressBar, final View resendBtn) {
        progressBar.setVisibility(View.GONE);
        resendBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The icon is always made visible: "1" shows the read icon, "2" shows the resend icon, and any
     * other value, including null, shows `icon_message_null`.
     */
    public void setStatusIcon(ImageView imageView, String status) {
        if (TextUtils.equals("1", status)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_message_read);
        } else if (TextUtils.equals("2", status)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_message_resend);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_message_null);
        }
    }

    /**
     * The stored gender decides which points value is shown. "2" shows `anchorPoints` with an icon
     * picked by `isShowDiamond`; any other gender shows `userPoints` with the `_jin` icon. For
     * example, gender "2", anchorPoints "5" and isShowDiamond "1" gives " +5" followed by the
     * suffix, with `icon_inte_left_small_jin`.
     */
    public void setPointsText(TextView price, String anchorPoints, String isShowDiamond, String userPoints) {

        if (price != null) {
            // The gender preference defaults to an empty string when unset, so a missing value
            // falls into the `userPoints` branch.
            String sex = PrefsHelper.getInstance().getString("gender", "");
            if (TextUtils.equals("2", sex)) {
                if (!TextUtils.isEmpty(anchorPoints)) {
                    if (TextUtils.equals(isShowDiamond, "1")) {
                        price.setText(" +" + anchorPoints + "积分↑");
                        DrawableHelper.setLeftDrawable(price, R.mipmap.icon_inte_left_small_jin);
                    } else {
                        price.setText(" +" + anchorPoints + "积分↑");
                        DrawableHelper.setLeftDrawable(price, R.mipmap.icon_inte_left_small);
                    }
                } else {
                    price.setText("");
                    DrawableHelper.setLeftDrawable(price, R.mipmap.icon_message_null);
                }

            } else {
                if (!TextUtils.isEmpty(userPoints)) {
                    price.setText(" +" + userPoints + "积分↑");
                    DrawableHelper.setLeftDrawable(price, R.mipmap.icon_inte_left_small_jin);
                } else {
                    price.setText("");
                    DrawableHelper.setLeftDrawable(price, R.mipmap.icon_message_null);
                }
            }

        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one, and passing null turns
     * resend callbacks off while the progress swap still runs.
     */
    public void setResendListener(ResendListener listener) {
        this.resendListener = listener;
    }

    /**
     * Read by `onResendClick` at tap time, so setting it after rows are bound still takes effect
     * for later taps.
     */
    private ResendListener resendListener;

    /**
     * Called with the adapter position captured when the row was bound, once per resend tap.
     */
    public interface ResendListener {
        /**
         * 重发消息
         *
         * @param position
         */
        void setResendMessage(int position);
    }

    /**
     * Maps a one-character digit string to its artwork. Integers outside 0 to 9, such as the
     * result for "12", return 0; strings `parseInt` cannot read throw a `NumberFormatException`.
     */
    private int digitResId(String s) {
        int imageId = 0;
        int i = Integer.parseInt(s);
        switch (i) {
            case 1:
                imageId = R.mipmap.icon_sign_art_one;
                break;
            case 2:
                imageId = R.mipmap.icon_sign_art_two;
                break;
            case 3:
                imageId = R.mipmap.icon_sign_art_three;
                break;
            case 4:
                imageId = R.mipmap.icon_sign_art_four;
                break;
            case 5:
                imageId = R.mipmap.icon_sign_art_five;
                break;
            case 6:
                imageId = R.mipmap.icon_sign_art_six;
                break;
            case 7:
                imageId = R.mipmap.icon_sign_art_seven;
                break;
            case 8:
                imageId = R.mipmap.icon_sign_art_eight;
                break;
            case 9:
                imageId = R.mipmap.icon_sign_art_nine;
                break;
            case 0:
                imageId = R.mipmap.icon_sign_art_zero;
                break;
        }
        return imageId;
    }

    // rethrows any throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op at runtime, so the original throwable is
        // thrown as-is while the compiler treats it as unchecked `T`.
        throw (T) thrown;
    }

}
