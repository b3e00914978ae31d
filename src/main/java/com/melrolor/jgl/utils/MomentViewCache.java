/*
 * The ids of the moments already shown in this run, so each moment's view is reported once.
 */
package com.melrolor.jgl.utils;

import java.util.HashSet;
import java.util.Set;

public class MomentViewCache {
    public static final Set<String> viewedIds = new HashSet<>();
}
