/*
 * Share income by day: date, number of people, coin and VIP recharges and the commission.
 */
package com.melrolor.jgl.bean;

public class ShareIncomeBean {
    public static class IncomeBean {
        private String date;
        private String num;
        private String recharge_coin;
        private String rechaege_vip;
        private String commission;

        public String getDate() {
            return date;
        }

        public String getNum() {
            return num;
        }

        public String getRecharge_coin() {
            return recharge_coin;
        }

        public String getRechaege_vip() {
            return rechaege_vip;
        }

        public String getCommission() {
            return commission;
        }
    }
}
