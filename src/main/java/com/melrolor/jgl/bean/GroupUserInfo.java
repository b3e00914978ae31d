/*
 * A member of a chat group. member_type "0" is the owner, "1" a manager, "100"/"101" the
 * add/remove cells of the member grid; member_nickname is the name set inside the group.
 */
package com.melrolor.jgl.bean;

public class GroupUserInfo {

    private String uid;
    private String nickname;
    private String member_nickname;
    private String avatar;
    private String text_signature;
    private String sex;
    private String age;
    private String level;
    private String member_type;
    private String is_inroom;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText_signature() {
        return text_signature;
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

    public String getIs_inroom() {
        return is_inroom;
    }
}
