/*
 * Carries one boolean flag, hasAttention, which stays false until setHasAttention is called.
 */
package com.melrolor.jgl.bean;

public class AddAttentionEvent {

    private boolean hasAttention;

    public boolean isHasAttention() {
        return hasAttention;
    }
    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }
}
