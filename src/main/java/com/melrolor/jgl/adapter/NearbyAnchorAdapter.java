/*
 * Binds NearbyBean rows for a two-column anchor grid: a square avatar sized from the screen width,
 * an online icon, the nickname, a distance string with mixed text sizes, a level badge and a
 * quality-anchor tag. The span text sizes are converted from dp to pixels once in the constructor
 * and reused on every bind. The level badge's visibility depends on both the bean and the gender
 * value stored in PrefsHelper.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.CacheStrategy;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.ScreenUtils;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;
import com.melrolor.jgl.utils.DensityUtils;
import com.melrolor.jgl.utils.LevelBadgeUtils;

import swb.jgm.ax.HeadImageTransformation;

public class NearbyAnchorAdapter extends BaseRecyclerAdapter {
	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindAnchor(helper, (NearbyBean) item);
	}

	/**
	 * Pixel sizes for AbsoluteSizeSpan: firstTextSize for a leading comparison sign, midTextSize
	 * for the number, and unitTextSize for the last two characters.
	 */
	private int firstTextSize;
	private int midTextSize;
	private int unitTextSize;

	public NearbyAnchorAdapter(Context context) {
		super(R.layout.nearby_anchor_list_item);
		firstTextSize = DensityUtils.getInstance().dp2px(context, 12);
		midTextSize = DensityUtils.getInstance().dp2px(context, 14);
		unitTextSize = DensityUtils.getInstance().dp2px(context, 12);
	}

	protected void bindAnchor(BaseViewHolder helper, NearbyBean nearbyBean) {
		//设置高度
		ImageView headImgIv = helper.getView(R.id.head_img);
		ViewGroup.LayoutParams layoutParams = headImgIv.getLayoutParams();
		int diffWidth = DensityUtils.getInstance().dp2px(mContext,7);
		// The width is half of the screen width minus three 7 dp gaps, which gives two columns,
		// and the height equals the width for a square. For example, a 1080 px wide screen at
		// density 3 has 21 px gaps, so (1080 - 63) / 2 = 508 px.
		layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0]-diffWidth*3)/2;
		layoutParams.height = layoutParams.width;
		headImgIv.setLayoutParams(layoutParams);

		String is_online = nearbyBean.getOnline_status();///"1": 在线/"0": 不在线
		if ("1".equals(is_online)) {
			// Only "1" and "0" set an icon here; any other value sets none.
			helper.getView(R.id.iv_city_online_status).setBackgroundResource(R.mipmap.city_online_icon);
		} else if ("0".equals(is_online)) {
			helper.getView(R.id.iv_city_online_status).setBackgroundResource(R.mipmap.city_un_online_icon);
		}
		// The avatar passes through CenterCrop and then HeadImageTransformation before being center
		// cropped, and the default head is shown while loading and on failure.
		ImageLoader.with(mContext).load(nearbyBean.getAvatar())
				.transform(
						new BitmapTransformation[]{
								new CenterCrop(mContext),
								new HeadImageTransformation(mContext)
						})
				.diskCacheStrategy(CacheStrategy.ALL)
				.placeholder(R.mipmap.anchor_default_head)
				.error(R.mipmap.anchor_default_head)
				.centerCrop()
				.into((ImageView) helper.getView(R.id.head_img));
		helper.setText(R.id.nick_name_tv, nearbyBean.getNickname());

		String distance = nearbyBean.getDistance();//距离
		if (!TextUtils.isEmpty(distance)) {
			SpannableString spannableString = new SpannableString(distance);
			// A leading >, < or = gets its own size, the middle gets the larger size, and the last
			// two characters are treated as the unit. For example, ">1.5km" gives > at 12 dp, 1.5
			// at 14 dp and km at 12 dp.
			if (distance.startsWith(">") || distance.startsWith("<") || distance.startsWith("=")) {
				spannableString.setSpan(new AbsoluteSizeSpan(firstTextSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new AbsoluteSizeSpan(midTextSize), 1, distance.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spannableString.setSpan(new AbsoluteSizeSpan(midTextSize), 0, distance.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			spannableString.setSpan(new AbsoluteSizeSpan(unitTextSize), distance.length() - 2, distance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			helper.setText(R.id.distance_tv, spannableString);
		}

		TextView tvLevel = helper.getView(R.id.tv_level);
		// A non-empty level shows the badge, with a background chosen from the sex and the level.
		if (!TextUtils.isEmpty(nearbyBean.getLevel())) {
			tvLevel.setVisibility(View.VISIBLE);
			helper.setBackgroundRes(R.id.tv_level, LevelBadgeUtils.getLevelBadge(nearbyBean.getSex(), nearbyBean.getLevel()));
			helper.setText(R.id.tv_level, nearbyBean.getLevel());
		} else {
			tvLevel.setVisibility(View.GONE);
		}

		// This runs after the level check when sex is non-empty. The badge is hidden for sex "2"
		// when the stored gender is "1", and otherwise shown if there is a level.
		if (!TextUtils.isEmpty(nearbyBean.getSex())) {
			if (nearbyBean.getSex().equals("2") && TextUtils.equals("1", PrefsHelper.getInstance().getString("gender", ""))) {
				tvLevel.setVisibility(View.GONE);
			} else if (!TextUtils.isEmpty(nearbyBean.getLevel())) {
				tvLevel.setVisibility(View.VISIBLE);
			}
		}

		TextView anchorTypeTv = helper.getView(R.id.anchor_type_tv);
		// The tag shows only when quality_anchor is "1"; a null or empty value hides it.
		if (!TextUtils.isEmpty(nearbyBean.getQuality_anchor()) && nearbyBean.getQuality_anchor().equals("1")) {
			anchorTypeTv.setVisibility(View.VISIBLE);
		}else{
			anchorTypeTv.setVisibility(View.GONE);
		}
	}
}
