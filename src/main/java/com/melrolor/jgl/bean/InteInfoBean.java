/*
 * Points exchange options: money for points, with an optional note.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class InteInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        private String points;
        private String note;

        public String getMoney() {
            return money;
        }

        public String getPoints() {
            return points;
        }

        public String getNote() {
            return note;
        }
    }
}
