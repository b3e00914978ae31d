/*
 * Carries a single certifyId string with a plain getter and setter; it is null until set.
 */
package com.melrolor.jgl.bean;

public class AuthFTBean {

    private String certifyId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}
