/*
 * Binds the moments feed, giving each ListBean row an avatar, text, like and comment counters, and
 * two nested lists built fresh on every bind. One is a three-column ImageAdapter2 grid whose taps
 * open PhotoPreviewActivity; the other is a CommentTextAdapter list. Each comment adapter is
 * stored under its row's layout position, so addComment can append to a visible row without a full
 * rebind. updateLove and increaseCommentCount change a row's bean and redraw it. release drops the
 * comment-adapter map and must be the last call.
 */
package com.melrolor.jgl.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.MomentsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import swb.jgm.activity.PhotoPreviewActivity;

public class MomentsAdapter2 extends BaseRecyclerAdapter {
    /**
     * Maps each layout position to the comment adapter last bound there; rebinding the same
     * position replaces the entry.
     */
    private HashMap<Integer, CommentTextAdapter> commentAdapters = new LinkedHashMap<>();
    private boolean expanded = false;

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MomentsListBean.ListBean) item);
    }

    public MomentsAdapter2() {
        super(R.layout.item_moments_list);
    }

    @SuppressLint("StringFormatInvalid")
    protected void bindItem(BaseViewHolder helper, final MomentsListBean.ListBean item) {
        ImageLoader
                .with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());
        helper.addOnClickListener(R.id.tv_love);
        helper.addOnClickListener(R.id.tv_comments);
        TextView tvLove = (TextView) helper.getView(R.id.tv_love);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.img_report);
        // A positive count shows the number, otherwise the placeholder label. The count must be
        // empty or an integer string, because any other text makes parseInt throw.
        if (!TextUtils.isEmpty(item.getComment_num()) && Integer.parseInt(item.getComment_num()) > 0) {
            helper.setText(R.id.tv_comments, item.getComment_num());
        } else {
            helper.setText(R.id.tv_comments, "评论");
        }
        // getIs_love must be non-null. "0" shows the un-liked icon and any other value shows the
        // liked one; the text is built the same way in both branches.
        if (item.getIs_love().equals("0")) {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_moment_un_love), null, null, null);
            tvLove.setText("点赞" + item.getLove_count());
        } else {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_moment_love), null, null, null);
            tvLove.setText("点赞" + item.getLove_count());
        }

        bindImages(helper, item);
        bindComments(helper, item);

    }

    @SuppressLint("LongLogTag")
    private void bindComments(BaseViewHolder helper, final MomentsListBean.ListBean item) {
        // The layout position at bind time becomes the key that addComment later looks up.
        final int layoutPosition = helper.getLayoutPosition();
        RecyclerView commentsRV = (RecyclerView) helper.getView(R.id.comments_rv);
        commentsRV.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is created on every bind and filled only with this item's comments, so
        // comments never carry over between recycled rows.
        CommentTextAdapter commentTextAdapter = new CommentTextAdapter();
        commentAdapters.put(layoutPosition, commentTextAdapter);
        commentsRV.setAdapter(commentTextAdapter);
        commentTextAdapter.setNewData(item.getComment());
        commentTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                String commentId = ((MomentsListBean.ListBean.CommentBean) adapter.getData().get(position)).getId();
            }
        });
    }

    @SuppressLint("LongLogTag")
    public void addComment(int position, MomentsListBean.ListBean.CommentBean commentBean) {
        Set<Map.Entry<Integer, CommentTextAdapter>> entries = commentAdapters.entrySet();
        for (Map.Entry<Integer, CommentTextAdapter> entry : entries) {
            // The key is unboxed for the comparison. If no entry matches the position, nothing is
            // added.
            if (entry.getKey() == position) {
                entry.getValue().addData(commentBean);
            }

        }
    }

    private void bindImages(BaseViewHolder helper, final MomentsListBean.ListBean item) {
        RecyclerView rvImage = (RecyclerView) helper.getView(R.id.image_rv);
        ImageAdapter2 imageAdapter = new ImageAdapter2();
        // Three columns match ImageAdapter2's cell width of a third of the screen.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter.bindToRecyclerView(rvImage);
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setNewData(item.getImgs());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                openPreview(position, item.getImgs());
            }
        });
    }

    private void openPreview(int position, List<String> imgUrls) {
        Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
        // The URLs are copied into a new ArrayList because the intent extra takes that concrete
        // type, whatever list getImgs returns.
        List arrayList = new ArrayList();
        int i = 0;
        while (i < imgUrls.size()) {
            arrayList.add(imgUrls.get(i));
            i++;
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) arrayList);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    public void release() {
        // After this the map is null, so no bind or addComment call may follow.
        commentAdapters.clear();
        commentAdapters = null;
    }

    /**
     * Writes the like state into the given adapter's bean at position. It then redraws that
     * position in this adapter, so bindItem picks up the new icon and count.
     */
    public void updateLove(MomentsAdapter2 adapter, int position, String love, String loveCount) {
        ((MomentsListBean.ListBean) adapter.getData().get(position)).setIs_love(love);
        ((MomentsListBean.ListBean) adapter.getData().get(position)).setLove_count(loveCount);
        notifyItemChanged(position);
    }

    public void increaseCommentCount(MomentsAdapter2 adapter, int position) {
        // The stored count goes up by one, for example "3" becomes "4" and an empty count becomes
        // "1", and the row is redrawn to show it.
        String count = ((MomentsListBean.ListBean) adapter.getData().get(position)).getComment_num();
        int comment_num = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        comment_num = comment_num + 1;
        ((MomentsListBean.ListBean) adapter.getData().get(position)).setComment_num(comment_num + "");
        notifyItemChanged(position);
    }
}
