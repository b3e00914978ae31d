/*
 * Notices of the scrolling notice strip. An ItemBean with banner_type "1" and a url opens that url.
 */
package com.melrolor.jgl.bean;

public class NoticeBean {

    public static class ItemBean {

        private String content;
        private String banner_type;
        private String url;

        public String getContent() {
            return content;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getUrl() {
            return url;
        }
    }
}
