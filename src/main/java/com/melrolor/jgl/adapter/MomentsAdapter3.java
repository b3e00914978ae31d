/*
 * Renders each moment in a feed row: avatar, name, sex/age and level badges, text, like and
 * comment counters, one media block, and a nested comment list that can be collapsed or expanded.
 * convert hands every row to bindMoment. bindMoment fills the header views and then picks exactly
 * one of bindVideo, bindSingleImage or bindImages for the shared image_rv. It then calls
 * setupCommentList, which stores a comment adapter and a state in commentAdapters and
 * commentStates under the row's layout position at bind time. The toggle listeners and addComment
 * look up those two maps. Outside callers change a row through updateLoveState,
 * incrementCommentCount and addComment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;

import com.common.sns.bean.MyVideoItemBean;
import com.lxj.xpopup.XPopup;
import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.common.view.CustomEditTextBottomPopup;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.GridSpacingItemDecoration2;
import com.melrolor.jgl.utils.LevelBadgeUtils;
import com.melrolor.jgl.utils.TimeUtils;
import com.melrolor.jgl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import swb.jgm.activity.PhotoPreviewActivity;
import swb.jgm.activity.VideoPlayActivity;

/**
 * A single row layout serves every moment, and the media and comment lists get fresh adapters on
 * each bind, so nothing is carried over from a recycled row's lists.
 */
public class MomentsAdapter3 extends BaseRecyclerAdapter<MomentsListBean.ListBean, BaseViewHolder> {
    /**
     * These hold only the layout manager made by the most recent media bind. Each bind overwrites
     * them.
     */
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * Comment adapters keyed by item layout position
     */
    private HashMap<Integer, MomentCommentAdapter> commentAdapters = new LinkedHashMap<>();
    /**
     * Comment list state keyed by item layout position: 1 collapsed, 2 expanded
     */
    private HashMap<Integer, Integer> commentStates = new LinkedHashMap<>();

    /**
     * Read once when the adapter is built. Comment-name taps compare against this value, so a uid
     * stored later is not seen by this instance.
     */
    private String currentUid = PrefsHelper.getInstance().getString("user_uid", "");

    public MomentsAdapter3() {
        super(R.layout.item_moment_new);
    }

    /**
     * Assumes getIs_interaction and getComment return non-null values, and getImgs too when there
     * is no video, because each is dereferenced without a check. The toggle listeners capture
     * holder and bean and act on the position the holder has when tapped.
     */
    @SuppressLint("StringFormatInvalid")
    protected void bindMoment(final BaseViewHolder holder,final MomentsListBean.ListBean bean) {
        ImageLoader.with(mContext).load(bean.getAvatar())
                .into((ImageView) (holder.getView(R.id.iv_head)));
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getTime_format());
        // tv_love, tv_comments, iv_head and lnly_report are only registered as child-click targets
        // here. The action runs in whatever OnItemChildClickListener the owner set on this
        // adapter.
        holder.addOnClickListener(R.id.tv_love);
        holder.addOnClickListener(R.id.tv_comments);

        TextView tv_love = holder.getView(R.id.tv_love);
        holder.addOnClickListener(R.id.iv_head);
        holder.addOnClickListener(R.id.lnly_report);

