/*
 * String helpers of the lists: a count read as a number, and a name cut to a length.
 */
package com.melrolor.jgl.utils;

public class StringUtils {

    /** The number the text holds, or 0 when it holds none. */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The text cut to max characters followed by "...", or the text itself when it fits. */
    public static String truncate(String text, int max) {
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }
}
