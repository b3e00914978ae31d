/*
 * A visitor of the user's profile; onlineStatus "1" is online.
 */
package com.melrolor.jgl.bean;

public class MyVisitorBean {

    private String nickname;
    private String avatar;
    private String onlineStatus;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }
}
