/*
 * Picks the background of a user's level badge: men's badges ("1") are blue, women's pink, and
 * each gets a deeper shade from level 10 and from level 30. An empty sex picks by level alone
 * (the neutral badge).
 */
package com.melrolor.jgl.utils;

import android.text.TextUtils;

import com.melrolor.jgl.R;

public class LevelBadgeUtils {
    private static final int[] MALE = {R.drawable.bg_level_male_1, R.drawable.bg_level_male_2, R.drawable.bg_level_male_3};
    private static final int[] FEMALE = {R.drawable.bg_level_female_1, R.drawable.bg_level_female_2, R.drawable.bg_level_female_3};
    private static final int[] NEUTRAL = {R.drawable.bg_level_1, R.drawable.bg_level_2, R.drawable.bg_level_3};

    public static int getLevelBackground(String sex, String level) {
        int[] shades = TextUtils.isEmpty(sex) ? NEUTRAL : "1".equals(sex) ? MALE : FEMALE;
        int value = 0;
        if (!TextUtils.isEmpty(level) && TextUtils.isDigitsOnly(level)) {
            value = Integer.parseInt(level);
        }
        return value >= 30 ? shades[2] : value >= 10 ? shades[1] : shades[0];
    }

    public static int getBadge(String sex, String level) {
        return getLevelBackground(sex, level);
    }

    public static int getBadgeRes(String sex, String level) {
        return getLevelBackground(sex, level);
    }

    public static int getLevelBadge(String sex, String level) {
        return getLevelBackground(sex, level);
    }
}
