/*
 * A fan or followed user: nickname, avatar, signature and whether the signed-in user follows
 * them back ("1").
 */
package com.norbevia.majiabao.mine.bean;

public class FansBean {
    private String nickname;
    private String avatar;
    private String text_signature;
    private String is_attention;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText_signature() {
        return text_signature;
    }

    public String getIs_attention() {
        return is_attention;
    }
}
