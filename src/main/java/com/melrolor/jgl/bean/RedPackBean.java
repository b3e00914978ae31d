/*
 * A red pack's content: entries with an icon and a number, as a received gift's.
 */
package com.melrolor.jgl.bean;

public class RedPackBean {
    public static class InfoBean {
        public static class ContentBean extends GiftReceivedBean.GiftItemBean {
        }
    }
}
