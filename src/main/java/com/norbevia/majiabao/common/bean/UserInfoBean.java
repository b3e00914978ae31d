/*
 * A user's profile as the server's getInfo sends it.
 */
package com.norbevia.majiabao.common.bean;

public class UserInfoBean {
    private String city;
    private String text_signature;
    private String hobby;
    private String profession;
    private String constellation;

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
}
