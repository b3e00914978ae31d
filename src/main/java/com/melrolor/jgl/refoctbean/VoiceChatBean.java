/*
 * Payload of a voice call record: the message telling how the call ended.
 */
package com.melrolor.jgl.refoctbean;

public class VoiceChatBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
