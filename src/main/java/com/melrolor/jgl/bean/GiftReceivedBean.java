/*
 * Gifts received from one sender: the sender's nickname and each gift's icon url and count.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class GiftReceivedBean {
    private String nickname;
    private List<GiftItemBean> gift;

    public String getNickname() {
        return nickname;
    }

    public List<GiftItemBean> getGift() {
        return gift;
    }

    public static class GiftItemBean {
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
