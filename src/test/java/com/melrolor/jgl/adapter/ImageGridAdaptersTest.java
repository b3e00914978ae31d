package com.melrolor.jgl.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageGridAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();
    private final int width = host.activity.getResources().getDisplayMetrics().widthPixels;

    private int dp(float dp) {
        return DensityUtils.getInstance().dp2px(host.activity, dp);
    }

    /** Shows two urls in adapter and checks the size of the second cell. */
    private void assertCell(BaseRecyclerAdapter adapter, int cellWidth, int cellHeight) {
        adapter.setNewData(new ArrayList<>(Arrays.asList("http://img/1.png", "http://img/2.png")));
        host.show(adapter);
        View cell = host.row(1);
        assertEquals(cellWidth, cell.getWidth());
        assertEquals(cellHeight, cell.getHeight());
    }

    @Test
    public void imageAndVideoGridsSizeTheirCellsFromTheScreenWidth() {
        int third = (width - dp(121)) / 3;
        assertCell(new ImageAdapter(), third, third);
        third = (width - dp(90)) / 3;
        assertCell(new ImageAdapter2(), third, third);
        int wide = width - dp(180);
        assertCell(new MomentImageAdapter(), wide, wide * 4 / 3);
        assertCell(new MomentVideoAdapter(), wide, wide * 4 / 3);
    }
}
