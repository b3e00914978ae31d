/*
 * Binds city video cards, each showing a cover image, the poster's avatar, signature and nickname,
 * and a like count whose icon reflects the viewer's like state. The cover height comes from half
 * the usable screen width. Taps on the like views go back through the base adapter's child click
 * handling. updateLoveStatus writes the new count and state into the stored item and then asks for
 * that row to be rebound.
 */
package com.melrolor.jgl.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CityVideoBean;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.SquareImageView;

public class CityVideoAdapter extends BaseRecyclerAdapter {
    public CityVideoAdapter() {
        super(R.layout.item_city_video_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVideo(helper, (CityVideoBean) item);
    }

    protected void bindVideo(BaseViewHolder helper, CityVideoBean item) {
        RelativeLayout rlHead = (RelativeLayout) helper.getView(R.id.rl_head);
        SquareImageView bgImg = (SquareImageView) helper.getView(R.id.img_cover_bg);
        SquareImageView headImg = (SquareImageView) helper.getView(R.id.img_head);
        ImageLoader.with(mContext).load(item.getImage_url()).thumbnail(0.5f).into(bgImg);
        ImageLoader.with(mContext).load(item.getAvatar()).into(headImg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHead.getLayoutParams();
        // Example: on a 1080 px screen where 18 dp is 54 px, 1026 remains. Half of that is 513,
        // and 513 * 200 / 179 = 573 px, so the cover is slightly taller than it is wide.
        int screenWidth = ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.getInstance().dp2px(mContext, 18.0F);
        int rHeight = (screenWidth / 2) * 200 / 179;
        params.height = rHeight;
        rlHead.setLayoutParams(params);
        helper.setText(R.id.tv_content, item.getText_signature());
        helper.setText(R.id.tv_nickname, item.getNickname());
        TextView zanTv = (TextView) helper.getView(R.id.tv_zan);
        // TextUtils.equals tolerates a null is_love, which then shows the unliked icon.
        if (TextUtils.equals(item.getIs_love(), "1")) {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_city_video_new_zan), null, null, null);
            zanTv.setText(item.getLove_num());
        } else {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_city_video_new_unzan), null, null, null);
            zanTv.setText(item.getLove_num());
        }
        // Both the like text and its container are registered, so a tap on either reaches the
        // adapter's child click listener along with this row's position.
        helper.addOnClickListener(R.id.tv_zan);
        helper.addOnClickListener(R.id.rl_zan);
    }


    public void updateLoveStatus(int position, String loveNum, String isLove) {
        ((CityVideoBean) getData().get(position)).setLove_num(loveNum);
        ((CityVideoBean) getData().get(position)).setIs_love(isLove);
        // Passing R.id.tv_zan as a payload marks this as a partial change of the same row, not a
        // replacement of it.
        notifyItemChanged(position, R.id.tv_zan);
    }


}
