/*
 * A red pack's content: entries with an icon and a number.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class RedPackBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String icon;
            private String num;

            public String getIcon() {
                return icon;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
