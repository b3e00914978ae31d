/*
 * Binds String items, used as image URLs, into cells whose size follows the screen width, and
 * shows default_pic1 when loading fails.
 */
package com.melrolor.jgl.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class MomentVideoAdapter extends BaseRecyclerAdapter {

    public MomentVideoAdapter() {
        super(R.layout.item_moment_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVideo(helper, (String) item);
    }

    protected void bindVideo(BaseViewHolder holder, String item){
        RelativeLayout rlLayout = (RelativeLayout)holder.getView(R.id.layout);
        SquareImageView imageViewVideoImg =
                (SquareImageView) holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParamsImgv = imageViewVideoImg.getLayoutParams();
        // The width is the screen width minus 180dp, and the height keeps a 4:3 portrait ratio.
        // For a 1080px screen where 180dp is 540px, the width is 540 and the height is 540*4/3 =
        // 720.
        layoutParamsImgv.width =
            ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dpToPx(mContext, 180f);
        layoutParamsImgv.height =
            layoutParamsImgv.width * 4 / 3;
        // The image view's own LayoutParams object is resized and then also set on the container,
        // so both views share that one object.
        rlLayout.setLayoutParams(layoutParamsImgv);
        ImageLoader.with(mContext)
                .load(item)
                .error(R.mipmap.default_pic1)
                .into(imageViewVideoImg);
    }
}
