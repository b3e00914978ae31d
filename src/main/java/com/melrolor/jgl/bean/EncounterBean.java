/*
 * Users met by chance: each ListBean is one user card. anchorType "1" is a voice anchor,
 * any other value a video anchor.
 */
package com.melrolor.jgl.bean;

public class EncounterBean {

    public static class ListBean {

        private String nickname;
        private String avatar;
        private String page_cover;
        private String city;
        private String text_signature;
        private String anchorType;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPage_cover() {
            return page_cover;
        }

        public String getCity() {
            return city;
        }

        public String getText_signature() {
            return text_signature;
        }

        public String getAnchorType() {
            return anchorType;
        }
    }
}
