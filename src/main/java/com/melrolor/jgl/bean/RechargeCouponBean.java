/*
 * A recharge coupon: icon, note, description, expired flag ("1") and expiry time in epoch seconds.
 */
package com.melrolor.jgl.bean;

public class RechargeCouponBean {
    private String icon;
    private String note;
    private String desc;
    private String expire;
    private String expire_at;

    public String getIcon() {
        return icon;
    }

    public String getNote() {
        return note;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpire() {
        return expire;
    }

    public String getExpire_at() {
        return expire_at;
    }
}
