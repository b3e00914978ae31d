/*
 * Points detail records: date ("0" when the row continues the day above), time, points,
 * the balance after it, and a note or a notes object naming the user it came from.
 */
package com.melrolor.jgl.bean;

public class IntePointsBean {
    public static class ListBean {
        private String date;
        private String time;
        private String points;
        private String surplus_points;
        private String note;
        private NotesBean notes;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getPoints() {
            return points;
        }

        public String getSurplus_points() {
            return surplus_points;
        }

        public String getNote() {
            return note;
        }

        public NotesBean getNotes() {
            return notes;
        }

        public static class NotesBean {
            private String prefix;
            private String nickname;
            private String from_uid;
            private String suffix;

            public String getPrefix() {
                return prefix;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFrom_uid() {
                return from_uid;
            }

            public String getSuffix() {
                return suffix;
            }
        }
    }
}
