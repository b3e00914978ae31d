/*
 * Robolectric tests for the sizes of image and video grid cells and for the URL each big-picture
 * row loads. assertCell shows two URLs and measures the second cell, whose size comes from the
 * screen width minus a fixed dp margin. BigPicAdapter is checked by using reflection to read the
 * model of the Glide request kept as the image view's tag.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.RecyclerHost;

import com.bumptech.glide.request.GenericRequest;
import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BigPicBean;
import com.melrolor.jgl.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageGridAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();
    private final int width = host.activity.getResources().getDisplayMetrics().widthPixels;

    /**
     * Converts through the app's own DensityUtils, so expected sizes round the same way as the
     * adapters.
     */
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
        // Each cell is a square third of what is left after 121 dp; ImageAdapter2 leaves 90 dp
        // instead.
        int third = (width - dp(121)) / 3;
        assertCell(new ImageAdapter(), third, third);
        third = (width - dp(90)) / 3;
        assertCell(new ImageAdapter2(), third, third);
        int wide = width - dp(180);
        // Moment cells are one column of the width minus 180 dp, and 4:3 tall: height is width * 4
        // / 3 in integer maths.
        assertCell(new MomentImageAdapter(), wide, wide * 4 / 3);
        assertCell(new MomentVideoAdapter(), wide, wide * 4 / 3);
    }

    @Test
    public void bigPicturesLoadEachUrlIntoTheirRow() throws Exception {
        BigPicAdapter adapter = new BigPicAdapter();
        adapter.setNewData(list("[{'url':'https://img.invalid/a.jpg'},{'url':'https://img.invalid/b.jpg'}]",
                BigPicBean[].class));
        host.show(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // GenericRequest keeps its model in a private field, so reflection reads the URL each
        // request was made for.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("https://img.invalid/b.jpg", model.get(host.row(1).findViewById(R.id.iv).getTag()));
    }
}
