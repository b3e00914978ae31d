/*
 * A private chat message: sender, receiver and the message data. itemType picks the row layout of
 * the private chat adapters; tipType styles the tip rows. The info payload of the data is read
 * through a type token naming the bean for the message kind.
 */
package com.melrolor.jgl.bean;

import cn.melrolor.iglhx.MultiItemEntity;

public class MyCustomeChatBean implements MultiItemEntity {

    private int itemType;
    private String tipType;
    private UserBaseBean fromUser;
    private UserBaseBean toUser;
    private MessageInfo data;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTipType() {
        return tipType;
    }

    public UserBaseBean getFromUser() {
        return fromUser;
    }

    public UserBaseBean getToUser() {
        return toUser;
    }

    public MessageInfo getData() {
        return data;
    }

    /**
     * b tells whether the time is shown above the message; status is the send status ("1" read,
     * "2" failed); the points and diamond fields are what the message earned.
     */
    public static class MessageInfo<T> {
        private String msg;
        private String create_at;
        private boolean b;
        private String status;
        private String show_diamond;
        private String diamond;
        private String anchor_points;
        private String user_points;
        private String is_integral;
        private String add_integral;
        private T info;

        public String getMsg() {
            return msg;
        }

        public String getCreate_at() {
            return create_at;
        }

        public boolean getB() {
            return b;
        }

        public String getStatus() {
            return status;
        }

        public String getShow_diamond() {
            return show_diamond;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getAnchor_points() {
            return anchor_points;
        }

        public String getUser_points() {
            return user_points;
        }

        public String getIs_integral() {
            return is_integral;
        }

        public String getAdd_integral() {
            return add_integral;
        }

        public T getInfo() {
            return info;
        }
    }
}
