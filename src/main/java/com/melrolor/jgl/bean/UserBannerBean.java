/*
 * One page of a user's media banner: type "1" a video, "2" an album photo; the matching
 * status "1" means reviewed, any other value shows the image blurred.
 */
package com.melrolor.jgl.bean;

public class UserBannerBean {

    private String type;
    private String imageUrl;
    private String videoStatus;
    private String albumStatus;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public String getAlbumStatus() {
        return albumStatus;
    }
}
