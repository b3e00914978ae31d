/*
 * Serializable holder for one canGreet string; with no serialVersionUID declared, the runtime
 * computes one.
 */
package com.melrolor.jgl.bean;

import java.io.Serializable;

public class ChatOnekeyBean implements Serializable {

    private String canGreet;

    public String getCanGreet() {
        return canGreet;
    }

    public void setCanGreet(String canGreet) {
        this.canGreet = canGreet;
    }
}
