/*
 * A user's profile as the server's getInfo sends it, with whether the viewer follows them
 * (relation_attention "1").
 */
package com.norbevia.majiabao.common.bean;

import com.melrolor.jgl.bean.UserBaseBean;

/**
 * Adds the profile text fields and the follow state to UserBaseBean, all kept as the strings the
 * server sends.
 */
public class UserInfoBean extends UserBaseBean {
    private String city;
    private String text_signature;
    private String hobby;
    private String profession;
    private String constellation;
    private String user_type;
    private String relation_attention;

    public String getCity() {
        return city;
    }

    public String getText_signature() {
        return text_signature;
    }

    public String getHobby() {
        return hobby;
    }

    public String getProfession() {
        return profession;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getRelation_attention() {
        return relation_attention;
    }

    /**
     * relation_attention is the only field here with a setter. A follow or unfollow can therefore
     * be shown on the held profile by setting it, "1" when followed, without fetching the profile
     * again.
     */
    public void setRelation_attention(String relation_attention) {
        this.relation_attention = relation_attention;
    }
}
