/*
 * The module's name for the API server's reply (code, msg, data); one with the app's BaseBean.
 */
package com.norbevia.majiabao.common.base;

public class BaseBean<T> extends com.common.sns.bean.BaseBean<T> {
}
