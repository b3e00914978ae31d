/*
 * People who looked at the user's profile, or whom the user looked at.
 */
package com.melrolor.jgl.bean;

/**
 * Holds no fields itself; its nested LookInfoBean is the element type that LookSectionBean wraps
 * when it lists these people under day header entries.
 */
public class LookBean {

    public static class LookInfoBean {

        private String nickname;
        private String avatar;
        private String text_signature;
        private String age;
        private String sex;
        /**
         * A primitive boolean, so it reads false whenever it was never filled, while the String
         * fields beside it stay null.
         */
        private boolean authentication;
        private String create_at;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getText_signature() {
            return text_signature;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public boolean isAuthentication() {
            return authentication;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
