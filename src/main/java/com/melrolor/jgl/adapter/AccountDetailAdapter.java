/*
 * Binds account detail rows: convert casts each item to AccounDetailVo, and fillDetail writes its
 * note, creation time and a formatted coin amount into account_detail_new_item.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AccounDetailVo;

public class AccountDetailAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        fillDetail(helper,(AccounDetailVo) o);
    }

    public AccountDetailAdapter() {
        super(R.layout.account_detail_new_item, null);
    }


    protected void fillDetail(BaseViewHolder helper, AccounDetailVo accountdetailvo) {
        helper.setText(R.id.cost_way_tv,accountdetailvo.getNote());
        helper.setText(R.id.cost_time_tv,accountdetailvo.getCreateTime());
        // A coin value above zero, e.g. "50", uses the charge format, while zero and negative
        // values use str_coin_sum.
        if(Float.valueOf(accountdetailvo.getCoin()) > 0){
            helper.setText(R.id.gold_num,mContext.getString(R.string.str_coin_sum_charge, accountdetailvo.getCoin()));
        }else {
            helper.setText(R.id.gold_num,mContext.getString(R.string.str_coin_sum, accountdetailvo.getCoin()));
        }

    }

}
