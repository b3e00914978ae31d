/*
 * A customer-service chat message: sender, receiver and the message data. itemType picks the row
 * layout (CustomerChatAdapter's SEND_TEXT to OTHER_CHEAT_TEXT). The info carries an image url or
 * a title, a description and a numbered list of questions.
 */
package com.melrolor.jgl.bean;

import cn.melrolor.iglhx.MultiItemEntity;

import java.util.List;

/**
 * Carries one customer-service chat message as plain data, nested three static classes deep: the
 * message, its info, and the info's question list. Every field has only a getter, and each getter
 * hands back the object it holds, so a null level makes any chained call below it, such as
 * getData().getInfo(), throw.
 */
public class CustomeChatBean implements MultiItemEntity {

    /**
     * A primitive, so a message whose type was never set reports 0 from getItemType.
     */
    private int itemType;
    private UserBaseBean fromUser;
    private UserBaseBean toUser;
    private MessageInfo data;

    @Override
    public int getItemType() {
        return itemType;
    }

    public UserBaseBean getFromUser() {
        return fromUser;
    }

    public UserBaseBean getToUser() {
        return toUser;
    }

    public MessageInfo getData() {
        return data;
    }

    public static class MessageInfo {
        private String msg;
        private String create_at;
        private InfoBean info;

        public String getMsg() {
            return msg;
        }

        public String getCreate_at() {
            return create_at;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String image_url;
            private String title;
            private String desc;
            /**
             * Stays null unless set, so a message without questions must be checked before it is
             * looped over.
             */
            private List<ListItemBean> lists;

            public String getImage_url() {
                return image_url;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public List<ListItemBean> getLists() {
                return lists;
            }

            public static class ListItemBean {
                /**
                 * An int, unlike the strings around it, so an unset number reads 0.
                 */
                private int num;
                private String title;

                public int getNum() {
                    return num;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
