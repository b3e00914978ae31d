/*
 * Binds one row of the user's own moments list. convert fills the text fields, the sex-dependent
 * icon and age colour, the love state and the delete-or-report icon, then builds a nested
 * three-column image grid whose clicks open the photo viewer. The public set* methods let the
 * hosting screen patch one row by position after a network reply, each followed by
 * notifyItemChanged. hashMap holds comment adapters keyed by row position; setUpdateItemComment
 * appends to the matching one.
 */
package com.norbevia.majiabao.moment.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.PrefsHelper;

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

//我的动态列表
public class MomentsPersonAdapter extends BaseRecyclerAdapter<MomentsListBean.ListBean, BaseViewHolder> {
    /**
     * Keyed by row position. The LinkedHashMap keeps insertion order for the loop in
     * setUpdateItemComment. setClearMap leaves this null, so it must run only when the adapter is
     * finished.
     */
    private HashMap<Integer, CommentExmineAdapter> hashMap = new LinkedHashMap<>();

    public MomentsPersonAdapter() {
        super(R.layout.moments_person_list_item);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, MomentsListBean.ListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_at());
        helper.setText(R.id.tv_name, item.getNickname());
        // TextUtils.equals tolerates null, so only sex "1" picks the man icon and blue age colour;
        // "2", empty or null all take the else branch.
        if (TextUtils.equals(item.getSex(), "1")) {
            //1:男
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_man);
            helper.setTextColor(R.id.tv_age, ContextCompat.getColor(mContext, R.color.color_525AE9));
        } else {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_woman);
            helper.setTextColor(R.id.tv_age, ContextCompat.getColor(mContext, R.color.color_FF217A));
        }
        // An age of 23 shows as "23岁".
        helper.setText(R.id.tv_age, item.getAge() + "岁");
        helper.addOnClickListener(R.id.tv_love);
        TextView tv_love = helper.getView(R.id.tv_love);
        helper.addOnClickListener(R.id.img_report);
        helper.setText(R.id.tv_comments, "评论" + item.getComment_num());

        ImageLoader.with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.iv_head));

        // The stored user_uid defaults to "", so with no saved uid only an author uid of "" would
        // match. A match puts the delete icon on img_report; otherwise the same view shows the
        // report icon.
        if (TextUtils.equals(PrefsHelper.getInstance().getString("user_uid", ""), item.getUid())) {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_delete);
        } else {
            helper.setImageResource(R.id.img_report, R.mipmap.icon_moment_report_vest);
        }
        // Only the exact string "0" counts as not loved; null or any other value draws the loved
        // icon.
        if ("0".equals(item.getIs_love())) {
            tv_love.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_un_love_vest), null, null, null);
            tv_love.setCompoundDrawablePadding(2);
        } else {
            tv_love.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_moment_love_vest), null, null, null);
            tv_love.setCompoundDrawablePadding(2);
        }
        // A love_count of "12" shows as "12喜欢".
        tv_love.setText(String.format("%s喜欢", item.getLove_count()));

        //适配图片
        setImageRecyclerList(helper, item);
    }

    @SuppressLint("LongLogTag")
    public void setUpdateItemComment(int postion, MomentsListBean.ListBean.CommentBean data) {
        // Walks every entry rather than calling get, so with no entry for postion nothing is
        // appended.
        for (Map.Entry<Integer, CommentExmineAdapter> entry : hashMap.entrySet()) {
            if (entry.getKey() == postion) {
                entry.getValue().addData(data);
            }
        }
    }

    /**
     * Rows are recycled, so each bind gives image_rv a fresh adapter and grid manager for the
     * current item.
     */
    private void setImageRecyclerList(BaseViewHolder baseViewHolder, MomentsListBean.ListBean listBean) {
        RecyclerView imageRv = baseViewHolder.getView(R.id.image_rv);
        MomentTAGAdapter adapter = new MomentTAGAdapter();
        //垂直方向的网格
        imageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.bindToRecyclerView(imageRv);
        // Drops the decoration left by an earlier bind of this recycled view so spacing does not
        // stack on each rebind.
        if (imageRv.getItemDecorationCount() > 0) {
            imageRv.removeItemDecorationAt(0);
        }
        imageRv.addItemDecoration(new GridSpacingItemDecoration(3, DpPxConversion.getInstance().dp2px(mContext, 5), false));
        imageRv.setAdapter(adapter);
        adapter.setNewData(listBean.getImgs());
        // The tapped index and the whole image list go to browserPhoto, so the viewer can open at
        // the tapped picture.
        adapter.setOnItemClickListener((adapter1, view, position) -> browserPhoto(position, listBean.getImgs()));
    }

    //图片的浏览
    private void browserPhoto(int position, List<String> img) {
        Intent intent = new Intent(mContext, VestPhotoSquareActivity.class);
        // Copies the images into an ArrayList, which is the type the intent extra takes.
        ArrayList<String> coverUrls = new ArrayList<>();
        for (int i = 0; i < img.size(); i++) {
            coverUrls.add(img.get(i));
        }
        intent.putParcelableArrayListExtra("photo_urls", (ArrayList) coverUrls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    public void setClearMap() {
        hashMap.clear();
        hashMap = null;
    }

    public void setIsLoveChange(MomentsPersonAdapter adapter, int postion, String love, String love_num) {
        adapter.getData().get(postion).setIs_love(love);
        adapter.getData().get(postion).setLove_count(love_num);
        notifyItemChanged(postion);
    }

    /**
     * The count is kept as a string. "4" becomes "5". Null or non-numeric text makes
     * Integer.parseInt throw NumberFormatException before any change is made.
     */
    public void setUpdateItemCommentNum(MomentsPersonAdapter adapter, int postion) {
        String count = adapter.getData().get(postion).getComment_num();
        int num = Integer.parseInt(count);
        num = num + 1;
        adapter.getData().get(postion).setComment_num(num + "");
        notifyItemChanged(postion);
    }

    public void setUpdateItemFollow(MomentsPersonAdapter adapter, String is_follow, int postion) {
        adapter.getData().get(postion).setIs_attention(is_follow);
        notifyItemChanged(postion);
    }

}
