/*
 * One withdraw or income record: note, time, diamonds, money or commission, and for a
 * withdrawal its status ("0", "1", "2") and message.
 */
package com.melrolor.jgl.bean;

public class WithdrawDetailBean {
    private String note;
    private String createAt;
    private String diamond;
    private String money;
    private String commission;
    private String withdraw_status;
    private String fail_msg;

    public String getNote() {
        return note;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getMoney() {
        return money;
    }

    public String getCommission() {
        return commission;
    }

    public String getWithdraw_status() {
        return withdraw_status;
    }

    public String getFail_msg() {
        return fail_msg;
    }
}
