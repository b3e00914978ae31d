/*
 * The API server's reply: code ("0" on success), msg (the reason otherwise) and the data of type T.
 */
package com.common.sns.bean;

public class BaseBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
