/*
 * A member of a chat group: the user, plus the name set inside the group (member_nickname), the
 * signature and whether they are in the room now. member_type "100"/"101" are the add/remove
 * cells of the member grid.
 */
package com.melrolor.jgl.bean;

public class GroupUserInfo extends UserBaseBean {

    private String member_nickname;
    private String text_signature;
    private String is_inroom;

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getText_signature() {
        return text_signature;
    }

    public String getIs_inroom() {
        return is_inroom;
    }
}
