/*
 * A saved picture for chat: its url, review status ("0" not yet passed) and the
 * long-press selection flag.
 */
package com.melrolor.jgl.bean.socket_bean;

public class OftenPicBean {
    private String url;
    private String status;
    private boolean longSelected;

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public boolean isLongSelected() {
        return longSelected;
    }
}
