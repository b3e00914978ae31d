/*
 * The reply to a like of a photo or video: its new love count.
 */
package com.melrolor.jgl.bean;

public class CountBean {
    private String love_num;

    public String getLove_num() {
        return love_num;
    }
}
