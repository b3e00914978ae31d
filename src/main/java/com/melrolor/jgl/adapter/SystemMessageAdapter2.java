/*
 * Binds system-message rows of three layouts, chosen by the item's type. Type 0 is a notice with
 * title, icon, text body and an optional jump row. Type 1 has the same header plus up to four
 * labelled value rows. Type 2 is a card showing a user's avatar, nickname and description. Each
 * item carries a loosely typed content payload, which convert re-serializes with fastjson and
 * reads back into the shape its layout needs. Optional views get their visibility set in both
 * branches because holders are recycled, so a view shown for one message would otherwise stay
 * visible for the next.
 */
package com.melrolor.jgl.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseMultiItemAdapter;
import cn.melrolor.iglhx.BaseViewHolder;
import cn.melrolor.iglhx.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.melrolor.jgl.R;
import com.melrolor.jgl.refoctbean.SystemMessageDetailBeanV2;
import com.melrolor.jgl.refoctbean.SystemMessageDetailBeanV2_BodyBean;
import com.melrolor.jgl.refoctbean.SystemMessageDetailBeanV2_BodyList;
import com.melrolor.jgl.utils.TimeUtils;

import java.util.List;

import swb.jgm.ax.SquareImageView;

public class SystemMessageAdapter2 extends BaseMultiItemAdapter<SystemMessageDetailBeanV2, BaseViewHolder> {

