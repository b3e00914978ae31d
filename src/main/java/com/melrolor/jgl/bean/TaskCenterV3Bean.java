/*
 * Task center v3 reply: its tasks, each with a title, description, icon, a progress flag
 * (isSchedule "1") with its progress value, and the status code.
 */
package com.melrolor.jgl.bean;

public class TaskCenterV3Bean {

    public static class ListBean {
        private String title;
        private String desc;
        private String icon;
        private String isSchedule;
        private String progress;
        private String status;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getIsSchedule() {
            return isSchedule;
        }

        public String getProgress() {
            return progress;
        }

        public String getStatus() {
            return status;
        }
    }
}
