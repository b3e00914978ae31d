/*
 * Holds one commission value as a String, which stays null until setCommission is called.
 */
package com.melrolor.jgl.bean;

public class CommissionBean {

    private String commission;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
