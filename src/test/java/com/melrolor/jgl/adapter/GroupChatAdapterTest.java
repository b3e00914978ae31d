/*
 * Robolectric test for GroupChatAdapter. groupMessage builds a MessageSocketBean from a fixed
 * sender (sex 2, level 35) plus a chosen member_type, and the test feeds one row for each of
 * twelve itemType values. Each row is read back by position and view id from a RecyclerHost.
 * Picture widths are computed from the display density with the rounding the expected values spell
 * out.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.background;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MessageSocketBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupChatAdapterTest {

    /**
     * The data fragment is appended after create_at and a comma, so it must be one or more JSON
     * members. member_type is spliced inside quotes, so it arrives as a string.
     */
    static MessageSocketBean groupMessage(int type, String member, String data) {
        return new GsonHelper().fromJson("{\"itemType\":" + type + ",\"fromUser\":{\"avatar\":\"a.png\",\"sex\":\"2\","
                + "\"age\":\"20\",\"nickname\":\"Ann\",\"level\":\"35\",\"member_type\":\"" + member + "\"},"
                + "\"data\":{\"create_at\":\"1500033600\"," + data + "}}", MessageSocketBean.class);
    }

    @Test
    public void eachOfTheTwelveTypesBindsIntoItsLayout() {
        String gift = "\"info\":{\"name\":\"Rose\",\"icon\":\"g.png\",\"repeat_num\":\"25\",\"to_nickname\":\"Bob\"}";
        List<MessageSocketBean> data = new ArrayList<>();
        data.add(groupMessage(1, "0", "\"msg\":\"mine\""));
        data.add(groupMessage(11, "1", "\"msg\":\"theirs\""));
        data.add(groupMessage(2, "2", "\"info\":{\"image_url\":\"p.png\",\"image_width\":\"900\",\"image_height\":\"300\"}"));
        data.add(groupMessage(12, "2", "\"info\":{\"image_url\":\"p.png\",\"image_width\":\"600\",\"image_height\":\"800\"}"));
        data.add(groupMessage(3, "2", "\"info\":{\"voice_time\":\"10\"}"));
        data.add(groupMessage(13, "2", "\"info\":{\"voice_time\":\"ten\"}"));
        data.add(groupMessage(4, "2", gift));
        data.add(groupMessage(14, "2", gift));
        data.add(groupMessage(5, "2", "\"msg\":\"rules changed\""));
        data.add(groupMessage(15, "2", "\"msg\":\"welcome\""));
        // Here info is a JSON string rather than an object, and the adapter reads the link out of
        // it into tv_href.
        data.add(groupMessage(66, "2", "\"msg\":\"see the rules\",\"info\":\"{\\\"link\\\":\\\"rules.html\\\"}\""));
        data.add(groupMessage(77, "2", "\"msg\":\"Ann recalled a message\""));
        RecyclerHost host = new RecyclerHost();
        host.show(new GroupChatAdapter(data, host.activity));
        float density = host.activity.getResources().getDisplayMetrics().density;

        assertEquals("mine", host.text(0, R.id.content));
        // member_type 0 labels the row 群主 with the admin background, 1 labels it 管理, and 2 hides
        // the label, as rows 0 to 2 assert.
        assertEquals("群主", host.text(0, R.id.tv_type));
        assertEquals(R.drawable.bg_group_user_admin, background(host.row(0).findViewById(R.id.tv_type)));
        assertEquals("2017-07-14", host.text(0, R.id.time));
        assertEquals(R.drawable.bg_woman_sex_age, background(host.row(0).findViewById(R.id.ll_sex_age)));
        // Sex 2 picks the female age badge, and level 35 with that sex picks bg_level_female_3.
        assertEquals(R.drawable.bg_level_female_3, background(host.row(0).findViewById(R.id.tv_level)));
        assertEquals("theirs", host.text(1, R.id.content));
        assertEquals("管理", host.text(1, R.id.tv_type));
        assertEquals(View.GONE, host.visibility(2, R.id.tv_type));
        // A 900 by 300 picture takes the fixed 141 dp width. A 600 by 800 one keeps its ratio
        // against 112 dp: at density 1, 112 * 600 / 800 = 84 px.
        assertEquals((int) (141 * density + 0.5f), host.row(2).findViewById(R.id.content).getLayoutParams().width);
        assertEquals((int) ((int) (112 * density + 0.5f) * 600 * 1.0 / 800),
                host.row(3).findViewById(R.id.content).getLayoutParams().width);
        assertEquals("10″", host.text(4, R.id.content));
        // voice_time "ten" is not a number; the row still binds, with an empty duration and the
        // sender name shown.
        assertEquals("", host.text(5, R.id.content));
        assertEquals("Ann", host.text(5, R.id.tv_name));
        for (int position = 6; position <= 7; position++) {
            // Both gift types bind the name, the recipient and two digit images for repeat_num 25
            // into the same view ids.
            assertEquals("【Rose】", host.text(position, R.id.gift_name));
            assertEquals("Bob", host.text(position, R.id.tv_other_name));
            assertEquals(2, ((LinearLayout) host.row(position).findViewById(R.id.ll_number)).getChildCount());
        }
        assertEquals("rules changed", host.text(8, R.id.tv_notice));
        assertEquals("welcome", host.text(9, R.id.tv_notice));
        assertEquals("see the rules", host.text(10, R.id.tv_content));
        assertEquals("rules.html", host.text(10, R.id.tv_href));
        assertEquals("Ann recalled a message", host.text(11, R.id.tv_content));
    }
}
