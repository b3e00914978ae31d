/*
 * Drives the main moments feed. convert fills each post row with the author, text, time, gender
 * icon, comment count, like state, a nested three-column image grid and the post's comments. It
 * also registers the like, chat and report views as child clicks for the host to handle. A tap inside the grid either
 * starts a video screen or opens the full-size photo viewer. The setIsLoveChange and setUpdateItem
 * methods let the host patch one post's fields and then rebind only that row with
 * notifyItemChanged.
 */
package com.norbevia.majiabao.moment.adapter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.PrefsHelper;

import com.common.sns.bean.MyVideoItemBean;
import com.norbevia.majiabao.common.activity.VestPhotoSquareActivity;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.GridSpacingItemDecoration;
import com.norbevia.majiabao.moment.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MomentsAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean, ItemViewHolder> {
    /**
     * Holds comment adapters keyed by feed position, in insertion order. setClearMap sets this
     * field to null, so setUpdateItemComment must not run after that.
     */
    private HashMap<Integer, CommentExmineAdapter> hashMap = new LinkedHashMap<>();


    public MomentsAdapter() {
        super(R.layout.item_moments_vest);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(ItemViewHolder helper, MomentsListBean.ListBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoader.with(mContext)
                .load(item.getAvatar())
                .into(iv_head);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());
        // Marks the like, chat and report views as clickable children. What a tap does is decided
        // by the listener the host attaches to this adapter.
        helper.addOnClickListener(R.id.tv_love);
        TextView tvLove = helper.getView(R.id.tv_love);
        helper.addOnClickListener(R.id.imgV_chat);
        helper.addOnClickListener(R.id.img_report);
        if (TextUtils.equals(item.getSex(), "1")) {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_person_man_vest);
        } else {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_person_women_vest);
        }
        // A missing or zero count shows the text label instead of a number. isEmpty short-circuits
        // before parseInt runs, but a non-numeric string still throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getComment_num()) && Integer.parseInt(item.getComment_num()) > 0) {
            helper.setText(R.id.tv_comments, item.getComment_num());
        } else {
            helper.setText(R.id.tv_comments, "评论");
        }
        // Any value other than exactly "0", including null, is drawn as liked. Both branches set
        // the icon, the 18px padding and the count, so a recycled row is always fully reset.
        if ("0".equals(item.getIs_love())) {//0未点赞，1已点赞
            Drawable loveDrawable = mContext.getResources().getDrawable(R.mipmap.icon_moment_un_love_vest);
            tvLove.setCompoundDrawablesWithIntrinsicBounds(loveDrawable, null, null, null);
            tvLove.setCompoundDrawablePadding(18);

            tvLove.setText(item.getLove_count());
        } else {
            Drawable loveDrawable = mContext.getResources().getDrawable(R.mipmap.icon_moment_love_vest);
            tvLove.setCompoundDrawablesWithIntrinsicBounds(loveDrawable, null, null, null);
            tvLove.setCompoundDrawablePadding(18);
            tvLove.setText(item.getLove_count());
        }
        // Compares the uid stored under "user_uid" with the post's author. On a match, the report
        // slot shows a delete icon and the chat button is hidden. An empty stored uid matches only
        // an empty author uid.
        if (TextUtils.equals(PrefsHelper.getInstance().getString("user_uid", ""), item.getUid())) {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_delete);
            helper.setVisible(R.id.imgV_chat, false);
        } else {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_report);
            helper.setVisible(R.id.imgV_chat, true);
        }
        // Runs on every bind and rebuilds this post's image grid from scratch.
        setImageRecyclerList(helper, item);
        // The post's comments, in an adapter stored under the row's position for
        // setUpdateItemComment.
        RecyclerView commentsRv = helper.getView(R.id.comments_rv);
        CommentExmineAdapter commentExmineAdapter = new CommentExmineAdapter();
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(commentExmineAdapter);
        commentExmineAdapter.setNewData(item.getComment());
        hashMap.put(helper.getLayoutPosition(), commentExmineAdapter);

    }

    /**
     * Starts the video screen by component name rather than by class. It passes a one-element list
     * under "urls" with start index 0. If no activity matches that component, startActivity throws
     * ActivityNotFoundException.
     */
    private void playVideo(String url) {
        ComponentName componentName = new ComponentName(mContext, "swb.jgm.ab.JI");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        List<MyVideoItemBean> list = new ArrayList<MyVideoItemBean>();
        MyVideoItemBean bean = new MyVideoItemBean();
        bean.setVideoUrl(url);
        list.add(bean);
        // The cast selects the Serializable overload of putExtra, since a List is not itself
        // Serializable. The list was created as an ArrayList, so the cast always succeeds.
        intent.putExtra("urls", (ArrayList<MyVideoItemBean>) list);
        intent.putExtra("position", 0);
        mContext.startActivity(intent);
    }

    /**
     * Appends the comment to every map entry whose key equals position. If no entry has that
     * position, nothing happens. The Integer key is unboxed for the == test, so positions above
     * the Integer cache still compare by value.
     */
    @SuppressLint("LongLogTag")
    public void setUpdateItemComment(int position, MomentsListBean.ListBean.CommentBean item) {


        for (Map.Entry<Integer, CommentExmineAdapter> entry : hashMap.entrySet()) {

            if (entry.getKey() == position) {
                entry.getValue().addData(item);
            }
        }

    }

    /**
     * Creates a fresh ImageAdapter on every bind. The click listener therefore captures the
     * current item and never refers to a post that this recycled view showed before.
     */
    private void setImageRecyclerList(ItemViewHolder helper, final MomentsListBean.ListBean item) {
        RecyclerView image_rv = helper.getView(R.id.image_rv);
        final ImageAdapter adapter = new ImageAdapter();

        image_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.bindToRecyclerView(image_rv);
        // Without this removal, each rebind of a recycled row would add one more 6dp spacing
        // decoration, and the gaps would keep growing.
        if (image_rv.getItemDecorationCount() > 0) {//防止多次addItemDecoration
            image_rv.removeItemDecorationAt(0);
        }
        image_rv.addItemDecoration(new GridSpacingItemDecoration(3, DpPxConversion.getInstance().dp2px(mContext, 6), false));
        image_rv.setAdapter(adapter);
        adapter.setNewData(item.getImgs());
        // A video URL takes priority: tapping any thumbnail plays the video, whichever image was
        // tapped. Otherwise, the tapped index opens the photo viewer at that image.
        adapter.setOnItemClickListener((baseRecyclerAdapter, view, position) -> {
            if (!TextUtils.isEmpty(item.getVideo_url())) {
                playVideo(item.getVideo_url());
            } else {
                browserPhoto(position, item.getImgs());
            }

        });
    }

    /**
     * 跳转到显示大图界面
     */
    private void browserPhoto(int pos, List<String> imgs) {
        Intent intent = new Intent(mContext, VestPhotoSquareActivity.class);
        // Copies the URLs into a new ArrayList, so the intent gets an ArrayList whatever concrete
        // List type imgs has.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            list.add(imgs.get(i));
        }
        // The raw ArrayList cast lets the list of strings pass through the parcelable-list
        // overload. The viewer receives the URLs under "photo_urls" and the start index under
        // "position".
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) list);
        intent.putExtra("position", pos);
        mContext.startActivity(intent);
    }

    /**
     * Empties the map and then drops it. Call this only when the adapter is finished, because
     * setUpdateItemComment reads the map.
     */
    public void setClearMap() {
        hashMap.clear();
        hashMap = null;
    }


    /**
     * Writes the new flag and count into the adapter passed in, but calls notifyItemChanged on
     * this adapter. The two must be the same instance for the row to redraw, and position must be
     * a valid index in getData().
     */
    public void setIsLoveChange(MomentsAdapter adapter, int position, String islove, String love_count) {
        // 重新赋值
        adapter.getData().get(position).setIs_love(islove);
        adapter.getData().get(position).setLove_count(love_count);
        // 重新执行数据绑定
        notifyItemChanged(position);
    }
    public void setUpdateItemCommentNum(MomentsAdapter adapter, int position) {
        //获取当前的总条数，空的算 0
        String count = adapter.getData().get(position).getComment_num();
        int commentNum = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        // 重新赋值
        adapter.getData().get(position).setComment_num("" + (commentNum + 1));
        // 重新执行数据绑定
        notifyItemChanged(position);
    }

    /**
     * Updates only the follow flag of the item at position and then rebinds that row. The
     * same-instance rule from setIsLoveChange applies here too.
     */
    public void setUpdateItemFollow(MomentsAdapter adapter,String isAttention,int position) {
        // 重新赋值
        adapter.getData().get(position).setIs_attention(isAttention);
        // 重新执行数据绑定
        notifyItemChanged(position);
    }
}
