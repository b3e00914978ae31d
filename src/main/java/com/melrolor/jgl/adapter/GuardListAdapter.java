/*
 * Shows each guard's avatar in the head_img view.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GuardListBean;

public class GuardListAdapter extends BaseRecyclerAdapter<GuardListBean, BaseViewHolder> {

    public GuardListAdapter() {
        super(R.layout.cuard_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardListBean item) {
        bindGuard(helper, item);
    }

    protected void bindGuard(BaseViewHolder helper, GuardListBean item) {
        ImageView imageView =  helper.getView(R.id.head_img);
        // An empty or null avatar skips the load, so the ImageView is left as it was.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.with(mContext).load(item.getAvatar()).into(imageView);
        }
    }
}
