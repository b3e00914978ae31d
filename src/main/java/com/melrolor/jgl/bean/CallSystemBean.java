/*
 * Serializable pair of strings, class_name and show_incoming_calls, used as the element type of
 * two AndroidSataBean popup lists. It declares no serialVersionUID, so the runtime computes one.
 */
package com.melrolor.jgl.bean;

import java.io.Serializable;

public class CallSystemBean implements Serializable {

    private String class_name;
    private String show_incoming_calls;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getShow_incoming_calls() {
        return show_incoming_calls;
    }

    public void setShow_incoming_calls(String show_incoming_calls) {
        this.show_incoming_calls = show_incoming_calls;
    }
}
