/*
 * Sign-in calendar reply: each day says whether it is signed, its label, which day receives today
 * or tomorrow, and the rewards (give_list) it brings.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class SignInBean {

    public static class SignInDayBean {
        private boolean is_sign;
        private boolean is_today_receive;
        private boolean is_tomorrow_receive;
        private String day_txt;
        private String type_txt;
        private List<GiveList> give_list;

        public boolean isIs_sign() {
            return is_sign;
        }

        public boolean isIs_today_receive() {
            return is_today_receive;
        }

        public boolean isIs_tomorrow_receive() {
            return is_tomorrow_receive;
        }

        public String getDay_txt() {
            return day_txt;
        }

        public String getType_txt() {
            return type_txt;
        }

        public List<GiveList> getGive_list() {
            return give_list;
        }

        /** One reward of a day: its icon url, count and description. */
        public static class GiveList {
            private String icon;
            private String num;
            private String desc;

            public String getIcon() {
                return icon;
            }

            public String getNum() {
                return num;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
