/*
 * Guard reply: the guard plans, each with a title, coin price and whether it is the chosen one.
 */
package com.melrolor.jgl.bean;

public class GuardBean {

    public static class ListBean {
        private String title;
        private String coin;
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public String getCoin() {
            return coin;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
