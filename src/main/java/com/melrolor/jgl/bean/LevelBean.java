/*
 * Level reply: the coupons a level brings, each with a title, content and icon url.
 */
package com.melrolor.jgl.bean;

public class LevelBean {

    public static class CouponInfo {
        private String title;
        private String content;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }
    }
}
