/*
 * Binds EncounterBean.ListBean entries into encount_list_item as full-width square cards. Each
 * bind sizes the root layout from the screen width, loads the page cover with a default
 * placeholder, and sets the nickname and city. It then shows the text signature only when one
 * exists and chooses a voice or video badge from anchorType.
 */
package com.melrolor.jgl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ScreenUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.EncounterBean;

public class EncounterListAdapter extends BaseRecyclerAdapter {

    public EncounterListAdapter() {
        super(R.layout.encount_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element must be an EncounterBean.ListBean, or this cast throws.
        bindEncounterList(helper, (EncounterBean.ListBean) item);
    }

    protected void bindEncounterList(BaseViewHolder helper, EncounterBean.ListBean encounter) {
        RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        int[] screenWH = ScreenUtils.getScreenSize(mContext);
        String textSignature = encounter.getText_signature();
        // The card is as wide as the screen and equally tall, so a 1080px screen gives a 1080 ×
        // 1080 card.
        layoutParams.width = screenWH[0];
        layoutParams.height = layoutParams.width;
        rootView.setLayoutParams(layoutParams);
        ImageLoader.with(mContext)
                .load(encounter.getPage_cover())
                .placeholder(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.nick_name_tv, encounter.getNickname());
        helper.setText(R.id.city_tv, encounter.getCity());
        String anchorType = encounter.getAnchorType();

        // TextUtils.isEmpty covers both null and empty, and either case hides the signature view.
        if(!TextUtils.isEmpty(textSignature)){
            helper.setText(R.id.nick_name_signature_tv, textSignature);
            helper.setVisible(R.id.nick_name_signature_tv, true);
        }else {
            helper.setVisible(R.id.nick_name_signature_tv, false);
        }

        ImageView typeImg = helper.getView(R.id.type_img);
        // Forced visible on every bind so that a recycled row always shows a badge.
        typeImg.setVisibility(View.VISIBLE);

        // Only "1" selects the voice icon; every other value, including null, gets the video icon,
        // and "1".equals avoids calling equals on a null anchorType.
        if ("1".equals(anchorType)) {
            typeImg.setImageResource(R.mipmap.encounter_type_voice);
        } else {
            typeImg.setImageResource(R.mipmap.encounter_type_video);
        }
    }
}
