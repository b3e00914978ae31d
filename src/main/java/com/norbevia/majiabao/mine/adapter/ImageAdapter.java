/*
 * Shows image URLs as square tiles in a circular image view, with a placeholder shown until each
 * image loads. MineMomentsAdapter uses it for the three-column image grid inside each post.
 */
package com.norbevia.majiabao.mine.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.SystemUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.mine.R;

public class ImageAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.image_item_vest);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout layout = helper.getView(R.id.layout);
        CircleImageView view = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The tile side is (screen width - 80dp)/3. For example, 1080px at 3x density gives (1080
        // - 240)/3 = 280px. The params object is read from the image view and then set on the
        // parent layout, so the parent takes this square size.
        layoutParams.width = (SystemUtils.getDeviceWh(mContext)[0] -
                DpPxConversion.getInstance().dp2px(mContext, 80)) / 3;
        layoutParams.height = layoutParams.width;
        layout.setLayoutParams(layoutParams);
        ImageLoader.with(mContext).load(item).placeholder(R.mipmap.personal_center_head).into(view);
    }
}
