/*
 * Binds one WithdrawDetailBean per list row, and the type string set through setType picks the
 * layout. Type "1" shows the note and a diamond amount. Type "3" shows the money amount plus a
 * status badge built from the fail message. Any other type, null included, shows the commission in
 * a fixed red. setType only affects later bindings, so rows already on screen keep their look
 * until they are rebound.
 */
package com.melrolor.jgl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.WithdrawDetailBean;

public class WithdrawDetailAdapter extends BaseRecyclerAdapter {
	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		// The base adapter passes items untyped, so this cast throws ClassCastException if the
		// list holds any other kind of object.
		bindWithdrawDetail(helper, (WithdrawDetailBean) item);
	}
	/**
	 * Chooses the branch in bindWithdrawDetail; it is compared as the argument of equals on a
	 * literal, so a null value falls through to the default branch.
	 */
	private String type;
	public WithdrawDetailAdapter() {
		super(R.layout.account_detail_list_item, null);
	}

	public void setType(String type) {
		this.type = type;
	}

	protected void bindWithdrawDetail(BaseViewHolder helper,
			WithdrawDetailBean item) {
		WithdrawDetailBean withdrawDetailBean = (WithdrawDetailBean) item;
		// Any exception thrown while binding is caught and printed, so a bad item leaves its row
		// partly bound instead of crashing the list.
		try {
			helper.setText(R.id.cost_time_tv,
					withdrawDetailBean.getCreateAt());
			if ("1".equals(type)) {
				helper.setVisible(R.id.tv_icon_tv,false);
				helper.setText(R.id.cost_way_tv,
						withdrawDetailBean.getNote());
				helper.setText(R.id.cost_time_tv,
						withdrawDetailBean.getCreateAt());
				helper.setText(R.id.gold_num, withdrawDetailBean
						.getDiamond()
						+ mContext.getString(R.string.withdraw_coin_sum_tip));
				helper.setTextColor(R.id.gold_num, mContext.getResources()
						.getColor(R.color.color_FF2E6A));
	        }else if("3".equals(type)){
				// The badge text is the fail message for every status; the status only decides
				// whether the badge shows and how it is styled. For example, status "1" uses
				// bg_withdraw_two with grey 999999 text, while "0" and "2" share bg_withdraw_one
				// and differ only in text color.
				helper.setText(R.id.tv_icon_tv, withdrawDetailBean.getFail_msg());
				if(withdrawDetailBean.getWithdraw_status().equals("0")){
					helper.setVisible(R.id.tv_icon_tv,true);
					helper.setBackgroundRes(R.id.tv_icon_tv,R.drawable.bg_withdraw_one);
					helper.setTextColor(R.id.tv_icon_tv,mContext.getResources().getColor(R.color.color_c666666));
				}else if(withdrawDetailBean.getWithdraw_status().equals("1")){
					helper.setVisible(R.id.tv_icon_tv,true);
					helper.setBackgroundRes(R.id.tv_icon_tv,R.drawable.bg_withdraw_two);
					helper.setTextColor(R.id.tv_icon_tv,mContext.getResources().getColor(R.color.color_c999999));
				}else if(withdrawDetailBean.getWithdraw_status().equals("2")){
					helper.setVisible(R.id.tv_icon_tv,true);
					helper.setBackgroundRes(R.id.tv_icon_tv,R.drawable.bg_withdraw_one);
					helper.setTextColor(R.id.tv_icon_tv,mContext.getResources().getColor(R.color.colorAccent));
				}else{
					// Any other status, including an empty one, hides the badge.
					helper.setVisible(R.id.tv_icon_tv,false);
				}
				helper.setText(R.id.cost_time_tv,
						withdrawDetailBean.getCreateAt());
				helper.setText(R.id.cost_way_tv,
						withdrawDetailBean.getNote());
		       // The money value gets a currency suffix appended before it is formatted into the
		       // withdraw_coin_sum string.
		       helper.setText(R.id.gold_num, mContext.getString(R.string.withdraw_coin_sum, withdrawDetailBean
						.getMoney()+"元"));
				helper.setTextColor(R.id.gold_num, mContext.getResources()
						.getColor(R.color.color_FF2E6A));
			} else {
				// The badge is hidden here and in type "1" so that a recycled row which earlier
				// showed a type "3" badge does not keep it.
				helper.setVisible(R.id.tv_icon_tv,false);
				helper.setText(R.id.cost_way_tv,
						withdrawDetailBean.getNote());
				helper.setText(R.id.cost_time_tv,
						withdrawDetailBean.getCreateAt());
				helper.setText(R.id.gold_num, mContext.getString(
						R.string.withdraw_coin_sum,
						withdrawDetailBean.getCommission()));
				((TextView) helper.getView(R.id.gold_num))
						.setTextColor(Color.parseColor("#FF4636"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
