/*
 * Shows an album as a grid with two item types, picture tiles and an add tile, chosen by each
 * PhotoItemBean's getItemType. For the owner's album, the host turns on select mode with
 * setShowSelect and keeps the chosen ids in the list returned by getSelectId. Each picture tile
 * then shows a checked or unchecked mark depending on whether its id is in that list. Changing
 * these values redraws nothing by itself; tiles pick them up on their next bind.
 */
package com.norbevia.majiabao.mine.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.ScreenUtils;

import com.norbevia.majiabao.common.bean.PhotoItemBean;
import com.norbevia.majiabao.common.utils.DpPxConversion;
import de.hdodenhof.circleimageview.CircleImageView;
import com.norbevia.majiabao.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:个人详情-我的相册 --- 编辑相册
 */
public class VestMinePhotoAdapter extends BaseMultiItemAdapter<PhotoItemBean, BaseViewHolder> {

    public static final int TYPE_PIC = 0;
    public static final int TYPE_ADD = 1;

    //用户是否本人
    private boolean isMine;
    //编辑状态下选中图片的id
    private List<String> selectId = new ArrayList<>();
    //是否显示 编辑选中view
    private boolean isShowSelect = false;

    public VestMinePhotoAdapter(@Nullable List<PhotoItemBean> data) {
        super(data);
        addItemType(TYPE_PIC, R.layout.item_mine_square_photo_image);
        addItemType(TYPE_ADD, R.layout.item_mine_square_photo_add);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoItemBean data) {
        // Only picture tiles are bound here; the add tile keeps its layout as inflated.
        if (data.getItemType() == TYPE_PIC) {
            CircleImageView iv_image_mj = holder.getView(R.id.iv_image_mj);
            RelativeLayout layout = holder.getView(R.id.layout);
            ViewGroup.LayoutParams layoutParams = iv_image_mj.getLayoutParams();
            // The tile side is (screen width - 50dp)/3. For example, 1080px at 3x density gives
            // (1080 - 150)/3 = 310px. The image's params object is applied to the parent layout.
            layoutParams.width = (ScreenUtils.getDeviceWh(mContext)[0] - DpPxConversion.getInstance().dp2px(mContext, 50)) / 3;
            layoutParams.height = layoutParams.width;
            layout.setLayoutParams(layoutParams);
            ImageLoader.with(mContext).load(data.getImage_url()).into(iv_image_mj);
            // When isMine is false, the select views keep their layout defaults. In select mode,
            // the overlay is hidden in both branches and only the mark icon differs.
            if (isMine) {
                if (isShowSelect) {
                    holder.setVisible(R.id.img_select, true);
                    if (selectId.contains(data.getId())) {
                        holder.setVisible(R.id.view_select_bg, false);
                        holder.setImageResource(R.id.img_select, R.mipmap.sel_check_new);
                    } else {
                        holder.setVisible(R.id.view_select_bg, false);
                        holder.setImageResource(R.id.img_select, R.mipmap.icon_mine_photo_unselect_vest);
                    }
                } else {
                    holder.setVisible(R.id.img_select, false);
                    holder.setVisible(R.id.view_select_bg, false);
                }
            }
            // Registered for every picture tile, so the host gets taps on the mark whatever the
            // select state.
            holder.addOnClickListener(R.id.img_select);
        }
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public List<String> getSelectId() {
        return selectId;
    }

    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }
}
