/*
 * The red-pack countdown shared by the home screen's entries: countdownMillis is the time left
 * until the next red pack can be opened, and 0 means one is ready now.
 */
package com.melrolor.jgl.utils;

public class RedPackTimer {
    public static long countdownMillis = 0;
}
