/*
 * VIP packages (title, price, original and per-day price, type "1" month, desc, tag) and the
 * VIP privileges (icon, text, highlight).
 */
package com.melrolor.jgl.bean;

/**
 * VIPPackageV2Bean extends both nested types without adding anything, so a field added or renamed
 * here also changes the V2 packages and privileges.
 */
public class VIPPackageBean {
    public static class ListBean {
        private String title;
        /**
         * money, original_price and everyday_price are text, not numbers, and stay null until
         * filled, so any price arithmetic must parse them first.
         */
        private String money;
        private String original_price;
        private String everyday_price;
        /**
         * type is a text code, and only "1" (month) is named here, so compare it as a string and
         * not as a number.
         */
        private String type;
        private String desc;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getEveryday_price() {
            return everyday_price;
        }

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class VipPrivilegesBean {
        private String icon;
        private String text;
        /**
         * A primitive boolean, so a privilege without a highlight value reads false.
         */
        private boolean highlight;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public boolean isHighlight() {
            return highlight;
        }
    }
}
