/*
 * Binds moment posts to list rows: text, time, like and comment counts, a report or delete icon,
 * and a nested image grid. Clicks on the like, comments and report views are passed on through
 * addOnClickListener for the host to handle. Tapping a grid image either starts a video player
 * component or opens VestPhotoSquareActivity at that picture. After a change, the host calls one
 * of the public update methods to edit the stored item and redraw just that row.
 */
package com.norbevia.majiabao.mine.adapter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;

import com.common.sns.bean.MyVideoItemBean;
import com.norbevia.majiabao.common.activity.VestPhotoSquareActivity;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 详情中朋友圈适配器
 */
public class MineMomentsAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean, BaseViewHolder> {

    private boolean isUser = false;
    private int mType = 0;

    public MineMomentsAdapter() {
        super(R.layout.mine_moments_list_item);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void convert(BaseViewHolder helper, MomentsListBean.ListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());
        helper.addOnClickListener(R.id.tv_love);
        helper.addOnClickListener(R.id.tv_comments);
        TextView love = helper.getView(R.id.tv_love);
        helper.addOnClickListener(R.id.img_report);
        // Compares the stored "user_uid" preference with the post's uid. Matching posts get the
        // delete icon and all others get the report icon. An empty stored value matches only a
        // post whose uid is also empty.
        if (TextUtils.equals(PrefsHelper.getInstance().getString("user_uid", ""), item.getUid())) {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_delete);
        } else {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_moment_report_vest);
        }
        // The count is shown only when it is non-empty and above zero. Otherwise, "0" or an empty
        // value falls back to the "评论" label. A non-numeric count makes parseInt throw.
        if (!TextUtils.isEmpty(item.getComment_num()) && Integer.parseInt(item.getComment_num()) > 0) {
            helper.setText(R.id.tv_comments, item.getComment_num());
        } else {
            helper.setText(R.id.tv_comments, "评论");
        }
        // An is_love value of "0" picks the outline icon; any other value picks the filled icon.
        // Both branches set the same padding and count text, so only the icon differs.
        if (item.getIs_love().equals("0")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_moment_un_love_vest);
            love.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            love.setCompoundDrawablePadding(18);
            love.setText(item.getLove_count());
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_moment_love_vest);
            love.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            love.setCompoundDrawablePadding(18);
            love.setText(item.getLove_count());
        }
        setImageRecyclerList(helper, item);
    }


    public void setUser(boolean user) {
        isUser = user;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Starts a component by class name with a one-element list holding the URL and position 0, so
     * the player opens on that single video.
     */
    private void playVideo(String url) {
        ComponentName componentName = new ComponentName(mContext, "swb.jgm.ab.JI");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        ArrayList<MyVideoItemBean> urls = new ArrayList<>();
        MyVideoItemBean videoItemBean = new MyVideoItemBean();
        videoItemBean.setVideoUrl(url);
        urls.add(videoItemBean);
        intent.putExtra("urls", urls);
        intent.putExtra("position", 0);
        mContext.startActivity(intent);
    }

    /**
     * A new ImageAdapter and GridLayoutManager are made on every bind and attached to the row's
     * RecyclerView. This replaces whatever a recycled row showed before.
     */
    private void setImageRecyclerList(BaseViewHolder baseViewHolder, MomentsListBean.ListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.image_rv);
        final ImageAdapter imageAdapter = new ImageAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(item.getImgs());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                // A post with a video URL plays that video whichever image is tapped. Otherwise,
                // the tapped index opens the photo viewer at that image.
                if (!TextUtils.isEmpty(item.getVideo_url())) {
                    playVideo(item.getVideo_url());
                } else {
                    browserPhoto(position, item.getImgs());
                }
            }
        });
    }

    /**
     * Copies imgs into a new list and passes it as "photo_urls" together with the tapped position.
     */
    private void browserPhoto(int position, List<String> imgs) {
        Intent intent = new Intent(this.mContext, VestPhotoSquareActivity.class);
        List<String> photoUrls = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            photoUrls.add(imgs.get(i));
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) photoUrls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * 点赞改变状态
     */
    public void setIsLoveChange(MineMomentsAdapter mineMomentsAdapter, int position, String is_love, String loveCount) {
        // Writes the new like state and count into the item at position in the given adapter's
        // data, then calls notifyItemChanged on this adapter for that position.
        mineMomentsAdapter.getData().get(position).setIs_love(is_love);
        mineMomentsAdapter.getData().get(position).setLove_count(loveCount);
        notifyItemChanged(position);
    }


    /**
     * 评论增加1
     */
    public void setUpdateItemCommentNum(MineMomentsAdapter mineMomentsAdapter, int position) {
        // Parses the stored comment count and stores it plus one, so "4" becomes "5"; an empty
        // count counts as 0.
        String count = mineMomentsAdapter.getData().get(position).getComment_num();
        int comment_num = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        mineMomentsAdapter.getData().get(position).setComment_num((comment_num + 1) + "");
        notifyItemChanged(position);
    }


    /**
     * 修改关注状态
     */
    public void setUpdateItemFollow(MineMomentsAdapter mineMomentsAdapter, String is_attention, int position) {
        // Stores the new attention flag on the item at position and redraws that row.
        mineMomentsAdapter.getData().get(position).setIs_attention(is_attention);
        notifyItemChanged(position);
    }
}
