/*
 * Binds OftenLanguageBean rows that show a note, its duration in seconds, a selection state and a
 * play button. Two flags drive the look: isSelected picks white text on the checked background or
 * black text on the unchecked one, and status picks between a waiting indicator and the select
 * icon. Taps on the play and select views are registered as child clicks, so handling them and
 * flipping the bean flags happens outside this class.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.OftenLanguageBean;

import java.util.List;

public class OftenVoiceAdapter extends BaseRecyclerAdapter {
	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindOftenLanguage(helper, (OftenLanguageBean) item);
	}
	/**
	 * Used only to look up colors and drawables while binding.
	 */
	private Activity activity;

	public OftenVoiceAdapter(@Nullable List<OftenLanguageBean> data, Activity activity) {
		super(R.layout.often_voice_rv_custom_item, data);
		this.activity = activity;
	}

	protected void bindOftenLanguage(BaseViewHolder helper,
			OftenLanguageBean bean) {
		helper.setText(R.id.content, bean.getNote());
		// The duration is the raw time value with an s suffix, so 5 becomes 5s.
		helper.setText(R.id.tv_time, bean.getTime() + "s");
		helper.setTextColor(R.id.content, bean.isSelected() ? activity
				.getResources().getColor(R.color.white) : activity
				.getResources().getColor(R.color.color_000000));

		helper.setTextColor(R.id.tv_time, bean.isSelected() ? activity
				.getResources().getColor(R.color.white) : activity
				.getResources().getColor(R.color.color_000000));

		if (bean.isSelected()) {
			// Status "0" shows the waiting indicator in place of the select icon, and status "1"
			// does the reverse. For any other status neither branch runs, so these views keep
			// whatever state the recycled row had.
			if (bean.getStatus().equals("0")) {
				helper.getView(R.id.rl_bj).setBackgroundDrawable(
						activity.getResources().getDrawable(
								R.drawable.bg_say_hi_act_0_checked));
				helper.setImageResource(R.id.iv_select, R.mipmap.sel_check_1);
				helper.setVisible(R.id.iv_wait_ing, true);
				helper.setVisible(R.id.iv_select, false);

			}

			if (bean.getStatus().equals("1")) {
				helper.getView(R.id.rl_bj).setBackgroundDrawable(
						activity.getResources().getDrawable(
								R.drawable.bg_say_hi_act_0_checked));
				helper.setImageResource(R.id.iv_select, R.mipmap.sel_check_1);
				helper.setVisible(R.id.iv_wait_ing, false);
				helper.setVisible(R.id.iv_select, true);

			}
		} else {
			// Same status rule as above, but with the unchecked background and the sel_check_2
			// icon.
			if (bean.getStatus().equals("0")) {
				helper.getView(R.id.rl_bj).setBackgroundDrawable(
						activity.getResources().getDrawable(
								R.drawable.bg_say_hi_act_0_un));
				helper.setImageResource(R.id.iv_select, R.mipmap.sel_check_2);
				helper.setVisible(R.id.iv_wait_ing, true);
				helper.setVisible(R.id.iv_select, false);
			}

			if (bean.getStatus().equals("1")) {
				helper.getView(R.id.rl_bj).setBackgroundDrawable(
						activity.getResources().getDrawable(
								R.drawable.bg_say_hi_act_0_un));
				helper.setImageResource(R.id.iv_select, R.mipmap.sel_check_2);
				helper.setVisible(R.id.iv_wait_ing, false);
				helper.setVisible(R.id.iv_select, true);
			}
		}



		// The play icon follows isSelectedPlay regardless of the selection flag.
		if (bean.isSelectedPlay()){
			helper.setImageResource(R.id.iv_play, R.mipmap.icon_say_hi_playing);
		}else{
			helper.setImageResource(R.id.iv_play, R.mipmap.icon_say_hi_pause);
		}

		// Registering these ids on every bind lets the owner receive taps on the play and select
		// views of each row.
		helper.addOnClickListener(R.id.iv_play);
		helper.addOnClickListener(R.id.iv_select);

	}
}
