/*
 * Serializable message body that pairs fromUser and toUser with a nested DataBean holding a call
 * id and a room type. Serializing it succeeds only if every non-null UserBaseBean it holds is
 * itself serializable.
 */
package com.melrolor.jgl.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallCancelBean implements Serializable {

    private UserBaseBean fromUser;
    private UserBaseBean toUser;
    private DataBean data;

    public UserBaseBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserBaseBean fromUser) {
        this.fromUser = fromUser;
    }

    public UserBaseBean getToUser() {
        return toUser;
    }

    public void setToUser(UserBaseBean toUser) {
        this.toUser = toUser;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both fields carry the SerializedName annotation, with the keys "call_id" and "room_type",
         * which differ from the Java field names.
         */
        @SerializedName("call_id")
        private String callId;

        @SerializedName("room_type")
        private String roomType;

        public String getCallId() {
            return callId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }
}
