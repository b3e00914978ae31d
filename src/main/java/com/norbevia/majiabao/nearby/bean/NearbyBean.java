/*
 * A user of the city-wide list: avatar, nickname, sex, age, hobby, profession, signature and
 * whether the signed-in user follows them.
 */
package com.norbevia.majiabao.nearby.bean;

public class NearbyBean {
    private String uid;
    private String avatar;
    private String nickname;
    private String sex;
    private String age;
    private String hobby;
    private String profession;
    private String text_signature;
    private String is_attention;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getHobby() {
        return hobby;
    }

    public String getProfession() {
        return profession;
    }

    public String getText_signature() {
        return text_signature;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }
}
