/*
 * Opens VestPersonActivity for a toUid and exercises its moments list, backed by
 * MomentsNearbyAdapter, against the API server. show rebuilds the activity each time and waits
 * until the list either has items or shows its empty image. view scrolls a row into view before
 * reading a child. The tests cover listing, loving, reporting and adding a comment through the
 * popup.
 */
package com.norbevia.majiabao.nearby.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;

import com.norbevia.majiabao.common.activity.VestComplainActivity;
import com.norbevia.majiabao.nearby.R;
import com.norbevia.majiabao.nearby.activity.VestPersonActivity;
import com.norbevia.majiabao.nearby.adapter.MomentsNearbyAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonMomentFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");
    private VestPersonActivity activity;
    private RecyclerView list;
    private MomentsNearbyAdapter adapter;

    /**
     * Replaces activity, list and adapter, so after a second call the fields refer to the new
     * screen.
     */
    private void show(String uid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VestPersonActivity.class).putExtra("toUid", uid);
        activity = Robolectric.buildActivity(VestPersonActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rcy_list);
        adapter = (MomentsNearbyAdapter) list.getAdapter();
        View empty = activity.findViewById(R.id.imgV_empty);
        // The wait accepts either outcome, because uid 99 has no moments and the list would never
        // fill.
        ApiServerRule.await(() -> adapter.getItemCount() > 0 || empty.getVisibility() == View.VISIBLE);
    }

    private View view(int position, int id) {
        list.scrollToPosition(position);
        // Drains the main looper so the scrolled-to row is bound before
        // findViewHolderForAdapterPosition, which returns null otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    @Test
    public void listsTheUsersMomentsOrShowsTheEmptyImage() throws Exception {
        show("2");
        assertEquals(5, adapter.getItemCount());
        assertEquals("第一次滑雪", text(0, R.id.tv_content));
        assertEquals(View.GONE, activity.findViewById(R.id.imgV_empty).getVisibility());
        show("99");
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void loveWritesTheServersCountIntoTheRow() throws Exception {
        show("2");
        // This adapter puts the word before the count. The server count goes from 2 to 3 after
        // loving.
        assertEquals("喜欢2", text(0, R.id.tv_love));
        view(0, R.id.tv_love).performClick();
        ApiServerRule.await(() -> "1".equals(adapter.getData().get(0).getIs_love()));
        assertEquals("喜欢3", text(0, R.id.tv_love));
    }

    @Test
    public void reportOpensTheComplaintScreenForTheAuthor() throws Exception {
        show("2");
        view(0, R.id.img_report).performClick();
        TextView action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_action);
        assertEquals("举报", action.getText().toString());
        action.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(VestComplainActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the profile owner's uid "2".
        assertEquals("2", report.getStringExtra("toUid"));
    }

    @Test
    public void theCommentPopupAddsTheCommentToTheRow() throws Exception {
        show("2");
        // Moment 0 has one comment before sending, so the row shows 评论1 and then 评论2.
        assertEquals("评论1", text(0, R.id.tv_comments));
        view(0, R.id.tv_comments).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("真好看");
        popup.findViewById(R.id.tv_send).performClick();
        // Sending is asynchronous, so this waits for the bean's comment_num to become "2" before
        // reading the row.
        ApiServerRule.await(() -> "2".equals(adapter.getData().get(0).getComment_num()));
        assertEquals("评论2", text(0, R.id.tv_comments));
        RecyclerView comments = (RecyclerView) view(0, R.id.comments_rv);
        assertEquals(2, comments.getAdapter().getItemCount());
        // Measures with size 0 in UNSPECIFIED mode and lays out at 1000 by 1000 so the nested list
        // binds its second row. Without this, findViewHolderForAdapterPosition(1) can return null.
        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 1000);
        assertEquals("真好看", ((TextView) comments.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_content)).getText().toString());
    }
}
