/*
 * One task of the task center: title, description, icon, coin reward, progress texts and the
 * status code ("0" to do, "1" to claim, "2" done, "3" earnings to claim).
 */
package com.melrolor.jgl.bean;

public class TaskCenterBean {
    private String title;
    private String desc;
    private String icon;
    private String coin;
    private String isCoin;
    private String progress;
    private String numText;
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

    public String getCoin() {
        return coin;
    }

    public String getIsCoin() {
        return isCoin;
    }

    public String getProgress() {
        return progress;
    }

    public String getNumText() {
        return numText;
    }

    public String getStatus() {
        return status;
    }
}
