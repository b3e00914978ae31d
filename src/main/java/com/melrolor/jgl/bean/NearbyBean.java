/*
 * A person in the nearby, follow and recommend lists, as the user lists of the API send it.
 * online_status "1" is online; sex "1" is a man, "2" a woman; is_chat "1" chatted, "2" greeted.
 */
package com.melrolor.jgl.bean;

import java.util.List;

/**
 * Every field but is_chat and is_tip_send_hi lacks a setter, so only those two can change on an
 * instance once it has been filled.
 */
public class NearbyBean {

    private String nickname;
    private String avatar;
    private String sex;
    /**
     * age, level and distance are kept as text, so callers that compare or compute with them must
     * parse them and allow for null.
     */
    private String age;
    private String level;
    private String distance;
    private String dating;
    private String online_status;
    private String quality_anchor;
    private String text_signature;
    private String profession;
    private String is_chat;
    private String is_tip_send_hi;
    private String tip_send_hi_txt;
    /**
     * getTags hands back this same list object, null until filled, so a caller that edits the
     * returned list edits this bean.
     */
    private List<String> tags;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getLevel() {
        return level;
    }

    public String getDistance() {
        return distance;
    }

    public String getDating() {
        return dating;
    }

    public String getOnline_status() {
        return online_status;
    }

    public String getQuality_anchor() {
        return quality_anchor;
    }

    public String getText_signature() {
        return text_signature;
    }

    public String getProfession() {
        return profession;
    }

    public String getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(String is_chat) {
        this.is_chat = is_chat;
    }

    public String getIs_tip_send_hi() {
        return is_tip_send_hi;
    }

    /**
     * The flag can be reset here while tip_send_hi_txt keeps the text as it was received.
     */
    public void setIs_tip_send_hi(String is_tip_send_hi) {
        this.is_tip_send_hi = is_tip_send_hi;
    }

    public String getTip_send_hi_txt() {
        return tip_send_hi_txt;
    }

    public List<String> getTags() {
        return tags;
    }
}
