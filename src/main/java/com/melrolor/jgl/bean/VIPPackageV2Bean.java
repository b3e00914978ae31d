/*
 * VIP packages (title, price, original and per-day price, desc, tag), each with its privileges.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class VIPPackageV2Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String money;
        private String original_price;
        private String everyday_price;
        private String desc;
        private String tag;
        private List<VipPrivilegesBean> vip_privileges;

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

        public String getDesc() {
            return desc;
        }

        public String getTag() {
            return tag;
        }

        public List<VipPrivilegesBean> getVip_privileges() {
            return vip_privileges;
        }

        public static class VipPrivilegesBean {
            private String icon;
            private String text;

            public String getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }
        }
    }
}
