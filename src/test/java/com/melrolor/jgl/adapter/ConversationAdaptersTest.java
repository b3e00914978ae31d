/*
 * Robolectric tests for three conversation-list adapters, checked through a RecyclerHost. Rows are
 * parsed one JSON object at a time into FriendGreetBean, and itemType selects each row's layout.
 * The tests check unread counts capped at 99+, name truncation, VIP and auth badges, time and city
 * texts, and that rebinding a reused row clears a picture it showed before. The last test builds
 * TalkPeopleBean rows by hand for the talk adapter.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.background;
import static com.melrolor.jgl.adapter.Rows.drawable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FriendGreetBean;
import com.melrolor.jgl.refoctbean.TalkPeopleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConversationAdaptersTest {

    /**
     * Each string must be one JSON object for a single FriendGreetBean, and the argument order
     * becomes the row order.
     */
    static List<FriendGreetBean> rows(String... json) {
        List<FriendGreetBean> rows = new ArrayList<>();
        for (String row : json) {
            rows.add(new GsonHelper().fromJson(row, FriendGreetBean.class));
        }
        return rows;
    }

    @Test
    public void greetingsShowPeopleAndGroups() {
        // Row 0 has a 16-character nickname and 150 unread messages, and row 1 is itemType 1 with
        // a title and a tag. Row 2 is a muted group with at set, and rows 3 and 4 have no avatar.
        List<FriendGreetBean> data = rows(
                "{\"itemType\":0,\"avatar_frame\":\"1\",\"msg_count\":\"150\",\"avatar\":\"a.png\",\"level\":\"12\",\"is_svip\":\"1\","
                        + "\"istop\":\"0\",\"nickname\":\"abcdefghijklmnop\",\"last_msg\":\"<[回复消息得积分]>\",\"user_type\":\"2\","
                        + "\"address_book_type\":\"3\",\"city\":\"Hangzhou\"}",
                "{\"itemType\":1,\"recommend_tag\":\"new\",\"msg_count\":\"7\",\"is_vip\":\"1\",\"is_svip\":\"0\",\"istop\":\"1\","
                        + "\"last_msg\":\"see you\",\"address_book_type\":\"5\",\"title\":\"Notices\",\"create_at\":\"昨天\",\"user_type\":\"1\"}",
                "{\"itemType\":2,\"avatar\":\"g.png\",\"msg_count\":\"4\",\"nickname\":\"Hikers\",\"at\":\"1\",\"last_msg\":\"go [微笑]\","
                        + "\"member_num\":\"30\",\"dont_disturb\":\"1\",\"istop\":\"0\"}",
                "{\"itemType\":0,\"nickname\":\"Nobody\",\"istop\":\"0\",\"address_book_type\":\"3\"}",
                "{\"itemType\":2,\"nickname\":\"Walkers\",\"istop\":\"0\"}");
        RecyclerHost host = new RecyclerHost();
        FriendGreetAdapter adapter = new FriendGreetAdapter(data, host.activity);
        host.show(adapter);

        assertEquals(R.mipmap.icon_header_zi, background(host.row(0).findViewById(R.id.rl_img_bg)));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_tag));
        // 150 is above 99, so the count shows as 99+ on its own background resource.
        assertEquals("99+", host.text(0, R.id.tv_number));
        assertEquals(R.drawable.friend_number_99, background(host.row(0).findViewById(R.id.tv_number)));
        assertEquals("12", host.text(0, R.id.tv_level));
        assertEquals(R.mipmap.icon_mine_svip, drawable(host.row(0).findViewById(R.id.vip_flag_img)));
        assertEquals(View.GONE, host.visibility(0, R.id.img_top));
        // The 16-character nickname keeps its first 12 characters followed by three dots.
        assertEquals("abcdefghijkl...", host.text(0, R.id.tv_name));
        // The bracketed last_msg is split over two views: tv_message gets the text with the
        // opening bracket, and tv_message_hint gets the closing one.
        assertEquals("[ 回复得积分", host.text(0, R.id.tv_message));
        assertEquals(" ]", host.text(0, R.id.tv_message_hint));
        // Row 0 has no create_at, yet a fixed time text is expected.
        assertEquals("刚刚", host.text(0, R.id.tv_time));
        // user_type 2 shows the auth mark, and address_book_type 3 with a city shows tv_city. Row
        // 1 has user_type 1 and address_book_type 5, so it shows neither.
        assertEquals(View.VISIBLE, host.visibility(0, R.id.imgV_auth));
        assertEquals("Hangzhou", host.text(0, R.id.tv_city));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_c));

        // For itemType 1, tv_name takes title and tv_time takes create_at as given.
        assertEquals("new", host.text(1, R.id.tv_tag));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.tv_tag));
        assertEquals("7", host.text(1, R.id.tv_number));
        assertEquals(R.mipmap.icon_mine_vip, drawable(host.row(1).findViewById(R.id.vip_flag_img)));
        assertEquals("Notices", host.text(1, R.id.tv_name));
        assertEquals("see you", host.text(1, R.id.tv_message));
        assertEquals("昨天", host.text(1, R.id.tv_time));
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_auth));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_city));

        // The group's last_msg is expected as raw text, with the bracket token kept.
        assertEquals("Hikers", host.text(2, R.id.tv_name));
        assertEquals(View.VISIBLE, host.visibility(2, R.id.tv_user_call));
        assertEquals("go [微笑]", host.text(2, R.id.tv_message));
        assertEquals("30", host.text(2, R.id.tv_user_nums));
        assertEquals(View.VISIBLE, host.visibility(2, R.id.imgV_mute_logo));
        // dont_disturb 1 shows the mute logo and hides the unread count, even though msg_count is
        // 4.
        assertEquals(View.GONE, host.visibility(2, R.id.tv_number));

        // rows without an avatar, bound into rows that showed another picture, show none
        for (int row = 3; row < 5; row++) {
            ImageView avatar = host.row(row).findViewById(R.id.iv_img);
            // Puts a picture and the auth mark on the row first, so the checks below prove that
            // binding clears them, not that they were never set.
            avatar.setImageResource(R.mipmap.custome_service);
            host.row(row).findViewById(R.id.imgV_auth).setVisibility(View.VISIBLE);
            // Binds the same position into the same holder again, the way a RecyclerView reuses a
            // row.
            adapter.bindViewHolder(host.holder(row), row);
            assertNull(avatar.getDrawable());
        }
        // Only row 4, a group with no user_type, is checked for the auth mark.
        assertEquals(View.GONE, host.visibility(4, R.id.imgV_auth));
    }

    @Test
    public void conversationRowsShowBadgesAndUnreadCounts() {
        List<FriendGreetBean> data = rows(
                "{\"itemType\":0,\"uid\":\"10000\",\"avatar\":\"a.png\",\"msg_count\":\"5\",\"level\":\"8\",\"sex\":\"2\","
                        + "\"onlineStatus\":\"1\",\"is_vip\":\"1\",\"is_svip\":\"0\",\"istop\":\"1\",\"nickname\":\"Service\","
                        + "\"last_msg\":\"hello\",\"address_book_type\":\"2\",\"update_at\":\"09:30\",\"user_type\":\"2\",\"heat\":\"0\"}",
                "{\"itemType\":22,\"avatar\":\"g.png\",\"msg_count\":\"120\",\"nickname\":\"Runners\",\"last_msg\":\"ok\","
                        + "\"member_num\":\"12\",\"dont_disturb\":\"0\",\"istop\":\"0\"}",
                "{\"itemType\":0,\"uid\":\"3\",\"level\":\"4\",\"nickname\":\"Cy\"}");
        RecyclerHost host = new RecyclerHost();
        host.show(new FriendListAdapter2(data, host.activity));

        assertEquals(View.GONE, host.visibility(0, R.id.tv_tag));
        assertEquals("5", host.text(0, R.id.tv_number));
        // Row 0 has uid 10000 and an avatar URL, yet the expected picture is the custome_service
        // resource.
        assertEquals(R.mipmap.custome_service, drawable(host.row(0).findViewById(R.id.iv_img)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_level));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.imgV_online));
        assertEquals(R.mipmap.icon_mine_vip, drawable(host.row(0).findViewById(R.id.vip_flag_img)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.img_top));
        // address_book_type 2 puts a fixed bracketed label in front of last_msg.
        assertEquals("[看过你]hello", host.text(0, R.id.tv_message));
        assertEquals("09:30", host.text(0, R.id.tv_time));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.imgV_auth));

        // In this adapter itemType 22 is a group row. 120 unread shows as 99+, and with
        // dont_disturb 0 the count stays visible and the mute logo is hidden.
        assertEquals("99+", host.text(1, R.id.tv_number));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.tv_number));
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_mute_logo));
        assertEquals("12", host.text(1, R.id.tv_user_nums));
        assertEquals(View.VISIBLE, host.visibility(2, R.id.tv_level));
    }

    @Test
    public void talkRowsShowGradeBadgeAndTags() {
        // The anchor has user_type 2, level 5, unread messages, is_svip and quality_anchor set.
        // The second user leaves these unset and has msg_count 0.
        TalkPeopleBean anchor = new TalkPeopleBean();
        anchor.level = "5";
        anchor.user_type = "2";
        anchor.nickname = "Mia";
        anchor.last_msg = "hi";
        anchor.msg_count = "3";
        anchor.is_svip = "1";
        anchor.quality_anchor = "1";
        // Each bean gets its own Badge before the adapter binds it.
        anchor.badge = new q.rorbin.badgeview.Badge();
        TalkPeopleBean user = new TalkPeopleBean();
        user.nickname = "Leo";
        user.msg_count = "0";
        user.badge = new q.rorbin.badgeview.Badge();
        RecyclerHost host = new RecyclerHost();
        host.show(new FriendTalkAdapter(Arrays.asList(anchor, user), host.activity));

        assertEquals("5", host.text(0, R.id.grade_view));
        // Level 5 with user_type 2 is expected on the bg_level_female_1 background.
        assertEquals(R.drawable.bg_level_female_1, background(host.row(0).findViewById(R.id.grade_view)));
        assertEquals("Mia", host.text(0, R.id.tv_name));
        assertEquals("3", host.text(0, R.id.tv_number));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_number));
        assertEquals(R.mipmap.super_vip_flag, drawable(host.row(0).findViewById(R.id.vip_flag_img)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.anchor_type_tv));

        // With level and flags unset and msg_count 0, every badge view in row 1 is expected to be
        // GONE.
        assertEquals(View.GONE, host.visibility(1, R.id.grade_view));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_number));
        assertEquals(View.GONE, host.visibility(1, R.id.vip_flag_img));
        assertEquals(View.GONE, host.visibility(1, R.id.anchor_type_tv));
    }
}
