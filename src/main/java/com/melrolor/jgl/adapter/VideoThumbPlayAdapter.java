/*
 * Binds a full-page video item. A frame grabbed from the video becomes the thumbnail, the video
 * plays in a loop from its cached file, and the next item's video is preloaded. An info listener
 * fades the thumbnail and play icon out while playback runs and back in when it stops.
 */
package com.melrolor.jgl.adapter;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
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

public class VideoThumbPlayAdapter extends BaseRecyclerAdapter {


    public VideoThumbPlayAdapter() {
        super(R.layout.video_player_view_page_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVideoItem(helper, (MyVideoItemBean) item);
    }
    protected void bindVideoItem(final BaseViewHolder holder, MyVideoItemBean bean){
        // On every bind, the frame is extracted synchronously from the video URL at MINI_KIND
        // size. The resulting bitmap is passed to the image loader instead of a URL.
        Bitmap videoFrame =  ThumbnailUtils.createVideoThumbnail(bean.getVideoUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
        ImageLoader.with(mContext)
                .loadBitmap(videoFrame)
                .thumbnail(0.5f)
                .into((ImageView)holder.getView(R.id.img_thumb));

        PlayerTextureView textureView = (PlayerTextureView) holder.getView(R.id.texture_view);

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
        // The cached file is converted to a string with String.valueOf, and that string is then
        // parsed as the video URI.
        String path = String.valueOf(file);

        prepareVideo(textureView, path);
        textureView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // Each info event re-checks the play state. When not playing, the thumbnail and
                // play icon are shown fully opaque; when playing, both fade to zero. Returning
                // false reports the event as not handled.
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
     * Sets the source, then a prepared callback that starts playback and turns on looping, so the
     * video restarts on its own when it ends.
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
