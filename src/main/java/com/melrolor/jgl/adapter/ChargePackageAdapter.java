/*
 * Binds recharge package rows. Each row's background shows selection and first-charge status, and
 * the row shows a tag badge, coin amount and price, plus two bonus lines for the regular and VIP
 * descriptions. setSelectedPosition stores the chosen row and rebinds them all.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ChargePackageBean;

public class ChargePackageAdapter extends BaseRecyclerAdapter {
    /**
     * -1 matches no bound row, so no row starts highlighted.
     */
    private int selectedPosition = -1;//默认无选中

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
       bindPackage(helper,(ChargePackageBean.ListBean) o);
    }

    public ChargePackageAdapter() {
        super(R.layout.charge_list_item);
    }

    protected void bindPackage(BaseViewHolder holder, ChargePackageBean.ListBean listBean){
        // Any exception here is printed and swallowed, and the rest of that row keeps what the
        // recycled view last showed. For example, a null is_first_charge throws at the equals call
        // below.
        try{
            if (selectedPosition == holder.getLayoutPosition()) {
                // The selected background overrides first-charge styling, and unselected rows use
                // icon_recharge_item_un_first only when is_first_charge is exactly "1".
                holder.setBackgroundRes(R.id.ll_item_content,R.mipmap.bg_charge_item_select);
            }else{
                if(listBean.getIs_first_charge().equals("1")){
                    holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un_first);
                }else{
                    holder.setBackgroundRes(R.id.ll_item_content, R.mipmap.icon_recharge_item_un);

                }
            }
            TextView tvRecommend = holder.getView(R.id.tv_recommend);
            if(!TextUtils.isEmpty(listBean.getTag())){
                tvRecommend.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the badge's space, whether or not the row has a
                // tag.
                tvRecommend.setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_recommend,listBean.getTag());
            holder.setText(R.id.gold_num_tv,listBean.getCoin());
            holder.setText(R.id.sum_tv, mContext.getString(R.string.gold_money, listBean.getMoney()));
            if(!TextUtils.isEmpty(listBean.getDesc())){
                holder.getView(R.id.send_gold_num_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.send_gold_num_tv,listBean.getDesc());
            }else{
                // Without a desc the bonus line still shows, holding fixed placeholder text.
                holder.getView(R.id.send_gold_num_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.send_gold_num_tv, "暂无赠送");
            }

            //有VIP赠送
            if(!TextUtils.isEmpty(listBean.getVip_desc())){
                holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.vip_send_gold_num_tv, listBean.getVip_desc());
            }else{
                holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(listBean.getDesc()) && TextUtils.isEmpty(listBean.getVip_desc()) ){
                holder.getView(R.id.vip_send_gold_num_tv).setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
