/*
 * One gift of the gift picker: name, icon url, coin price, integral price, the count being sent
 * (giftNum), the lucky flag (gift_lucky "1") and whether it is the checked gift.
 */
package com.melrolor.jgl.bean;

public class GiftBean {
    private String name;
    private String icon;
    private String coin;
    private String integral;
    private String giftNum;
    private String gift_lucky;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoin() {
        return coin;
    }

    public String getIntegral() {
        return integral;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGift_lucky() {
        return gift_lucky;
    }

    public boolean isChecked() {
        return checked;
    }
}
