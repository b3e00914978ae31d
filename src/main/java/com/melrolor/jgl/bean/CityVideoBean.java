/*
 * One video of the city video lists: its poster (the user's uid, nickname, avatar, sex and level,
 * with signature, user type and whether the viewer follows them), the video and its cover, and its
 * counters with whether the viewer liked it.
 */
package com.melrolor.jgl.bean;

public class CityVideoBean extends UserBaseBean {
    private String text_signature;
    private String user_type;
    private String is_attention;
    private String image_url;
    private String video_url;
    private String is_love;
    private String love_num;
    private String comment_num;
    private String share_num;
    private String click_num;

    public String getText_signature() {
        return text_signature;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getIs_love() {
        return is_love;
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getLove_num() {
        return love_num;
    }

    public void setLove_num(String love_num) {
        this.love_num = love_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getClick_num() {
        return click_num;
    }
}
