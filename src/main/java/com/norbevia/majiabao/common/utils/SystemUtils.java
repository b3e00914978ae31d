/*
 * The module's name for the app's screen size helper (ScreenUtils.getDeviceWh).
 */
package com.norbevia.majiabao.common.utils;

import cn.melrolor.iglhx.ScreenUtils;

public class SystemUtils extends ScreenUtils {
}
