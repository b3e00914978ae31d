/*
 * Recent recharge notices: who (nickname), when, what (desc) and the kind (type "vip" or coins).
 */
package com.melrolor.jgl.bean;

public class ChargeNoticeBean {
    public static class ListBean {
        private String nickname;
        private String create_at;
        private String desc;
        private String type;

        public String getNickname() {
            return nickname;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }
    }
}
