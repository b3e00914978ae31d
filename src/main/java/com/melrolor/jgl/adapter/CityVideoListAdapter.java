/*
 * Binds city video rows. Each row loads the avatar and thumbnail, points a TextureVideoView at a
 * proxied URL for its video, and fades the thumbnail and play icon in or out as player info events
 * arrive. While binding a row it asks the proxy to preload the next row's video. The update
 * methods write one changed field into the stored item and rebind from that position onward.
 * bindPlayer starts looping playback once the player is prepared.
 */
package com.melrolor.jgl.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.VideoProxy;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CityVideoBean;
import com.melrolor.jgl.utils.AccountUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.AppInstance;
import swb.jgm.ax.TextureVideoView;
import swb.jgm.common.VideoProxyManager;

public class CityVideoListAdapter extends BaseRecyclerAdapter {
    public CityVideoListAdapter() {
        super(R.layout.city_video_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVideoItem(helper, (CityVideoBean) item);
    }

    protected void bindVideoItem(BaseViewHolder helper, CityVideoBean item) {
        ImageLoader.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.head_img));
        ImageLoader.with(mContext).load(item.getImage_url()).thumbnail(0.5f).into((ImageView) helper.getView(R.id.img_thumb));
        TextureVideoView videoView = (TextureVideoView) helper.getView(R.id.texture_view);
        String videoUrl = null;
        VideoProxy proxy = VideoProxyManager.getProxy();
        // Preloading looks one position ahead, so the last row skips it.
        if (helper.getLayoutPosition() + 1 < getItemCount()) {
            CityVideoBean nextItem = (CityVideoBean) getItem(helper.getLayoutPosition() + 1);
            if (nextItem != null && proxy != null) {
                proxy.preload(nextItem.getVideo_url(), 10);
            }
        }
        // Without a proxy, videoUrl stays null and String.valueOf hands the text "null" to
        // bindPlayer.
        if (proxy != null) {
            videoUrl = proxy.getProxyUrl(item.getVideo_url());
        }
        bindPlayer(videoView, String.valueOf(videoUrl));
        // The listener captures this row's helper and reads the play state from the MediaPlayer on
        // every info event. Returning false reports the event as not handled.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (!mp.isPlaying()) {
                    helper.getView(R.id.img_thumb).animate().alpha(1).start();
                    helper.getView(R.id.img_play).animate().alpha(1).start();
                } else {
                    helper.getView(R.id.img_play).animate().alpha(0).start();
                    helper.getView(R.id.img_thumb).animate().alpha(0).start();
                }
                return false;
            }
        });

        ImageView ivAttention = (ImageView) helper.getView(R.id.iv_attention);
        // is_attention must not be null here. "1" hides the follow button and any other value
        // shows it.
        if (item.getIs_attention().equals("1")) {//判断是否已关注
            ivAttention.setVisibility(View.GONE);
        } else {
            ivAttention.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_signature, item.getText_signature());
        helper.setText(R.id.tv_user_id, "ID:" + item.getUid());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_comments, item.getComment_num());
        TextView tvLevel = (TextView) helper.getView(R.id.tv_level);
        tvLevel.setText(item.getLevel());
        tvLevel.setBackgroundResource(LevelBadgeUtils.getBadgeRes(item.getSex(), item.getLevel()));
        helper.setText(R.id.tv_share, item.getShare_num());
        helper.setText(R.id.tv_love, item.getLove_num());
        helper.setText(R.id.tv_click, item.getClick_num());
        helper.setText(R.id.tv_signature, item.getText_signature());
        if (item.getIs_love().equals("1")) {
            Drawable drawable = AppInstance.getInstance().getResources().getDrawable(R.mipmap.heart_icon_p);
            // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds variant,
            // so the drawable is first sized to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_love)).setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = AppInstance.getInstance().getResources().getDrawable(R.mipmap.heart_icon_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_love)).setCompoundDrawables(null, drawable, null, null);
        }
        //会员且 user_type 为 2 时隐藏视频聊天按钮
        if (AccountUtils.getInstance().isVip() && "2".equals(item.getUser_type())) {
            helper.setVisible(R.id.tv_call_video, false);
        } else {
            helper.setVisible(R.id.tv_call_video, true);
        }

        // Every registered id goes to the adapter's child click listener, and the caller tells the
        // actions apart by view id and row position.
        helper.addOnClickListener(R.id.head_img);//头像
        helper.addOnClickListener(R.id.iv_attention);//关注
        helper.addOnClickListener(R.id.tv_love);//点赞
        helper.addOnClickListener(R.id.tv_comments);//评论
        helper.addOnClickListener(R.id.tv_share);//分享
        helper.addOnClickListener(R.id.tv_click);//点击
        helper.addOnClickListener(R.id.tv_call_video);//视频聊天
        helper.addOnClickListener(R.id.back_img);
        helper.addOnClickListener(R.id.ll_report);//举报
        helper.addOnClickListener(R.id.rl_back);//关闭
    }

    /**
     * 更新关注状态
     */
    public void updateAttention(int position, String status) {
        ((CityVideoBean) getData().get(position)).setIs_attention(status);
        // notifyItemRangeChanged takes a start and a count. Here it starts at the changed row and
        // passes the whole list size as the count.
        notifyItemRangeChanged(position, getData().size());
    }

    /**
     * 更新点赞状态
     */
    public void updateLove(int position, String loveNum, String isLove) {
        ((CityVideoBean) getData().get(position)).setLove_num(loveNum);
        ((CityVideoBean) getData().get(position)).setIs_love(isLove);
        notifyItemRangeChanged(position, getData().size());
    }

    /**
     * 更新评论
     */
    public void updateComment(int position, String commentNum) {
        ((CityVideoBean) getData().get(position)).setComment_num(commentNum);
        notifyItemRangeChanged(position, getData().size());
    }

    /**
     * 更新分享
     */
    public void updateShare(int position, String shareNum) {
        ((CityVideoBean) getData().get(position)).setShare_num(shareNum);
        notifyItemRangeChanged(position, getData().size());
    }


    public void bindPlayer(TextureVideoView videoView, String url) {
        // On prepare the listener starts playback and turns on looping, so the video repeats for
        // as long as the view keeps playing.
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                mp.setLooping(true);
            }
        });
    }

}
