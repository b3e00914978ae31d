/*
 * A page of moments: each with its author, text, time, images or video, love and comment counts
 * and comments. _request_id is the paging cursor of the item.
 */
package com.norbevia.majiabao.common.bean;

import java.io.Serializable;
import java.util.List;

public class MomentsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String uid;
        private String nickname;
        private String avatar;
        private String sex;
        private String age;
        private String content;
        private String create_at;
        private List<String> imgs;
        private String video_url;
        private String is_love;
        private String love_count;
        private String comment_num;
        private String is_attention;
        private List<CommentBean> comment;
        private String _request_id;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getIs_love() {
            return is_love;
        }

        public void setIs_love(String is_love) {
            this.is_love = is_love;
        }

        public String getLove_count() {
            return love_count;
        }

        public void setLove_count(String love_count) {
            this.love_count = love_count;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String get_request_id() {
            return _request_id;
        }

        public static class CommentBean implements Serializable {
            private String nickname;
            private String avatar;
            private String sex;
            private String content;
            private String create_at;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
