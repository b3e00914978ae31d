/*
 * One guard of a user: the guard's avatar url.
 */
package com.melrolor.jgl.bean;

public class GuardListBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
