/*
 * One large picture of a list: its url.
 */
package com.melrolor.jgl.bean;

public class BigPicBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
