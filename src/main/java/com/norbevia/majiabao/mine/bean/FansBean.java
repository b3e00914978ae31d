/*
 * A fan or followed user of the module's lists; the same bean as the app's FansBean.
 */
package com.norbevia.majiabao.mine.bean;

public class FansBean extends com.melrolor.jgl.bean.FansBean {
}
