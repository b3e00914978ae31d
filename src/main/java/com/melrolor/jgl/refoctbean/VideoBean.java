/*
 * Payload of a video call record: the message telling how the call ended.
 */
package com.melrolor.jgl.refoctbean;

public class VideoBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
