/*
 * One row of the conversation list: a person (item types 0 and 1) or a group (2 and 22), with the
 * last message, unread count and the flags that style the row ("1" is on).
 */
package com.melrolor.jgl.bean;

import cn.melrolor.iglhx.MultiItemEntity;

/**
 * Holds one conversation-list row as read-only data: every field has a getter and none has a
 * setter, so a row keeps the values it was built with. Counts, levels, times and flags are all
 * strings. The itemType integer alone says whether the row stands for a person or a group.
 */
public class FriendGreetBean implements MultiItemEntity {

    /**
     * As an int it reads 0 when unset, which falls in the person range, not the group one.
     */
    private int itemType;
    private String uid;
    private String nickname;
    private String avatar;
    private String avatar_frame;
    private String recommend_tag;
    /**
     * Kept as text, so a reader parses it before comparing it with zero; an unset count is null,
     * not "0".
     */
    private String msg_count;
    private String level;
    private String sex;
    private String is_vip;
    private String is_svip;
    private String istop;
    private String last_msg;
    private String update_at;
    private String create_at;
    private String address_book_type;
    private String icon;
    private String title;
    private String user_type;
    private String city;
    private String heat;
    private String onlineStatus;
    /**
     * Like the other flags a string, so a null value matches neither "1" nor any other flag text.
     */
    private String at;
    private String member_num;
    private String dont_disturb;

    /**
     * The only getter here that returns a primitive, so it cannot yield null.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getRecommend_tag() {
        return recommend_tag;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public String getLevel() {
        return level;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public String getIstop() {
        return istop;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getAddress_book_type() {
        return address_book_type;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getCity() {
        return city;
    }

    public String getHeat() {
        return heat;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getAt() {
        return at;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getDont_disturb() {
        return dont_disturb;
    }
}