        holder.setText(R.id.tv_age, bean.getAge());
        // Sex "1" gets the man styling. Any other value, including empty or null, falls to the
        // woman styling.
        if (TextUtils.equals(bean.getSex(), "1")) {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_man);
        } else {
            holder.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            holder.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
        }
        holder.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBackground(bean.getSex(), bean.getLevel()));
        holder.setText(R.id.tv_level, bean.getLevel());
        // tv_level is hidden only when the moment's sex is "2" and the stored "gender" preference
        // is "1"; an empty sex shows it.
        if (!TextUtils.isEmpty(bean.getSex())) {
            if (bean.getSex().equals("2")
                    && TextUtils.equals("1", PrefsHelper.getInstance().getString("gender", ""))) {
                holder.setVisible(R.id.tv_level, false);
            } else {
                holder.setVisible(R.id.tv_level, true);
            }
        } else {
            holder.setVisible(R.id.tv_level, true);
        }

        final TextView tvType = holder.getView(R.id.tv_type);
        // equals is called on the value itself, so is_interaction must be non-null.
        if (bean.getIs_interaction().equals("1")) {
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }
        // Zero, negative and empty counts all display as 0. For example "3" shows 3, while "" and
        // "-1" show 0. A non-numeric string makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getComment_num()) && Integer.parseInt(bean.getComment_num()) > 0) {
            holder.setText(R.id.tv_comments, "\u8bc4\u8bba" + " " + bean.getComment_num());
        } else {
            holder.setText(R.id.tv_comments, "\u8bc4\u8bba" + " " + "0");
        }
        // Only "0" selects the unliked icon. Both branches show the same love_count text.
        if ("0".equals(bean.getIs_love())) {
            tv_love.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_un_love), null, null,
                    null);
            tv_love.setText("\u70b9\u8d5e" + " " + bean.getLove_count());
        } else {
            tv_love.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_love), null, null,
                    null);
            tv_love.setText("\u70b9\u8d5e" + " " + bean.getLove_count());
        }
        RelativeLayout rl_open_close = holder.getView(R.id.rl_open_close);
        LinearLayout ll_common = holder.getView(R.id.ll_common);
        // The comment section is hidden when the list is empty.
        if (bean.getComment().size() > 0) {
            ll_common.setVisibility(View.VISIBLE);
        } else {
            ll_common.setVisibility(View.GONE);
        }
        final TextView tv_open_close = holder.getView(R.id.tv_open_close);
        // Switches between state 1 (the first two comments) and state 2 (the full list) for the
        // holder's position at tap time. The rl_open_close listener below runs the same switch, so
        // tapping either view toggles the list.
        holder.getView(R.id.tv_open_close).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                // Reads the state that setupCommentList stored under this position. A comment
                // adapter must exist under the same key.
                if (commentStates.get(holder.getLayoutPosition()) == 1) {
                    commentStates.put(holder.getLayoutPosition(), 2);
                    commentAdapters.get(holder.getLayoutPosition()).setNewData(bean.getComment());
                    commentAdapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
                    holder.setText(R.id.tv_open_close, "\u6536\u8d77");
                    tv_open_close.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_open), null);
                } else {
                    commentStates.put(holder.getLayoutPosition(), 1);
                    // Collapsing shows min(2, size) comments: 5 comments show 2, and 1 comment
                    // shows 1. subList is a view over the bean's own list.
                    commentAdapters.get(holder.getLayoutPosition()).setNewData(bean.getComment().subList(0, Math.min(2, bean.getComment().size())));
                    commentAdapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
                    holder.setText(R.id.tv_open_close, "\u5c55\u5f00");
                    tv_open_close.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_close), null);
                }
            }
        });
        holder.getView(R.id.rl_open_close).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                if (commentStates.get(holder.getLayoutPosition()) == 1) {
                    commentStates.put(holder.getLayoutPosition(), 2);
                    commentAdapters.get(holder.getLayoutPosition()).setNewData(bean.getComment());
                    commentAdapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
                    holder.setText(R.id.tv_open_close, "\u6536\u8d77");
                    tv_open_close.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_open), null);
                } else {
                    commentStates.put(holder.getLayoutPosition(), 1);
                    commentAdapters.get(holder.getLayoutPosition()).setNewData(bean.getComment().subList(0, Math.min(2, bean.getComment().size())));
                    commentAdapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
                    holder.setText(R.id.tv_open_close, "\u5c55\u5f00");
                    tv_open_close.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_show_close), null);
                }
            }
        });

        // Exactly one media binding runs. A non-empty video_url wins even if images exist. A
        // single image gets a one-item list. Every other case, including zero images, goes to the
        // three-column grid.
        if (!TextUtils.isEmpty(bean.getVideo_url())) {
            bindVideo(holder, bean);
        } else if (bean.getImgs().size() == 1) {
            bindSingleImage(holder, bean);
        } else {
            bindImages(holder, bean);
        }

        // Replaces the comment adapter and state stored for this position, so any toggle state
        // from an earlier bind at the same position is lost.
        setupCommentList(holder, bean);

        // Counts the loaded comment list, which can differ from the comment_num shown on
        // tv_comments.
        holder.setText(R.id.tv_moment_number, "\u6700\u65b0\u8bc4\u8bba(" + bean.getComment().size() + ")");

        // Report the view only once per moment id
        if (!TimeUtils.shownMomentIds.contains(bean.getId())) {
            // shownMomentIds is a static collection on TimeUtils, so the once-only check spans
            // every adapter instance that uses it.
            TimeUtils.shownMomentIds.add(bean.getId());
            reportMomentView(bean.getId());
        }
    }


    /**
     * Binds the comment list of a moment
     */
    @SuppressLint("LongLogTag")
    private void setupCommentList(final BaseViewHolder holder, final MomentsListBean.ListBean
            listBean) {
        // The layout position at bind time keys both maps and is passed to the reply popup.
        // addComment must be called with this same position to reach this list.
        final int position = holder.getLayoutPosition();
        RecyclerView rv = (RecyclerView) holder.getView(R.id.comments_rv);
        // A new layout manager and comment adapter are created on every bind. The put below
        // replaces whatever adapter was stored for this position.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        final MomentCommentAdapter adapter = new MomentCommentAdapter();
        commentAdapters.put(position, adapter);
        commentStates.put(position, 1);
        rv.setAdapter(adapter);
        // Starts with at most two comments (4 comments show the first 2), but the block at the end
        // of this method replaces this with the full list.
        if (listBean.getComment().size() > 2) {
            adapter.setNewData(listBean.getComment().subList(0, 2));
        } else {
            adapter.setNewData(listBean.getComment());
        }
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int index) {
                // index points into the comment adapter's current data, which is the collapsed or
                // expanded list showing at tap time.
                MomentsListBean.ListBean.CommentBean bean = (MomentsListBean.ListBean.CommentBean) adapter.getData().get(index);
                if (view.getId() == R.id.tv_name) {
                    // Tapping a name opens a reply popup addressed to the comment's author when
                    // that author is someone else. Otherwise it targets to_uid if that is someone
                    // else. When both are empty or equal the current user, nothing opens.
                    if (!TextUtils.isEmpty(bean.getUid()) && !currentUid.equals(bean.getUid())) {
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(new CustomEditTextBottomPopup(mContext, listBean, bean.getUid(), bean.getNickname(), position))
                                .show();
                    } else if (!TextUtils.isEmpty(bean.getTo_uid()) && !currentUid.equals(bean.getTo_uid())) {
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(new CustomEditTextBottomPopup(mContext, listBean, bean.getTo_uid(), bean.getTo_nickname(), position))
                                .show();
                    }
                }
            }
        });

        // The state was set to 1 just above, so this branch always runs. Every bind ends in state
        // 2 with the full list shown, and the first toggle tap collapses it.
        if (commentStates.get(holder.getLayoutPosition()) == 1) {
            commentStates.put(holder.getLayoutPosition(), 2);
            commentAdapters.get(holder.getLayoutPosition()).setNewData(listBean.getComment());
            commentAdapters.get(holder.getLayoutPosition()).notifyItemChanged(holder.getLayoutPosition(), R.id.comments_rv);
        }
    }


    /**
     * Adds a comment to the comment list of the item at the given position
     */
    @SuppressLint("LongLogTag")
    public void addComment(int position, MomentsListBean.ListBean.CommentBean commentBean) {
        // Only the adapter stored under exactly this position receives the comment. If no row was
        // bound at that position nothing is added, but the state below is still set.
        for (Map.Entry<Integer, MomentCommentAdapter> entry : commentAdapters.entrySet()) {
            if (entry.getKey() == position) {
                entry.getValue().addData(commentBean);
            }
        }

        // Marks the position as collapsed, so the next toggle tap expands it to the full list.
        commentStates.put(position, 1);
    }

    private void bindImages(final BaseViewHolder holder, final MomentsListBean.ListBean item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.image_rv);
        ImageAdapter imageAdapter = new ImageAdapter();
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter.bindToRecyclerView(recyclerView);
        // The RecyclerView is reused across binds, so the previous spacing decoration is removed
        // first. Without this, every rebind would add another decoration.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView
                .addItemDecoration(new GridSpacingItemDecoration2(3,
                        DensityUtils.getInstance().dp2px(mContext, 6.0F),
                        false));
        recyclerView.setAdapter(imageAdapter);
        // The grid is given getImgs() directly, with no copy.
        imageAdapter.setNewData(item.getImgs());
        imageAdapter
                .setOnItemClickListener((adapter,
                        view,
                        position) -> {
                    onImageClick(item, adapter, view, position);
                });
    }

    /**
     * position is the tapped cell's index in the grid, which matches its index in getImgs, so the
     * preview opens on that image.
     */
    private void onImageClick(MomentsListBean.ListBean item,
            final BaseRecyclerAdapter adapter,
            View view,
            final int position) {
        openPhotoPreview(position, item.getImgs());
    }

    /**
     * Shows one tile built from the cover URL. The video URL is only used when the tile is
     * clicked.
     */
    private void bindVideo(final BaseViewHolder holder, final MomentsListBean.ListBean item) {
        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.image_rv);
        MomentVideoAdapter videoAdapter = new MomentVideoAdapter();
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        videoAdapter.bindToRecyclerView(recyclerView);
        // Clears any grid spacing left by an earlier image bind of this reused RecyclerView.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.setAdapter(videoAdapter);
        List<String> stringList = new ArrayList<>();
        stringList.add(item.getVideo_cover_url());
        videoAdapter.setNewData(stringList);
        videoAdapter
                .setOnItemClickListener((adapter,
                        view,
                        position) -> {
                    onVideoClick(item, adapter, view, position);
                });
    }

    private void onVideoClick(MomentsListBean.ListBean item,
            final BaseRecyclerAdapter adapter,
            View view,
            final int position) {
        // The player always gets a one-item list starting at index 0. The tapped position is not
        // used.
        openVideoPlayer(0, item.getVideo_url(), item.getVideo_cover_url(), item.getVideo_time());
    }

    /**
     * bindMoment calls this only when getImgs has exactly one entry, so get(0) always has an
     * element to read.
     */
    private void bindSingleImage(final BaseViewHolder holder, final MomentsListBean.ListBean item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.image_rv);
        MomentImageAdapter imageAdapter = new MomentImageAdapter();
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageAdapter.bindToRecyclerView(recyclerView);
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.setAdapter(imageAdapter);
        List<String> stringList = new ArrayList<>();
        stringList.add(item.getImgs().get(0));
        imageAdapter.setNewData(stringList);
        imageAdapter
                .setOnItemClickListener((adapter,
                        view,
                        position) -> {
                    onSingleImageClick(item, adapter, view, position);
                });
    }

    private void onSingleImageClick(MomentsListBean.ListBean item,
            final BaseRecyclerAdapter adapter,
            View view,
            final int position) {
        // With a single tile the position is 0, so the preview opens on the only image.
        openPhotoPreview(position, item.getImgs());
    }

    /**
     * Copies urls into a new ArrayList because the extra takes an ArrayList and the source can be
     * any List. position selects the starting photo.
     */
    private void openPhotoPreview(int position, List<String> urls) {
        Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            list.add(urls.get(i));
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) list);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    private void openVideoPlayer(int position, String url, String imgUrl, String time) {
        // An empty or null URL shows a toast and starts nothing. Otherwise the player receives one
        // MyVideoItemBean under "urls" and the start index under "position".
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(mContext, "\u89c6\u9891\u65e0\u6cd5\u64ad\u653e!");
            return;
        }
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        ArrayList<MyVideoItemBean> list = new ArrayList<>();
        MyVideoItemBean myVideoItemBean = new MyVideoItemBean();
        myVideoItemBean.setImageUrl(imgUrl);
        myVideoItemBean.setVideoUrl(url);
        myVideoItemBean.setVideoTime(time);
        list.add(myVideoItemBean);
        intent.putExtra("urls", list);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void convert(BaseViewHolder holder, MomentsListBean.ListBean item) {
        // All row binding lives in bindMoment.
        bindMoment(holder, item);
    }

    /**
     * Releases the cached comment adapters
     */
    public void release() {
        // Drops every cached comment adapter and then the map itself. commentStates is not
        // cleared.
        commentAdapters.clear();
        commentAdapters = null;
    }

    /**
     * Updates the like state of an item
     *
     * @param adapter
     * @param position
     * @param isLove
     * @param loveCount
     */
    public void updateLoveState(MomentsAdapter3 adapter, int position, String isLove, String loveCount) {
        // The bean is changed in the passed adapter's data, but the redraw is requested on this
        // adapter. The rebind reads is_love and love_count to pick the icon and text. position
        // must be a valid index.
        adapter.getData().get(position).setIs_love(isLove);
        adapter.getData().get(position).setLove_count(loveCount);
        this.notifyItemChanged(position);
    }

    /**
     * Increments the comment count of an item
     *
     * @param adapter
     * @param position
     */
    public void incrementCommentCount(MomentsAdapter3 adapter, int position) {
        // comment_num must be a decimal string: "4" becomes "5". An empty value counts as 0, as
        // the bind shows it; a non-numeric one makes parseInt throw NumberFormatException before
        // anything changes.
        String commentNum = adapter.getData().get(position).getComment_num();
        int commentCount = (TextUtils.isEmpty(commentNum) ? 0 : Integer.parseInt(commentNum)) + 1;
        adapter.getData().get(position).setComment_num(commentCount + "");
        this.notifyItemChanged(position);
    }

    /**
     * Reports that a moment was shown
     */
    public static void reportMomentView(String id) {
        // Posts moments_id to addShowNum. Both callbacks are empty, so the result is ignored and
        // nothing is retried.
        HashMap<String, String> map = new HashMap<>();
        map.put("moments_id", id);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFail(Object errorMsg) {
            }
        }, "post", map, "api/Third.Moments/addShowNum");
    }
}
