/*
 * Shows one page of a gift list in a grid by offsetting every position by page * pageSize, so the
 * grid sees local positions 0 to pageSize-1 while reads go to the full gifts list. getView
 * recycles rows through ViewHolder, whose fields ButterKnife fills, then sizes each cell from
 * itemWidth, switches between checked and unchecked styling and hands the icon URL to the
 * ImageLoader call chain. The list, paging, size, inflater, context and animation fields must all
 * be set before the grid asks for views.
 */
package com.melrolor.jgl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melrolor.iglhx.ImageLoader;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GiftBean;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.List;

import swb.jgm.BaseApplication;

public class GiftsItemAdapter extends BaseAdapter {

    private List<GiftBean> gifts;
    private LayoutInflater inflater;
    private boolean showLuckyFlag;
    /**
     * An unselectedBgRes of 0 means no custom background, so getView falls back to
     * live_gift_item_black_bg.
     */
    private int page, pageSize, unselectedBgRes, itemWidth;
    private ScaleAnimation scaleAnimation;
    private Context context;

    public GiftsItemAdapter(Context context, List<GiftBean> gifts, int page, int pageSize, int itemWidth,
                            boolean showLuckyFlag, int unselectedBgRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.gifts = gifts;
        this.page = page;
        this.pageSize = pageSize;
        this.itemWidth = itemWidth;
        this.showLuckyFlag = showLuckyFlag;
        this.unselectedBgRes = unselectedBgRes;
        scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
    }

    @Override
    public Object getItem(int position) {
        return getGift(position);
    }

    @Override
    public int getCount() {
        // Gives a full page unless this is the last one: with 20 gifts and pageSize 8, page 1
        // gives 8 because 20 > 16, while page 2 gives 20 - 16 = 4.
        return gifts.size() > (page+1) * pageSize ? pageSize : gifts.size() - page * pageSize;
    }

    public GiftBean getGift(int pos) {
        // Maps a grid-local position to a list index, e.g. position 3 on page 2 with pageSize 8
        // reads index 19; getItemId returns the same index, so ids stay unique across pages.
        return gifts.get(pos + page * pageSize);
    }

    @Override
    public long getItemId(int i) {
        return i + page * pageSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The tag set here is how the else branch gets the holder back when the grid hands in a
        // recycled view.
        if(convertView == null) {
            convertView=inflater.inflate(R.layout.gift_grid_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder= (ViewHolder) convertView.getTag();
        }

        GiftBean gift = getGift(position);
        //这里可以直接计算宽度，然后设置
        ViewGroup.LayoutParams params = holder.bgLayout.getLayoutParams();
        params.width = itemWidth;
        // The cell is itemWidth wide and dip2px(context, 20f) taller than it is wide.
        params.height = itemWidth + DensityUtils.getInstance().dip2px(context, 20f);
        holder.bgLayout.setLayoutParams(params);
        // New params on every bind stop a recycled view from keeping the other branch's centering
        // rule.
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(gift.isChecked()){
            relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            //让图片动起来
            holder.imgGift.setAnimation(scaleAnimation);

            holder.imgGift.startAnimation(scaleAnimation);
            holder.bgLayout.setBackgroundResource(R.drawable.live_gift_select_bg);
            holder.gift_give.setVisibility(View.VISIBLE);
        }else{
            relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // A recycled view may still run the scale animation from a checked gift, so it is
            // cleared here.
            holder.imgGift.clearAnimation();
            holder.gift_give.setVisibility(View.GONE);
            if(unselectedBgRes != 0){
                holder.bgLayout.setBackgroundResource(unselectedBgRes);
            }else{
                holder.bgLayout.setBackgroundResource(R.drawable.live_gift_item_black_bg);
            }
        }

        holder.rl_content.setLayoutParams(relParams);
        holder.ivGiftGold.setText(gift.getCoin());

        ImageLoader.with(BaseApplication.getContext())
                .load(gift.getIcon())
                .into(holder.imgGift);

        // The lucky flag needs both the adapter switch and a gift_lucky of exactly "1"; the else
        // resets visibility for recycled views.
        if (showLuckyFlag && "1".equals(gift.getGift_lucky())) {
            holder.tvFlag.setVisibility(View.VISIBLE);
        } else{
            holder.tvFlag.setVisibility(View.GONE);
        }
        return convertView;
    }



    class ViewHolder {
        @BindView(R.id.bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.flag_tv)
        TextView tvFlag;
        @BindView(R.id.gift_img)
        ImageView imgGift;
        @BindView(R.id.gift_gold_tv)
        TextView ivGiftGold;
        @BindView(R.id.gift_give)
        TextView gift_give;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
