/*
 * The list of group chat rooms: each room has a type that picks its backdrop, its host, a title,
 * the number of people in it and the members online.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class GroupChatBean {

    public static class ListBean {
        private String room_type;
        private String avatar;
        private String nickname;
        private String title;
        private String client_count;
        private List<OnlineListsBean> online_lists;

        public String getRoom_type() {
            return room_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getClient_count() {
            return client_count;
        }

        public List<OnlineListsBean> getOnline_lists() {
            return online_lists;
        }

        public static class OnlineListsBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
