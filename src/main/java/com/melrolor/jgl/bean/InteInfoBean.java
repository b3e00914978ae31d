/*
 * Points exchange options: money for points, with an optional note.
 */
package com.melrolor.jgl.bean;

public class InteInfoBean {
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
