package com.melrolor.jgl.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.RecyclerHost;
import cn.melrolor.iglhx.TypeToken;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();

    static <T> T json(String json, TypeToken<T> type) {
        return new GsonHelper().fromJson(json.replace('\'', '"'), type.getType());
    }

    static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void commentListShowsEachCommentsLikeStateAndUpdatesIt() {
        CommentListAdapter adapter = new CommentListAdapter();
        adapter.setNewData(json("[{'nickname':'Ann','content':'nice','create_at':'1h','likesnumber':'3','is_comment':true},"
                + "{'nickname':'Bo','content':'ok','likesnumber':'0','is_comment':false}]",
                new TypeToken<List<CommentBean>>() {
                }));
        host.show(adapter);
        assertEquals("Ann", host.text(0, R.id.tv_name));
        assertEquals("nice", host.text(0, R.id.tv_message));
        assertEquals("3", host.text(0, R.id.tv_star_nums));
        assertEquals(R.mipmap.icon_video_comment_star, res(host.row(0).findViewById(R.id.imgV_star).getBackground()));
        assertEquals(R.mipmap.icon_video_comment_star_un, res(host.row(1).findViewById(R.id.imgV_star).getBackground()));

        adapter.updateLikeState(1, true, "1");
        host.layout();
        assertEquals("1", host.text(1, R.id.tv_star_nums));
        assertEquals(R.mipmap.icon_video_comment_star, res(host.row(1).findViewById(R.id.imgV_star).getBackground()));
    }
}
