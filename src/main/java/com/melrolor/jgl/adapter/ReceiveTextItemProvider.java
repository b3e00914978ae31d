/*
 * Binds one received text message into the item_group_chat_other_receive_text row. convert casts
 * the item and hands it to bindMessage, which reads the message DataBean and the sender's
 * UserBaseBean to fill content, time, avatar, sex badge, age, name, level and member styling.
 */
package com.melrolor.jgl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.melrolor.iglhx.OOo0000;
import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MessageSocketBean;
import com.melrolor.jgl.bean.UserBaseBean;
import com.melrolor.jgl.utils.LevelUtils;
import com.melrolor.jgl.utils.TimeUtils;

import swb.jgm.ad.MessageParser;

/**
 * desc 接收文本
 */
public class ReceiveTextItemProvider extends bz {

    public ReceiveTextItemProvider() {
        super(R.layout.item_group_chat_other_receive_text);
    }

    @Override
    protected void convert(cb helper, Object obj) {
        // The cast assumes every item routed here is a MessageSocketBean; anything else throws
        // ClassCastException.
        MessageSocketBean baseEntity = (MessageSocketBean) obj;
        bindMessage(helper, baseEntity);
    }

    protected void bindMessage(cb helper, MessageSocketBean baseEntity) {
        MessageSocketBean.DataBean data = baseEntity.getData();
        UserBaseBean bean = baseEntity.getFromUser();
        TimeUtils instance = TimeUtils.getInstance();
        // create_at must hold a decimal long such as "12345"; a null or non-numeric value makes
        // Long.parseLong throw before any view is bound.
        String time = instance.formatTime(Long.parseLong(data.getCreate_at()));

        // The content step below casts mContext to Activity, so this provider needs an Activity
        // context.
        ImageView imgView = helper.O00000Oo(R.id.img);
        //处理内容
        helper.O000000o(R.id.content, MessageParser.parse(data.getMsg(), "0", (Activity) mContext));
        OOo0000.O00000Oo(mContext).O000000o(bean.getAvatar() + "?x-oss-process=image/resize,h_150").O000000o(imgView);
        helper.O000000o(R.id.time, time);
        // Only sex "1" takes the man drawables; any other value, null included, gets the woman
        // ones.
        if (TextUtils.equals(bean.getSex(), "1")) {
            helper.O00000o(R.id.ll_sex_age, R.drawable.bg_man_sex_age);
            helper.O00000Oo(R.id.img_sex, R.mipmap.icon_man);
        } else {
            helper.O00000o(R.id.ll_sex_age, R.drawable.bg_woman_sex_age);
            helper.O00000Oo(R.id.img_sex, R.mipmap.icon_woman);
        }
        helper.O000000o(R.id.tv_age, bean.getAge());
        helper.O000000o(R.id.tv_name, bean.getNickname());
        helper.O00000o(R.id.tv_level, LevelUtils.getLevelBackground(bean.getSex(), bean.getLevel()));
        helper.O000000o(R.id.tv_level, bean.getLevel());
        // getMember_type must be non-null because equals is called on it; "0" or "1" shows
        // imgV_type with an FF2E6A name, anything else uses 5F5F63.
        if (bean.getMember_type().equals("0")||bean.getMember_type().equals("1")) {
            helper.O000000o(R.id.imgV_type, true);
            helper.O00000oO(R.id.tv_name, mContext.getResources().getColor(R.color.color_FF2E6A));
        } else {
            helper.O000000o(R.id.imgV_type, false);
            helper.O00000oO(R.id.tv_name, mContext.getResources().getColor(R.color.color_5F5F63));
        }
    }
}
