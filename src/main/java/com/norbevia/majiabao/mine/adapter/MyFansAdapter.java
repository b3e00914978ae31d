/*
 * Binds fan entries to rows showing name, avatar, signature and a follow button. The button's text
 * and background show whether the user follows the fan back. Taps on the button go through the
 * adapter's child-click listener.
 */
package com.norbevia.majiabao.mine.adapter;

import android.text.TextUtils;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.mine.R;
import com.norbevia.majiabao.mine.bean.FansBean;

/**
 * 功能描述:我的粉丝适配器
 */
public class MyFansAdapter extends BaseRecyclerAdapter<FansBean, BaseViewHolder> {

    public MyFansAdapter() {
        super(R.layout.item_my_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        CircleImageView view = helper.getView(R.id.iv_img);
        ImageLoader.with(mContext).load(item.getAvatar()).into(view);
        helper.setText(R.id.tv_sign, item.getText_signature());
        //设置是否互粉状态
        helper.addOnClickListener(R.id.img_un_follow);
        // Only an is_attention of "1" shows "已互粉" with the followed background. Any other value,
        // including null, shows "关注" with the other background. Both branches set text, colour and
        // background, so a recycled row never keeps the previous state.
        if (TextUtils.equals(item.getIs_attention(), "1")) {
            helper.setText(R.id.img_un_follow, "已互粉");
            helper.setTextColor(R.id.img_un_follow, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.img_un_follow, R.drawable.bg_mine_follow_vest);
        } else {
            helper.setText(R.id.img_un_follow, "关注");
            helper.setBackgroundRes(R.id.img_un_follow, R.drawable.bg_mine_un_follow_vest);
            helper.setTextColor(R.id.img_un_follow, mContext.getResources().getColor(R.color.white));
        }
    }
}