    /**
     * Maps item types 0, 1 and 2 to their layouts. An item whose getItemType returns any other
     * value has no layout registered here, and convert binds nothing for it.
     */
    public SystemMessageAdapter2(@Nullable List<SystemMessageDetailBeanV2> data) {
        super(data);
        addItemType(0, R.layout.system_rv_notifi_service);
        addItemType(1, R.layout.system_rv_coupon_video);
        addItemType(2, R.layout.system_rv_notifi_auth);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageDetailBeanV2 item) {
        switch (item.getItemType()) {
            case 0:
                // contentBean and item.getContent() refer to the same object. The header fields
                // are read through the getter and the payload through the content field.
                SystemMessageDetailBeanV2.ContentBean contentBean = item.getContent();
                final ImageView imgV_type = helper.getView(R.id.imgV_type);
                helper.setText(R.id.tv_type, item.getContent().getTitle());
                // The subtitle is hidden when it is null or empty and shown otherwise, so a
                // recycled holder never keeps a stale subtitle.
                if (!TextUtils.isEmpty(item.getContent().getSub_title())) {
                    helper.getView(R.id.tv_sub_title).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_sub_title, item.getContent().getSub_title());
                } else {
                    helper.getView(R.id.tv_sub_title).setVisibility(View.GONE);
                }
                ImageLoader.with(mContext).load(item.getContent().getIcon()).into(imgV_type);
                // Body text and time are filled only when content is non-null. In that case
                // create_at must be a decimal number string, or Long.parseLong throws
                // NumberFormatException.
                if (contentBean.content != null) {
                    // A plain string is shown as it is. Anything else is serialized to JSON with
                    // every double quote stripped, so an object {"k":"v"} is shown as {k:v}.
                    helper.setText(R.id.tv_name, contentBean.content instanceof String ? (String) contentBean.content
                            : JSON.toJSONString(contentBean.content).replace("\"",""));
                    helper.setText(R.id.tv_time, TimeUtils.getInstance().formatTime(Long.parseLong(item.getCreate_at())));
                }
                // The jump row, its link text and its click registration are set up only when
                // uri_txt is non-empty. Otherwise the row is removed from layout with GONE.
                if (!TextUtils.isEmpty(item.getContent().getUri_txt())) {
                    helper.getView(R.id.rl_jump).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_describe, item.getContent().getUri_txt());
                    helper.addOnClickListener(R.id.rl_jump);
                } else {
                    helper.getView(R.id.rl_jump).setVisibility(View.GONE);
                }
                break;
            case 1:
                SystemMessageDetailBeanV2.ContentBean contentBean2 = item.getContent();
                final ImageView imgV_type2 = helper.getView(R.id.imgV_type);
                helper.setText(R.id.tv_type, item.getContent().getTitle());
                if (!TextUtils.isEmpty(item.getContent().getSub_title())) {
                    helper.setVisible(R.id.tv_sub_title, true);
                    helper.setText(R.id.tv_sub_title, item.getContent().getSub_title());
                } else {
                    helper.setVisible(R.id.tv_sub_title, false);
                }
                ImageLoader.with(mContext).load(item.getContent().getIcon()).into(imgV_type2);
                if (!TextUtils.isEmpty(item.getContent().getUri_txt())) {
                    helper.getView(R.id.rl_jump).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_describe, item.getContent().getUri_txt());
                    helper.addOnClickListener(R.id.rl_jump);
                } else {
                    helper.getView(R.id.rl_jump).setVisibility(View.GONE);
                }
                // content is expected to serialize as a JSON array. It is round-tripped through
                // toJSONString and parseArray to get typed entries with a name, a value and a
                // color.
                if (contentBean2.content != null) {
                    List<SystemMessageDetailBeanV2_BodyList> lsit2 = JSON.parseArray(JSON.toJSONString(contentBean2.content), SystemMessageDetailBeanV2_BodyList.class);
                    helper.setText(R.id.tv_time, TimeUtils.getInstance().formatTime(Long.parseLong(item.getCreate_at())));
                    // Each list size from 1 to 4 shows that many rows in a fixed order (reason,
                    // time, num, hint) and hides the rest. A list of 0 or more than 4 entries
                    // matches no branch, so the rows keep whatever a recycled holder last showed.
                    if (lsit2.size() == 1) {
                        SystemMessageDetailBeanV2_BodyList t0 = lsit2.get(0);
                        helper.getView(R.id.ll_user_reason).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_time).setVisibility(View.GONE);
                        helper.getView(R.id.ll_num).setVisibility(View.GONE);
                        helper.getView(R.id.ll_hint).setVisibility(View.GONE);
                        helper.setText(R.id.tv_user_reason, t0.getValue());
                        helper.setText(R.id.tv_user_reason_hint, t0.getName());
                        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named
                        // color, and throws IllegalArgumentException otherwise. Every entry's
                        // color must therefore be in one of those forms.
                        helper.setTextColor(R.id.tv_user_reason, Color.parseColor(t0.getColor()));
                    }
                    // Entry index maps to row: 0 to tv_user_reason, 1 to tv_off_time, 2 to tv_num
                    // and 3 to tv_hint. Each entry's value goes in the row text and its name in
                    // the row's label view.
                    if (lsit2.size() == 2) {
                        SystemMessageDetailBeanV2_BodyList t0 = lsit2.get(0);
                        helper.getView(R.id.ll_user_reason).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_num).setVisibility(View.GONE);
                        helper.getView(R.id.ll_hint).setVisibility(View.GONE);
                        helper.setText(R.id.tv_user_reason, t0.getValue());
                        helper.setText(R.id.tv_user_reason_hint, t0.getName());
                        SystemMessageDetailBeanV2_BodyList t1 = lsit2.get(1);
                        helper.setText(R.id.tv_off_time, t1.getValue());
                        helper.setText(R.id.tv_user_time_hint, t1.getName());
                        helper.setTextColor(R.id.tv_user_reason, Color.parseColor(t0.getColor()));
                        helper.setTextColor(R.id.tv_off_time, Color.parseColor(t1.getColor()));
                    }
                    if (lsit2.size() == 3) {
                        SystemMessageDetailBeanV2_BodyList t0 = lsit2.get(0);
                        helper.getView(R.id.ll_user_reason).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_num).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_hint).setVisibility(View.GONE);
                        helper.setText(R.id.tv_user_reason, t0.getValue());
                        helper.setText(R.id.tv_user_reason_hint, t0.getName());
                        SystemMessageDetailBeanV2_BodyList t1 = lsit2.get(1);
                        helper.setText(R.id.tv_off_time, t1.getValue());
                        helper.setText(R.id.tv_user_time_hint, t1.getName());
                        SystemMessageDetailBeanV2_BodyList t2 = lsit2.get(2);
                        helper.setText(R.id.tv_num_hint, t2.getName());
                        helper.setText(R.id.tv_num, t2.getValue());
                        helper.setTextColor(R.id.tv_user_reason, Color.parseColor(t0.getColor()));
                        helper.setTextColor(R.id.tv_off_time, Color.parseColor(t1.getColor()));
                        helper.setTextColor(R.id.tv_num, Color.parseColor(t2.getColor()));
                    }
                    if (lsit2.size() == 4) {
                        SystemMessageDetailBeanV2_BodyList t0 = lsit2.get(0);
                        helper.getView(R.id.ll_user_reason).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_num).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_hint).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_user_reason, t0.getValue());
                        helper.setText(R.id.tv_user_reason_hint, t0.getName());
                        SystemMessageDetailBeanV2_BodyList t1 = lsit2.get(1);
                        helper.setText(R.id.tv_off_time, t1.getValue());
                        helper.setText(R.id.tv_user_time_hint, t1.getName());
                        SystemMessageDetailBeanV2_BodyList t2 = lsit2.get(2);
                        helper.setText(R.id.tv_num_hint, t2.getName());
                        helper.setText(R.id.tv_num, t2.getValue());
                        SystemMessageDetailBeanV2_BodyList t3 = lsit2.get(3);
                        // The fourth entry's name goes to tv_desc_hint and its value to tv_hint,
                        // which is the only row whose value view carries the hint suffix.
                        helper.setText(R.id.tv_desc_hint, t3.getName());
                        helper.setText(R.id.tv_hint, t3.getValue());
                        helper.setTextColor(R.id.tv_user_reason, Color.parseColor(t0.getColor()));
                        helper.setTextColor(R.id.tv_off_time, Color.parseColor(t1.getColor()));
                        helper.setTextColor(R.id.tv_num, Color.parseColor(t2.getColor()));
                        helper.setTextColor(R.id.tv_hint, Color.parseColor(t3.getColor()));
                    }

                }
                break;
            case 2:
                SystemMessageDetailBeanV2.ContentBean contentBean1 = item.getContent();
                SquareImageView head_img = helper.getView(R.id.head_img);
                final ImageView imgV_type1 = helper.getView(R.id.imgV_type);
                if (!TextUtils.isEmpty(item.getContent().getSub_title())) {
                    helper.setText(R.id.tv_sub_title, item.getContent().getSub_title());
                    helper.getView(R.id.tv_sub_title).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_sub_title).setVisibility(View.GONE);
                }

                if (contentBean1.content != null) {
                    // For type 2, content is read as a single object that supplies avatar,
                    // nickname and desc.
                    SystemMessageDetailBeanV2_BodyBean t = JSON.parseObject(JSON.toJSONString(contentBean1.content), SystemMessageDetailBeanV2_BodyBean.class);

                    // Icon, title and time are bound only inside this null check. A type 2 item
                    // without content therefore gets no title or icon, unlike types 0 and 1, which
                    // set them unconditionally.
                    ImageLoader.with(mContext).load(t.getAvatar()).into(head_img);
                    ImageLoader.with(mContext).load(item.getContent().getIcon()).into(imgV_type1);
                    helper.setText(R.id.tv_name, t.getNickname());
                    helper.setText(R.id.tv_desc, t.getDesc());
                    helper.setText(R.id.tv_type, item.getContent().getTitle());
                    helper.setText(R.id.tv_time, TimeUtils.getInstance().formatTime(Long.parseLong(item.getCreate_at())));

                }
                // The avatar is registered as clickable whether or not content was present.
                helper.addOnClickListener(R.id.head_img);

                // The jump row follows the same rule as in the other two types: it is shown and
                // clickable only for non-empty uri_txt.
                if (!TextUtils.isEmpty(item.getContent().getUri_txt())) {
                    helper.getView(R.id.rl_jump).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_describe, item.getContent().getUri_txt());
                    helper.addOnClickListener(R.id.rl_jump);
                } else {
                    helper.getView(R.id.rl_jump).setVisibility(View.GONE);
                }
                break;
        }
    }
}
