/*
 * Binds encounter rows that show only an avatar. Each avatar is requested resized to 150 pixels
 * high, with the default head image as both placeholder and error image.
 */
package com.melrolor.jgl.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.lib.Logger;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.EncounterBean;

public class EncounterAdapter extends BaseRecyclerAdapter<EncounterBean.ListBean, BaseViewHolder> {

    public EncounterAdapter() {
        super(R.layout.my_visitor_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, EncounterBean.ListBean item) {
        bindEncounter(holder, item);
    }

    protected void bindEncounter(final BaseViewHolder holder, EncounterBean.ListBean bean) {
        // Logs the avatar URL on every bind.
        Logger.log("MyEncounterRvAdapter.convert() bean.getAvatar()=" + bean.getAvatar());
        // The resize query is appended to whatever getAvatar returns, so a null avatar becomes a
        // URL that starts with "null".
        ImageLoader.with(mContext).load(bean.getAvatar() + "?x-oss-process" +
                "=image/resize,h_150")
                .error(R.mipmap.default_head).placeholder(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.image_view));
    }
}
