/*
 * A red pack's content: entries with an icon and a number, as a received gift's.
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

        public static class ContentBean extends GiftReceivedBean.GiftItemBean {
        }
    }
}
