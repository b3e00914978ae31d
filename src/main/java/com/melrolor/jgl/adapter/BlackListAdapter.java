/*
 * Binds blocked-user rows: avatar, nickname and block time, with rl_item passed to the holder's
 * single-argument O000000o.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.OOo0000;
import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BlackListBean;

public class BlackListAdapter extends bz {
    @Override
    protected void convert(cb cb, Object o) {
        bindBlackItem(cb,(BlackListBean) o);
    }

    public BlackListAdapter() {
        super(R.layout.item_black_list_rv);
    }

    protected void bindBlackItem(cb cb,BlackListBean blackListBean){
        ImageView image = (ImageView) cb.O00000Oo(R.id.iv_image);
        OOo0000.O00000Oo(mContext)
                .O000000o(blackListBean.getAvatar() + "?x-oss-process=image/resize,h_150")
                .O000000o(image);
        cb.O000000o(R.id.tv_name, blackListBean.getNickname());
        cb.O000000o(R.id.tv_last_time, "拉黑时间 " + blackListBean.getCreate_at());
        cb.O000000o(R.id.rl_item);

    }



}
