/*
 * Wraps one contactStatus value kept as a String, which stays null until it is set.
 */
package com.melrolor.jgl.bean;

public class AnchorChatStatusBean {

    private String contactStatus;

    public String getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }
}
