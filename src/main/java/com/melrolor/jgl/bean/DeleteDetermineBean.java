/*
 * Serializable holder for one string, stored in the capital-M field Message.
 */
package com.melrolor.jgl.bean;

import java.io.Serializable;

public class DeleteDetermineBean implements Serializable {

    private String Message;

    public String getMessage() {
        return Message;
    }

    /**
     * The parameter is a lowercase message, so the bare assignment reaches the field without
     * needing this.
     */
    public void setMessage(String message) {
        Message = message;
    }
}
