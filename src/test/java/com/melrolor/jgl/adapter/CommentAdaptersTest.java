/*
 * Robolectric tests for the comment adapters. They cover a comment list whose like icon and count
 * can be updated in place, and one-line comments whose name, reply label and message are coloured
 * by clickable spans. They also cover a title strip whose selected entry's colour and background
 * depend on the chosen style.
 */
package com.melrolor.jgl.adapter;

import static org.junit.Assert.assertEquals;
import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommentAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();

    @Test
    public void commentListShowsEachCommentsLikeStateAndUpdatesIt() {
        CommentListAdapter adapter = new CommentListAdapter();
        adapter.setNewData(list("[{'nickname':'Ann','content':'nice','create_at':'1h','likesnumber':'3','is_comment':true},"
                + "{'nickname':'Bo','content':'ok','likesnumber':'0','is_comment':false}]", CommentBean[].class));
        host.show(adapter);
        assertEquals("Ann", host.text(0, R.id.tv_name));
        assertEquals("nice", host.text(0, R.id.tv_message));
        assertEquals("3", host.text(0, R.id.tv_star_nums));
        // is_comment true shows the filled star and false the empty one; both are read from the
        // view's background.
        assertEquals(R.mipmap.icon_video_comment_star, res(host.row(0).findViewById(R.id.imgV_star).getBackground()));
        assertEquals(R.mipmap.icon_video_comment_star_un, res(host.row(1).findViewById(R.id.imgV_star).getBackground()));

        // Sets row 1 to liked with a count of 1; the row changes only after host.layout() rebinds
        // it.
        adapter.updateLikeState(1, true, "1");
        host.layout();
        assertEquals("1", host.text(1, R.id.tv_star_nums));
        assertEquals(R.mipmap.icon_video_comment_star, res(host.row(1).findViewById(R.id.imgV_star).getBackground()));
    }

    @Test
    public void commentLinesStyleNamesReplyLabelAndText() {
        CommentAdapter adapter = new CommentAdapter();
        // Reuses the moment fixture from MomentsAdaptersTest, so that fixture's first moment must
        // keep these comments in this order.
        adapter.setNewData(MomentsAdaptersTest.moments().get(0).getComment());
        host.show(adapter);
        assertEquals("Bo：hi", host.text(0, R.id.tv_name));
        CharSequence reply = ((TextView) host.row(1).findViewById(R.id.tv_name)).getText();
        assertEquals("Cy 回复 Bo：yes", reply.toString());
        Spanned spans = (Spanned) reply;
        // In "Cy 回复 Bo：yes" the reply label starts at 3 and indexOf finds the second name at 6.
        // Both names share one colour, and the label and the message share the other.
        assertEquals(0xFF5A668E, color(spans, 0));
        assertEquals(0xFF5F5F63, color(spans, reply.toString().indexOf("回复")));
        assertEquals(0xFF5A668E, color(spans, reply.toString().indexOf("Bo")));
        assertEquals(0xFF5F5F63, color(spans, reply.length() - 1));
    }

    /** The colour the character at index is drawn in: its spans applied in order, as a TextView does. */
    private static int color(Spanned text, int index) {
        TextPaint paint = new TextPaint();
        // getSpans over index to index + 1 returns the spans that cover that one character. A
        // character with no span keeps the new paint's colour.
        for (ClickableSpan span : text.getSpans(index, index + 1, ClickableSpan.class)) {
            span.updateDrawState(paint);
        }
        return paint.getColor();
    }

    @Test
    public void titleListHighlightsTheSelectedTitleInTheStylesColour() {
        CommentAdapter.TitleAdapter adapter = new CommentAdapter.TitleAdapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList("热门", "最新", "关注")));
        host.show(adapter);
        TextView selected = host.row(2).findViewById(R.id.tv_title);
        // With no selection call, row 2 is expected to start selected under the default style.
        assertEquals(0xFFE500A9, selected.getCurrentTextColor());
        assertEquals(R.mipmap.icon_title_select, res(selected.getBackground()));

        // The style is set before the selection, and both apply only after host.layout().
        adapter.setStyle(2);
        adapter.setSelectedPosition(0);
        host.layout();
        selected = host.row(0).findViewById(R.id.tv_title);
        assertEquals(0xFFFF4829, selected.getCurrentTextColor());
        assertEquals(R.mipmap.icon_title_select_huyu, res(selected.getBackground()));
        // Row 2 is no longer selected, so it returns to the plain text colour.
        assertEquals(0xFF333333, ((TextView) host.row(2).findViewById(R.id.tv_title)).getCurrentTextColor());
    }
}
