/*
 * Binds post rows like the main feed adapter, but without an avatar, nickname or chat button. Each
 * row shows text, time, gender icon, comment count, like state, a report-or-delete icon and a
 * three-column image grid. Tapping a thumbnail plays the post's video or opens the photo viewer.
 * The setIsLoveChange and setUpdateItem methods patch one item and rebind only its row.
 */
package com.norbevia.majiabao.moment.adapter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;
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

public class MomentsMineAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean, ItemViewHolder> {
    /**
     * Holds comment adapters keyed by position. It is set to null by setClearMap, after which
     * setUpdateItemComment must not be called.
     */
    private HashMap<Integer, CommentExmineAdapter> hashMap = new LinkedHashMap<>();

    public MomentsMineAdapter() {
        super(R.layout.item_moments_mine_vest);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(ItemViewHolder helper, MomentsListBean.ListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());
        // Marks the like and report views as clickable children for the host's listener. This
        // layout has no chat button.
        helper.addOnClickListener(R.id.tv_love);
        TextView tvLove = helper.getView(R.id.tv_love);
        helper.addOnClickListener(R.id.img_report);
        if (TextUtils.equals(item.getSex(), "1")) {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_moment_person_man);
        } else {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_moment_person_woman);
        }
        // A missing or zero count shows the text label. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getComment_num()) && Integer.parseInt(item.getComment_num()) > 0) {
            helper.setText(R.id.tv_comments, item.getComment_num());
        } else {
            helper.setText(R.id.tv_comments, "评论");
        }
        // Any value other than exactly "0" counts as liked. Both branches reset the icon, padding
        // and count, so recycled rows never keep stale state.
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
        // If the stored "user_uid" equals the author's uid, the slot shows a delete icon;
        // otherwise it shows a report icon. Only the icon changes here.
        if (TextUtils.equals(PrefsHelper.getInstance().getString("user_uid", ""), item.getUid())) {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_delete);
        } else {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_report);
        }
        setImageRecyclerList(helper, item);

    }

    private void playVideo(String url) {
        // Opens the video screen by component name, passing the single URL in a list under "urls"
        // with start position 0.
        ComponentName componentName = new ComponentName(mContext, "swb.jgm.ab.JI");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        List<MyVideoItemBean> list = new ArrayList<MyVideoItemBean>();
        MyVideoItemBean bean = new MyVideoItemBean();
        bean.setVideoUrl(url);
        list.add(bean);
        intent.putExtra("urls", (ArrayList<MyVideoItemBean>) list);
        intent.putExtra("position", 0);
        mContext.startActivity(intent);
    }

    @SuppressLint("LongLogTag")
    public void setUpdateItemComment(int position, MomentsListBean.ListBean.CommentBean item) {


        // Adds the comment to each entry keyed by position. If there is no matching key, nothing
        // happens.
        for (Map.Entry<Integer, CommentExmineAdapter> entry : hashMap.entrySet()) {

            if (entry.getKey() == position) {
                entry.getValue().addData(item);
            }
        }

    }

    /**
     * A new ImageAdapter on every bind keeps the click listener tied to the item currently shown
     * in this recycled row.
     */
    private void setImageRecyclerList(ItemViewHolder helper, final MomentsListBean.ListBean item) {
        RecyclerView image_rv = helper.getView(R.id.image_rv);
        final ImageAdapter adapter = new ImageAdapter();

        image_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.bindToRecyclerView(image_rv);
        // Removing the earlier decoration first stops the grid spacing from stacking up when a row
        // is rebound.
        if (image_rv.getItemDecorationCount() > 0) {//防止多次addItemDecoration
            image_rv.removeItemDecorationAt(0);
        }
        image_rv.addItemDecoration(new GridSpacingItemDecoration(3, DpPxConversion.getInstance().dp2px(mContext, 6), false));
        image_rv.setAdapter(adapter);
        adapter.setNewData(item.getImgs());
        // A non-empty video URL makes every thumbnail start the video. Only posts without a video
        // open the photo viewer at the tapped index.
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
        // The URLs are copied into a fresh ArrayList, which the parcelable-list extra requires.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            list.add(imgs.get(i));
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) list);
        intent.putExtra("position", pos);
        mContext.startActivity(intent);
    }

    /**
     * Clears and then nulls the map, so no map-based method may run afterwards.
     */
    public void setClearMap() {
        hashMap.clear();
        hashMap = null;
    }


    /**
     * The adapter argument is the one modified, while this instance is the one notified. Pass this
     * same adapter, with an in-range position.
     */
    public void setIsLoveChange(MomentsMineAdapter adapter, int position, String islove, String love_count) {
        // 重新赋值
        adapter.getData().get(position).setIs_love(islove);
        adapter.getData().get(position).setLove_count(love_count);
        // 重新执行数据绑定
        notifyItemChanged(position);
    }

    public void setUpdateItemCommentNum(MomentsMineAdapter adapter, int position) {
        //获取当前的总条数，空的算 0
        String count = adapter.getData().get(position).getComment_num();
        int commentNum = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        // 重新赋值
        adapter.getData().get(position).setComment_num("" + (commentNum + 1));
        // 重新执行数据绑定
        notifyItemChanged(position);
    }

    /**
     * Stores the new follow flag at position and rebinds only that row. The adapter argument
     * should be this instance.
     */
    public void setUpdateItemFollow(MomentsMineAdapter adapter,String isAttention,int position) {
        // 重新赋值
        adapter.getData().get(position).setIs_attention(isAttention);
        // 重新执行数据绑定
        notifyItemChanged(position);
    }
}
