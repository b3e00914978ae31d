/*
 * Points exchange records: an exchange option (money, points, state note) with its time and the
 * bank it was paid to.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class InteExchargeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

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
