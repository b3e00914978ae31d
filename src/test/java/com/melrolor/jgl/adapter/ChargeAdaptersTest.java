package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.CallRecordAndPhraseAdaptersTest.background;
import static com.melrolor.jgl.adapter.SystemMessageAdaptersTest.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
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
    private final RecyclerHost host = new RecyclerHost();

    /** Both texts (checked, first charge), none, VIP text only (first charge), original cost only (first charge). */
    private static List<ChargePackageBean.ListBean> packages() {
        return list(ChargePackageBean.ListBean[].class, "[{coin:'60',money:'6',original_cost:'8',desc:'+10',vip_desc:'VIP +20',tag:'Hot',"
                + "is_first_charge:'1',checked:true},{coin:'300',money:'30',is_first_charge:'0'},"
                + "{coin:'680',money:'68',vip_desc:'VIP +80',is_first_charge:'1'},{coin:'980',money:'98',original_cost:'128',desc:'+100',is_first_charge:'1'}]");
    }

    private int dp(int dp) {
        return Math.round(dp * host.activity.getResources().getDisplayMetrics().density);
    }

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
        assertEquals("暂无赠送", host.text(1, R.id.send_gold_num_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.sum_old_tv));
        assertEquals(View.INVISIBLE, host.visibility(1, R.id.tv_recommend));
        assertEquals(R.mipmap.bg_charge_item_select_max, background(host.row(0), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un, background(host.row(1), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(2), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un_first_max, background(host.row(3), R.id.ll_item_content));
        assertTiles(145, 100, 120, 125);
    }

    @Test
    public void packageListMarksSelectedAndFirstChargeRows() {
        ChargePackageAdapter adapter = new ChargePackageAdapter();
        adapter.setNewData(packages());
        host.show(adapter);
        adapter.setSelectedPosition(1);
        host.layout();

        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(0), R.id.ll_item_content));
        assertEquals(R.mipmap.bg_charge_item_select, background(host.row(1), R.id.ll_item_content));
        assertEquals("+10", host.text(0, R.id.send_gold_num_tv));
        assertEquals("VIP +20", host.text(0, R.id.vip_send_gold_num_tv));
        assertEquals("¥30", host.text(1, R.id.sum_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.vip_send_gold_num_tv));
        assertEquals("680", host.text(2, R.id.gold_num_tv));
    }

    @Test
    public void packageGridShowsCheckedAndFirstChargeTiles() {
        ChargePackageAdapter2 adapter = new ChargePackageAdapter2();
        adapter.setNewData(packages());
        host.show(adapter);

        assertEquals(R.mipmap.bg_charge_item_select, background(host.row(0), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un, background(host.row(1), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(2), R.id.ll_item_content));
        assertEquals("¥ 6", host.text(0, R.id.sum_tv));
        assertEquals("Hot", host.text(0, R.id.tv_recommend));
        assertEquals(View.GONE, host.visibility(1, R.id.send_gold_num_tv));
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
        assertEquals(R.mipmap.bg_charge_item_select_max, background(host.row(0), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un, background(host.row(1), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un_first, background(host.row(2), R.id.ll_item_content));
        assertEquals(R.mipmap.icon_recharge_item_un_first_max, background(host.row(3), R.id.ll_item_content));
    }

    @Test
    public void constraintGridShowsPackagesWithTheirBackgrounds() {
        ChargePackageGridAdapter adapter = new ChargePackageGridAdapter(host.activity, packages());
        FrameLayout parent = new FrameLayout(host.activity);
        View first = adapter.getView(0, null, parent);
        View third = adapter.getView(2, null, parent);

        assertEquals(4, adapter.getCount());
        assertEquals("60", ((TextView) first.findViewById(R.id.gold_num_tv)).getText().toString());
        assertEquals(R.mipmap.bg_charge_item_select, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals("暂无赠送", ((TextView) third.findViewById(R.id.send_gold_num_tv)).getText().toString());
        assertEquals("¥ 68", ((TextView) third.findViewById(R.id.sum_tv)).getText().toString());
        assertEquals(R.mipmap.icon_recharge_item_un_first, shadowOf(third.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_recharge_item_un,
                shadowOf(adapter.getView(1, third, parent).getBackground()).getCreatedFromResId());
    }

    @Test
    public void noticesNameVipOpeningsAndRecharges() {
        ChargeNoticeAdapter adapter = new ChargeNoticeAdapter(host.activity, list(ChargeNoticeBean.ListBean[].class,
                "[{nickname:'Amy',create_at:'10:00',desc:'VIP for a month',type:'vip'},{nickname:'Bob',create_at:'10:05',desc:'600 coins',type:'coin'}]"));
        FrameLayout parent = new FrameLayout(host.activity);
        View amy = adapter.getView(0, null, parent);
        View bob = adapter.getView(1, null, parent);
        assertEquals("开通", ((TextView) amy.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("VIP for a month", ((TextView) amy.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("充值", ((TextView) bob.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("10:05", ((TextView) bob.findViewById(R.id.time_tv)).getText().toString());
    }
}
