/*
 * Parcelable pair of strings, imgId and text, so that an item can pass through a Bundle or Intent
 * and be rebuilt on the other side. writeToParcel writes imgId and then text, and the Parcel
 * constructor reads them back in that same order.
 */
package com.melrolor.jgl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendChatBottomRvItemBean implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<FriendChatBottomRvItemBean> CREATOR = new Creator<FriendChatBottomRvItemBean>() {
        @Override
        public FriendChatBottomRvItemBean createFromParcel(Parcel source) {
            return new FriendChatBottomRvItemBean(source);
        }

        @Override
        public FriendChatBottomRvItemBean[] newArray(int size) {
            return new FriendChatBottomRvItemBean[size];
        }
    };

    public FriendChatBottomRvItemBean(String imgId, String text) {
        this.imgId = imgId;
        this.text = text;
    }

    private String imgId;
    private String text;

    @Override
    public String toString() {
        return "FriendChatBottomRvItemBean{" +
                "imgId='" + imgId + '\'' +
                ", text='" + text + '\'' +
                '}';
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgId);
        dest.writeString(this.text);
    }

    public FriendChatBottomRvItemBean() {
    }

    /**
     * The read order must match the write order in writeToParcel, or text would end up in imgId;
     * null strings come back as null.
     */
    protected FriendChatBottomRvItemBean(Parcel in) {
        this.imgId = in.readString();
        this.text = in.readString();
    }
}
