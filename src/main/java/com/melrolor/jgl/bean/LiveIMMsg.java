/*
 * One message of a live room's chat: its type, which picks the row styling, the sender's name,
 * vip flags, level and sex, and the text.
 */
package com.melrolor.jgl.bean;

public class LiveIMMsg {

    private String type;
    private String name;
    private String message;
    private String is_vip;
    private String is_svip;
    private String level;
    private String sex;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public String getLevel() {
        return level;
    }

    public String getSex() {
        return sex;
    }
}
