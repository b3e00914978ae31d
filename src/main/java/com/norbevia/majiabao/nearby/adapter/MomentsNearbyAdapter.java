/*
 * Binds a list of moments, each with its text, time, comment count, like state and a nested
 * three-column image grid. Tapping an image opens the photo viewer at that index. The like and
 * report views are registered as child click targets, so the hosting screen decides what each tap
 * does. The update methods change the bound bean at a position and then call notifyItemChanged, so
 * convert runs again and redraws that row from the changed data. hashMap links row positions to
 * per-row comment adapters, made on each bind, for setUpdateItemComment. The comment count is a child click target
 * too, for the screen's comment popup.
 */
package com.norbevia.majiabao.nearby.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.norbevia.majiabao.common.activity.VestPhotoSquareActivity;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.GridSpacingItemDecoration;
import com.norbevia.majiabao.nearby.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MomentsNearbyAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean, BaseViewHolder> {

    /**
     * Keyed by row position. The LinkedHashMap keeps entries in insertion order when
     * setUpdateItemComment walks it.
     */
    private HashMap<Integer, CommentExmineAdapter> hashMap = new LinkedHashMap<>();

    public MomentsNearbyAdapter() {
        super(R.layout.moments_nearby_list_item);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void convert(BaseViewHolder helper, MomentsListBean.ListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());

        helper.addOnClickListener(R.id.tv_love);
        TextView tv_love = helper.getView(R.id.tv_love);

        helper.addOnClickListener(R.id.img_report);
        helper.addOnClickListener(R.id.tv_comments);
        helper.setText(R.id.tv_comments, "评论" + item.getComment_num());
        // is_love "0" means the current user has not liked the moment, which gets the outline
        // icon. Any other value gets the liked icon. Both branches show the same "喜欢" plus count
        // text.
        if (item.getIs_love().equals("0")) {
            tv_love.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_moment_un_love_vest), null, null, null);
            tv_love.setCompoundDrawablePadding(2);
            tv_love.setText("喜欢" + item.getLove_count());
        } else {
            tv_love.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_moment_love_vest), null, null, null);
            tv_love.setCompoundDrawablePadding(2);
            tv_love.setText("喜欢" + item.getLove_count());
        }
        setImageRecyclerList(helper, item);
        // The moment's comments, in an adapter stored under the row's position for
        // setUpdateItemComment.
        RecyclerView commentsRv = helper.getView(R.id.comments_rv);
        CommentExmineAdapter commentExmineAdapter = new CommentExmineAdapter();
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentsRv.setAdapter(commentExmineAdapter);
        commentExmineAdapter.setNewData(item.getComment());
        hashMap.put(helper.getLayoutPosition(), commentExmineAdapter);
    }

    @SuppressLint("LongLogTag")
    public void setUpdateItemComment(int position, MomentsListBean.ListBean.CommentBean commentBean) {
        // Walks every entry and appends the comment to each adapter whose key equals position. The
        // Integer key is unboxed for the == comparison, so values are compared rather than
        // references.
        for (Map.Entry<Integer, CommentExmineAdapter> entry : hashMap.entrySet()) {
            if (entry.getKey() == position) {
                entry.getValue().addData(commentBean);
            }
        }
    }

    /**
     * Rows are recycled, so every bind makes a fresh image adapter and layout manager for the
     * nested grid. That way a row never shows the previous moment's images.
     */
    private void setImageRecyclerList(BaseViewHolder helper, MomentsListBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.image_rv);
        MomentTAGAdapter momentTAGAdapter = new MomentTAGAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        momentTAGAdapter.bindToRecyclerView(recyclerView);
        // A recycled RecyclerView still has the decoration from its last bind. Removing it first
        // stops the 6dp spacing from stacking up with each rebind.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DpPxConversion.getInstance().dp2px(mContext, 6), false));
        recyclerView.setAdapter(momentTAGAdapter);

        momentTAGAdapter.setNewData(item.getImgs());
        momentTAGAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The listener captures this item's list, so the viewer always gets the images of
                // the row that was tapped.
                browserPhoto(position, item.getImgs());
            }
        });
    }

    private void browserPhoto(int position, List<String> images) {
        Intent intent = new Intent(mContext, VestPhotoSquareActivity.class);
        // Copies the images into an ArrayList, which the intent extra needs, and sends the tapped
        // index as "position".
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i));
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) list);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * Leaves the map null, so setUpdateItemComment must not run after this.
     */
    public void setClearMap() {
        hashMap.clear();
        hashMap = null;
    }

    public void setIsLoveChange(MomentsNearbyAdapter adapter, int position, String islove, String lovecount) {
        adapter.getData().get(position).setIs_love(islove);
        adapter.getData().get(position).setLove_count(lovecount);
        notifyItemChanged(position);
    }

    public void setUpdateItemCommentNum(MomentsNearbyAdapter adapter, int position) {
        // comment_num is stored as a string, so it is parsed, incremented and written back. For
        // example, "4" becomes "5", and an empty value counts as 0. A non-numeric value throws
        // NumberFormatException.
        String commentNum = adapter.getData().get(position).getComment_num();
        int commentCount = (TextUtils.isEmpty(commentNum) ? 0 : Integer.parseInt(commentNum)) + 1;
        adapter.getData().get(position).setComment_num(commentCount + "");
        notifyItemChanged(position);
    }

    public void setUpdateItemFollow(MomentsNearbyAdapter adapter, String isAttention, int position) {
        adapter.getData().get(position).setIs_attention(isAttention);
        notifyItemChanged(position);
    }
}
