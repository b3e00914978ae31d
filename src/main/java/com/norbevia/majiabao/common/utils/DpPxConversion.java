/*
 * The module's name for the app's dp-to-pixel conversion (DensityUtils).
 */
package com.norbevia.majiabao.common.utils;

import com.melrolor.jgl.utils.DensityUtils;

public class DpPxConversion extends DensityUtils {
    private static final DpPxConversion INSTANCE = new DpPxConversion();

    public static DpPxConversion getInstance() {
        return INSTANCE;
    }
}
