/*
 * Payload of a video guide message: the url of the video whose frame is shown as its cover.
 */
package com.melrolor.jgl.bean;

public class VideoGuideBean {

    private String video_url;

    public String getVideo_url() {
        return video_url;
    }
}
