/*
 * Binds a full-page video item whose cover image is loaded from the item's image URL. The current
 * video plays in a loop from the file the video cache holds for its URL, and the next item's video
 * is preloaded. An info listener shows the cover and play icon when playback stops and fades them
 * out while it runs.
 */
package com.melrolor.jgl.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.VideoCache;

import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;

import swb.jgm.ax.PlayerTextureView;
import swb.jgm.common.CacheManager;

public class VideoCoverPlayAdapter extends BaseRecyclerAdapter {

    public VideoCoverPlayAdapter() {
        super(R.layout.video_player_view_page_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVideoCover(helper, (MyVideoItemBean) item);
    }

    protected void bindVideoCover(final BaseViewHolder holder, MyVideoItemBean bean){
        ImageLoader.with(mContext)
                .load(bean.getImageUrl())
                .thumbnail(0.5f)
                .into((ImageView)holder.getView(R.id.img_thumb));

        final PlayerTextureView textureView = (PlayerTextureView) holder.getView(R.id.texture_view);


        VideoCache videoCache = CacheManager.getVideoCache();
        // cache next video file
        if (holder.getLayoutPosition() + 1 < getItemCount()) {
            MyVideoItemBean myVideoItemBean = (MyVideoItemBean) getItem(holder.getLayoutPosition() + 1);
            if (myVideoItemBean != null ) {
                videoCache.preload(myVideoItemBean.getVideoUrl(), 10);
            }
        }

        File file = null;
        if (videoCache != null) {
            file = videoCache.getCachedFile(bean.getVideoUrl());
        }
        // The string form of the cached file is what prepareVideo parses into the player's URI.
        String path = String.valueOf(file);

        // The player is prepared before the info listener is attached; playback itself begins in
        // the prepared callback.
        prepareVideo(textureView,path);

        textureView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // When the player is not playing, the cover and play icon return to full opacity;
                // when it is playing, both fade to zero. Returning false leaves the event not
                // handled.
                if (!mediaPlayer.isPlaying()) {
                    holder.getView(R.id.img_thumb).animate().alpha(1f).start();
                    holder.getView(R.id.img_play).animate().alpha(1f).start();
                }else {
                    holder.getView(R.id.img_play).animate().alpha(0f).start();
                    holder.getView(R.id.img_thumb).animate().alpha(0).start();
                }
                return false;
            }
        });
        holder.addOnClickListener(R.id.rl_back);
    }

    /**
     * Playback starts and looping is enabled only once the player reports it is prepared, so the
     * video repeats without further calls.
     */
    public void prepareVideo(final PlayerTextureView textureView, String path) {
        textureView.setVideoURI(Uri.parse(path));
        textureView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                textureView.start();
                mediaPlayer.setLooping(true);
            }
        });

    }
}
