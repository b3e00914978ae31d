/*
 * The spacing between the cells of the moments' image grids: the module's grid spacing.
 */
package com.melrolor.jgl.utils;

import com.norbevia.majiabao.common.utils.GridSpacingItemDecoration;

public class GridSpacingItemDecoration2 extends GridSpacingItemDecoration {
    public GridSpacingItemDecoration2(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
