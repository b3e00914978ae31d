/*
 * Stores can_cancel as a String rather than a boolean, so it starts as null, not false.
 */
package com.melrolor.jgl.bean;

public class ApplyMatchResultBean {

    private String can_cancel; //是否能退出

    public String getCan_cancel() {
        return can_cancel;
    }
    public void setCan_cancel(String can_cancel) {
        this.can_cancel = can_cancel;
    }
}
