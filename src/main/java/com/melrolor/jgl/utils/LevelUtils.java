/*
 * Another name of LevelBadgeUtils: the background of a level badge by sex and level.
 */
package com.melrolor.jgl.utils;

public class LevelUtils {
    public static int getLevelBackground(String sex, String level) {
        return LevelBadgeUtils.getLevelBackground(sex, level);
    }
}
