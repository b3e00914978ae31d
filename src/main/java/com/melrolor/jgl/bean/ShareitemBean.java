/*
 * A friend invited by the user, with the reward the invitation earned (points or commission)
 * and the friend's verification state auth_status ("1" verifying, "2" verified, else failed).
 */
package com.melrolor.jgl.bean;

public class ShareitemBean {

    private String uid;
    private String nickname;
    private String avatar;
    private String sex;
    private String create_at;
    private String auth_status;
    private String points;
    private String commission;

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

    public String getCreate_at() {
        return create_at;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getPoints() {
        return points;
    }

    public String getCommission() {
        return commission;
    }
}
