/*
 * One comment under a video: its author, text and time, and its likes with whether the viewer
 * liked it.
 */
package com.melrolor.jgl.bean;

public class CommentBean {
    private String avatar;
    private String nickname;
    private String content;
    private String create_at;
    private String likesnumber;
    private boolean is_comment;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getLikesnumber() {
        return likesnumber;
    }

    public void setLikesnumber(String likesnumber) {
        this.likesnumber = likesnumber;
    }

    public boolean isIs_comment() {
        return is_comment;
    }

    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }
}
