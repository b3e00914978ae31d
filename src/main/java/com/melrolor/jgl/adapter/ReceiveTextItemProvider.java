/*
 * Binds one received text message into the item_group_chat_other_receive_text row. convert casts
 * the item and hands it to bindMessage, which reads the message DataBean and the sender's
 * UserBaseBean to fill content, time, avatar, sex badge, age, name, level and member styling.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.ImageLoader;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MessageSocketBean;
import com.melrolor.jgl.bean.UserBaseBean;
import com.melrolor.jgl.utils.LevelUtils;
import com.melrolor.jgl.utils.TimeUtils;

import swb.jgm.ad.MessageParser;

/**
 * desc 接收文本
 */
public class ReceiveTextItemProvider extends BaseRecyclerAdapter {

    public ReceiveTextItemProvider() {
        super(R.layout.item_group_chat_other_receive_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object obj) {
        // The cast assumes every item routed here is a MessageSocketBean; anything else throws
        // ClassCastException.
        bindMessage(helper, (MessageSocketBean) obj);
    }

    protected void bindMessage(BaseViewHolder helper, MessageSocketBean baseEntity) {
        MessageSocketBean.DataBean data = baseEntity.getData();
        UserBaseBean bean = baseEntity.getFromUser();
        TimeUtils instance = TimeUtils.getInstance();
        // create_at must hold a decimal long such as "12345"; a null or non-numeric value makes
        // Long.parseLong throw before any view is bound.
        String time = instance.formatTime(Long.parseLong(data.getCreate_at()));

        // The content step below casts mContext to Activity, so this provider needs an Activity
        // context.
        ImageView imgView = helper.getView(R.id.img);
        //处理内容
        helper.setText(R.id.content, MessageParser.parse(data.getMsg(), "0", (Activity) mContext));
        ImageLoader.with(mContext).load(bean.getAvatar() + "?x-oss-process=image/resize,h_150").into(imgView);
        helper.setText(R.id.time, time);
        // Only sex "1" takes the man drawables; any other value, null included, gets the woman
        // ones.
        if (TextUtils.equals(bean.getSex(), "1")) {
            helper.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_man);
        } else {
            helper.setBackgroundRes(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_woman);
        }
        helper.setText(R.id.tv_age, bean.getAge());
        helper.setText(R.id.tv_name, bean.getNickname());
        helper.setBackgroundRes(R.id.tv_level, LevelUtils.getLevelBackground(bean.getSex(), bean.getLevel()));
        helper.setText(R.id.tv_level, bean.getLevel());
        // getMember_type must be non-null because equals is called on it; "0" or "1" shows
        // imgV_type with an FF2E6A name, anything else uses 5F5F63.
        if (bean.getMember_type().equals("0")||bean.getMember_type().equals("1")) {
            helper.setVisible(R.id.imgV_type, true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_FF2E6A));
        } else {
            helper.setVisible(R.id.imgV_type, false);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
        }
    }
}
