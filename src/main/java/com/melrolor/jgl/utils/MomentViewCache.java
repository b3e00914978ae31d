/*
 * The ids of the moments whose view was already reported in this run: the same record as
 * TimeUtils.shownMomentIds, so each moment's view is reported once whichever list shows it.
 */
package com.melrolor.jgl.utils;

import java.util.Set;

public class MomentViewCache {
    public static final Set<String> viewedIds = TimeUtils.shownMomentIds;
}
