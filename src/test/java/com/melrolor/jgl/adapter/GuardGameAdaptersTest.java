/*
 * Robolectric tests for GuardListAdapter, GuardListAdapter2 and GameAdapter, which share one
 * RecyclerHost and take their lists from Rows.list. Avatar loading is checked through the request
 * tag that the image loader leaves on the row after the main looper runs. Colours are read as the
 * current text colours. Game cards depend on an other_side_pay preference that is stored before
 * binding.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GameBean;
import com.melrolor.jgl.bean.GuardBean;
import com.melrolor.jgl.bean.GuardListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuardGameAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();

    /**
     * Reads the resolved ARGB text colour of one view in a shown row.
     */
    private int textColor(int position, int id) {
        return ((TextView) host.row(position).findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void guardListLoadsOnlyTheAvatarsThatAreSet() {
        GuardListAdapter adapter = new GuardListAdapter();
        adapter.setNewData(list("[{avatar:'file:///sdcard/guard.png'},{avatar:''}]", GuardListBean[].class));
        host.show(adapter);
        // Running the main looper lets posted loads start, so the tag check sees the request.
        shadowOf(Looper.getMainLooper()).idle();

        // The image loader keeps its request on the view it loads into.
        assertNotNull(host.row(0).getTag());
        // An empty avatar starts no load, so that row keeps a null tag.
        assertNull(host.row(1).getTag());
    }

    @Test
    public void guardPlansColourTheCheckedOne() {
        GuardListAdapter2 adapter = new GuardListAdapter2();
        adapter.setNewData(list("[{title:'月守护',coin:'300'},{title:'年守护',coin:'3000'}]", GuardBean.ListBean[].class));
        host.show(adapter);
        // checkFirst comes after show, so host.layout is needed to rebind. After it, the checked
        // plan's title and coin are white and the other title is 0xFF9CE3FF.
        adapter.checkFirst();
        host.layout();

        assertEquals("月守护", host.text(0, R.id.tv_guard_title));
        assertEquals("3000", host.text(1, R.id.gold_num_tv));
        assertEquals(0xFFFFFFFF, textColor(0, R.id.tv_guard_title));
        assertEquals(0xFFFFFFFF, textColor(0, R.id.gold_num_tv));
        assertEquals(0xFF9CE3FF, textColor(1, R.id.tv_guard_title));
    }

    @Test
    public void gameCardsTakeTheirTypesStyleAndTellWhoPays() {
        // Stored before show because the tip is built at bind time: with other_side_pay 1, the tip
        // says the other side spends the card's coin, 5 here.
        PrefsHelper.getInstance().putString("other_side_pay", "1");
        GameAdapter adapter = new GameAdapter();
        adapter.setNewData(list("[{game_type:'0',content:'猜拳',rule:'三局两胜',coin:'5'},{game_type:'1',content:'真心话',coin:'8'}]",
                GameBean[].class));
        List<Integer> sent = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> sent.add(position));
        host.show(adapter);

        assertEquals("猜拳", host.text(0, R.id.content_tv));
        assertEquals("三局两胜", host.text(0, R.id.rule_tv));
        assertEquals("5", host.text(0, R.id.sum_tv));
        assertEquals("*对方接受将消耗对方5金币", host.text(0, R.id.tv_tip_meidou_amount));
        // game_type 0 and 1 choose different backgrounds and swap which content layout is visible,
        // putting the text in content_tv or content_tv2.
        assertEquals(R.mipmap.icon_video_chat_game_bg, res(host.row(0).findViewById(R.id.iv_background).getBackground()));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.content_layout));
        assertEquals(View.GONE, host.visibility(0, R.id.content_layout_true));
        assertEquals("真心话", host.text(1, R.id.content_tv2));
        assertEquals(R.mipmap.icon_video_chat_true_bg, res(host.row(1).findViewById(R.id.iv_background).getBackground()));
        assertEquals(View.GONE, host.visibility(1, R.id.content_layout));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.content_layout_true));
        // The send button reports its position through the child click listener.
        host.row(1).findViewById(R.id.send_btn).performClick();
        assertEquals(List.of(1), sent);
    }
}
