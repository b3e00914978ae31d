/*
 * One video of a user: cover, video URL, duration in seconds, review and unlock states, love and
 * comment counts. Item type 0 is a video tile, 1 the add tile of an album grid; select marks a
 * tile chosen in edit mode. Serializable so that a list of them can go to the video player.
 */
package com.common.sns.bean;

import java.io.Serializable;

import cn.melrolor.iglhx.MultiItemEntity;

public class MyVideoItemBean implements MultiItemEntity, Serializable {
    private int itemType;
    private boolean select;
    private String id;
    private String uid;
    private String text_signature;
    private String videoUrl;
    private String imageUrl;
    private String videoTime;
    private String videoStatus;
    private String checkStatus;
    private String isLove;
    private String loveNum;
    private String commentNum;

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isSelect() {
        return select;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getText_signature() {
        return text_signature;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getIsLove() {
        return isLove;
    }

    public void setIsLove(String isLove) {
        this.isLove = isLove;
    }

    public String getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(String loveNum) {
        this.loveNum = loveNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
