/*
 * One call record of the call history: the other party's avatar, name, online state, level,
 * sex and VIP flags, with the call's time, its length and its heat text.
 */
package com.melrolor.jgl.bean;

public class CallRecordBean {
    private String avatar;
    private String nickname;
    private String onlineStatus;
    private String level;
    private String sex;
    private String is_vip;
    private String is_svip;
    private String createTime;
    private String total_time;
    private String heat_text;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnlineStatus() {
        return onlineStatus;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getHeat_text() {
        return heat_text;
    }
}
