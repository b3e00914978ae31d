/*
 * Checks six nearby-people and recommendation adapters by binding parsed NearbyBean fixtures into
 * a RecyclerHost, then reading each row's text, visibility and drawables. Row 0 is the ANN fixture
 * in every test: online, leveled, with tags and a profession. Most tests put BEA in row 1:
 * offline, with no level and with a greeting tip. Click tests attach childClicks before clicking
 * and compare the recorded entries, which have the form id@position. One test also counts running
 * animators through AnimationHandler to check that a bound row keeps a single animation.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.background;
import static com.melrolor.jgl.adapter.Rows.bean;
import static com.melrolor.jgl.adapter.Rows.childClicks;
import static com.melrolor.jgl.adapter.Rows.image;
import static org.junit.Assert.assertEquals;

import android.animation.AnimationHandler;
import android.view.View;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.NearbyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleAdaptersTest {
    /**
     * sex 1 and level 12 feed the level badge, and tags supplies the first tag that
     * NearbyUserAdapter shows.
     */
    private static final String ANN = "{'nickname':'Ann','sex':'1','age':'24','level':'12','distance':'>1.5km',"
            + "'online_status':'1','quality_anchor':'1','text_signature':'hi','dating':'coffee',"
            + "'profession':'nurse','is_chat':'1','tags':['sporty']}";
    /**
     * BEA has no level, tags or profession, so rows built from it take the hidden-view branches.
     */
    private static final String BEA = "{'nickname':'Bea','sex':'2','age':'31','distance':'800m',"
            + "'online_status':'0','is_chat':'0','is_tip_send_hi':'1','tip_send_hi_txt':'say hi'}";

    /**
     * Shortcut that uses a fresh host, for adapters whose constructor needs no activity.
     */
    private static RecyclerHost show(BaseRecyclerAdapter adapter) {
        return show(new RecyclerHost(), adapter);
    }

    private static RecyclerHost show(RecyclerHost host, BaseRecyclerAdapter adapter) {
        // Arrays.asList is fixed-size; the ArrayList copy gives the adapter a list it can grow or
        // shrink.
        adapter.setNewData(new ArrayList<>(Arrays.asList(bean(ANN, NearbyBean.class), bean(BEA, NearbyBean.class))));
        return host.show(adapter);
    }

    @Test
    public void anchorGridShowsNameDistanceLevelAndQualityTag() {
        RecyclerHost host = new RecyclerHost();
        // NearbyAnchorAdapter takes the host's activity, so the host is made first and passed to
        // the two-argument show.
        show(host, new NearbyAnchorAdapter(host.activity));
        assertEquals("Ann", host.text(0, R.id.nick_name_tv));
        assertEquals(">1.5km", host.text(0, R.id.distance_tv));
        assertEquals("12", host.text(0, R.id.tv_level));
        assertEquals(R.drawable.bg_level_male_2, background(host.row(0).findViewById(R.id.tv_level)));
        // online_status 1 and 0 give different status icons on rows 0 and 1.
        assertEquals(R.mipmap.city_online_icon, background(host.row(0).findViewById(R.id.iv_city_online_status)));
        assertEquals(R.mipmap.city_un_online_icon, background(host.row(1).findViewById(R.id.iv_city_online_status)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.anchor_type_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.anchor_type_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_level));
    }

    @Test
    public void followListShowsOnlineStateSexAndSignature() {
        RecyclerHost host = show(new NearbyFollowAdapter());
        assertEquals("在线", host.text(0, R.id.tv_online));
        assertEquals("离线", host.text(1, R.id.tv_online));
        assertEquals(R.mipmap.icon_man, image(host.row(0).findViewById(R.id.img_sex)));
        assertEquals(R.drawable.bg_woman_sex_age, background(host.row(1).findViewById(R.id.ll_sex_age)));
        assertEquals("31", host.text(1, R.id.tv_age));
        assertEquals("hi", host.text(0, R.id.tv_sign));
        // A missing text_signature falls back to a fixed placeholder line.
        assertEquals("这个人很懒，什么都没留下~", host.text(1, R.id.tv_sign));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_level));
    }

    @Test
    public void secondFollowListHidesWomensLevelFromMen() {
        // The viewer's gender is stored as 1 before the adapter binds. With it, the second row's
        // woman has her level hidden even though it is 5, while row 0's level stays visible.
        PrefsHelper.getInstance().putString("gender", "1");
        NearbyBean leveled = bean("{'nickname':'Cat','sex':'2','level':'5'}", NearbyBean.class);
        NearbyFollowAdapter2 adapter = new NearbyFollowAdapter2();
        adapter.setNewData(new ArrayList<>(Arrays.asList(bean(ANN, NearbyBean.class), leveled,
                bean("{'nickname':'Dan','sex':'1'}", NearbyBean.class))));
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("Ann", host.text(0, R.id.nick_name_tv));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_level));
        assertEquals("Cat", host.text(1, R.id.nick_name_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_level));
        assertEquals(R.mipmap.icon_woman, image(host.row(1).findViewById(R.id.img_sex)));
        assertEquals(View.GONE, host.visibility(2, R.id.tv_level));
    }

    @Test
    public void greetingListShowsChatStateAndMarksAGreeting() {
        NearbyFollowAdapter3 adapter = new NearbyFollowAdapter3();
        RecyclerHost host = show(adapter);
        // In this adapter distance_tv carries the dating field, not distance.
        assertEquals("coffee", host.text(0, R.id.distance_tv));
        // Age gets a suffix here, unlike the follow list's bare number.
        assertEquals("24岁", host.text(0, R.id.tv_age));
        assertEquals("nurse", host.text(0, R.id.tv_profession));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_profession));
        // is_chat 1 gives the chat icon; is_chat 0 gives the greeting icon plus the tip text.
        assertEquals(R.mipmap.icon_nearby_user_chat, image(host.row(0).findViewById(R.id.imgV_user_chat)));
        assertEquals(R.mipmap.icon_nearby_user_hello, image(host.row(1).findViewById(R.id.imgV_user_chat)));
        assertEquals("say hi", host.text(1, R.id.imgV_user_chat_task));

        List<String> clicked = childClicks(adapter);
        // The click only reports to the listener; the test then calls markSayHello itself to
        // change the row's state.
        host.row(1).findViewById(R.id.imgV_user_chat).performClick();
        adapter.markSayHello(1);
        assertEquals(Arrays.asList(R.id.imgV_user_chat + "@1"), clicked);
        // layout() rebinds row 1 after the mark, showing the gift view and hiding the tip.
        host.layout();
        assertEquals(View.VISIBLE, host.visibility(1, R.id.imgV_user_gift_say));
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_user_chat_task));
        // markChat clears the greeting state: the gift view goes away and the icon returns to the
        // chat icon.
        adapter.markChat(1);
        host.layout();
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_user_gift_say));
        assertEquals(R.mipmap.icon_nearby_user_chat, image(host.row(1).findViewById(R.id.imgV_user_chat)));
    }

    @Test
    public void userGridShowsFirstTagAndReportsVideoCalls() {
        NearbyUserAdapter adapter = new NearbyUserAdapter();
        RecyclerHost host = show(adapter);
        assertEquals("Bea", host.text(1, R.id.nick_name_tv));
        assertEquals("800m", host.text(1, R.id.distance_tv));
        // Only the first tag is shown; a bean without tags hides the tag view.
        assertEquals("sporty", host.text(0, R.id.anchor_type_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.anchor_type_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.iv_city_online_status));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_level));

        List<String> clicked = childClicks(adapter);
        host.row(1).findViewById(R.id.rl_call_video).performClick();
        assertEquals(Arrays.asList(R.id.rl_call_video + "@1"), clicked);

        // Only the second row's call icon wobbles, with one animator however often it is bound.
        assertEquals(1, AnimationHandler.getAnimationCount());
        // Rebinding the same holder to the same position keeps the single animator instead of
        // starting a second one.
        adapter.bindViewHolder(host.holder(1), 1);
        assertEquals(1, AnimationHandler.getAnimationCount());
        // Binding that holder to position 0 stops its animator, since row 0 does not wobble.
        adapter.bindViewHolder(host.holder(1), 0);
        assertEquals(0, AnimationHandler.getAnimationCount());
    }

    @Test
    public void recommendCardsShowPeopleAndReportFollowAndAvatarTaps() {
        RecommendAdapter adapter = new RecommendAdapter();
        RecyclerHost host = show(adapter);
        assertEquals("Ann", host.text(0, R.id.nick_name_tv));
        assertEquals("在线", host.text(0, R.id.tv_online));
        assertEquals("离线", host.text(1, R.id.tv_online));
        assertEquals("24", host.text(0, R.id.tv_age));

        List<String> clicked = childClicks(adapter);
        // Clicks are recorded in the order made: follow on row 1, then avatar on row 0.
        host.row(1).findViewById(R.id.tv_follow).performClick();
        host.row(0).findViewById(R.id.head_img).performClick();
        assertEquals(Arrays.asList(R.id.tv_follow + "@1", R.id.head_img + "@0"), clicked);
    }
}
