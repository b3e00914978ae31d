/*
 * Robolectric tests for the gift adapters. GiftAdapter, GiftNumAdapter and GiftReceivedAdapter get
 * their lists through setNewData and are shown in one shared RecyclerHost. GiftsItemAdapter is
 * measured inside a plain GridView instead. Sizes are checked against a 320 px screen at density
 * 1. Selection state is set on the adapter before showing; a later change needs
 * notifyDataSetChanged and another host layout before the rows reflect it.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GiftBean;
import com.melrolor.jgl.bean.GiftReceivedBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();

    @Test
    public void giftCellsSizeToTheScreenHighlightTheSelectedAndSpellTheCount() {
        GiftAdapter adapter = new GiftAdapter();
        // The JSON uses the lenient form, with unquoted keys and single quotes.
        adapter.setNewData(list("[{name:'玫瑰',coin:'10',integral:'1',giftNum:'12'},{name:'跑车',coin:'999',integral:'99'}]",
                GiftBean[].class));
        adapter.setDisplayMode(1);
        // Mode and selection are set before show so the first bind uses them: position 1 gets the
        // select background and position 0 the white one.
        adapter.setSelectedPosition(1);
        List<Integer> given = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> given.add(position));
        host.show(adapter);

        // A 320px screen at density 1: (320 - 55) / 4 wide and 32 taller.
        assertEquals(66, host.row(0).getLayoutParams().width);
        assertEquals(98, host.row(0).getLayoutParams().height);
        assertEquals(R.drawable.live_gift_item_white_bg, res(host.row(0).getBackground()));
        assertEquals(R.drawable.live_gift_select_bg, res(host.row(1).getBackground()));
        assertEquals("玫瑰", host.text(0, R.id.gift_name_tv));
        TextView price = host.row(0).findViewById(R.id.gift_gold_tv);
        assertEquals("10", price.getText().toString());
        assertEquals(R.mipmap.live_meidou_small, res(price.getCompoundDrawables()[0]));
        LinearLayout digits = host.row(0).findViewById(R.id.ll_number);
        // giftNum 12 gives one image per digit, and child 1 is the art for 2; the second gift has
        // no giftNum and gets no children.
        assertEquals(2, digits.getChildCount());
        assertEquals(R.mipmap.icon_sign_art_two, res(((ImageView) digits.getChildAt(1)).getDrawable()));
        assertEquals(0, ((LinearLayout) host.row(1).findViewById(R.id.ll_number)).getChildCount());
        host.row(1).findViewById(R.id.gift_give).performClick();
        assertEquals(List.of(1), given);

        adapter.setDisplayMode(2);
        // Changing the mode alone leaves bound rows as they were. notifyDataSetChanged plus
        // host.layout rebinds them, after which the price shows integral 99 instead of coin and
        // the count row is gone.
        adapter.notifyDataSetChanged();
        host.layout();
        assertEquals("99", host.text(1, R.id.gift_gold_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.ll_gift_num));
    }

    @Test
    public void giftNumbersHighlightTheSelectedCount() {
        GiftNumAdapter adapter = new GiftNumAdapter();
        // The selected count is matched as a string, so "10" picks the second entry; only that
        // cell gets bg_item_gift_num and the others have no background.
        adapter.setSelected("10");
        adapter.setNewData(list("['1','10','66','99','188','520']", String[].class));
        host.show(adapter);

        TextView first = host.row(0).findViewById(R.id.tv_num);
        assertNull(first.getBackground());
        // (320 - 130) / 6 = 31px a cell, the first 10 narrower and the sixth 10 wider.
        assertEquals(21, first.getLayoutParams().width);
        assertEquals(41, host.row(5).findViewById(R.id.tv_num).getLayoutParams().width);
        assertEquals("10", host.text(1, R.id.tv_num));
        assertEquals(R.drawable.bg_item_gift_num, res(host.row(1).findViewById(R.id.tv_num).getBackground()));
    }

    @Test
    public void receivedGiftsNestEachSendersGiftsInASixColumnGrid() {
        GiftReceivedAdapter adapter = new GiftReceivedAdapter();
        adapter.setNewData(list("[{nickname:'小鹿',gift:[{num:'x2'},{num:'x5'}]},{nickname:'阿星',gift:[{num:'x1'}]}]",
                GiftReceivedBean[].class));
        host.show(adapter);

        assertEquals("小鹿", host.text(0, R.id.name_tv));
        RecyclerView grid = host.row(0).findViewById(R.id.gift_rv);
        // Each sender row holds its own RecyclerView with a six-span grid over that sender's
        // gifts, so item counts follow each list: 2 for the first sender, 1 for the second.
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView count = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.num_tv);
        assertEquals("x5", count.getText().toString());
        assertEquals(1, ((RecyclerView) host.row(1).findViewById(R.id.gift_rv)).getAdapter().getItemCount());
    }

    @Test
    public void giftGridShowsOnePageAndStylesTheCheckedAndLuckyGifts() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            // Builds ten gifts whose coin equals their index: index 8 is checked, index 9 is lucky
            // and the rest are plain.
            json.append("{coin:'").append(i).append(i == 8 ? "',checked:true}," : i == 9 ? "',gift_lucky:'1'}" : "'},");
        }
        List<GiftBean> gifts = list(json + "]", GiftBean[].class);
        GridView grid = new GridView(host.activity);
        grid.setNumColumns(4);
        host.activity.setContentView(grid);
        grid.setAdapter(new GiftsItemAdapter(host.activity, gifts, 1, 8, 60, true, 0));
        // A GridView only creates children during measure and layout, so it is laid out at exactly
        // 320 by 2000 px before any child is read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);

        // Only two cells appear, and their coin texts show they hold gifts 8 and 9.
        assertEquals(2, grid.getChildCount());
        View checked = grid.getChildAt(0);
        View lucky = grid.getChildAt(1);
        assertEquals("8", ((TextView) checked.findViewById(R.id.gift_gold_tv)).getText().toString());
        View cell = checked.findViewById(R.id.bg_layout);
        assertEquals(60, cell.getLayoutParams().width);
        assertEquals(80, cell.getLayoutParams().height);
        // The checked gift gets the select background and shows its give button; the lucky gift
        // gets the black background, shows flag_tv and hides give.
        assertEquals(R.drawable.live_gift_select_bg, res(cell.getBackground()));
        assertEquals(View.VISIBLE, checked.findViewById(R.id.gift_give).getVisibility());
        assertEquals(View.GONE, checked.findViewById(R.id.flag_tv).getVisibility());
        assertEquals("9", ((TextView) lucky.findViewById(R.id.gift_gold_tv)).getText().toString());
        assertEquals(R.drawable.live_gift_item_black_bg, res(lucky.findViewById(R.id.bg_layout).getBackground()));
        assertEquals(View.GONE, lucky.findViewById(R.id.gift_give).getVisibility());
        assertEquals(View.VISIBLE, lucky.findViewById(R.id.flag_tv).getVisibility());
    }
}
