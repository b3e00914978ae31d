/*
 * The sender or receiver of a chat or socket message: uid, nickname, avatar url, sex ("1" man),
 * age, level and the member type in a group ("0" owner, "1" manager).
 */
package com.melrolor.jgl.bean;

import java.io.Serializable;

public class UserBaseBean implements Serializable {

    private String uid;
    private String nickname;
    private String avatar;
    private String sex;
    private String age;
    private String level;
    private String member_type;

    public String getUid() {
        return uid;
    }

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

    public String getMember_type() {
        return member_type;
    }
}
