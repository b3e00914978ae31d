/*
 * Points exchange records: an exchange option (money, points, state note) with its time and the
 * bank it was paid to.
 */
package com.melrolor.jgl.bean;

public class InteExchargeBean {
    public static class ListBean extends InteInfoBean.ListBean {
        private String create_at;
        private String bank_info;

        public String getCreate_at() {
            return create_at;
        }

        public String getBank_info() {
            return bank_info;
        }
    }
}
