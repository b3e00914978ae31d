/*
 * Binds charge package entries to RecyclerView rows through the shared base adapter, which calls
 * convert for each row. bindItem fills in the texts, then picks one of four row shapes from
 * whether vip_desc and original_cost are present. That choice sets the row height and is recorded
 * in layoutType, which the background choice reads right after. The highlighted row is the one
 * whose layout position equals selectedPosition, and setSelectedPosition changes it and rebinds
 * every row.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ChargePackageBean;
import com.melrolor.jgl.utils.DensityUtils;

import swb.jgm.ax.OriginalPriceTextView;

public class ChargeListAdapter extends BaseRecyclerAdapter {
    /**
     * -1 means no row is selected, because no layout position is negative.
     */
    private int selectedPosition = -1;
    /**
     * Written and read within a single bindItem call, so although it is a field it carries nothing
     * from one row to the next.
     */
    private int layoutType;//0 都没有，1 仅原价，2 仅会员赠送，3 会员赠送+原价

    public ChargeListAdapter() {
        super(R.layout.charge_list_item_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ChargePackageBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, ChargePackageBean.ListBean mItem) {
        // Any exception while binding, such as a null is_first_charge, is printed and swallowed,
        // which leaves the row partly bound.
        try {
            LinearLayout itemContent = (LinearLayout) helper.getView(R.id.ll_item_content);
            OriginalPriceTextView sumOldTv = (OriginalPriceTextView) helper.getView(R.id.sum_old_tv);
            // This sets the raw original cost. The shape branches below overwrite it with the
            // formatted gold_money string whenever it stays visible.
            if (!TextUtils.isEmpty(mItem.getOriginal_cost())) {
                sumOldTv.setText(mItem.getOriginal_cost());
                sumOldTv.setVisibility(View.VISIBLE);
            } else  {
                sumOldTv.setVisibility(View.GONE);
            }
            //判断是否有推荐
            TextView tvRecommend = (TextView) helper.getView(R.id.tv_recommend);
            if (!TextUtils.isEmpty(mItem.getTag())) {
                tvRecommend.setVisibility(View.VISIBLE);
            } else {
                tvRecommend.setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_recommend, mItem.getTag());


            helper.setText(R.id.gold_num_tv, mItem.getCoin());
            helper.setText(R.id.sum_tv, mContext.getString(R.string.gold_money, mItem.getMoney()));
            //得到条目的布局参数
            ViewGroup.LayoutParams params = itemContent.getLayoutParams();
            // As in the grid adapter, the bonus line never hides and falls back to fixed
            // placeholder text when desc is empty.
            if (!TextUtils.isEmpty(mItem.getDesc())) {
                helper.getView(R.id.send_gold_num_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.send_gold_num_tv, mItem.getDesc());
            } else {
                helper.getView(R.id.send_gold_num_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.send_gold_num_tv, "暂无赠送");
            }
            //判断vip赠送文字和原价是否同时存在
            if (!TextUtils.isEmpty(mItem.getVip_desc()) && !TextUtils.isEmpty(mItem.getOriginal_cost())) {
                helper.getView(R.id.vip_send_gold_num_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.vip_send_gold_num_tv, mItem.getVip_desc());
                helper.getView(R.id.sum_old_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.sum_old_tv, mContext.getString(R.string.gold_money, mItem.getOriginal_cost()));
                // Example: with both VIP text and an original cost the row is 145 dp tall,
                // converted to pixels for the device. The other shapes use 120 dp (VIP only), 125
                // dp (original cost only) and 100 dp (neither).
                params.height = DensityUtils.getInstance().dp2px(mContext, 145.0F);
                layoutType = 3;//原价+会员
            } else if (!TextUtils.isEmpty(mItem.getVip_desc()) && TextUtils.isEmpty(mItem.getOriginal_cost())) {
                helper.getView(R.id.vip_send_gold_num_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.vip_send_gold_num_tv, mItem.getVip_desc());
                helper.getView(R.id.sum_old_tv).setVisibility(View.GONE);
                params.height = DensityUtils.getInstance().dp2px(mContext, 120.0F);
                layoutType = 2;//仅会员
            } else if (TextUtils.isEmpty(mItem.getVip_desc()) && !TextUtils.isEmpty(mItem.getOriginal_cost())) {
                helper.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
                helper.getView(R.id.sum_old_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.sum_old_tv, mContext.getString(R.string.gold_money, mItem.getOriginal_cost()));
                params.height = DensityUtils.getInstance().dp2px(mContext, 125.0F);
                layoutType = 1;//仅原价
            } else {
                helper.getView(R.id.sum_old_tv).setVisibility(View.GONE);
                helper.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
                params.height = DensityUtils.getInstance().dp2px(mContext, 100.0F);
                layoutType = 0;//都没有
            }
            // Reassigning the params makes the view request a new layout with the new height.
            // Changing the height field alone does not.
            itemContent.setLayoutParams(params);


            if (TextUtils.isEmpty(mItem.getDesc()) && TextUtils.isEmpty(mItem.getVip_desc())) {
                helper.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
            }

            // A selected row uses the taller max background whenever it shows an original cost
            // (shapes 1 and 3). Example: a selected row with only VIP text is shape 2 at 120 dp
            // and gets the plain selected image.
            if (selectedPosition == helper.getLayoutPosition()) {//判断选中后的图片展示
                //判断是否包含原价
                if (layoutType == 3 || layoutType == 1) {
                    helper.setBackgroundRes(R.id.ll_item_content, R.mipmap.bg_charge_item_select_max);
                } else {
                    helper.setBackgroundRes(R.id.ll_item_content, R.mipmap.bg_charge_item_select);
                }
            } else {//判断未选中后的图片展示
                // Only first-charge rows have a max variant. Other unselected rows use one image
                // whatever their height.
                if (mItem.getIs_first_charge().equals("1")) { //判断是否为首冲选项，
                    if (layoutType == 3 || layoutType == 1) {
                        helper.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un_first_max);
                    } else {
                        helper.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un_first);
                    }
                } else {
                    helper.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds all rows, so both the previously selected row and the new
        // one redraw.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
