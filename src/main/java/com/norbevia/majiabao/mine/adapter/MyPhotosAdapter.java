/*
 * Loads each photo's image URL into the row's image view at a size worked out from the screen
 * width.
 */
package com.norbevia.majiabao.mine.adapter;

import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.common.sns.bean.MyPhotoItemBean;
import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.SystemUtils;
import com.norbevia.majiabao.mine.R;

public class MyPhotosAdapter extends BaseRecyclerAdapter<MyPhotoItemBean, BaseViewHolder> {

    public MyPhotosAdapter() {
        super(R.layout.item_mine_photos);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhotoItemBean item) {
        ImageView img_photo = helper.getView(R.id.img_photo);
        // The size passed to override is a third of (screen width - 60dp) on each side. For
        // example, 1080px at 3x density gives (1080 - 180)/3 = 300px square. The view's layout
        // params are not changed.
        int gridWidth = SystemUtils.getDeviceWh(mContext)[0];
        gridWidth = gridWidth - DpPxConversion.getInstance().dp2px(mContext, 60);

        ImageLoader.with(mContext).load(item.getImage_url()).override((gridWidth / 3), (gridWidth / 3)).into(img_photo);
    }
}
