/*
 * Points exchange records: money, points, state note, time and the bank it was paid to.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class InteExchargeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        private String points;
        private String note;
        private String create_at;
        private String bank_info;

        public String getMoney() {
            return money;
        }

        public String getPoints() {
            return points;
        }

        public String getNote() {
            return note;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getBank_info() {
            return bank_info;
        }
    }
}
