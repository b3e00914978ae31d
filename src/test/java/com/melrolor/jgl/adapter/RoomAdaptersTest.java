/*
 * Checks two room adapters. GroupChatAdapter2 is bound through a RecyclerHost with two rooms
 * parsed by GsonHelper, and the test reads the backdrop icon, labels and the nested online-member
 * list with its start margins. LiveImAdapter is a ListView adapter fed six LiveIMMsg messages of
 * different types. The test reads each row's message_tv for its text, colour, colour spans and
 * leading image spans.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.drawable;
import static com.melrolor.jgl.adapter.Rows.show;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GroupChatBean;
import com.melrolor.jgl.bean.LiveIMMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import swb.jgm.ax.DrawableImageSpan;

@RunWith(RobolectricTestRunner.class)
public class RoomAdaptersTest {

    @Test
    public void roomsShowBackdropCountAndOnlineMembers() {
        GsonHelper gson = new GsonHelper();
        // room_type 0 with three online avatars and room_type 3 with none cover both backdrops and
        // the empty nested list.
        List<Object> rooms = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"room_type\":\"0\",\"avatar\":\"h.png\",\"nickname\":\"Kai\",\"title\":\"Night songs\","
                        + "\"client_count\":\"120\",\"online_lists\":[{\"avatar\":\"1.png\"},{\"avatar\":\"2.png\"},{\"avatar\":\"3.png\"}]}",
                        GroupChatBean.ListBean.class),
                gson.fromJson("{\"room_type\":\"3\",\"nickname\":\"Zoe\",\"title\":\"Talk show\",\"client_count\":\"8\","
                        + "\"online_lists\":[]}", GroupChatBean.ListBean.class)));
        RecyclerHost host = new RecyclerHost();
        GroupChatAdapter2 adapter = new GroupChatAdapter2();
        adapter.setNewData(rooms);
        host.show(adapter);

        assertEquals(R.mipmap.sing_song_icon, drawable(host.row(0).findViewById(R.id.iv_backdrop)));
        assertEquals("Kai", host.text(0, R.id.tv_name));
        assertEquals("Night songs", host.text(0, R.id.tv_room_type));
        // The member count is client_count followed by a suffix.
        assertEquals("120人", host.text(0, R.id.tv_people_count));
        RecyclerView online = host.row(0).findViewById(R.id.rv_online);
        assertEquals(3, online.getAdapter().getItemCount());
        ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams)
                online.findViewHolderForAdapterPosition(0).itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams last = (ViewGroup.MarginLayoutParams)
                online.findViewHolderForAdapterPosition(2).itemView.getLayoutParams();
        // The first avatar gets a negative start margin of 8 dp rounded to pixels. At density 1.5
        // that is -(int)(12 + 0.5) = -12, while the last avatar gets 0.
        assertEquals(-(int) (8 * host.activity.getResources().getDisplayMetrics().density + 0.5f), first.getMarginStart());
        assertEquals(0, last.getMarginStart());
        assertEquals(R.mipmap.program_icon, drawable(host.row(1).findViewById(R.id.iv_backdrop)));
        // An empty online_lists gives a nested adapter with no items.
        assertEquals(0, ((RecyclerView) host.row(1).findViewById(R.id.rv_online)).getAdapter().getItemCount());
    }

    @Test
    public void liveMessagesAreStyledByType() {
        GsonHelper gson = new GsonHelper();
        List<LiveIMMsg> messages = new ArrayList<>();
        // The types come in the order 3, 1, 4, 5, 7, 6, and each row index equals its array index.
        for (String json : new String[]{
                "{\"type\":\"3\",\"message\":\"Welcome to the room\"}",
                "{\"type\":\"1\",\"name\":\"Tom\",\"message\":\"hi\",\"is_svip\":\"1\"}",
                "{\"type\":\"4\",\"name\":\"Ann\",\"message\":\"came in\",\"level\":\"12\",\"sex\":\"2\"}",
                "{\"type\":\"5\",\"message\":\"Ann reached level 13\"}",
                "{\"type\":\"7\",\"message\":\"Tom sent a rose\"}",
                "{\"type\":\"6\",\"name\":\"Ann\",\"message\":\"is now level 13\",\"is_vip\":\"1\"}"}) {
            messages.add(gson.fromJson(json, LiveIMMsg.class));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getChildAt below needs all six rows laid out as children of the shown list.
        ListView list = show(new ListView(activity), new LiveImAdapter(activity, messages));
        TextView[] rows = new TextView[messages.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i).findViewById(R.id.message_tv);
        }

        assertEquals("Welcome to the room", rows[0].getText().toString());
        // Type 3 is plain text in a fixed colour.
        assertEquals(Color.parseColor("#5BD5FF"), rows[0].getCurrentTextColor());
        // Type 1 starts with three spaces, the first carrying an image span, then the name and a
        // full-width colon before the message.
        assertEquals("   Tom：hi", rows[1].getText().toString());
        Spanned chat = (Spanned) rows[1].getText();
        ForegroundColorSpan[] colours = chat.getSpans(0, chat.length(), ForegroundColorSpan.class);
        // The first colour span ends at 7 (three spaces, three name characters and the colon), so
        // it covers the prefix and name; the second colours the message.
        assertEquals(7, chat.getSpanEnd(colours[0]));
        assertEquals(Color.parseColor("#FFFFFF"), colours[1].getForegroundColor());
        assertEquals(1, chat.getSpans(0, 1, DrawableImageSpan.class).length);
        // Types 4 and 6 start with one space carrying an image span before the name.
        assertEquals(" Ann came in", rows[2].getText().toString());
        assertEquals(1, ((Spanned) rows[2].getText()).getSpans(0, 1, DrawableImageSpan.class).length);
        // Types 5 and 7 have no name and colour the whole row, each in its own colour.
        assertEquals(Color.parseColor("#FFD776"), rows[3].getCurrentTextColor());
        assertEquals(Color.parseColor("#FFDB48"), rows[4].getCurrentTextColor());
        assertEquals(" Ann is now level 13", rows[5].getText().toString());
        assertEquals(1, ((Spanned) rows[5].getText()).getSpans(0, 1, DrawableImageSpan.class).length);
    }
}
