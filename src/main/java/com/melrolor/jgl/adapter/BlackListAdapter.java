/*
 * Binds blocked-user rows: avatar, nickname and block time, with rl_item passed to the holder's
 * addOnClickListener.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BlackListBean;

public class BlackListAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindBlackItem(helper,(BlackListBean) o);
    }

    public BlackListAdapter() {
        super(R.layout.item_black_list_rv);
    }

    protected void bindBlackItem(BaseViewHolder helper,BlackListBean blackListBean){
        ImageView image = helper.getView(R.id.iv_image);
        ImageLoader.with(mContext)
                .load(blackListBean.getAvatar() + "?x-oss-process=image/resize,h_150")
                .into(image);
        helper.setText(R.id.tv_name, blackListBean.getNickname());
        helper.setText(R.id.tv_last_time, "拉黑时间 " + blackListBean.getCreate_at());
        helper.addOnClickListener(R.id.rl_item);

    }



}
