/*
 * Lists call records as avatars with one selection marker, whose position the adapter keeps.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CallRecordBean;

import swb.jgm.ax.SquareImageView;

public class CallRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition moves the marker.
     */
    private int selectedPosition = 0;//默认选中效果

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindRecord(helper, (CallRecordBean) o);
    }

    public CallRecordAdapter() {
        super(R.layout.call_records_list_item);
    }


    protected void bindRecord(BaseViewHolder helper, CallRecordBean callRecordBean) {
        SquareImageView headImageView = helper.getView(R.id.head_img);
        ImageLoader.with(mContext)
                .load(callRecordBean.getAvatar())
                .into(headImageView);
        // The check compares against the holder's layout position, so the marker follows row
        // order, not which record is in the row.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setVisible(R.id.view_select,true);
        }else{
            helper.setVisible(R.id.view_select,false);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh rebinds both the old and the new selected rows, so the previous row also
        // loses its marker.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
