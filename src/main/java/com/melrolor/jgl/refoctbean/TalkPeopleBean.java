/*
 * One person of the talk list: avatar, level, name, last message and its time, the unread count
 * and the flags of the row ("1" on; user_type "2" an anchor). badge is the unread badge the row
 * binds to its tv_number view.
 */
package com.melrolor.jgl.refoctbean;

import q.rorbin.badgeview.Badge;

public class TalkPeopleBean {

    public String avatar;
    public String level;
    public String user_type;
    public String nickname;
    public String last_msg;
    public String update_at;
    public String msg_count;
    public String is_vip;
    public String is_svip;
    public String quality_anchor;
    public Badge badge;
}
