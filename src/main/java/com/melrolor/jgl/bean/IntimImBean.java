/*
 * Intimacy reply: its levels (income in degrees, progress schedule 0-100, isLeverCheck "1" for a
 * reached level) and its rights (name, isCheck "0" while locked).
 */
package com.melrolor.jgl.bean;

public class IntimImBean {

    public static class LeverListBean {
        private String income;
        private String schedule;
        private String isLeverCheck;

        public String getIncome() {
            return income;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getIsLeverCheck() {
            return isLeverCheck;
        }
    }

    public static class EquityListBean {
        private String name;
        private String isCheck;

        public String getName() {
            return name;
        }

        public String getIsCheck() {
            return isCheck;
        }
    }
}
