/*
 * Shows one large picture per row: bindPic hands each BigPicBean's URL and the iv image view from
 * big_pic_item to the ImageLoader call chain.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BigPicBean;

public class BigPicAdapter extends BaseRecyclerAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindPic(helper, (BigPicBean) o);
    }

    public BigPicAdapter() {
        super(R.layout.big_pic_item);

    }

    protected void bindPic(BaseViewHolder helper, BigPicBean bigPicBean) {
        ImageLoader.with(mContext).load(bigPicBean.getUrl()).into((ImageView)helper.getView(R.id.iv));

    }
}
