/*
 * Binds moment list rows: the date, view, like and comment counts, an expand/collapse control for
 * comments, and a media strip that is either one video cover in a vertical list or a three-column
 * image grid. Tapping media opens the video player or the photo preview activity. The first time a
 * moment id is bound while it is absent from the shared MomentViewCache, its id is recorded there
 * and a view-count increment is posted. Comment expansion state and comment adapters live in two
 * maps keyed by row layout position, which the toggle handlers and addComment read. release()
 * clears those maps, so it has to be the last call.
 */
package com.melrolor.jgl.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.PrefsHelper;

import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.GridSpacingItemDecoration2;
import com.melrolor.jgl.utils.MomentViewCache;
import com.melrolor.jgl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import swb.jgm.ab.VideoPlayActivity;
import swb.jgm.ab.PhotoPreviewActivity;

public class MomentsAdapter4 extends BaseRecyclerAdapter {
    /**
     * Comment list adapters keyed by row layout position, not by moment id; addComment and the
     * toggle handlers look rows up here.
     */
    private HashMap<Integer, MomentCommentAdapter> adapters = new LinkedHashMap<>();
    /**
     * Per-row comment state keyed by layout position: 1 means only the first two comments are
     * shown, 2 means all are shown.
     */
    private HashMap<Integer, Integer> positionStates = new LinkedHashMap<>();
    /**
     * Overwritten on every video bind, so it holds the manager of the most recently bound video
     * row.
     */
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    private int mode; // 为 1 时显示删除按钮
    private String userUid;

    public MomentsAdapter4() {
        super(R.layout.item_moment_list_new);
        // Read once at construction, so a later change to the stored uid is not seen by this
        // instance.
        userUid = PrefsHelper.getInstance().getString("user_uid", "");
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item in the data list is a MomentsListBean.ListBean; any other
        // type throws ClassCastException.
        bindItem(holder, (MomentsListBean.ListBean) item);
    }

    @SuppressLint("StringFormatInvalid")
    protected void bindItem(final BaseViewHolder holder, MomentsListBean.ListBean item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_look, item.getShow_num());
        holder.addOnClickListener(R.id.tv_love);
        holder.addOnClickListener(R.id.tv_comments);
        holder.addOnClickListener(R.id.iv_del);
        TextView tvLove = holder.getView(R.id.tv_love);

        // Rows show the delete icon only when setMode(1) was called; any other value hides it on
        // every bind.
        holder.setVisible(R.id.iv_del, mode == 1);

        // Expects a yyyy-MM-dd prefix: splitting on '-' gives year, month and day, so index 2
        // fills the day label and index 1 the month label with the 月 suffix.
        String time = item.getCreate_datetime().substring(0, 10);
        String[] split = time.split("-");
        holder.setText(R.id.tv_day, split[2]);
        holder.setText(R.id.tv_month, split[1] + "月");
        // Only a non-empty count above zero is shown as it is; an empty, zero or negative count
        // falls back to "评论 0".
        if (!TextUtils.isEmpty(item.getComment_num()) && Integer.parseInt(item.getComment_num()) > 0) {
            holder.setText(R.id.tv_comments, "评论 " + item.getComment_num());
        } else {
            holder.setText(R.id.tv_comments, "评论 0");
        }

