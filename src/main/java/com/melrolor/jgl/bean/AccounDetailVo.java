/*
 * One account detail record: its note, time and the coin change (positive for a charge).
 */
package com.melrolor.jgl.bean;

public class AccounDetailVo {
    private String note;
    private String createTime;
    private String coin;

    public String getNote() {
        return note;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCoin() {
        return coin;
    }
}
