/*
 * A system message of the second list: its type picks the layout (0 notice, 1 labelled values,
 * 2 user card), create_at is its time in epoch seconds, and content holds the header (title,
 * sub_title, icon, uri_txt) with a loosely typed payload: text, a list of
 * SystemMessageDetailBeanV2_BodyList or a SystemMessageDetailBeanV2_BodyBean.
 */
package com.melrolor.jgl.refoctbean;

import cn.melrolor.iglhx.MultiItemEntity;

public class SystemMessageDetailBeanV2 implements MultiItemEntity {
    private int type;
    private String create_at;
    private ContentBean content;

    @Override
    public int getItemType() {
        return type;
    }

    public String getCreate_at() {
        return create_at;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String title;
        private String sub_title;
        private String icon;
        private String uri_txt;
        public Object content;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUri_txt() {
            return uri_txt;
        }
    }
}
