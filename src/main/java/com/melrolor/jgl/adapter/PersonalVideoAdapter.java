/*
 * Shows one user's videos as full cards. Each bind loads the cover and the avatar, plays the video
 * in a loop through a proxy url, and asks the proxy to preload the next row's video. onVideoInfo
 * fades the cover and the play icon in or out as the player stops or plays. The profile, owner uid
 * and follow state are shared adapter fields read on every bind. Like and comment updates replace
 * item fields and rebind the whole list.
 */
package com.melrolor.jgl.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.VideoCacheProxy;

import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.UserInfoBean;
import com.melrolor.jgl.utils.AccountUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.TextureVideoView;
import swb.jgm.common.VideoProxyProvider;

public class PersonalVideoAdapter extends BaseRecyclerAdapter {

    /**
     * Read without null checks while binding, so setUserInfo must be called before any row binds.
     */
    private UserInfoBean userInfo;
    private String ownerUid;
    private boolean followed;

    public PersonalVideoAdapter() {
        super(R.layout.item_personal_video_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillVideoView(holder, (MyVideoItemBean) item);
    }

    /**
     * 填充列表数据
     **/
    protected void fillVideoView(final BaseViewHolder holder, MyVideoItemBean bean) {
        ImageLoader.with(mContext).load(bean.getImageUrl())
                .into((ImageView) holder.getView(R.id.img_thumb));
        ImageLoader.with(mContext).load(userInfo.getAvatar())
                .into((ImageView) holder.getView(R.id.head_img));
        TextureVideoView videoView = (TextureVideoView) holder.getView(R.id.texture_view);

        VideoCacheProxy proxy = VideoProxyProvider.getProxy();
        // 预加载下一条视频
        if (holder.getLayoutPosition() + 1 < getItemCount()) {
            MyVideoItemBean nextVideoBean = (MyVideoItemBean) getItem(holder.getLayoutPosition() + 1);
            if (nextVideoBean != null) {
                proxy.preload(nextVideoBean.getVideoUrl(), 10);
            }
        }

        // Playback uses the proxy's url for this item instead of the remote one, so the stream
        // passes through the proxy.
        String proxyUrl = String.valueOf(proxy != null ? proxy.getProxyUrl(bean.getVideoUrl()) : null);
        playVideo(videoView, proxyUrl);
        // The listener captures this holder, so each fade targets the row that owns the video
        // view.
        videoView.setOnInfoListener((player, what, extra) -> onVideoInfo(holder, player, what, extra));
        holder.setText(R.id.tv_user_id, "ID:" + bean.getUid());
        holder.setText(R.id.tv_signature, bean.getText_signature());
        TextView tv_level = (TextView) holder.getView(R.id.tv_level);
        if (bean.getIsLove().equals("1")) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_person_media_love);
            assert drawable != null;
            //此为必须写的
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //上下左右,有就设置没有就Null
            ((TextView) holder.getView(R.id.tv_love)).setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_person_media_un_love);
            assert drawable != null;
            //此为必须写的
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //上下左右,有就设置没有就Null
            ((TextView) holder.getView(R.id.tv_love)).setCompoundDrawables(null, drawable, null, null);

        }
        holder.setText(R.id.tv_love, bean.getLoveNum());
        holder.setText(R.id.tv_comments, bean.getCommentNum());
        holder.setText(R.id.tv_name, userInfo.getNickname());
        tv_level.setText(userInfo.getLevel());
        tv_level.setBackgroundResource(LevelBadgeUtils.getLevelBackground(userInfo.getSex(), userInfo.getLevel()));
        // Unlike the photo list, the profile fields here are set without emptiness checks.
        // followed is read straight from relation_attention, where "1" means followed and anything
        // else means not followed.
        followed = "1".equals(userInfo.getRelation_attention());
        //是否本人
        boolean isSelf = TextUtils.isEmpty(ownerUid) || ownerUid.equals(PrefsHelper.getInstance().getString("user_uid", ""));
        // The owner rule is the same as in the photo list: an empty ownerUid, or one equal to the
        // stored "user_uid", hides the follow icon.
        if (isSelf) {
            holder.setVisible(R.id.iv_attention, false);
        } else {
            holder.setVisible(R.id.iv_attention, true);
            if (followed) {
                holder.setImageResource(R.id.iv_attention, R.mipmap.icon_live_followed);
            } else {
                holder.setImageResource(R.id.iv_attention, R.mipmap.icon_live_follow);
            }
        }

        // In restricted mode, profiles whose user_type is "2" hide the call and gifts buttons. The
        // else branch shows them again on recycled rows.
        if (AccountUtils.getInstance().isRestrictedMode() && "2".equals(userInfo.getUser_type())) {
            holder.setVisible(R.id.tv_call_video, false);
            holder.setVisible(R.id.tv_person_gitfs, false);
        } else {
            holder.setVisible(R.id.tv_call_video, true);
            holder.setVisible(R.id.tv_person_gitfs, true);
        }
        holder.addOnClickListener(R.id.head_img);

        holder.addOnClickListener(R.id.iv_attention);

        holder.addOnClickListener(R.id.tv_love);

        holder.addOnClickListener(R.id.tv_comments);

        holder.addOnClickListener(R.id.tv_call_video);

        holder.addOnClickListener(R.id.back_img);

        holder.addOnClickListener(R.id.ll_report);

        holder.addOnClickListener(R.id.rl_back);

        holder.addOnClickListener(R.id.tv_person_gitfs);

    }

    /**
     * Ignores what and extra and checks only isPlaying. A stopped player brings the cover and play
     * icon to full alpha, and a playing one fades both to 0. Returning false leaves the info event
     * unhandled.
     */
    private static boolean onVideoInfo(BaseViewHolder holder, MediaPlayer player, int what, int extra) {
        if (!player.isPlaying()) {
            holder.getView(R.id.img_thumb).animate().alpha(1).start();
            holder.getView(R.id.img_play).animate().alpha(1).start();
        } else {
            holder.getView(R.id.img_play).animate().alpha(0).start();
            holder.getView(R.id.img_thumb).animate().alpha(0).start();
        }
        return false;
    }

    /**
     * Rebinds the whole list with notifyDataSetChanged, so every shown row, including this one,
     * runs playVideo again.
     */
    public void updateLoveState(int position, String loveNum, String isLove) {
        ((MyVideoItemBean) getData().get(position)).setLoveNum(loveNum);
        ((MyVideoItemBean) getData().get(position)).setIsLove(isLove);
        notifyDataSetChanged();
    }

    public void updateCommentCount(int position, String commentCount) {
        ((MyVideoItemBean) getData().get(position)).setCommentNum(commentCount);
        notifyDataSetChanged();
    }

    public void setUserInfo(UserInfoBean bean) {
        userInfo = bean;
    }

    /**
     * Stores the state in userInfo as "1" or "0" because each bind re-reads followed from
     * relation_attention.
     */
    public void setFollowed(boolean hasFollowed) {
        followed = hasFollowed;
        userInfo.setRelation_attention(followed ? "1" : "0");
        notifyDataSetChanged();
    }

    public void setOwnerUid(String uid) {
        ownerUid = uid;
    }

    /**
     * Playback starts and looping is turned on in the prepared callback, so both take effect once
     * the player has loaded the source.
     */
    public void playVideo(TextureVideoView videoView, String srcPath) {
        videoView.setVideoURI(Uri.parse(srcPath));
        videoView.setOnPreparedListener((MediaPlayer mp) -> {
            videoView.start();
            mp.setLooping(true);
        });
    }

    /**
     * Uses the position itself as the item id, so an id changes whenever items are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
