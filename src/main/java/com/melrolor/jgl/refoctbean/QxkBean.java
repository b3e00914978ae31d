/*
 * Payload of a tip message: its text.
 */
package com.melrolor.jgl.refoctbean;

public class QxkBean {

    private String content;

    public String getContent() {
        return content;
    }
}
