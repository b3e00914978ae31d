/*
 * Drives the moments feed inside a real HomeActivity against the API server that ApiServerRule
 * starts for user "1". open builds the activity and waits until both the feed and the
 * recommended-user strip have items. The helpers then scroll rows into view to read or tap them,
 * drag the refresh layout and take the next started intent. The tests cover paging, refresh,
 * category tabs, loving, delete versus report, comment events from the detail screen, and the
 * screen each tap opens. The expected ids and counts follow the server's data: a first page of 20
 * starting at id 24.
 */
package com.norbevia.majiabao.moment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;
import cn.melrolor.iglhx.GsonHelper;

import com.norbevia.majiabao.common.activity.VestComplainActivity;
import com.norbevia.majiabao.common.activity.VestPhotoSquareActivity;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.moment.R;
import com.norbevia.majiabao.moment.activity.VestEditActivity;
import com.norbevia.majiabao.moment.activity.VestMomentsInfoActivity;
import com.norbevia.majiabao.moment.adapter.MomentUserAdapter;
import com.norbevia.majiabao.moment.adapter.MomentsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import swb.jgm.ab.GX;
import swb.jgm.ab.JI;
import swb.jgm.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class VestMomentFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");
    private HomeActivity activity;
    private RecyclerView list;
    private MomentsAdapter feed;
    private MomentUserAdapter users;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = activity.findViewById(R.id.moments_rv);
        feed = (MomentsAdapter) list.getAdapter();
        users = (MomentUserAdapter) ((RecyclerView) activity.findViewById(R.id.rcy_recommend)).getAdapter();
        // Loading is asynchronous, so this polls until both adapters hold data before any test
        // reads them.
        ApiServerRule.await(() -> feed.getItemCount() > 0 && users.getItemCount() > 0);
    }

    private View row(RecyclerView rv, int position) {
        // Scrolls, then drains the main looper so the row is bound.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private void click(int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    private List<String> ids() {
        // Ids in adapter order, used to check which page was appended and which moment was
        // removed.
        return feed.getData().stream().map(MomentsListBean.ListBean::getId).collect(Collectors.toList());
    }

    /** Drags a finger over the refresh layout from fromY to toY. */
    private void drag(int scrollTo, float fromY, float toY) {
        // Position 19 brings the last row of page one into view so an upward drag (300 to 0) loads
        // more. Position 0 brings the top into view so a downward drag (0 to 300) refreshes.
        list.scrollToPosition(scrollTo);
        // Lets the scroll settle before the touch events arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View layout = activity.findViewById(R.id.refreshLayout);
        // Down, move and up at x = 50, 10 ms apart, form one drag gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private Intent next() {
        // Robolectric removes the intent it returns, so each call yields the next one started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheFeedAndTheRecommendedUsers() {
        assertEquals(20, feed.getItemCount());
        assertEquals("老周", text(0, R.id.tv_name));
        assertEquals("夜跑五公里", text(0, R.id.tv_content));
        assertEquals("1", text(0, R.id.tv_comments));
        // Row 3 is moment 21, which the delete test shows is the signed-in user's own; its chat
        // button is gone.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.imgV_chat).getVisibility());
        RecyclerView strip = activity.findViewById(R.id.rcy_recommend);
        assertEquals(Arrays.asList("阿杰", "Momo", "晴天"), Arrays.asList(
                ((TextView) row(strip, 0).findViewById(R.id.tv_nickname)).getText().toString(),
                ((TextView) row(strip, 1).findViewById(R.id.tv_nickname)).getText().toString(),
                ((TextView) row(strip, 2).findViewById(R.id.tv_nickname)).getText().toString()));
    }

    @Test
    public void pullUpAtTheEndAppendsThePageAfterTheLastItem() throws Exception {
        drag(19, 300, 0);
        // Page one has 20 items and the next page adds 4.
        ApiServerRule.await(() -> feed.getItemCount() == 24);
        // Index 19, the last item of page one, is id 5. The appended items 4 to 1 continue after
        // it in order.
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), ids().subList(19, 24));
    }

    @Test
    public void pullDownReloadsPageOne() throws Exception {
        drag(19, 300, 0);
        ApiServerRule.await(() -> feed.getItemCount() == 24);
        drag(0, 0, 300);
        // The refresh replaces the list with page one rather than appending, so the count drops
        // from 24 back to 20.
        ApiServerRule.await(() -> feed.getItemCount() == 20);
        assertEquals("24", ids().get(0));
    }

    @Test
    public void categoryTabsReloadTheFeedFiltered() throws Exception {
        activity.findViewById(R.id.rl_moment_cate_one).performClick();
        TextView tabOne = activity.findViewById(R.id.tv_tab_one);
        // The chosen tab's text turns black and its indicator shows. The list reloads to 8 moments
        // that all have images and no video.
        assertEquals(Color.BLACK, tabOne.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgV_tab_one).getVisibility());
        ApiServerRule.await(() -> feed.getItemCount() == 8);
        assertTrue(feed.getData().stream().allMatch(m -> m.getVideo_url().isEmpty() && !m.getImgs().isEmpty()));

        activity.findViewById(R.id.rl_moment_cate_two).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgV_tab_one).getVisibility());
        // Waits on the content rather than the count, because the previous list also has 8 items
        // until the reload lands.
        ApiServerRule.await(() -> feed.getData().stream().allMatch(m -> !m.getVideo_url().isEmpty()));
        assertEquals(8, feed.getItemCount());
    }

    @Test
    public void loveAndUnloveShowTheServersCount() throws Exception {
        assertEquals("1", text(0, R.id.tv_love));
        click(0, R.id.tv_love);
        // The love request is asynchronous, so this waits for is_love to flip before reading the
        // count. The row then shows the server's count: 2 after loving and 1 after unloving.
        ApiServerRule.await(() -> "1".equals(feed.getData().get(0).getIs_love()));
        assertEquals("2", text(0, R.id.tv_love));
        click(0, R.id.tv_love);
        ApiServerRule.await(() -> "0".equals(feed.getData().get(0).getIs_love()));
        assertEquals("1", text(0, R.id.tv_love));
    }

    @Test
    public void theAuthorDeletesTheirMomentAnyoneElseReportsIt() throws Exception {
        drag(19, 300, 0);
        // Loads page two first so moment 21 sits at index 3.
        ApiServerRule.await(() -> feed.getItemCount() == 24);
        assertEquals("21", ids().get(3));
        click(3, R.id.img_report);
        TextView action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_action);
        assertEquals("删除", action.getText().toString());
        action.performClick();
        ApiServerRule.await(() -> !ids().contains("21"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The count goes from 24 to 20, not 23, so after a delete the feed holds a single page
        // again.
        assertEquals(20, feed.getItemCount());

        // Row 0 is another user's moment, so the same dialog action reads 举报 and opens
        // VestComplainActivity.
        click(0, R.id.img_report);
        action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_action);
        assertEquals("举报", action.getText().toString());
        action.performClick();
        Intent report = next();
        assertEquals(VestComplainActivity.class.getName(), report.getComponent().getClassName());
        VestComplainActivity complain = Robolectric.buildActivity(VestComplainActivity.class, report).setup().get();
        // The complaint screen, built from the captured intent, is checked only for the substring
        // "4" in its body.
        assertTrue(((TextView) complain.findViewById(R.id.tv_body)).getText().toString().contains("4"));
    }

    @Test
    public void aCommentFromTheDetailScreenLandsOnTheOpenedMoment() {
        // Clearing row 2's count shows the event's comment is counted from zero. The moment is
        // opened by tapping its row before the post.
        feed.getData().get(2).setComment_num("");
        row(list, 2).performClick();
        EventBus.getDefault().post(new GsonHelper().fromJson("{\"nickname\":\"Ann\",\"content\":\"加油\"}",
                MomentsListBean.ListBean.CommentBean.class));
        // Only the opened moment changes: row 2 goes to "1" and row 0 keeps its own "1".
        assertEquals("1", text(2, R.id.tv_comments));
        assertEquals("1", text(0, R.id.tv_comments));
        RecyclerView comments = row(list, 2).findViewById(R.id.comments_rv);
        int last = comments.getAdapter().getItemCount() - 1;
        // The new comment is appended as the last item of that row's nested comment list.
        assertEquals("加油", ((TextView) row(comments, last).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void chatDetailEditorAndMediaTapsOpenTheirScreens() {
        click(0, R.id.imgV_chat);
        // The intent started by the chat tap is launched, and its title is expected to show the
        // author's nickname.
        GX chat = Robolectric.buildActivity(GX.class, next()).setup().get();
        assertEquals("老周", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        row(activity.findViewById(R.id.rcy_recommend), 0).performClick();
        // Tapping a recommended user passes that user's id as the toUid extra.
        assertEquals("2", next().getStringExtra("toUid"));

        row(list, 0).performClick();
        VestMomentsInfoActivity info = Robolectric.buildActivity(VestMomentsInfoActivity.class, next()).setup().get();
        assertEquals("夜跑五公里", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        // The detail screen gets the moment's content and its one comment.
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.rcy_comments)).getAdapter().getItemCount());

        activity.findViewById(R.id.img_add).performClick();
        assertEquals(VestEditActivity.class.getName(), next().getComponent().getClassName());

        // Row 1's single media item is expected to show index 1/1, and the second image of row 2
        // shows 2/2. The index is 1-based over the item count.
        row(row(list, 1).findViewById(R.id.image_rv), 0).performClick();
        JI video = Robolectric.buildActivity(JI.class, next()).setup().get();
        assertEquals("1/1", ((TextView) video.findViewById(R.id.tv_index)).getText().toString());
        row(row(list, 2).findViewById(R.id.image_rv), 1).performClick();
        VestPhotoSquareActivity photos = Robolectric.buildActivity(VestPhotoSquareActivity.class, next()).setup().get();
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_index)).getText().toString());
    }
}
