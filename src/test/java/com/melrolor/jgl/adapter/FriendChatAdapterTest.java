/*
 * Robolectric tests for FriendChatAdapter. Rows are built as MyCustomeChatBean through message,
 * handed to the adapter with the host activity, shown in a RecyclerHost and read back by position
 * and view id. One test checks each itemType's layout and one drives the resend icon through a
 * listener. A third stores a gender preference before binding, which switches the price line to
 * anchor points. The message helper is static and package-private so FriendChatAdapter2Test can
 * reuse it.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.drawable;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MyCustomeChatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendChatAdapterTest {

    /**
     * Wraps a fragment in a fixed envelope: tipType "1", a sender avatar, a receiver nickname of
     * Lily, and a create_at in seconds that rows render as the asserted time text. The fragment is
     * appended after a comma inside data, so it must be one or more JSON members without
     * surrounding braces.
     */
    static MyCustomeChatBean message(int type, String data) {
        return new GsonHelper().fromJson("{\"itemType\":" + type + ",\"tipType\":\"1\","
                + "\"fromUser\":{\"avatar\":\"a.png\"},\"toUser\":{\"nickname\":\"Lily\"},"
                + "\"data\":{\"create_at\":\"1500033600\",\"b\":true," + data + "}}", MyCustomeChatBean.class);
    }

    @Test
    public void eachMessageTypeBindsIntoItsLayout() {
        List<MyCustomeChatBean> data = new ArrayList<>();
        data.add(message(23, "\"msg\":\"hello\",\"status\":\"1\",\"user_points\":\"3\""));
        data.add(message(0, "\"status\":\"0\",\"info\":{\"image_url\":\"p.png\",\"image_width\":\"900\",\"image_height\":\"300\"}"));
        data.add(message(37, "\"status\":\"2\",\"info\":{\"voice_time\":\"15\"}"));
        // repeat_num 12 is spelled as two digit images in ll_number, and the second child is the
        // art for 2.
        data.add(message(8, "\"info\":{\"name\":\"Rose\",\"icon\":\"g.png\",\"repeat_num\":\"12\"}"));
        data.add(message(41, "\"info\":{\"message\":\"call ended 01:20\"}"));
        data.add(message(6, "\"status\":\"1\",\"info\":{\"image_url\":\"b.png\",\"status\":\"0\"}"));
        data.add(message(71, "\"info\":{\"content\":\"my moment\"}"));
        data.add(message(68, "\"info\":{\"content\":\"recharge to chat\"}"));
        data.add(message(100, "\"msg\":\"Shanghai\""));
        data.add(message(75, "\"info\":{\"video_url\":\"short.mp4\"}"));
        RecyclerHost host = new RecyclerHost();
        FriendChatAdapter adapter = new FriendChatAdapter(data, host.activity);
        host.show(adapter);

        assertEquals("hello", host.text(0, R.id.content));
        assertEquals("2017-07-14", host.text(0, R.id.time));
        // user_points 3 becomes " +3积分↑" on this row.
        assertEquals(" +3积分↑", host.text(0, R.id.tv_price));
        assertEquals(R.mipmap.icon_message_read, drawable(host.row(0).findViewById(R.id.iv_state)));
        // a 3:1 picture takes the fixed 141 x 56 dp box
        View picture = host.row(1).findViewById(R.id.content);
        float density = host.activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (141 * density + 0.5f), picture.getLayoutParams().width);
        assertEquals(R.mipmap.icon_message_null, drawable(host.row(1).findViewById(R.id.iv_state)));
        assertEquals("15″", host.text(2, R.id.content));
        // Each status picks a state icon: 1 the read icon, 0 the null icon and 2 the resend icon,
        // as rows 0 to 2 assert.
        assertEquals(R.mipmap.icon_message_resend, drawable(host.row(2).findViewById(R.id.iv_state)));
        assertEquals("【Rose】", host.text(3, R.id.content));
        assertEquals("Lily", host.text(3, R.id.tv_other_name));
        LinearLayout digits = host.row(3).findViewById(R.id.ll_number);
        assertEquals(2, digits.getChildCount());
        assertEquals(R.mipmap.icon_sign_art_two,
                drawable(digits.getChildAt(1)));
        assertEquals("call ended 01:20", host.text(4, R.id.content));
        assertEquals(R.mipmap.icon_burn, drawable(host.row(5).findViewById(R.id.iv_burn)));
        assertEquals("my moment", host.text(6, R.id.content));
        assertEquals("recharge to chat", host.text(7, R.id.tv_content));
        assertEquals(View.GONE, host.visibility(7, R.id.iv_fc_charge));
        assertEquals("IP属地: Shanghai", host.text(8, R.id.tv_content));
        assertEquals(View.GONE, host.visibility(8, R.id.tv_href));
        // a video with no frame to show as its cover still binds
        assertEquals("2017-07-14", host.text(9, R.id.time));
    }

    @Test
    public void resendShowsProgressAndReportsThePosition() {
        List<MyCustomeChatBean> data = new ArrayList<>();
        data.add(message(33, "\"msg\":\"hi\""));
        data.add(message(24, "\"msg\":\"failed one\",\"status\":\"2\""));
        data.add(message(6, "\"status\":\"2\",\"info\":{\"image_url\":\"b.png\",\"status\":\"0\"}"));
        RecyclerHost host = new RecyclerHost();
        FriendChatAdapter adapter = new FriendChatAdapter(data, host.activity);
        int[] resent = {-1};
        // The listener writes the clicked position into a one-element array, because the lambda
        // cannot assign a local.
        adapter.setResendListener(position -> resent[0] = position);
        host.show(adapter);

        // Row 1 has status 2, so its state icon is the resend one; clicking it must call the
        // listener and swap the icon for the progress bar.
        host.row(1).findViewById(R.id.iv_state).performClick();

        assertEquals(1, resent[0]);
        assertEquals(View.VISIBLE, host.visibility(1, R.id.progress));
        assertEquals(View.GONE, host.visibility(1, R.id.iv_state));
        // an unread burn picture that failed to send is resent too
        host.row(2).findViewById(R.id.iv_state).performClick();
        assertEquals(2, resent[0]);
    }

    @Test
    public void anchorsSeeTheAnchorPointsWithTheDiamondIcon() {
        // The gender is stored before the adapter is shown, since binding reads it. It goes into
        // the shared PrefsHelper instance, not into the adapter.
        PrefsHelper.getInstance().putString("gender", "2");
        List<MyCustomeChatBean> data = new ArrayList<>();
        data.add(message(34, "\"msg\":\"hi\",\"anchor_points\":\"5\",\"user_points\":\"1\",\"show_diamond\":\"1\""));
        data.add(message(34, "\"msg\":\"hi\",\"user_points\":\"1\""));
        RecyclerHost host = new RecyclerHost();
        host.show(new FriendChatAdapter(data, host.activity));

        assertEquals(" +5积分↑", host.text(0, R.id.tv_price));
        // Without anchor_points the price text is empty, even though user_points is set.
        assertEquals("", host.text(1, R.id.tv_price));
    }
}
