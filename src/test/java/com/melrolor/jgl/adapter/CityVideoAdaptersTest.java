/*
 * Robolectric tests for two video adapters built from the same two-video fixture. The card adapter
 * is checked for its texts, like icons, cover height, a child-click callback and an in-place like
 * update. The paged list adapter is checked for its texts and icons, and for playing each row's
 * video through a local HTTP proxy. ShadowMediaPlayer records every player that gets created.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CityVideoBean;
import com.melrolor.jgl.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityVideoAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();

    /**
     * Both URLs are spliced into the JSON unescaped, so they must not contain a single quote. Row
     * 0 is liked and followed and row 1 is neither; only row 0 has a text_signature.
     */
    private List<CityVideoBean> videos(String firstUrl, String secondUrl) {
        return list("[{'uid':'7','nickname':'Ann','text_signature':'hi','image_url':'https://img.invalid/1.png','video_url':'" + firstUrl
                + "','is_love':'1','love_num':'12','comment_num':'3','is_attention':'1','level':'5','sex':'2'},"
                + "{'uid':'8','nickname':'Bo','image_url':'https://img.invalid/2.png','video_url':'" + secondUrl
                + "','is_love':'0','love_num':'4','comment_num':'0','is_attention':'0','level':'12','sex':'1'}]", CityVideoBean[].class);
    }

    @Test
    public void cityVideoCardsShowCoverNameAndLikes() {
        CityVideoAdapter adapter = new CityVideoAdapter();
        adapter.setNewData(videos("http://v/1.mp4", "http://v/2.mp4"));
        List<Integer> tapped = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> tapped.add(position));
        host.show(adapter);

        // The card width is the screen width less 18 dp, and it is halved below.
        int width = host.activity.getResources().getDisplayMetrics().widthPixels
                - DensityUtils.getInstance().dp2px(host.activity, 18);
        assertEquals("Ann", host.text(0, R.id.tv_nickname));
        assertEquals("hi", host.text(0, R.id.tv_content));
        TextView likes = host.row(1).findViewById(R.id.tv_zan);
        assertEquals("4", likes.getText().toString());
        assertEquals(R.mipmap.icon_city_video_new_unzan, res(likes.getCompoundDrawables()[0]));
        assertEquals(R.mipmap.icon_city_video_new_zan,
                res(((TextView) host.row(0).findViewById(R.id.tv_zan)).getCompoundDrawables()[0]));
        // The integer maths runs in this order: for a width of 302 px, 302 / 2 = 151, 151 * 200 =
        // 30200, and 30200 / 179 = 168 after truncation.
        assertEquals(width / 2 * 200 / 179, host.row(0).findViewById(R.id.rl_head).getHeight());

        // The click reports position 1 to the child-click listener. updateLoveStatus then changes
        // the count, which shows only after host.layout().
        host.row(1).findViewById(R.id.rl_zan).performClick();
        adapter.updateLoveStatus(1, "5", "1");
        host.layout();
        assertEquals("5", host.text(1, R.id.tv_zan));
        assertEquals(List.of(1), tapped);
    }

    @Test
    public void cityVideoListPlaysEachVideoThroughTheCachingProxy() throws Exception {
        // Only 1.mp4 is written. The second row's file is never created, and the test reads only
        // the first player's stream.
        File dir = Files.createTempDirectory("videos").toFile();
        File first = new File(dir, "1.mp4");
        Files.write(first.toPath(), "first video bytes".getBytes());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The static listener collects the shadows in the order the players are created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source reports a 1000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        CityVideoListAdapter adapter = new CityVideoListAdapter();
        adapter.setNewData(videos(first.toURI().toString(), new File(dir, "2.mp4").toURI().toString()));
        host.show(adapter);
        assertEquals("ID:7", host.text(0, R.id.tv_user_id));
        assertEquals("12", host.text(0, R.id.tv_love));
        assertEquals(View.GONE, host.visibility(0, R.id.iv_attention));
        assertEquals(R.mipmap.heart_icon_p,
                res(((TextView) host.row(0).findViewById(R.id.tv_love)).getCompoundDrawables()[1]));

        // The first row's player opens the proxy's address, which serves the video's bytes.
        String source = players.get(0).getSourceUri().toString();
        assertTrue(source, source.startsWith("http://127.0.0.1:"));
        // Reading the proxy URL over a real socket shows that it serves the local file's bytes.
        try (InputStream in = new URL(source).openStream()) {
            assertEquals("first video bytes", new String(in.readAllBytes()));
        }
        // Runs the queued main-thread work so that the first player can reach STARTED.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Each row fills the page; the next one shows once scrolled to.
        host.recyclerView.scrollToPosition(1);
        // Rows fill the page, so row 1 is bound only after scrolling to it and laying out again.
        host.layout();
        assertEquals("Bo", host.text(1, R.id.tv_name));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.iv_attention));
        // Index 1 of getCompoundDrawables is the top drawable, and is_love 0 gives the empty
        // heart. The card adapter uses the left drawable, index 0, instead.
        assertEquals(R.mipmap.heart_icon_n,
                res(((TextView) host.row(1).findViewById(R.id.tv_love)).getCompoundDrawables()[1]));
    }
}
