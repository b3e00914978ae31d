/*
 * The users offered for a greeting (say hi): a list of entries with their avatars.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class HiBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
