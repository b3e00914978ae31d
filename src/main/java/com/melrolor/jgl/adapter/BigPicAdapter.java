/*
 * Shows one large picture per row: bindPic hands each BigPicBean's URL and the iv image view from
 * big_pic_item to the OOo0000 call chain.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.OOo0000;
import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BigPicBean;

public class BigPicAdapter extends bz {

    @Override
    protected void convert(cb cb, Object o) {
        bindPic(cb, (BigPicBean) o);
    }

    public BigPicAdapter() {
        super(R.layout.big_pic_item);

    }

    protected void bindPic(cb cb, BigPicBean bigPicBean) {
        OOo0000.O00000Oo(mContext).O000000o(bigPicBean.getUrl()).O000000o((ImageView)cb.O00000Oo(R.id.iv));

    }
}
