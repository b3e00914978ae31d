/*
 * Plain holder for app-wide configuration values: ad ids, game and payment flags, per-platform
 * credentials and popup settings. Every field is a String, a list or an IdAndKey with no default,
 * so anything never set reads back as null. The getters return the stored list references
 * themselves rather than copies, so a caller's changes to a list show up in the bean.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class AndroidSataBean {

    /**
     * Flags such as android_state and is_show_game are stored as strings, so they are compared as
     * text and not as booleans.
     */
    private String android_state;
    /**
     * splash_code_id, ttad_app_id and ttad_type are separate strings, and nothing here checks that
     * they are set together.
     */
    private String splash_code_id;
    private String ttad_app_id;
    private String jili_code_id;//激励视频 ID
    private String home_game_url;
    private String pay_browser;
    private String is_show_game;

    /**
     * qq and weixin share the nested IdAndKey shape, and each holds an appid plus a key.
     */
    private IdAndKey qq;
    private IdAndKey weixin;
    private String ttad_type;
    /**
     * The popup configuration comes in four shapes: a single string, a list of strings, and two
     * separate lists of CallSystemBean named listv2 and listx. None of them is derived from
     * another, so each one is read and set on its own.
     */
    private List<CallSystemBean> pop_configuration_multistage_listv2;
    private String pop_configuration_multistage;
    private List<String> pop_configuration_multistage_list;
    private List<CallSystemBean> pop_configuration_multistage_listx;
    private String login_bg;//登录页背景图片链接
    private String momokey;

    public String getAndroid_state() {
        return android_state;
    }

    public void setAndroid_state(String android_state) {
        this.android_state = android_state;
    }

    public String getSplash_code_id() {
        return splash_code_id;
    }

    public void setSplash_code_id(String splash_code_id) {
        this.splash_code_id = splash_code_id;
    }

    public String getTtad_app_id() {
        return ttad_app_id;
    }

    public String getJili_code_id() {
        return jili_code_id;
    }

    public void setJili_code_id(String jili_code_id) {
        this.jili_code_id = jili_code_id;
    }

    public void setTtad_app_id(String ttad_app_id) {
        this.ttad_app_id = ttad_app_id;
    }

    public String getHome_game_url() {
        return home_game_url;
    }

    public void setHome_game_url(String home_game_url) {
        this.home_game_url = home_game_url;
    }

    public String getPay_browser() {
        return pay_browser;
    }

    public void setPay_browser(String pay_browser) {
        this.pay_browser = pay_browser;
    }

    public IdAndKey getQq() {
        return qq;
    }

    public void setQq(IdAndKey qq) {
        this.qq = qq;
    }

    public IdAndKey getWeixin() {
        return weixin;
    }

    public void setWeixin(IdAndKey weixin) {
        this.weixin = weixin;
    }

    public String getIs_show_game() {
        return is_show_game;
    }

    public void setIs_show_game(String is_show_game) {
        this.is_show_game = is_show_game;
    }

    public String getTtad_type() {
        return ttad_type;
    }

    public void setTtad_type(String ttad_type) {
        this.ttad_type = ttad_type;
    }

    public List<CallSystemBean> getPop_configuration_multistage_listv2() {
        return pop_configuration_multistage_listv2;
    }

    public void setPop_configuration_multistage_listv2(List<CallSystemBean> pop_configuration_multistage_listv2) {
        this.pop_configuration_multistage_listv2 = pop_configuration_multistage_listv2;
    }

    public String getPop_configuration_multistage() {
        return pop_configuration_multistage;
    }

    public void setPop_configuration_multistage(String pop_configuration_multistage) {
        this.pop_configuration_multistage = pop_configuration_multistage;
    }

    public List<String> getPop_configuration_multistage_list() {
        return pop_configuration_multistage_list;
    }

    public void setPop_configuration_multistage_list(List<String> pop_configuration_multistage_list) {
        this.pop_configuration_multistage_list = pop_configuration_multistage_list;
    }

    public List<CallSystemBean> getPop_configuration_multistage_listx() {
        return pop_configuration_multistage_listx;
    }

    public void setPop_configuration_multistage_listx(List<CallSystemBean> pop_configuration_multistage_listx) {
        this.pop_configuration_multistage_listx = pop_configuration_multistage_listx;
    }

    public String getLogin_bg() {
        return login_bg;
    }

    public void setLogin_bg(String login_bg) {
        this.login_bg = login_bg;
    }

    public String getMomokey() {
        return momokey;
    }

    public void setMomokey(String momokey) {
        this.momokey = momokey;
    }

    /**
     * Because this class is nested static, an instance can be created without any AndroidSataBean,
     * and the same type serves both the qq and weixin fields.
     */
    public static class IdAndKey {

        private String appid;
        private String key;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
