/*
 * Binds a list of charge package entries to a grid of recycled item views. getCount, getItem and
 * getView all read the list given to the constructor, held by reference. getView inflates an item
 * once, caches its child views in a ViewHolder stored as the view's tag, then fills in coin, bonus
 * text, price, recommend label and background from the entry at that position. The highlight comes
 * from each entry's checked flag, so the caller moves the selection by changing those flags and
 * refreshing the adapter.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ChargePackageBean;

import java.util.List;

public class ChargePackageGridAdapter extends BaseAdapter {
    private List<ChargePackageBean.ListBean> items;
    private LayoutInflater inflater;
    private Context context;

    public ChargePackageGridAdapter(Context context, List<ChargePackageBean.ListBean> list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh view is inflated and searched for children. A recycled view reuses the
        // holder saved in its tag, which avoids repeating the findViewById calls.
        if (view == null) {
            // With a null parent, the layout params of the item layout's root are not resolved
            // against the grid.
            view = inflater.inflate(R.layout.charge_package_grid_item_v2, null);
            viewHolder = new ViewHolder();
            viewHolder.layout = view.findViewById(R.id.ll_item_content);
            viewHolder.goldNumTv = view.findViewById(R.id.gold_num_tv);
            viewHolder.sendGoldNumTv = view.findViewById(R.id.send_gold_num_tv);
            viewHolder.vipSendGoldNumTv = view.findViewById(R.id.vip_send_gold_num_tv);
            viewHolder.sumTv = view.findViewById(R.id.sum_tv);
            viewHolder.tvRecommend = view.findViewById(R.id.tv_recommend);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ChargePackageBean.ListBean listBean = items.get(i);
        viewHolder.goldNumTv.setText(listBean.getCoin());

        // The bonus line is always visible. With no desc it shows fixed placeholder text instead
        // of hiding.
        if (!TextUtils.isEmpty(listBean.getDesc())) {
            viewHolder.sendGoldNumTv.setText(listBean.getDesc());
            viewHolder.sendGoldNumTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sendGoldNumTv.setText("暂无赠送");
            viewHolder.sendGoldNumTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(listBean.getVip_desc())) {
            viewHolder.vipSendGoldNumTv.setText(listBean.getVip_desc());
            viewHolder.vipSendGoldNumTv.setVisibility(View.VISIBLE);
        } else  {
            viewHolder.vipSendGoldNumTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(listBean.getDesc()) && TextUtils.isEmpty(listBean.getVip_desc())) {
            viewHolder.vipSendGoldNumTv.setVisibility(View.GONE);
        }


        viewHolder.sumTv.setText(String.format("¥ %s", listBean.getMoney()));

        // Every branch sets a background, so a recycled view never keeps the previous entry's
        // highlight, and a checked entry wins over the first-charge style. For unchecked entries
        // getIs_first_charge is dereferenced directly, so it must not be null.
        if (listBean.isChecked()) {
            viewHolder.layout.setBackgroundResource(R.mipmap.bg_charge_item_select);
        } else {
            if (listBean.getIs_first_charge().equals("1")) {
                viewHolder.layout.setBackgroundResource(R.mipmap.icon_recharge_item_un_first);
            } else {
                viewHolder.layout.setBackgroundResource(R.mipmap.icon_recharge_item_un);
            }
        }
        // INVISIBLE, unlike GONE, keeps the label's space in the item layout when there is no tag.
        if (!TextUtils.isEmpty(listBean.getTag())) {
            viewHolder.tvRecommend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRecommend.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvRecommend.setText(listBean.getTag());
        return view;
    }

    /**
     * Holds the child views found at inflation time. There is one instance per inflated view, kept
     * in that view's tag.
     */
    class ViewHolder {
        ConstraintLayout layout;
        TextView goldNumTv, sendGoldNumTv;
        TextView sumTv, vipSendGoldNumTv;
        TextView tvRecommend;
    }
}
