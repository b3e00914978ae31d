/*
 * Anchor task reply: its tasks, each with a title, prize and status ("2" done).
 */
package com.melrolor.jgl.bean;

public class AnchorTaskBean {

    public static class ListBean {
        private String title;
        private String prize_num;
        private String status;

        public String getTitle() {
            return title;
        }

        public String getPrize_num() {
            return prize_num;
        }

        public String getStatus() {
            return status;
        }
    }
}
