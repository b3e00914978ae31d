/*
 * One photo of a user's album: image URL, album and review states, lock states, love and comment
 * counts. Item type 0 is a photo tile, 1 the add tile of an album grid; select marks a tile chosen
 * in edit mode.
 */
package com.common.sns.bean;

import java.io.Serializable;

import cn.melrolor.iglhx.MultiItemEntity;

public class MyPhotoItemBean implements MultiItemEntity, Serializable {
    private int itemType;
    private boolean select;
    private String id;
    private String uid;
    private String text_signature;
    private String image_url;
    private String album_status;
    private String checkStatus;
    private String have_lock;
    private String lock_status;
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

    public String getImage_url() {
        return image_url;
    }

    public String getAlbum_status() {
        return album_status;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getHave_lock() {
        return have_lock;
    }

    public String getLock_status() {
        return lock_status;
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
