/*
 * A blocked user with the time the block was made.
 */
package com.melrolor.jgl.bean;

public class BlackListBean {

    private String nickname;
    private String avatar;
    private String create_at;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_at() {
        return create_at;
    }
}
