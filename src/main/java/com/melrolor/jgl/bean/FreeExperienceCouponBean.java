/*
 * Free experience coupons: each with its description, number and time of issue.
 */
package com.melrolor.jgl.bean;

public class FreeExperienceCouponBean {
    public static class CouponInfo {
        private String desc;
        private String number;
        private String create_at;

        public String getDesc() {
            return desc;
        }

        public String getNumber() {
            return number;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
