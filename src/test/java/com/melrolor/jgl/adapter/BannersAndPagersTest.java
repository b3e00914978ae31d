/*
 * Tests the app's notice, banner, home entry and pager adapters inside Robolectric activities.
 * Notice rows are shown through RecyclerHost, banner and entry pages are built by calling
 * createView directly, and pagers are attached to a measured ViewPager. The helpers from Rows
 * build beans from quoted JSON and read resource ids back from views. The red pack test changes
 * RedPackTimer.countdownMillis, a static that all tests share, and sets it back to zero in
 * finally.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.bean;
import static com.melrolor.jgl.adapter.Rows.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.base.BaseFragment2;
import com.melrolor.jgl.bean.BannerBean;
import com.melrolor.jgl.bean.NoticeBean;
import com.melrolor.jgl.bean.UserBannerBean;
import com.melrolor.jgl.utils.RedPackTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import swb.jgm.ab.WebViewActivity;
import swb.jgm.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class BannersAndPagersTest {

    /** Records the position tag of each page view that is tapped. */
    static class Taps implements View.OnClickListener {
        /**
         * Tags are kept in tap order, so the lists compared below follow the clicks, not the page
         * positions.
         */
        final List<Object> tags = new ArrayList<>();

        @Override
        public void onClick(View view) {
            // Each page is expected to tag its clickable image with its position, and the listener
            // records that tag.
            tags.add(view.getTag());
        }
    }

    @Test
    public void noticeStripRepeatsWithoutEndAndOpensLinkedNoticesOnTheWebScreen() {
        // The uid stored here is the one the notice link must carry as uid=42.
        PrefsHelper.getInstance().putString("user_uid", "42");
        RecyclerHost host = new RecyclerHost();
        List<NoticeBean.ItemBean> notices = new ArrayList<>(Arrays.asList(
                bean("{'content':'Prize','banner_type':'1','url':'http://example.test/prize'}", NoticeBean.ItemBean.class),
                bean("{'content':'Plain','banner_type':'0','url':'http://example.test/plain'}", NoticeBean.ItemBean.class)));
        NoticePollAdapter adapter = new NoticePollAdapter(host.activity, notices);
        host.show(adapter);
        // The count is Integer.MAX_VALUE so the strip never ends. As the checks show, position 2
        // wraps back to the first notice, and 100001, being odd, maps to the second.
        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());
        assertEquals("Prize", host.text(0, R.id.tv_content));
        assertEquals("Plain", host.text(1, R.id.tv_content));
        assertEquals("Prize", host.text(2, R.id.tv_content));
        // Scrolling far in and laying out again binds the rows around 100001 without creating all
        // the earlier ones.
        host.recyclerView.scrollToPosition(100001);
        host.layout();
        assertEquals("Plain", host.text(100001, R.id.tv_content));

        host.row(100001).findViewById(R.id.tv_content).performClick();
        // Plain has banner_type 0, so tapping it starts no screen.
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        // a shown notice still opens after the caller empties the list
        notices.clear();
        // Row 100000 is even and bound to Prize, the notice with banner_type 1, so this tap opens
        // the web screen.
        host.row(100000).findViewById(R.id.tv_content).performClick();
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The notice's url gains uid from PrefsHelper and platform=android as query parameters.
        String url = "http://example.test/prize?uid=42&platform=android";
        assertEquals(url, intent.getStringExtra("url"));

        // The intent built by the adapter is fed to WebViewActivity to check that the screen loads
        // that same url.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The web view is the first child of the content frame, that is, the view the screen set
        // as its content.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void userBannerPagesShowPlayIconForVideosAndReportTheirPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Taps taps = new Taps();
        UserBannerAdapter adapter = new UserBannerAdapter(taps);
        // type 1 with videoStatus 1 makes a video page, which shows the play icon. type 2 makes a
        // photo page, which hides it.
        View video = adapter.createView(activity, 0, bean("{'type':'1','videoStatus':'1','imageUrl':'v.png'}", UserBannerBean.class));
        View photo = adapter.createView(activity, 1, bean("{'type':'2','albumStatus':'0','imageUrl':'p.png'}", UserBannerBean.class));
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.iv_play).getVisibility());
        // Until p.png loads, the photo page shows default_pic.
        assertEquals(R.mipmap.default_pic, image(photo.findViewById(R.id.iv_media_pic)));
        photo.findViewById(R.id.iv_media_pic).performClick();
        video.findViewById(R.id.iv_media_pic).performClick();
        // The photo was tapped first, so its position 1 comes before the video's 0.
        assertEquals(Arrays.<Object>asList(1, 0), taps.tags);
    }

    @Test
    public void bannerPagesShowTheDefaultBannerWhileLoadingAndReportTheirPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Taps taps = new Taps();
        BannerViewHolder holder = new BannerViewHolder(taps);
        View first = holder.createView(activity, 0, bean("{'bannerUrl':'a.png'}", BannerBean.class));
        View second = holder.createView(activity, 1, bean("{'bannerUrl':'b.png'}", BannerBean.class));
        // While a.png is loading, the page shows banner_default.
        assertEquals(R.mipmap.banner_default, image(first.findViewById(R.id.iv_image)));
        second.findViewById(R.id.iv_image).performClick();
        first.findViewById(R.id.iv_image).performClick();
        assertEquals(Arrays.<Object>asList(1, 0), taps.tags);
    }

    @Test
    public void homeEntriesAnimateTheReadyRedPackAndTheFirstCharge() {
        // The holder takes its two animations from the HomeActivity instance, so a full home
        // screen is built first.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeEntryViewHolder holder = new HomeEntryViewHolder(home);
        // A zero countdown means the red pack is ready. Its timer text is hidden and its image
        // gets the activity's red pack animation.
        RedPackTimer.countdownMillis = 0;
        View ready = holder.createView(home, 0, 0);
        assertEquals(View.GONE, ready.findViewById(R.id.tv_redpack_time).getVisibility());
        assertSame(home.redPackAnimation, holder.redPackImage.getAnimation());

        // With a minute left, the timer shows and no animation is set. The finally block resets
        // the static so that other tests see a ready red pack.
        RedPackTimer.countdownMillis = 60000;
        try {
            View counting = holder.createView(home, 0, 0);
            assertEquals(View.VISIBLE, counting.findViewById(R.id.tv_redpack_time).getVisibility());
            assertNull(holder.redPackImage.getAnimation());
        } finally {
            RedPackTimer.countdownMillis = 0;
        }

        // Position 1 builds the first-charge entry, whose layout the holder keeps in
        // firstChargeLayout.
        View charge = holder.createView(home, 1, 1);
        assertSame(charge.findViewById(R.id.rlly_recharge), holder.firstChargeLayout);
        assertSame(home.firstChargeAnimation, holder.firstChargeImage.getAnimation());
    }

    /**
     * Fragment pages are added into the pager by its view id, so an id is generated before the
     * adapter is attached.
     */
    private static ViewPager pager(FragmentActivity activity, PagerAdapter adapter) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Idling the main looper lets the committed fragment transactions run, so the fragments
        // report as added.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void mainPagerPagesItsFragments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<BaseFragment2> fragments = Arrays.asList(new BaseFragment2(), new BaseFragment2(), new BaseFragment2());
        MainPagerAdapter adapter = new MainPagerAdapter(Arrays.asList("a", "b", "c"), fragments, activity.getSupportFragmentManager());
        ViewPager pager = pager(activity, adapter);
        assertEquals(3, adapter.getCount());
        // By default ViewPager keeps one page on each side of the current one. Pages 0 and 1 are
        // therefore added at start, and page 2 only after moving to it.
        assertTrue(fragments.get(0).isAdded());
        assertTrue(fragments.get(1).isAdded());
        pager.setCurrentItem(2, false);
        assertTrue(fragments.get(2).isAdded());
        assertSame(fragments.get(2), adapter.getItem(2));
    }

    @Test
    public void viewListPagerPagesItsViews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<View> views = new ArrayList<>();
        for (String text : new String[]{"one", "two", "three"}) {
            TextView view = new TextView(activity);
            view.setText(text);
            views.add(view);
        }
        ViewPager pager = pager(activity, new ViewListPagerAdapter(activity, views));
        // Views outside that window are removed from the pager. After moving to page 2, view 0 has
        // no parent and view 2 has the pager.
        assertSame(pager, views.get(0).getParent());
        assertNull(views.get(2).getParent());
        pager.setCurrentItem(2, false);
        assertSame(pager, views.get(2).getParent());
        assertNull(views.get(0).getParent());
    }
}
