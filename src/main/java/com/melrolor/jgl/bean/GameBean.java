/*
 * One chat game card: its type ("0" game, others truth), content, rule and coin cost.
 */
package com.melrolor.jgl.bean;

public class GameBean {
    private String game_type;
    private String content;
    private String rule;
    private String coin;

    public String getGame_type() {
        return game_type;
    }

    public String getContent() {
        return content;
    }

    public String getRule() {
        return rule;
    }

    public String getCoin() {
        return coin;
    }
}
