/*
 * The signed-in account's flags, kept in the preferences by the sign-in: is_vip, restricted_mode
 * and other_side_pay ("1" when set).
 */
package com.melrolor.jgl.utils;

import cn.melrolor.iglhx.PrefsHelper;

public class AccountUtils {
    private static final AccountUtils INSTANCE = new AccountUtils();

    public static AccountUtils getInstance() {
        return INSTANCE;
    }

    private boolean flag(String key) {
        return "1".equals(PrefsHelper.getInstance().getString(key, "0"));
    }

    public boolean isVip() {
        return flag("is_vip");
    }

    public boolean isRestrictedMode() {
        return flag("restricted_mode");
    }

    public boolean isOtherSidePaying() {
        return flag("other_side_pay");
    }
}
