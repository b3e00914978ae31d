/*
 * A system message: its uri (kind), avatar, time (create_at, epoch seconds), rich text or
 * plain content, and the text of its jump row (uri_text).
 */
package com.melrolor.jgl.refoctbean;

public class SystemMessageDetailBean {
    private String uri;
    private String avatar;
    private String create_at;
    private String rich_text;
    private String content;
    private String uri_text;

    public String getUri() {
        return uri;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getRich_text() {
        return rich_text;
    }

    public String getContent() {
        return content;
    }

    public String getUri_text() {
        return uri_text;
    }
}
