/*
 * Holds coin and points as two independent strings; nothing here parses them or keeps them
 * consistent.
 */
package com.melrolor.jgl.bean;

public class CoinBean {
    private String coin;
    private String points;

    public String getCoin() {
        return coin;
    }
    public void setCoin(String coin) {
        this.coin = coin;
    }
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
