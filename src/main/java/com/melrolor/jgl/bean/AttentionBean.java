/*
 * Holds fans_count as a String, so it must be parsed before it can be used as a number.
 */
package com.melrolor.jgl.bean;

public class AttentionBean {

    private String fans_count;

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }
}