        String whether = item.getIs_love();
        // Only "0" counts as not liked; any other value, null included, gets the filled icon. Both
        // branches show the same count text.
        if ("0".equals(whether)) {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_un_love), null, null, null);
            tvLove.setText("点赞 " + item.getLove_count());

        } else {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_love), null, null, null);
            tvLove.setText("点赞 " + item.getLove_count());
        }
        // 显示展开按钮
        RelativeLayout rlOpenClose = holder.getView(R.id.rl_open_close);
        // The expand bar appears only when there are more than two comments, which is what lets
        // the toggles take subList(0, 2).
        if (item.getComment().size() > 2) {
            rlOpenClose.setVisibility(View.VISIBLE);
        } else {
            rlOpenClose.setVisibility(View.GONE);
        }

        if (item.getComment().size() == 0) {
            holder.setVisible(R.id.tv_moment_number, false);
        } else {
            holder.setVisible(R.id.tv_moment_number, true);
        }

        LinearLayout llCommon = holder.getView(R.id.ll_common);
        // Collapsed on every bind, so a recycled view never keeps the previous row's open state.
        llCommon.setVisibility(View.GONE);

        TextView tvOpenClose = holder.getView(R.id.tv_open_close);
        // The text and the surrounding bar get separate listeners that run identical logic, so a
        // tap on either flips the same state.
        holder.getView(R.id.tv_open_close).setOnClickListener(v -> toggleComments2(holder, item, tvOpenClose, v));
        holder.getView(R.id.rl_open_close).setOnClickListener(v -> toggleComments(holder, item, tvOpenClose, v));
        bindComments(holder, item);

        // A non-empty video URL wins; the image grid is used only when there is no video.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            bindVideo(holder, item);
        } else {
            bindImages(holder, item);
        }


        // 检查是否已浏览过
        if(!MomentViewCache.viewedIds.contains(item.getId())){
            MomentViewCache.viewedIds.add(item.getId());
            addShowNum(item.getId());
        }
    }

    /**
     * Shows the first two comments in a new list, stored with state 1 under the row's layout
     * position, where the toggles and addComment look them up.
     */
    private void bindComments(BaseViewHolder holder, MomentsListBean.ListBean item) {
        RecyclerView rv = holder.getView(R.id.comments_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        MomentCommentAdapter adapter = new MomentCommentAdapter();
        adapters.put(holder.getLayoutPosition(), adapter);
        positionStates.put(holder.getLayoutPosition(), 1);
        rv.setAdapter(adapter);
        adapter.setNewData(item.getComment().size() > 2 ? item.getComment().subList(0, 2) : item.getComment());
    }

    /**
     * State 1 expands to the full comment list, sets the label to "收起" and stores 2; any other
     * state shows the first two comments, sets "展开" and stores 1.
     */
    private void toggleComments2(BaseViewHolder holder, MomentsListBean.ListBean item, TextView tvOpenClose, View v) {
        if (positionStates.get(holder.getLayoutPosition()) == 1) { // 展示2条数据
            positionStates.put(holder.getLayoutPosition(), 2);
            adapters.get(holder.getLayoutPosition()).setNewData(item.getComment());
            adapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
            holder.setText(R.id.tv_open_close, "收起");
            tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_open), null);
        } else { // 展示全部数据
            positionStates.put(holder.getLayoutPosition(), 1);
            adapters.get(holder.getLayoutPosition()).setNewData(item.getComment().subList(0, 2));
            adapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
            holder.setText(R.id.tv_open_close, "展开");
            tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_close), null);
        }
    }

    /**
     * Same flip as toggleComments2, triggered from the rl_open_close bar.
     */
    private void toggleComments(BaseViewHolder holder, MomentsListBean.ListBean item, TextView tvOpenClose, View v) {
        if (positionStates.get(holder.getLayoutPosition()) == 1) { // 展示2条数据
            positionStates.put(holder.getLayoutPosition(), 2);
            adapters.get(holder.getLayoutPosition()).setNewData(item.getComment());
            adapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
            holder.setText(R.id.tv_open_close, "收起");
            tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_open), null);
        } else { // 展示全部数据
            positionStates.put(holder.getLayoutPosition(), 1);
            adapters.get(holder.getLayoutPosition()).setNewData(item.getComment().subList(0, 2));
            adapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
            holder.setText(R.id.tv_open_close, "展开");
            tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_close), null);
        }
    }

    /**
     * Builds a new single-column adapter on each bind and hands it a one-element list holding the
     * cover URL.
     */
    private void bindVideo(BaseViewHolder holder, MomentsListBean.ListBean item) {
        RecyclerView rv = holder.getView(R.id.image_rv);
        MomentVideoAdapter videoAdapter = new MomentVideoAdapter();
        linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        videoAdapter.bindToRecyclerView(rv);
        // Recycled rows may still carry the grid spacing added by bindImages, so it is removed
        // before a linear list is used.
        if (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.setAdapter(videoAdapter);

        List list = new ArrayList();
        list.add(item.getVideo_cover_url());
        videoAdapter.setNewData(list);

        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoClick(item, adapter, view, position));

    }

    /**
     * 点击视频事件
     */
    private void onVideoClick(MomentsListBean.ListBean item, BaseRecyclerAdapter adapter, View view, int position) {
        // The adapter's position is ignored: the single video is always opened at index 0.
        playVideo(0, item.getVideo_url(), item.getVideo_cover_url(), item.getVideo_time());
    }

    /**
     * 播放视频
     *
     * @param videoUrl 视频地址
     */
    private void playVideo(int position, String videoUrl, String videoCover, String videoTime) {
        // An empty URL only shows a toast and never starts the player.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showToast(mContext, "视频无法播放!");
            return;
        }
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        ArrayList<MyVideoItemBean> videoItemBeans = new ArrayList<>();
        MyVideoItemBean myVideoItemBean = new MyVideoItemBean();
        myVideoItemBean.setImageUrl(videoCover);
        myVideoItemBean.setVideoUrl(videoUrl);
        myVideoItemBean.setVideoTime(videoTime);
        videoItemBeans.add(myVideoItemBean);
        // The player receives a one-item list of MyVideoItemBean plus the start index.
        intent.putExtra("urls", videoItemBeans);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }


    @SuppressLint("LongLogTag")
    public void addComment(int position, MomentsListBean.ListBean.CommentBean item) {
        // Appends the comment only to the adapter stored under this position; if none is stored,
        // nothing is added, but the state is still set.
        for (Map.Entry<Integer, MomentCommentAdapter> entry : adapters.entrySet()) {
            if (entry.getKey() == position) {
                entry.getValue().addData(item);
            }
        }
        // Marks the row as showing two comments, so the next toggle expands it.
        positionStates.put(position, 1);
    }

    private void bindImages(BaseViewHolder holder, MomentsListBean.ListBean item) {
        RecyclerView rv = holder.getView(R.id.image_rv);
        ImageAdapter imageAdapter = new ImageAdapter();
        // Three columns; a new manager and adapter are created on every bind.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(gridLayoutManager);
        imageAdapter.bindToRecyclerView(rv);
        // Removing the existing decoration before adding one keeps spacing from stacking each time
        // a recycled view is rebound.
        if (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        // The 6dp gap is converted to pixels for the current screen density.
        rv.addItemDecoration(new GridSpacingItemDecoration2(3, DensityUtils.getInstance().dip2px(mContext, 6.0F), false));
        rv.setAdapter(imageAdapter);
        // 设置数据
        imageAdapter.setNewData(item.getImgs());
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(item, adapter, view, position));
    }

    /**
     * 点击图片事件
     */
    private void onImageClick(MomentsListBean.ListBean item, BaseRecyclerAdapter adapter, View view, int position) {
        previewPhotos(position, item.getImgs());
    }

    /**
     * 预览图片
     */
    private void previewPhotos(int position, List<String> imgs) {
        Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
        List photoUrls = new ArrayList<>();
        // Copies the URLs into a new ArrayList, which putParcelableArrayListExtra needs, together
        // with the tapped index as the start page.
        for (int i = 0; i < imgs.size(); i++) {
            photoUrls.add(imgs.get(i));
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) photoUrls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    public void release() {
        adapters.clear();
        // After this the map is null, so any later toggle or addComment would dereference null.
        adapters = null;
    }

    /**
     * The bean is read from the adapter argument while the redraw goes to this adapter, so the
     * change shows only when both are the same instance or share the data list.
     */
    public void updateLove(MomentsAdapter4 adapter, int position, String isLove, String loveCount) {
        ((MomentsListBean.ListBean) adapter.getData().get(position)).setIs_love(isLove);
        ((MomentsListBean.ListBean) adapter.getData().get(position)).setLove_count(loveCount);
        this.notifyItemChanged(position);
    }

    public void increaseCommentNum(MomentsAdapter4 adapter, int position) {
        // Parses the stored count and writes it back one higher, for example "4" becomes "5", so
        // the rebind shows "评论 5"; an empty count counts as 0.
        String commentNum = ((MomentsListBean.ListBean) adapter.getData().get(position)).getComment_num();
        int i = TextUtils.isEmpty(commentNum) ? 0 : Integer.parseInt(commentNum);
        i++;
        ((MomentsListBean.ListBean) adapter.getData().get(position)).setComment_num("" + i);
        this.notifyItemChanged(position);
    }


    /**
     * Fire-and-forget: both callbacks ignore the result, so a failed post is not retried, and the
     * id stays in the view cache.
     */
    public static void addShowNum(String id) {
        HashMap postMap = new HashMap<>();
        postMap.put("moments_id", id);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFail(Object o) {
            }
        }, "post", postMap, "api/Third.Moments/addShowNum");
    }
}
