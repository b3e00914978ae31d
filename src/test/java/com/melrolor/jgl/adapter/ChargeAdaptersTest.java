/*
 * Robolectric tests for the adapters that show coin packages and purchase notices. Four package
 * adapters get the same four-package fixture and are checked for texts, visibility, background
 * resources and tile heights, and a ListView adapter is checked for its notice labels. Recycler
 * adapters go through a RecyclerHost, where a selection set after show appears only once
 * host.layout() rebinds the rows. The GridView and ListView cases use the static Rows helpers
 * instead.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.background;
import static com.melrolor.jgl.adapter.Rows.layout;
import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.show;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.ChargeNoticeBean;
import com.melrolor.jgl.bean.ChargePackageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeAdaptersTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own host and
     * activity.
     */
    private final RecyclerHost host = new RecyclerHost();

    /** Both texts (checked, first charge), none, VIP text only (first charge), original cost only (first charge). */
    private static List<ChargePackageBean.ListBean> packages() {
        // Only row 0 is checked and has a tag, and row 1 has no optional text and is not a first
        // charge. Each call parses a new list, so a test may change it freely.
        return list("[{coin:'60',money:'6',original_cost:'8',desc:'+10',vip_desc:'VIP +20',tag:'Hot',"
                + "is_first_charge:'1',checked:true},{coin:'300',money:'30',is_first_charge:'0'},"
                + "{coin:'680',money:'68',vip_desc:'VIP +80',is_first_charge:'1'},{coin:'980',money:'98',original_cost:'128',desc:'+100',is_first_charge:'1'}]",
                ChargePackageBean.ListBean[].class);
    }

    /**
     * At a density of 1.5, 145 dp gives 217.5, which Math.round takes to 218 pixels.
     */
    private int dp(int dp) {
        return Math.round(dp * host.activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Heights are matched to rows 0, 1, 2 and so on, one for each bound row.
     */
    private void assertTiles(int... heights) {
        for (int i = 0; i < heights.length; i++) {
            assertEquals(dp(heights[i]), host.row(i).getLayoutParams().height);
        }
    }

    @Test
    public void chargeListShowsPackagesWithSelectionFirstChargeAndHeights() {
        ChargeListAdapter adapter = new ChargeListAdapter();
        adapter.setNewData(packages());
        host.show(adapter);
        adapter.setSelectedPosition(0);
        host.layout();

        assertEquals("60", host.text(0, R.id.gold_num_tv));
        assertEquals("¥6", host.text(0, R.id.sum_tv));
        assertEquals("¥8", host.text(0, R.id.sum_old_tv));
        assertEquals("VIP +20", host.text(0, R.id.vip_send_gold_num_tv));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_recommend));
        // Row 1 has no desc, so a fixed placeholder text is expected instead of an empty one.
        assertEquals("暂无赠送", host.text(1, R.id.send_gold_num_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.sum_old_tv));
        assertEquals(View.INVISIBLE, host.visibility(1, R.id.tv_recommend));
        assertEquals(R.mipmap.bg_charge_item_select_max, background(host.row(0).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un, background(host.row(1).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(2).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un_first_max, background(host.row(3).findViewById(R.id.ll_item_content)));
        // The expected heights fit a 100 dp base plus 20 dp for vip_desc and 25 dp for
        // original_cost. Row 0 has both (100 + 20 + 25 = 145), row 2 has only the VIP text (120)
        // and row 3 has only the original cost (125).
        assertTiles(145, 100, 120, 125);
    }

    @Test
    public void packageListMarksSelectedAndFirstChargeRows() {
        ChargePackageAdapter adapter = new ChargePackageAdapter();
        adapter.setNewData(packages());
        host.show(adapter);
        // Row 0 is still checked in the data but shows the unselected first-charge background, so
        // here the selected position overrides the checked flag.
        adapter.setSelectedPosition(1);
        host.layout();

        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(0).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.bg_charge_item_select, background(host.row(1).findViewById(R.id.ll_item_content)));
        assertEquals("+10", host.text(0, R.id.send_gold_num_tv));
        assertEquals("VIP +20", host.text(0, R.id.vip_send_gold_num_tv));
        assertEquals("¥30", host.text(1, R.id.sum_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.vip_send_gold_num_tv));
        assertEquals("680", host.text(2, R.id.gold_num_tv));
    }

    @Test
    public void packageGridShowsCheckedAndFirstChargeTiles() {
        // There is no selection call here, so row 0 is highlighted by its checked flag alone.
        ChargePackageAdapter2 adapter = new ChargePackageAdapter2();
        adapter.setNewData(packages());
        host.show(adapter);

        assertEquals(R.mipmap.bg_charge_item_select, background(host.row(0).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un, background(host.row(1).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(2).findViewById(R.id.ll_item_content)));
        // This adapter puts a space after the currency sign, unlike ChargeListAdapter.
        assertEquals("¥ 6", host.text(0, R.id.sum_tv));
        assertEquals("Hot", host.text(0, R.id.tv_recommend));
        assertEquals(View.GONE, host.visibility(1, R.id.send_gold_num_tv));
        // Only the rows with vip_desc reach 120 dp here; original_cost adds no height.
        assertTiles(120, 100, 120, 100);
    }

    @Test
    public void firstChargeGridSizesTilesByTheirOptionalTexts() {
        ChargePackageAdapter3 adapter = new ChargePackageAdapter3();
        adapter.setNewData(packages());
        host.show(adapter);

        assertTiles(145, 100, 120, 125);
        assertEquals("¥8", host.text(0, R.id.sum_old_tv));
        assertEquals(View.GONE, host.visibility(2, R.id.sum_old_tv));
        assertEquals("¥ 98", host.text(3, R.id.sum_tv));
        assertEquals(R.mipmap.bg_charge_item_select_max, background(host.row(0).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un, background(host.row(1).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(2).findViewById(R.id.ll_item_content)));
        assertEquals(R.mipmap.icon_recharge_item_un_first_max, background(host.row(3).findViewById(R.id.ll_item_content)));
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void constraintGridShowsPackagesWithTheirBackgrounds() {
        List<ChargePackageBean.ListBean> packages = packages();
        ChargePackageGridAdapter adapter = new ChargePackageGridAdapter(host.activity, packages);
        GridView grid = new GridView(host.activity);
        grid.setNumColumns(2);
        show(grid, adapter);

        assertEquals(4, grid.getChildCount());
        assertEquals("60", text(grid.getChildAt(0), R.id.gold_num_tv));
        assertEquals(R.mipmap.bg_charge_item_select, background(grid.getChildAt(0)));
        assertEquals("暂无赠送", text(grid.getChildAt(2), R.id.send_gold_num_tv));
        assertEquals("¥ 68", text(grid.getChildAt(2), R.id.sum_tv));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(grid.getChildAt(2)));
        // the checked tile's view is reused for the next package and loses the highlight
        View first = grid.getChildAt(0);
        // Removes the package from the same list the adapter was built with; the adapter is
        // expected to see the change after notifyDataSetChanged.
        packages.remove(0);
        adapter.notifyDataSetChanged();
        layout(grid);
        // View does not override equals, so this checks that the old child was rebound and not
        // replaced.
        assertEquals(first, grid.getChildAt(0));
        assertEquals("300", text(first, R.id.gold_num_tv));
        assertEquals(R.mipmap.icon_recharge_item_un, background(first));
    }

    @Test
    public void noticesNameVipOpeningsAndRecharges() {
        // A notice of type vip and one of type coin each map to a fixed label in type_tv, while
        // nickname, desc and create_at are shown as given.
        ListView notices = show(new ListView(host.activity), new ChargeNoticeAdapter(host.activity, list("[{nickname:'Amy',"
                + "create_at:'10:00',desc:'VIP for a month',type:'vip'},{nickname:'Bob',create_at:'10:05',desc:'600 coins',type:'coin'}]",
                ChargeNoticeBean.ListBean[].class)));
        View amy = notices.getChildAt(0);
        View bob = notices.getChildAt(1);
        assertEquals("开通", text(amy, R.id.type_tv));
        assertEquals("VIP for a month", text(amy, R.id.content_tv));
        assertEquals("Bob", text(bob, R.id.name_tv));
        assertEquals("充值", text(bob, R.id.type_tv));
        assertEquals("10:05", text(bob, R.id.time_tv));
    }
}
