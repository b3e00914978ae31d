/*
 * The reply to a love or unlove: the moment's new love count.
 */
package com.norbevia.majiabao.common.bean;

public class CountBean {
    private String love_count;

    public String getLove_count() {
        return love_count;
    }
}
