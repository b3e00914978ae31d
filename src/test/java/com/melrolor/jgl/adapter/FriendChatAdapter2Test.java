/*
 * Robolectric test that feeds FriendChatAdapter2 one message for each of eleven itemType values,
 * shows them in a RecyclerHost and reads each row back by position and view id. The messages come
 * from FriendChatAdapterTest.message. A video frame is registered with the shadow media retriever
 * before the adapter exists, so the v.mp4 row can find a cover while the short.mp4 row has none.
 * Expected sizes repeat the same rounding on the activity's display density.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.FriendChatAdapterTest.message;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ApiServerRule;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.MyCustomeChatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendChatAdapter2Test {

    @Test
    public void eachMessageTypeBindsIntoItsLayout() throws InterruptedException {
        // Only v.mp4 gets a frame: this 4x4 bitmap becomes the cover that the last step waits for.
        ShadowMediaMetadataRetriever.addFrame("v.mp4", new HashMap<>(), 10000000,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        List<MyCustomeChatBean> data = new ArrayList<>();
        data.add(message(33, "\"msg\":\"hello\",\"show_diamond\":\"1\",\"diamond\":\"8\""));
        data.add(message(35, "\"info\":{\"voice_time\":\"15\"}"));
        data.add(message(18, "\"diamond\":\"2\",\"info\":{\"name\":\"Rose\",\"icon\":\"g.png\"}"));
        data.add(message(8, "\"info\":{\"name\":\"Rose\",\"icon\":\"g.png\"}"));
        data.add(message(10, "\"info\":{\"image_url\":\"p.png\",\"image_width\":\"300\",\"image_height\":\"400\"}"));
        data.add(message(43, "\"info\":{\"message\":\"missed call\"}"));
        data.add(message(16, "\"info\":{\"image_url\":\"b.png\",\"status\":\"1\"}"));
        data.add(message(53, "\"info\":{\"message\":\"video 00:30\"}"));
        data.add(message(69, "\"info\":{\"video_url\":\"v.mp4\"}"));
        data.add(message(66, "\"msg\":\"be kind\""));
        data.add(message(79, "\"info\":{\"video_url\":\"short.mp4\"}"));
        RecyclerHost host = new RecyclerHost();
        host.show(new FriendChatAdapter2(data, host.activity));
        float density = host.activity.getResources().getDisplayMetrics().density;

        assertEquals("hello", host.text(0, R.id.content));
        // show_diamond 1 with diamond 8 makes tv_price visible with "+8" on row 0, while the voice
        // row, without a diamond, hides it.
        assertEquals("+8", host.text(0, R.id.tv_price));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_price));
        assertEquals("15″", host.text(1, R.id.content));
        // The voice bubble is 39 dp rounded plus voice_time times one dp rounded; at density 1
        // that is 39 + 15 * 1 = 54 px.
        assertEquals((int) (39 * density + 0.5f) + 15 * (int) (density + 0.5f),
                host.row(1).findViewById(R.id.rl_distance).getLayoutParams().width);
        assertEquals(View.GONE, host.visibility(1, R.id.tv_price));
        assertEquals("收到Rosex1", host.text(2, R.id.content));
        assertEquals("+2", host.text(2, R.id.tv_price));
        assertEquals("送出礼物【Rose】", host.text(3, R.id.content));
        // The picture keeps its 300:400 ratio against a 112 dp side: at density 1, 112 * 300 / 400
        // = 84 px wide.
        assertEquals((int) ((int) (112 * density + 0.5f) * 300 * 1.0 / 400),
                host.row(4).findViewById(R.id.content).getLayoutParams().width);
        assertEquals("missed call", host.text(5, R.id.content));
        assertEquals(View.GONE, host.visibility(6, R.id.content));
        assertEquals("video 00:30", host.text(7, R.id.content));
        assertEquals("2017-07-14", host.text(8, R.id.time));
        assertEquals("be kind", host.text(9, R.id.tv_content));
        // a video with no frame still binds; the cover comes from the video's frame
        assertEquals("2017-07-14", host.text(10, R.id.time));
        ImageView cover = host.row(8).findViewById(R.id.content);
        // The cover is set asynchronously, so the test polls until row 8's image holds a drawable
        // instead of checking at once.
        ApiServerRule.await(() -> cover.getDrawable() != null);
    }
}
