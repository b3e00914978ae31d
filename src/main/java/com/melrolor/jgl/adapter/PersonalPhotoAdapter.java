/*
 * Shows a user's album photos as square tiles. Each side is a fifth of the screen width after 60
 * dp is subtracted. Each image loads through ImageLoader with a default placeholder, and it is
 * blurred unless the photo's album status is "1".
 */
package com.melrolor.jgl.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.BlurTransformation;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;
import cn.melrolor.iglhx.Transformation;

import com.common.sns.bean.MyPhotoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

public class PersonalPhotoAdapter extends BaseRecyclerAdapter {
    public PersonalPhotoAdapter() {
        super(R.layout.item_personal_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPhoto(helper, (MyPhotoItemBean) item);
    }

    protected void bindPhoto(BaseViewHolder helper, MyPhotoItemBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_base).getLayoutParams();
        RelativeLayout base = helper.getView(R.id.ll_base);
        // Example: on a 1080 px screen where 60 dp comes to 180 px, each side is (1080 - 180) / 5
        // = 180 px. Integer division drops any remainder.
        layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 60.0F)) / 5;
        layoutParams.height = layoutParams.width;
        base.setLayoutParams(layoutParams);
        if ("1".equals(item.getAlbum_status())) {//已允许查看
            ImageLoader.with(mContext).load(item.getImage_url()).placeholder(R.mipmap.default_pic).error(R.mipmap.default_pic).into((ImageView) helper.getView(R.id.iv_image));
        } else {//已屏蔽
            // Any status other than "1", including null, lands here, because the literal is the
            // receiver of equals. The blurred load keeps the same placeholder and error image.
            ImageLoader.with(mContext).load(item.getImage_url()).transform(new Transformation[]{new BlurTransformation(mContext, 1)}).placeholder(R.mipmap.default_pic).error(R.mipmap.default_pic).into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
