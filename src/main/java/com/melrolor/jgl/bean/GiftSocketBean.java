/*
 * A gift sent in a chat: its data carries the gift name, icon url, how many were sent in a row and
 * the receiver's nickname.
 */
package com.melrolor.jgl.bean;

public class GiftSocketBean {

    public static class DataBean {
        private String name;
        private String icon;
        private String repeat_num;
        private String to_nickname;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRepeat_num() {
            return repeat_num;
        }

        public String getTo_nickname() {
            return to_nickname;
        }
    }
}
