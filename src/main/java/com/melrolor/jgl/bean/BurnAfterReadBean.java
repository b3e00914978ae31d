/*
 * Payload of a burn-after-read picture: the image url and its status ("0" not yet read).
 */
package com.melrolor.jgl.bean;

public class BurnAfterReadBean {

    private String image_url;
    private String status;

    public String getImage_url() {
        return image_url;
    }

    public String getStatus() {
        return status;
    }
}
