/*
 * The user card of a type 2 system message: avatar, nickname and description.
 */
package com.melrolor.jgl.refoctbean;

/**
 * Nothing in SystemMessageDetailBeanV2 refers to this class, because ContentBean.content is
 * declared as a plain Object. Whoever renders a type 2 message has to turn that payload into this
 * card, and the setters let it be built by hand.
 */
public class SystemMessageDetailBeanV2_BodyBean {
    private String avatar;
    private String nickname;
    private String desc;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
