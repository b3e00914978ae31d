/*
 * Binds NearbyBean rows for a list of nearby people: avatar, nickname, dating text, online dot,
 * age, signature, profession, and a chat button whose icon follows the is_chat state. After the
 * user acts on a row, markSayHello or markChat updates the bean at that position, setting is_chat
 * to "2" or "1" and is_tip_send_hi to "2". They then rebind the whole list, so the icon changes
 * and the greeting task prompt disappears.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.CacheStrategy;
import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class NearbyFollowAdapter3 extends BaseRecyclerAdapter {
	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindNearby(helper, (NearbyBean) item);
	}
	public NearbyFollowAdapter3() {
		super(R.layout.nearby_follow_list_b_item);
	}

	protected void bindNearby(BaseViewHolder helper, NearbyBean nearbyBean) {
		SquareImageView headImgIv = helper.getView(R.id.head_img);
		ImageLoader.with(mContext).load(nearbyBean.getAvatar()).into(headImgIv);
		helper.setText(R.id.nick_name_tv, nearbyBean.getNickname());
		// The distance view is filled with the dating value.
		helper.setText(R.id.distance_tv, nearbyBean.getDating());
		// Only "1" counts as online; null or any other value hides the dot.
		if ("1".equals(nearbyBean.getOnline_status())){
			helper.setVisible(R.id.iv_city_online_status,true);
		}else {
			helper.setVisible(R.id.iv_city_online_status,false);
		}
		helper.setText(R.id.tv_age, nearbyBean.getAge() + "岁");
		// An empty or null signature is replaced by a fixed placeholder sentence.
		if(TextUtils.isEmpty(nearbyBean.getText_signature())){
			helper.setText(R.id.tv_sign, "这个人很懒，什么都没留下~");
		}else{
			helper.setText(R.id.tv_sign, nearbyBean.getText_signature());
		}
		// The v_line2 divider is toggled together with the profession, so no separator is left
		// dangling when the profession is empty.
		if(TextUtils.isEmpty(nearbyBean.getProfession())){//有没选择职业
			helper.setVisible(R.id.v_line2,false);
			helper.setVisible(R.id.tv_profession,false);
		}else{
			helper.setVisible(R.id.v_line2,true);
			helper.setVisible(R.id.tv_profession,true);
			helper.setText(R.id.tv_profession, nearbyBean.getProfession());
		}
		ImageView imgVUserChat = helper.getView(R.id.imgV_user_chat);
		// Each bind starts from the layout's hello icon with no overlay. is_chat "1" shows the chat
		// icon. "2" reveals an overlay that loads a drawable as a bitmap sized 100 by 120 dp. Any
		// other non-empty value shows the hello icon.
		imgVUserChat.setImageResource(R.mipmap.icon_nearby_user_hello);
		helper.setVisible(R.id.imgV_user_gift_say, false);
		if(!TextUtils.isEmpty(nearbyBean.getIs_chat())) {
			if (nearbyBean.getIs_chat().equals("1")) {//已聊天
				imgVUserChat.setImageResource(R.mipmap.icon_nearby_user_chat);
			} else if (nearbyBean.getIs_chat().equals("2")) {//已打招呼
				ImageView imgVUserGif = helper.getView(R.id.imgV_user_gift_say);
				imgVUserGif.setVisibility(View.VISIBLE);
				ImageLoader.with(mContext).load(R.drawable.icon_nearby_sayhello_tip)
						.asBitmap()
						.diskCacheStrategy(CacheStrategy.SOURCE)
						.override(DensityUtils.getInstance().dp2px(mContext, 100), DensityUtils.getInstance().dp2px(mContext, 120))
						.into(imgVUserGif);
			} else {
				imgVUserChat.setImageResource(R.mipmap.icon_nearby_user_hello);
			}
		}
		// The task prompt shows only when is_tip_send_hi is "1"; the mark methods set it to "2",
		// so it stays hidden after the next rebind.
		if(!TextUtils.isEmpty(nearbyBean.getIs_tip_send_hi()) && nearbyBean.getIs_tip_send_hi().equals("1")){
			//打招呼按钮显示
			helper.setVisible(R.id.imgV_user_chat_task, true);
			helper.setText(R.id.imgV_user_chat_task, nearbyBean.getTip_send_hi_txt());
		} else {
			helper.setVisible(R.id.imgV_user_chat_task, false);
		}
		helper.addOnClickListener(R.id.imgV_user_chat);
	}
	/**
	 * Expects a position that is valid in getData(); notifyDataSetChanged rebinds every row, not
	 * just this one.
	 */
	public void markSayHello(int position) {
		((NearbyBean) getData().get(position)).setIs_chat("2");
		((NearbyBean) getData().get(position)).setIs_tip_send_hi("2");//设置为已操作的，刷新列表时不再显示任务
		notifyDataSetChanged();
	}
	public void markChat(int position) {
		((NearbyBean) getData().get(position)).setIs_chat("1");
		((NearbyBean) getData().get(position)).setIs_tip_send_hi("2");
		notifyDataSetChanged();
	}
}
