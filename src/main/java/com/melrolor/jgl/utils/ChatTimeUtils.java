/*
 * Time label of a chat message: the message's time (create_at, in seconds) formatted as TimeUtils
 * does, shown only on messages flagged to carry it; the others get an empty label.
 */
package com.melrolor.jgl.utils;

public class ChatTimeUtils {

    private static final ChatTimeUtils INSTANCE = new ChatTimeUtils();

    public static ChatTimeUtils getInstance() {
        return INSTANCE;
    }

    public String formatTime(boolean showTime, long time) {
        return showTime ? TimeUtils.getInstance().formatTime(time) : "";
    }
}
