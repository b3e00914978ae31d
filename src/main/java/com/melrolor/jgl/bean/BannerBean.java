/*
 * One page of an image banner.
 */
package com.melrolor.jgl.bean;

public class BannerBean {

    private String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }
}
