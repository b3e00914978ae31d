/*
 * One rule of the free experience coupons: a title and its content.
 */
package com.melrolor.jgl.bean;

public class FreeExperienceRuleBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
