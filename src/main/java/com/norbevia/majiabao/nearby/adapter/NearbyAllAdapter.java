/*
 * Binds nearby-user cards. Each card gets one of four backgrounds in rotation, plus an avatar,
 * nickname, sex icon, hobby, profession, age and signature. The chat button is a child click
 * target, so the host handles the tap.
 */
package com.norbevia.majiabao.nearby.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.nearby.R;
import com.norbevia.majiabao.nearby.bean.NearbyBean;

public class NearbyAllAdapter extends BaseRecyclerAdapter<NearbyBean, BaseViewHolder> {

    public NearbyAllAdapter() {
        super(R.layout.item_all_nearby);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyBean item) {
        // The layout position mod 4 cycles the four backgrounds. For example, position 5 gives 1,
        // which is bg_item_two, and position 8 gives 0, which is bg_item_one.
        int position = helper.getLayoutPosition() % 4;
        if (position == 0) {
            helper.setBackgroundRes(R.id.rl_base, R.drawable.bg_item_one);
        } else if (position == 1) {
            helper.setBackgroundRes(R.id.rl_base, R.drawable.bg_item_two);
        } else if (position == 2) {
            helper.setBackgroundRes(R.id.rl_base, R.drawable.bg_item_three);
        } else if (position == 3) {
            helper.setBackgroundRes(R.id.rl_base, R.drawable.bg_item_four);
        }

        ImageView imageView = helper.getView(R.id.img_head);
        ImageLoader.with(mContext).load(item.getAvatar()).into(imageView);
        helper.setText(R.id.tv_nickname, item.getNickname());
        // Only sex "1" gets the male icon. Any other value, null included, gets the female icon.
        if (TextUtils.equals(item.getSex(), "1")) {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_man_nearby);
        } else {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_woman_nearby);
        }
        helper.setText(R.id.tv_hobby, item.getHobby());
        helper.setText(R.id.tv_profession, item.getProfession());
        helper.setText(R.id.tv_age, item.getAge() + "岁");
        helper.setText(R.id.tv_sign, item.getText_signature());


        helper.addOnClickListener(R.id.iv_chat);
    }

    /**
     * Changes only the bean and does not notify the adapter, so the card shows the new value only
     * when it is next bound.
     */
    public void setFollow(NearbyAllAdapter mAdapter, int position, String isAttention) {
        mAdapter.getData().get(position).setIs_attention(isAttention);
    }
}
