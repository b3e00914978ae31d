/*
 * Recharge packages: coins for money, with bonus texts (desc, vip_desc), original cost, tag,
 * first-charge flag and the list's checked flag.
 */
package com.melrolor.jgl.bean;

/**
 * Holds a recharge package only through the nested ListBean; the outer class has no fields or
 * methods of its own. Coins, money and cost are kept as strings, so a reader must parse them
 * before any sum or comparison.
 */
public class ChargePackageBean {
    public static class ListBean {
        private String coin;
        private String money;
        private String original_cost;
        private String desc;
        private String vip_desc;
        private String tag;
        private String is_first_charge;
        /**
         * Unlike the other fields this is a primitive, so a package never marked reads false, not
         * null; the class has no setter for it.
         */
        private boolean checked;

        public String getCoin() {
            return coin;
        }

        public String getMoney() {
            return money;
        }

        public String getOriginal_cost() {
            return original_cost;
        }

        public String getDesc() {
            return desc;
        }

        public String getVip_desc() {
            return vip_desc;
        }

        public String getTag() {
            return tag;
        }

        public String getIs_first_charge() {
            return is_first_charge;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
