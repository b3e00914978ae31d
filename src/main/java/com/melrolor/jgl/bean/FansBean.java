/*
 * A fan, followed user or friend row; is_attention "1" means the user follows them back.
 */
package com.melrolor.jgl.bean;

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
