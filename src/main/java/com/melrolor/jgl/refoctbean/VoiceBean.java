/*
 * Payload of a voice message: its length in seconds and whether it was played ("1").
 */
package com.melrolor.jgl.refoctbean;

public class VoiceBean {

    private String voice_time;
    private String status;

    public String getVoice_time() {
        return voice_time;
    }

    public String getStatus() {
        return status;
    }
}
