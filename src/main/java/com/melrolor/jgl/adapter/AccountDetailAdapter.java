/*
 * Binds account detail rows: convert casts each item to AccounDetailVo, and fillDetail writes its
 * note, creation time and a formatted coin amount into account_detail_new_item.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AccounDetailVo;

public class AccountDetailAdapter extends bz {
    @Override
    protected void convert(cb cb, Object o) {
        fillDetail(cb,(AccounDetailVo) o);
    }

    public AccountDetailAdapter() {
        super(R.layout.account_detail_new_item, null);
    }


    protected void fillDetail(cb cb, AccounDetailVo accountdetailvo) {
        cb.O000000o(R.id.cost_way_tv,accountdetailvo.getNote());
        cb.O000000o(R.id.cost_time_tv,accountdetailvo.getCreateTime());
        // A coin value above zero, e.g. "50", uses the charge format, while zero and negative
        // values use str_coin_sum.
        if(Float.valueOf(accountdetailvo.getCoin()) > 0){
            cb.O000000o(R.id.gold_num,mContext.getString(R.string.str_coin_sum_charge, accountdetailvo.getCoin()));
        }else {
            cb.O000000o(R.id.gold_num,mContext.getString(R.string.str_coin_sum, accountdetailvo.getCoin()));
        }

    }

}
