/*
 * Shows each guard's avatar in the head_img view.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.OOo0000;
import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GuardListBean;

public class GuardListAdapter extends bz<GuardListBean, cb> {

    public GuardListAdapter() {
        super(R.layout.cuard_list_item);
    }

    @Override
    protected void convert(cb helper, GuardListBean item) {
        bindGuard(helper, item);
    }

    protected void bindGuard(cb helper, GuardListBean item) {
        ImageView imageVieW =  helper.O00000Oo(R.id.head_img);
        // An empty or null avatar skips the load, so the ImageView is left as it was.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            OOo0000.O00000Oo(mContext).O000000o(item.getAvatar()).O000000o(imageVieW);
        }
    }
}
