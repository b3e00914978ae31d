/*
 * A user offered by the match list.
 */
package com.melrolor.jgl.bean;

public class MatchListBean {

    private String nickname;
    private String avatar;
    private String level;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }
}
