/*
 * Drives three moment-feed adapters through a RecyclerHost under Robolectric, checking bound text,
 * nested image and comment lists, comment-count updates and the activity each tap starts. It also
 * checks, against a live server, that showing a moment raises its show_num. Each UI test builds an
 * adapter, loads data with setNewData and shows it. It then changes data or clicks, and calls
 * host.layout() before reading views again, because a RecyclerView applies notified changes only
 * on its next layout pass. The nested and tapCell helpers reach into a row's inner RecyclerViews
 * by view id.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;
import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.RecyclerHost;
import cn.melrolor.iglhx.TypeToken;

import com.common.sns.bean.BaseBean;
import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.TimeUtils;
import com.norbevia.majiabao.common.bean.MomentsListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import swb.jgm.activity.PhotoPreviewActivity;
import swb.jgm.activity.VideoPlayActivity;

@RunWith(RobolectricTestRunner.class)
public class MomentsAdaptersTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");
    /**
     * JUnit 4 creates a new test instance for each test, so every test gets its own host and rows
     * never carry over.
     */
    private final RecyclerHost host = new RecyclerHost();

    /** A moment with three images and three comments (one a reply), and a video moment without comments. */
    static List<MomentsListBean.ListBean> moments() {
        // The first moment has comment_num 3 with three comment entries. The second has
        // comment_num 0, an empty imgs array and a video_url, which the counter and media cases
        // rely on.
        return list("[{'id':'m1','nickname':'Ann','sex':'1','age':'23','level':'12','is_interaction':'1',"
                + "'content':'早安','create_datetime':'2024-05-01 09:07:00','love_count':'5','is_love':'1',"
                + "'comment_num':'3','show_num':'7','imgs':['https://img.invalid/1.jpg','https://img.invalid/2.jpg',"
                + "'https://img.invalid/3.jpg'],'comment':[{'uid':'2','nickname':'Bo','content':'hi'},"
                + "{'uid':'3','nickname':'Cy','to_uid':'2','to_nickname':'Bo','content':'yes'},"
                + "{'uid':'4','nickname':'Di','content':'wow'}]},"
                + "{'id':'m2','nickname':'Bo','sex':'2','age':'30','level':'3','is_interaction':'0','content':'晚安',"
                + "'create_datetime':'2024-06-12 22:00:00','love_count':'0','is_love':'0','comment_num':'0',"
                + "'video_url':'https://video.invalid/v.mp4','video_cover_url':'https://img.invalid/v.jpg',"
                + "'video_time':'15','imgs':[],'comment':[]}]", MomentsListBean.ListBean[].class);
    }

    /**
     * Looks up a RecyclerView nested inside the bound row at position row. findViewById gives null
     * if that row has no view with the id.
     */
    private RecyclerView nested(int row, int id) {
        RecyclerView list = host.row(row).findViewById(id);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a cell that is not laid out, so this
     * throws NullPointerException unless the inner image list has already been measured.
     */
    private void tapCell(int row, int position) {
        nested(row, R.id.image_rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads one comment cell's name TextView. In MomentsAdapter4 that text holds the nickname
     * joined to the content.
     */
    private String comment(int row, int position) {
        return ((TextView) nested(row, R.id.comments_rv).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void momentsAdapter2ShowsTextCountersImagesAndCommentsAndOpensTheViewer() {
        MomentsAdapter2 adapter = new MomentsAdapter2();
        adapter.setNewData(moments());
        host.show(adapter);
        assertEquals("早安", host.text(0, R.id.tv_content));
        assertEquals("点赞5", host.text(0, R.id.tv_love));
        assertEquals("3", host.text(0, R.id.tv_comments));
        // With comment_num 0 this adapter shows a bare label instead of a number, while
        // MomentsAdapter3 and 4 keep the count.
        assertEquals("评论", host.text(1, R.id.tv_comments));
        ((MomentsListBean.ListBean) adapter.getData().get(1)).setComment_num("");
        adapter.increaseCommentCount(adapter, 1);
        host.layout();
        assertEquals("1", host.text(1, R.id.tv_comments));
        // Row 0 has three image URLs, so its nested grid lays out three cells.
        assertEquals(3, nested(0, R.id.image_rv).getChildCount());
        View firstComment = nested(0, R.id.comments_rv).getChildAt(0);
        assertEquals("Bo", ((TextView) firstComment.findViewById(R.id.tv_name)).getText().toString());
        // The name sits in its own TextView; the content text starts with a full-width colon.
        assertEquals("：hi", ((TextView) firstComment.findViewById(R.id.tv_content)).getText().toString());

        // Tapping the second image (index 1) must start PhotoPreviewActivity with position 1 and
        // the moment's whole URL list, not only the tapped URL.
        tapCell(0, 1);
        Intent viewer = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(moments().get(0).getImgs(), viewer.getStringArrayListExtra("photo_urls"));
    }

    @Test
    public void momentsAdapter3ShowsTheAuthorMediaAndCommentsThatCollapseAndExpand() {
        MomentsAdapter3 adapter = new MomentsAdapter3();
        List<MomentsListBean.ListBean> data = moments();
        // A third moment with a single image is appended, so row 2 exercises the one-image case.
        data.addAll(list("[{'id':'m3','nickname':'Di','sex':'2','age':'20','level':'1','is_interaction':'0',"
                + "'content':'单图','create_datetime':'2024-06-12 22:00:00','love_count':'0','is_love':'0',"
                + "'comment_num':'0','imgs':['https://img.invalid/s.jpg'],'comment':[]}]", MomentsListBean.ListBean[].class));
        adapter.setNewData(data);
        host.show(adapter);
        assertEquals("23", host.text(0, R.id.tv_age));
        // sex 1 selects the man background for the sex/age badge.
        assertEquals(R.drawable.bg_man_sex_age, res(host.row(0).findViewById(R.id.ll_sex_age).getBackground()));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.tv_type));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_type));
        assertEquals("点赞 5", host.text(0, R.id.tv_love));
        assertEquals("评论 0", host.text(1, R.id.tv_comments));
        assertEquals("最新评论(3)", host.text(0, R.id.tv_moment_number));
        // Row 1 has no comments, so its comment area ll_common is gone.
        assertEquals(View.GONE, host.visibility(1, R.id.ll_common));

        // A reply's name opens the reply popup to its author rather than to to_uid.
        nested(0, R.id.comments_rv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name).performClick();
        assertEquals("回复 Cy", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).getHint().toString());

        // Every bind shows all comments; the first tap collapses to two, the next expands again.
        host.row(0).findViewById(R.id.tv_open_close).performClick();
        host.layout();
        assertEquals(2, nested(0, R.id.comments_rv).getAdapter().getItemCount());
        assertEquals("展开", host.text(0, R.id.tv_open_close));
        // Expanding is also wired to the surrounding rl_open_close, so both the text and its
        // container toggle the list.
        host.row(0).findViewById(R.id.rl_open_close).performClick();
        host.layout();
        assertEquals(3, nested(0, R.id.comments_rv).getAdapter().getItemCount());
        assertEquals("收起", host.text(0, R.id.tv_open_close));

        // Row 1 is the video moment. Its single media cell starts VideoPlayActivity with a
        // one-item list built from video_url and video_time, not the photo viewer.
        tapCell(1, 0);
        Intent player = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // The extra is read back as a serialized List; the cast is unchecked.
        MyVideoItemBean video = ((List<MyVideoItemBean>) player.getSerializableExtra("urls")).get(0);
        assertEquals("https://video.invalid/v.mp4", video.getVideoUrl());
        assertEquals("15", video.getVideoTime());

        // The single-image moment still uses MomentImageAdapter, and tapping it sends a
        // one-element photo_urls list.
        assertEquals(MomentImageAdapter.class, nested(2, R.id.image_rv).getAdapter().getClass());
        tapCell(2, 0);
        Intent single = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Arrays.asList("https://img.invalid/s.jpg"), single.getStringArrayListExtra("photo_urls"));

        // A comment on a moment whose count is empty counts as its first.
        data.get(1).setComment_num("");
        // Each adapter has its own name for this step; MomentsAdapter3 calls it
        // incrementCommentCount.
        adapter.incrementCommentCount(adapter, 1);
        host.layout();
        assertEquals("评论 1", host.text(1, R.id.tv_comments));
    }

    @Test
    public void momentsAdapter4ShowsTheDateAndTwoCommentsUntilExpanded() {
        MomentsAdapter4 adapter = new MomentsAdapter4();
        // Mode 1 is set before data is bound, and with it row 0 shows the delete icon iv_del.
        adapter.setMode(1);
        adapter.setNewData(moments());
        List<Integer> taps = new ArrayList<>();
        // Records the position for tv_love clicks and -1 for any other child id, so an unexpected
        // click shows up as an extra -1 entry.
        adapter.setOnItemChildClickListener((a, view, position) -> taps.add(view.getId() == R.id.tv_love ? position : -1));
        host.show(adapter);
        // Day and month come from row 0's create_datetime, each zero-padded to two digits, with a
        // suffix after the month.
        assertEquals("01", host.text(0, R.id.tv_day));
        assertEquals("05月", host.text(0, R.id.tv_month));
        // tv_look shows show_num, which is 7 for row 0.
        assertEquals("7", host.text(0, R.id.tv_look));
        assertEquals("评论 3", host.text(0, R.id.tv_comments));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.iv_del));
        // A moment with no comments hides the expand control entirely.
        assertEquals(View.GONE, host.visibility(1, R.id.rl_open_close));
        // Unlike MomentsAdapter3, this adapter starts collapsed: row 0's three comments show as
        // two until expanded.
        assertEquals(2, nested(0, R.id.comments_rv).getAdapter().getItemCount());
        ((MomentsListBean.ListBean) adapter.getData().get(1)).setComment_num("");
        adapter.increaseCommentNum(adapter, 1);
        host.layout();
        assertEquals("评论 1", host.text(1, R.id.tv_comments));

        host.row(0).findViewById(R.id.tv_open_close).performClick();
        host.layout();
        assertEquals(3, nested(0, R.id.comments_rv).getAdapter().getItemCount());
        assertEquals("Di：wow", comment(0, 2));
        // On an expanded row, addComment grows the nested list straight away from 3 to 4, with no
        // layout() before the count is read.
        adapter.addComment(0, list("[{'uid':'5','nickname':'Ed','content':'me too'}]",
                MomentsListBean.ListBean.CommentBean[].class).get(0));
        assertEquals(4, nested(0, R.id.comments_rv).getAdapter().getItemCount());

        // The click reaches the adapter's child-click listener, which records only position 1.
        host.row(1).findViewById(R.id.tv_love).performClick();
        assertEquals(Arrays.asList(1), taps);
        // Tapping the third image of row 0 starts the viewer with position 2.
        tapCell(0, 2);
        assertEquals(2, shadowOf(host.activity).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void aShownMomentIsCountedOnTheServer() throws Exception {
        // shownMomentIds is static and outlives a single test, so it is emptied first; ids
        // recorded elsewhere then cannot affect this check.
        TimeUtils.shownMomentIds.clear();
        // Two moments are fetched and both are shown, but only the first one's count is checked.
        List<MomentsListBean.ListBean> seeded = page().getList();
        MomentsAdapter4 adapter = new MomentsAdapter4();
        adapter.setNewData(seeded.subList(0, 2));
        host.show(adapter);
        String id = seeded.get(0).getId();
        int before = Integer.parseInt(seeded.get(0).getShow_num());
        // await polls until the server's show_num for that id equals exactly one more than before,
        // for example 7 then 8.
        ApiServerRule.await(() -> showNum(id) == before + 1);
    }

    private static MomentsListBean page() {
        // Builds the URL from the app's api_base_url resource plus the list endpoint, asking for
        // two rows for uid 1.
        String url = swb.jgm.BaseApplication.getContext().getString(R.string.api_base_url)
                + "api/Third.Moments/listMoments?_rows=2&uid=1";
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read as UTF-8. The anonymous TypeToken subclass carries the
            // generic type BaseBean<MomentsListBean> into the parser at runtime.
            BaseBean<MomentsListBean> reply = new GsonHelper().fromJson(new String(in.readAllBytes(),
                    StandardCharsets.UTF_8), new TypeToken<BaseBean<MomentsListBean>>() {
                    }.getType());
            return reply.getData();
        } catch (Exception e) {
            // Any network or parse failure becomes an AssertionError, which fails the test without
            // forcing callers to declare a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Fetches a fresh page on every call, so each poll by await sees current server counts. An id
     * missing from the page gives -1.
     */
    private static int showNum(String id) {
        for (MomentsListBean.ListBean moment : page().getList()) {
            if (moment.getId().equals(id)) {
                return Integer.parseInt(moment.getShow_num());
            }
        }
        return -1;
    }
}
