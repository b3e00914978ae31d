/*
 * Free experience coupons: each with its description, number and time of issue.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class FreeExperienceCouponBean {
    private List<CouponInfo> list;

    public List<CouponInfo> getList() {
        return list;
    }

    public static class CouponInfo extends FreeExperienceCouponV2Bean {
    }
}
