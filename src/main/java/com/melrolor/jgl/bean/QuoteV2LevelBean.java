/*
 * Quote level reply: each level (leve) with the income it gives.
 */
package com.melrolor.jgl.bean;

public class QuoteV2LevelBean {

    public static class ListBean {
        private String leve;
        private String income;

        public String getLeve() {
            return leve;
        }

        public String getIncome() {
            return income;
        }
    }
}
