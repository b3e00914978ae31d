/*
 * Lists call records as avatars with one selection marker, whose position the adapter keeps.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.OOo0000;
import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CallRecordBean;

import swb.jgm.ax.SquareImageView;

public class CallRecordAdapter extends bz {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition moves the marker.
     */
    private int selectedPosition = 0;//默认选中效果

    @Override
    protected void convert(cb cb, Object o) {
        bindRecord(cb, (CallRecordBean) o);
    }

    public CallRecordAdapter() {
        super(R.layout.call_records_list_item);
    }


    protected void bindRecord(cb cb, CallRecordBean callRecordBean) {
        SquareImageView headImageView = (SquareImageView) cb.O00000Oo(R.id.head_img);
        OOo0000.O00000Oo(mContext)
                .O000000o(callRecordBean.getAvatar())
                .O000000o(headImageView);
        // The check compares against the holder's layout position, so the marker follows row
        // order, not which record is in the row.
        if (selectedPosition == cb.getLayoutPosition()) {
            cb.O000000o(R.id.view_select,true);
        }else{
            cb.O000000o(R.id.view_select,false);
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
