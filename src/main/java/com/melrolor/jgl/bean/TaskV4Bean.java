/*
 * One sign-in task: title, subtitle, icon, prize icon and count, and the status code ("0" to do,
 * "1" to claim, "2" done, "-1" in review, others expired).
 */
package com.melrolor.jgl.bean;

public class TaskV4Bean {
    private String title;
    private String sub_title;
    private String icon;
    private String prize_icon;
    private String prize_num;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrize_icon() {
        return prize_icon;
    }

    public String getPrize_num() {
        return prize_num;
    }

    public String getStatus() {
        return status;
    }
}
