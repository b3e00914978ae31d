/*
 * Tests the adapters for call records, greeting phrases, voices, pictures, the hi list and text
 * choices. Every test gets its own RecyclerHost, and beans are built from relaxed JSON by
 * Rows.list. The checks read text, visibility, text colour and resource ids back from the bound
 * rows. Tests that change a selection after showing the list call layout again, because rows
 * rebind only during a layout pass.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.background;
import static com.melrolor.jgl.adapter.Rows.drawable;
import static com.melrolor.jgl.adapter.Rows.list;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CallRecordBean;
import com.melrolor.jgl.bean.HiBean;
import com.melrolor.jgl.bean.OftenLanguageBean;
import com.melrolor.jgl.bean.socket_bean.OftenPicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallRecordAndPhraseAdaptersTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and list.
     */
    private final RecyclerHost host = new RecyclerHost();

    /**
     * In the first phrase, selected and selectedPlay are true and status is 0. The second has
     * neither flag and status 1, so each adapter can be checked in both states.
     */
    private List<OftenLanguageBean> phrases() {
        return list("[{content:'Hi there',note:'Morning',time:'5',status:'0',selected:true,selectedPlay:true},"
                + "{content:'Nice to meet you',note:'Evening',time:'12',status:'1'}]", OftenLanguageBean[].class);
    }

    /**
     * getCurrentTextColor returns the colour for the current state as an ARGB int, which is
     * compared with the hex constants below.
     */
    static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void messageRecordsShowPeopleAndReportRowClicks() {
        MessageRecordAdapter adapter = new MessageRecordAdapter();
        // The third record leaves out most fields, so binding has to cope with missing values, and
        // its level 4 must still show.
        adapter.setNewData(list("[{nickname:'Amy',onlineStatus:'1',level:'5',sex:'1',is_vip:'1',is_svip:'0',"
                + "createTime:'10:00',heat_text:'Hot'},{nickname:'Bob',onlineStatus:'0',level:'',sex:'2',is_vip:'0',is_svip:'0',createTime:'11:00',heat_text:'Warm'},"
                + "{nickname:'Cy',onlineStatus:'0',level:'4'}]",
                CallRecordBean[].class));
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = position);
        host.show(adapter);

        assertEquals("Amy", host.text(0, R.id.tv_name));
        assertEquals("Hot", host.text(0, R.id.tv_message));
        assertEquals("10:00", host.text(0, R.id.tv_time));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.imgV_online));
        // Amy is vip but not svip, so she gets the vip badge and the name colour 0xFFF75855. Bob
        // is neither, so he gets no badge and 0xFF5F5F63.
        assertEquals("5", host.text(0, R.id.tv_level));
        assertEquals(R.mipmap.icon_mine_vip, drawable(host.row(0).findViewById(R.id.vip_flag_img)));
        assertEquals(0xFFF75855, color(host.row(0), R.id.tv_name));
        assertEquals("Bob", host.text(1, R.id.tv_name));
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_online));
        // An empty level hides the level view, while the third row's level 4 keeps it visible.
        assertEquals(View.GONE, host.visibility(1, R.id.tv_level));
        assertEquals(View.VISIBLE, host.visibility(2, R.id.tv_level));
        assertEquals(View.GONE, host.visibility(1, R.id.vip_flag_img));
        assertEquals(0xFF5F5F63, color(host.row(1), R.id.tv_name));
        // A tap on rl_item reaches the child-click listener with the row position, so the adapter
        // must register that view for child clicks.
        host.row(1).findViewById(R.id.rl_item).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void helloLanguagesShowTheirTexts() {
        host.show(new HelloLanguageAdapter(phrases(), host.activity));
        assertEquals("Hi there", host.text(0, R.id.tv_content));
        assertEquals("Nice to meet you", host.text(1, R.id.tv_content));
    }

    @Test
    public void oftenLanguagesHighlightTheSelectedPhrase() {
        host.show(new OftenLanguageAdapter(phrases(), host.activity));
        assertEquals("Hi there", host.text(0, R.id.content));
        // The selected phrase gets white text on 0xFFFF2E6A. The other phrase gets black text on a
        // transparent background.
        assertEquals(Color.WHITE, color(host.row(0), R.id.content));
        assertEquals(0xFFFF2E6A, ((ColorDrawable) host.row(0).findViewById(R.id.rl_bj).getBackground()).getColor());
        assertEquals(Color.BLACK, color(host.row(1), R.id.content));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) host.row(1).findViewById(R.id.rl_bj).getBackground()).getColor());
    }

    @Test
    public void customLanguagesShowSelectionAndReview() {
        host.show(new OftenLanguageCustomAdapter(phrases(), host.activity));
        // Selection picks the checked or unchecked background, and the waiting icon shows only on
        // the status 0 row.
        assertEquals(R.drawable.bg_say_hi_act_0_checked, background(host.row(0).findViewById(R.id.rl_bj)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.iv_wait_ing));
        assertEquals(R.drawable.bg_say_hi_act_0_un, background(host.row(1).findViewById(R.id.rl_bj)));
        assertEquals(View.GONE, host.visibility(1, R.id.iv_wait_ing));
        assertEquals("Nice to meet you", host.text(1, R.id.content));
    }

    @Test
    public void voicesShowLengthSelectionAndPlayState() {
        OftenVoiceAdapter adapter = new OftenVoiceAdapter(phrases(), host.activity);
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = view.getId() == R.id.iv_play ? position : -2);
        host.show(adapter);

        // The voice row shows the note rather than the content, and the time is followed by "s",
        // so "5" reads "5s".
        assertEquals("Morning", host.text(0, R.id.content));
        assertEquals("5s", host.text(0, R.id.tv_time));
        assertEquals(R.drawable.bg_say_hi_act_0_checked, background(host.row(0).findViewById(R.id.rl_bj)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.iv_wait_ing));
        // The selected row hides its select mark, while the unselected row shows it with
        // sel_check_2.
        assertEquals(View.GONE, host.visibility(0, R.id.iv_select));
        // selectedPlay true shows the playing icon. Without it, the row shows the pause icon.
        assertEquals(R.mipmap.icon_say_hi_playing, drawable(host.row(0).findViewById(R.id.iv_play)));
        assertEquals("12s", host.text(1, R.id.tv_time));
        assertEquals(R.drawable.bg_say_hi_act_0_un, background(host.row(1).findViewById(R.id.rl_bj)));
        assertEquals(R.mipmap.sel_check_2, drawable(host.row(1).findViewById(R.id.iv_select)));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.iv_select));
        assertEquals(R.mipmap.icon_say_hi_pause, drawable(host.row(1).findViewById(R.id.iv_play)));
        host.row(1).findViewById(R.id.iv_play).performClick();
        // The listener stores -2 for any view other than iv_play, so a value of 1 shows the click
        // came from iv_play on row 1.
        assertEquals(1, clicked[0]);
    }

    @Test
    public void picturesShowSelectionAndReviewInSquareCells() {
        // The first picture has longSelected true and status 0, so it shows checkbox_pressed, the
        // un_auth label and the selection cover. The second, with status 1, hides them.
        host.show(new OftenPicAdapter(list("[{url:'',status:'0',longSelected:true},{url:'',status:'1'}]", OftenPicBean[].class)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.img_select));
        assertEquals(R.mipmap.checkbox_pressed, drawable(host.row(0).findViewById(R.id.img_select)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.un_auth_tv));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.view_select_bg));
        assertEquals(View.GONE, host.visibility(1, R.id.img_select));
        assertEquals(View.GONE, host.visibility(1, R.id.un_auth_tv));
        // Cells are square, with each side a third of the screen width less 60dp, using integer
        // division. For example, a 320 px screen at density 1 gives (320 − 60) / 3 = 86.
        int side = (host.activity.getResources().getDisplayMetrics().widthPixels
                - Math.round(60 * host.activity.getResources().getDisplayMetrics().density)) / 3;
        assertEquals(side, host.row(1).getWidth());
        assertEquals(side, host.row(1).getHeight());
    }

    @Test
    public void hiListMarksToggledPeople() {
        HiListAdapter adapter = new HiListAdapter();
        List<HiBean.ListBean> people = list("[{avatar:''},{avatar:''}]", HiBean.ListBean[].class);
        adapter.setNewData(people);
        host.show(adapter);
        // toggleSelect puts row 1's person into the selection, and the layout call redraws that
        // row with icon_hi_select.
        adapter.toggleSelect(1, people.get(1));
        host.layout();
        assertEquals(R.mipmap.icon_hi_select_un, drawable(host.row(0).findViewById(R.id.iv_hi_item_select)));
        assertEquals(R.mipmap.icon_hi_select, drawable(host.row(1).findViewById(R.id.iv_hi_item_select)));
        // A second toggle on the same person removes them, leaving the selection empty.
        adapter.toggleSelect(1, people.get(1));
        host.layout();
        assertEquals(R.mipmap.icon_hi_select_un, drawable(host.row(1).findViewById(R.id.iv_hi_item_select)));
        assertEquals(0, adapter.getSelected().size());
    }

    @Test
    public void popTextsHideTheLastLine() {
        host.show(new PopTextAdapter(Arrays.asList("Copy", "Report", "Block")));
        assertEquals("Report", host.text(1, R.id.tv_text));
        // Only the last row hides its divider, here the third of three.
        assertEquals(View.VISIBLE, host.visibility(1, R.id.view_line));
        assertEquals("Block", host.text(2, R.id.tv_text));
        assertEquals(View.GONE, host.visibility(2, R.id.view_line));
    }

    @Test
    public void selectTextsHighlightTheSelectedOne() {
        SelectTextAdapter adapter = new SelectTextAdapter();
        adapter.setNewData(Arrays.asList("Too slow", "Rude"));
        host.show(adapter);
        // Selecting position 1 after showing the list needs a new layout to rebind. The chosen row
        // then gets the select background and 0xFF05A7FF text, and the other row keeps the
        // unselected look.
        adapter.setSelectedPosition(1);
        host.layout();
        assertEquals(R.drawable.bg_item_text_un_select, background(host.row(0).findViewById(R.id.tv_text)));
        assertEquals(0xFF5F5F63, color(host.row(0), R.id.tv_text));
        assertEquals(R.drawable.bg_item_text_select, background(host.row(1).findViewById(R.id.tv_text)));
        assertEquals(0xFF05A7FF, color(host.row(1), R.id.tv_text));
        assertEquals("Rude", host.text(1, R.id.tv_text));
    }
}
