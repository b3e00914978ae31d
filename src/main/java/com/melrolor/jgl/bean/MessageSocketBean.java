/*
 * A group chat message as the socket delivers it: the sender and the message data, whose info
 * payload type depends on the message kind. itemType picks the row layout of the chat adapters.
 */
package com.melrolor.jgl.bean;

import cn.melrolor.iglhx.MultiItemEntity;

public class MessageSocketBean implements MultiItemEntity {

    private int itemType;
    private UserBaseBean fromUser;
    private DataBean data;

    @Override
    public int getItemType() {
        return itemType;
    }

    public UserBaseBean getFromUser() {
        return fromUser;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean<T> {
        private String msg;
        private String create_at;
        private T info;

        public String getMsg() {
            return msg;
        }

        public String getCreate_at() {
            return create_at;
        }

        public T getInfo() {
            return info;
        }
    }
}
