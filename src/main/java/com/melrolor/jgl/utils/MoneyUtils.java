/*
 * Formats coin totals for display, with thousands separators: 1234567 gives "1,234,567".
 */
package com.melrolor.jgl.utils;

import java.util.Locale;

public class MoneyUtils {

    public static String format(int money) {
        return String.format(Locale.US, "%,d", money);
    }
}
