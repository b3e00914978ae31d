/*
 * Feeds a BaseAdapter from a list of ChargeNoticeBean.ListBean. A row layout is inflated only when
 * there is no view to reuse, and its four TextViews are cached in a ViewHolder stored as the
 * view's tag. getView fills nickname, create_at and desc, plus a label that reads 开通 for type
 * "vip" and 充值 otherwise.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ChargeNoticeBean;

import java.util.List;

public class ChargeNoticeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor; a null list is reported by getCount as zero rows.
     */
    private List<ChargeNoticeBean.ListBean> items;

    public ChargeNoticeAdapter(Context context, List<ChargeNoticeBean.ListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // This indexes items directly, so callers must pass a position below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Reusing a view takes its holder from the tag set below, which avoids repeating the four
        // findViewById lookups.
        if (convertView == null) {
            // With a null parent, the root's layout parameters are not resolved against the list.
            convertView = inflater.inflate(R.layout.charge_notice_item, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.name_tv);
            viewHolder.timeTv = convertView.findViewById(R.id.time_tv);
            viewHolder.typeTv = convertView.findViewById(R.id.type_tv);
            viewHolder.contentTv = convertView.findViewById(R.id.content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        ChargeNoticeBean.ListBean item = items.get(position);
        viewHolder.nameTv.setText(item.getNickname());
        viewHolder.timeTv.setText(item.getCreate_at());
        viewHolder.contentTv.setText(item.getDesc());
        // Any type other than exactly "vip", null included, shows 充值.
        if ("vip".equals(item.getType())) {
            viewHolder.typeTv.setText("开通");
        } else {
            viewHolder.typeTv.setText("充值");
        }

        return convertView;
    }


    class ViewHolder {
        TextView nameTv;
        TextView timeTv;
        TextView typeTv;
        TextView contentTv;

    }
}
