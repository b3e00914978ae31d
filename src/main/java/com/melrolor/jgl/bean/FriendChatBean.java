/*
 * Models a chat payload as five nested levels of public fields. FriendChatBean holds code, msg and
 * data; DataBeanXX holds a list of ListBean; each ListBean has a type, a request id and a
 * DataBeanX; and DataBeanX pairs fromUser and toUser with a DataBean carrying type, msg, info and
 * create_at. Every level overrides toString to print its own fields, so printing the outer bean
 * recurses through the list and the nested beans and logs the whole tree in one call.
 */
package com.melrolor.jgl.bean;

import java.io.Serializable;
import java.util.List;

public class FriendChatBean implements Serializable {
    /**
     * A fixed id keeps streams written with this value readable, and changing it makes previously
     * serialized FriendChatBean data fail to load.
     */
    private static final long serialVersionUID = 7833363437855747646L;

    /**
     * These fields are public and read directly, and the only accessors in the whole tree are
     * DataBean's type getter and setter.
     */
    public int code;
    public String msg;
    public DataBeanXX data;

    @Override
    public String toString() {
        return "FriendChatBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBeanXX {

        /**
         * Printing uses List.toString, which calls toString on each ListBean and shows null when
         * the list is unset.
         */
        public List<ListBean> list;

        @Override
        public String toString() {
            return "DataBeanXX{" +
                    "list=" + list +
                    '}';
        }

        public static class ListBean {

            public String type;
            public DataBeanX data;
            public String _request_id;

            @Override
            public String toString() {
                return "IncomeBean{" +
                        "type='" + type + '\'' +
                        ", data=" + data +
                        ", _request_id='" + _request_id + '\'' +
                        '}';
            }

            public static class DataBeanX {

                public FromUserBean fromUser;
                public ToUserBean toUser;
                /**
                 * Declared as a raw DataBean, so info reads as Object through this field and must
                 * be cast before use.
                 */
                public DataBean data;

                @Override
                public String toString() {
                    return "DataBeanX{" +
                            "fromUser=" + fromUser +
                            ", toUser=" + toUser +
                            ", data=" + data +
                            '}';
                }

                public static class FromUserBean {

                    public String uid;
                    public String nickname;
                    public String avatar;

                    @Override
                    public String toString() {
                        return "FromUserBean{" +
                                "uid='" + uid + '\'' +
                                ", nickname='" + nickname + '\'' +
                                ", avatar='" + avatar + '\'' +
                                '}';
                    }
                }

                public static class ToUserBean {

                    public String uid;
                    public String nickname;
                    public String avatar;

                    @Override
                    public String toString() {
                        return "ToUserBean{" +
                                "uid='" + uid + '\'' +
                                ", nickname='" + nickname + '\'' +
                                ", avatar='" + avatar + '\'' +
                                '}';
                    }
                }

                /**
                 * T is the type of info; only type has a getter and setter, and the other fields
                 * are accessed directly.
                 */
                public static class DataBean<T> {

                    public String type;
                    public String msg;
                    public T info;
                    public String create_at;

                    @Override
                    public String toString() {
                        return "DataBean{" +
                                "type='" + type + '\'' +
                                ", msg='" + msg + '\'' +
                                ", info=" + info +
                                ", create_at='" + create_at + '\'' +
                                '}';
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
