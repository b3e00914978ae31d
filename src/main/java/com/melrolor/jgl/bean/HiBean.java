/*
 * A user offered for a greeting (say hi), with the avatar.
 */
package com.melrolor.jgl.bean;

public class HiBean {
    public static class ListBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
