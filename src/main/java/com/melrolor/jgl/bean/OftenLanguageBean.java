/*
 * A stock phrase or voice greeting: its text (content) or voice note and length in seconds
 * (time), review status ("0" waiting, "1" passed), and the list's selected and playing flags.
 */
package com.melrolor.jgl.bean;

public class OftenLanguageBean {
    private String content;
    private String note;
    private String time;
    private String status;
    private boolean selected;
    private boolean selectedPlay;

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelectedPlay() {
        return selectedPlay;
    }
}
