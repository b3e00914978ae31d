/*
 * Loads each photo into a cell sized to a third of the screen width after 60dp is taken off.
 */
package com.norbevia.majiabao.nearby.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.common.sns.bean.MyPhotoItemBean;
import com.norbevia.majiabao.common.utils.DpPxConversion;
import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.nearby.R;

public class PersonPhotoOneAdapter extends BaseRecyclerAdapter<MyPhotoItemBean, BaseViewHolder> {

    public PersonPhotoOneAdapter() {
        super(R.layout.item_photo_mj);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhotoItemBean item) {
        CircleImageView imageView = helper.getView(R.id.iv_image);
        // For example, on a 1080px screen at density 3, 60dp is 180px, and (1080 - 180) / 3 gives
        // 300px.
        int w = (ScreenUtils.getDeviceWh(mContext)[0] - DpPxConversion.getInstance().dp2px(mContext, 60)) / 3;
        // override(w, w) asks the loader for a w-by-w image, so it matches the cell size.
        ImageLoader.with(mContext).load(item.getImage_url()).override(w, w).into(imageView);
    }
}
