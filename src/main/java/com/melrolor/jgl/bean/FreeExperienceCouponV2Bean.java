/*
 * A free experience coupon: its description, number and time of issue.
 */
package com.melrolor.jgl.bean;

public class FreeExperienceCouponV2Bean {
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
