/*
 * Robolectric tests check that the video and photo page adapters bind their rows and play video
 * when shown in a shared RecyclerHost. setUp writes two small files to a temporary directory and
 * puts their file URIs into the JSON rows. It also registers a ShadowMediaPlayer create listener,
 * so each player an adapter creates is appended to players in creation order. Each test hands
 * parsed beans to setNewData, shows the adapter, and idles the main looper where playback is
 * posted. It then reads row views and the recorded players. The love test polls the ApiServerRule
 * server with await until the row rebinds with the server's result.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.res;
import static com.melrolor.jgl.adapter.Rows.list;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;
import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.common.sns.bean.MyPhotoItemBean;
import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;
import com.norbevia.majiabao.common.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayAdaptersTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");
    /**
     * JUnit builds a new test instance per test, so each test gets its own host and players list.
     */
    private final RecyclerHost host = new RecyclerHost();
    /**
     * Filled by the create listener registered in setUp, so index 0 is the first player any
     * adapter created and the last index is the newest.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private String firstVideo;
    private String secondVideo;

    @Before
    public void setUp() throws Exception {
        // The distinct byte contents let a later assertion tell which video a player is reading,
        // whatever path it was given.
        File dir = Files.createTempDirectory("videos").toFile();
        Files.write(new File(dir, "1.mp4").toPath(), "first video".getBytes());
        Files.write(new File(dir, "2.mp4").toPath(), "second video".getBytes());
        // These are file: URIs, so the adapters read local files rather than fetching from a
        // network host.
        firstVideo = new File(dir, "1.mp4").toURI().toString();
        secondVideo = new File(dir, "2.mp4").toURI().toString();
        // The listener is static on ShadowMediaPlayer, so it is registered again in every setUp to
        // point at this instance's players list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source reports a 1000 ms duration and a zero preparation delay, so preparing
        // completes at once and a player can reach STARTED when the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private List<MyVideoItemBean> videos() {
        // The first row carries a signature, a cover image and loved state with counts; the second
        // has only uid, video and zero counts, covering rows with missing fields.
        return list("[{'uid':'5','text_signature':'hi','videoUrl':'" + firstVideo
                + "','imageUrl':'https://img.invalid/1.jpg','isLove':'1','loveNum':'9','commentNum':'2'},"
                + "{'uid':'5','videoUrl':'" + secondVideo + "','isLove':'0','loveNum':'0','commentNum':'0'}]", MyVideoItemBean[].class);
    }

    private static UserInfoBean owner() {
        // relation_attention '0' is the not-followed state that the follow icon assertion starts
        // from.
        return list("[{'nickname':'晴天','level':'12','sex':'2','relation_attention':'0'}]", UserInfoBean[].class).get(0);
    }

    /** Shows the page adapter and checks that its first page plays, in a loop, the first video's cached file. */
    private void assertPlaysTheCachedFile(BaseRecyclerAdapter adapter) throws Exception {
        adapter.setNewData(videos());
        host.show(adapter);
        // Playback is started from posted work, so the queue must drain before any player exists
        // in players.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = players.get(0);
        Uri source = player.getSourceUri();
        // The source is read back from the player rather than compared with firstVideo, so the
        // adapter may play a copy; only the bytes must match the first file.
        assertArrayEquals("first video".getBytes(), Files.readAllBytes(new File(source.getPath()).toPath()));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(View.VISIBLE, host.visibility(0, R.id.img_play));
    }

    @Test
    public void videoCoverPagesPlayTheCachedVideo() throws Exception {
        assertPlaysTheCachedFile(new VideoCoverPlayAdapter());
    }

    @Test
    public void aPageSwipedAwayAndBackPlaysAgain() throws Exception {
        assertPlaysTheCachedFile(new VideoCoverPlayAdapter());
        // The row View is kept to show later that the same instance is reattached rather than
        // inflated anew.
        View page = host.row(0);
        host.recyclerView.scrollToPosition(1);
        host.layout();
        // After scrolling to page 1 and laying out, page 0's view is detached, so its parent is
        // null.
        assertEquals(null, page.getParent());
        host.recyclerView.scrollToPosition(0);
        host.layout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, host.row(0));
        // Rebinding page 0 creates a fresh player, so the newest one is checked: same source as
        // the first player, and started again.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(players.get(0).getSourceUri(), player.getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void videoThumbPagesPlayTheCachedVideo() throws Exception {
        assertPlaysTheCachedFile(new VideoThumbPlayAdapter());
    }

    @Test
    public void personalVideosShowTheOwnerAndPlayThroughTheProxy() {
        PersonalVideoAdapter adapter = new PersonalVideoAdapter();
        adapter.setUserInfo(owner());
        // The owner uid matches both rows' uid '5'.
        adapter.setOwnerUid("5");
        adapter.setNewData(videos());
        host.show(adapter);
        assertEquals("晴天", host.text(0, R.id.tv_name));
        // The id text is "ID:" followed by the row's uid.
        assertEquals("ID:5", host.text(0, R.id.tv_user_id));
        assertEquals("9", host.text(0, R.id.tv_love));
        assertEquals(R.mipmap.icon_live_follow, res(((ImageView) host.row(0).findViewById(R.id.iv_attention)).getDrawable()));
        // Unlike the cover and thumb adapters, this adapter hands the player a loopback HTTP
        // address instead of the file URI.
        String source = players.get(0).getSourceUri().toString();
        assertTrue(source, source.startsWith("http://127.0.0.1:"));

        // The follow state changes through the setter, and a layout pass rebinds the row with the
        // followed icon.
        adapter.setFollowed(true);
        host.layout();
        assertEquals(R.mipmap.icon_live_followed, res(((ImageView) host.row(0).findViewById(R.id.iv_attention)).getDrawable()));
    }

    @Test
    public void personalPhotosBindInRestrictedModeBeforeTheirOwnerIsKnown() {
        // The flag is set before the adapter exists, and no user info or owner uid is given, so
        // binding must cope with an unknown owner.
        PrefsHelper.getInstance().putString("restricted_mode", "1");
        PersonalPhotoAdapter2 adapter = new PersonalPhotoAdapter2();
        adapter.setNewData(list("[{'id':'1','uid':'1','isLove':'0','loveNum':'0','commentNum':'3'}]", MyPhotoItemBean[].class));
        host.show(adapter);
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_call_video));
    }

    @Test
    public void doubleTappingAPersonalPhotoLovesItOnTheServer() throws Exception {
        PersonalPhotoAdapter2 adapter = new PersonalPhotoAdapter2();
        adapter.setUserInfo(owner());
        adapter.setOwnerUid("1");
        // The first photo's uid '1' equals the owner uid, which the test pairs with iv_attention
        // being GONE.
        adapter.setNewData(list("[{'id':'1','uid':'1','isLove':'0','loveNum':'0','commentNum':'3'},"
                + "{'id':'2','uid':'5','isLove':'1','loveNum':'2','commentNum':'0'}]", MyPhotoItemBean[].class));
        host.show(adapter);
        assertEquals("晴天", host.text(0, R.id.tv_name));
        assertEquals("3", host.text(0, R.id.tv_comments));
        assertEquals(View.GONE, host.visibility(0, R.id.iv_attention));

        View photo = host.row(0).findViewById(R.id.img_thumb);
        // Two ACTION_UP events at 100 ms and 200 ms event time, with no matching DOWN, are what
        // the row treats as a double tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 10, 10, 0));
        // Right after the tap the fhv view is fully opaque, before any server answer arrives.
        assertEquals(1f, host.row(0).findViewById(R.id.fhv).getAlpha(), 0f);
        // The love request completes on the server asynchronously, so the rows are laid out again
        // on each poll until loveNum has gone from 0 to 1.
        ApiServerRule.await(() -> {
            host.layout();
            return "1".equals(host.text(0, R.id.tv_love));
        });
        // Index 1 of getCompoundDrawables is the top drawable, which switches to the loved icon.
        assertEquals(R.mipmap.icon_person_media_love,
                res(((TextView) host.row(0).findViewById(R.id.tv_love)).getCompoundDrawables()[1]));
    }
}
