package com.norbevia.majiabao.moment.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;

import com.norbevia.majiabao.moment.R;
import com.norbevia.majiabao.moment.adapter.MomentUserAdapter;
import com.norbevia.majiabao.moment.adapter.MomentsAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        ApiServerRule.await(() -> feed.getItemCount() > 0 && users.getItemCount() > 0);
    }

    private String text(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFeedAndTheRecommendedUsers() {
        assertEquals(20, feed.getItemCount());
        assertEquals("24", feed.getData().get(0).getId());
        assertEquals("老周", text(0, R.id.tv_name));
        assertEquals("夜跑五公里", text(0, R.id.tv_content));
        assertEquals(3, users.getItemCount());
    }
}
