/*
 * One ranking entry: avatar url, nickname and coin total (a whole number as text).
 */
package com.melrolor.jgl.bean;

public class RankBean {
    private String avatar;
    private String nickname;
    private String coin;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCoin() {
        return coin;
    }
}
