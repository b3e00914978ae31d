/*
 * Shows image URLs as square thumbnails, three across. Each cell is sized from the screen width
 * after 40dp of total margin is taken off. The image is loaded through ImageLoader with a
 * placeholder.
 */
package com.norbevia.majiabao.moment.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.lib.ItemViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.norbevia.majiabao.common.utils.DpPxConversion;
import com.norbevia.majiabao.common.utils.SystemUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.moment.R;

public class MomentTAGAdapter extends BaseRecyclerAdapter<String, ItemViewHolder> {
    public MomentTAGAdapter() {
        super(R.layout.item_moment_tag);
    }

    @Override
    protected void convert(ItemViewHolder helper, String item) {
        RelativeLayout mRelativeLayout = helper.getView(R.id.layout);
        CircleImageView iv_image = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        // For example, on a 1080px screen at density 3, 40dp is 120px, which gives (1080 - 120) /
        // 3 = 320px per side. The height is set equal to the width, and the enclosing layout takes
        // the same params, so the cell stays square.
        layoutParams.width = (SystemUtils.getDeviceWh(mContext)[0] - DpPxConversion.getInstance().dp2px(mContext, 40)) / 3;
        layoutParams.height = layoutParams.width;
        mRelativeLayout.setLayoutParams(layoutParams);
        ImageLoader.with(mContext)
                .load(item)
                .placeholder(R.mipmap.personal_center_head)

                .into(iv_image);
    }
}
