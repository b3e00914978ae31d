/*
 * Binds each moment-module adapter in a RecyclerHost and checks the texts, colors, drawables, cell
 * sizes and click positions it produces. Its public MOMENTS and COMMENTS fixtures and its parse
 * and resId helpers are imported statically by the mine and nearby adapter tests. signIn runs
 * before each test so user uid 1 is current, which selects the delete icon on that user's own
 * moment.
 */
package com.norbevia.majiabao.moment.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.moment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MomentAdaptersTest {
    /**
     * Moment 24 is by uid 4, with two images and no comments. Moment 21 is by uid 1, already
     * loved, with no images, three loves and two comments.
     */
    public static final String MOMENTS = "[{id:'24',uid:'4',nickname:'老周',sex:'1',age:'31',content:'夜跑',create_at:'05-13',"
            + "imgs:['a','b'],is_love:'0',love_count:'1',comment_num:'0'},{id:'21',uid:'1',nickname:'小鹿',sex:'2',"
            + "age:'23',content:'咖啡',create_at:'05-11',imgs:[],is_love:'1',love_count:'3',comment_num:'2'}]";
    /**
     * The two comments carry sex '1' and '2', so the detail rows cover both sex badges.
     */
    public static final String COMMENTS = "[{nickname:'晴天',content:'好棒',create_at:'05-13',sex:'1'},"
            + "{nickname:'Momo',content:'赞',create_at:'05-12',sex:'2'}]";

    /**
     * TypeToken.getParameterized builds the runtime type List<type>, which a Class alone cannot
     * express. Gson reads the fixtures' unquoted keys and single-quoted strings leniently.
     */
    public static <T> List<T> parse(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static int resId(View view) {
        // Uses the drawable for an ImageView and the background for any other view. Robolectric's
        // shadow records the resource id each drawable was created from.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Before
    public void signIn() {
        PrefsHelper.getInstance().putString("user_uid", "1");
    }

    @Test
    public void commentRowsShowTheNameAndText() {
        CommentExmineAdapter adapter = new CommentExmineAdapter();
        adapter.setNewData(parse(COMMENTS, MomentsListBean.ListBean.CommentBean.class));
        RecyclerHost host = new RecyclerHost().show(adapter);
        // The comment adapter appends a colon to the nickname.
        assertEquals("晴天:", host.text(0, R.id.tv_name));
        assertEquals("赞", host.text(1, R.id.tv_content));
    }

    @Test
    public void imageGridsAreSquareThirdsOfTheScreenLessTheirMargin() {
        int width = new RecyclerHost().activity.getResources().getDisplayMetrics().widthPixels;
        ImageAdapter images = new ImageAdapter();
        images.setNewData(Arrays.asList("a", "b"));
        View cell = new RecyclerHost().show(images).row(1);
        // Width and height are equal, so the cells are square; at 1080 px each side is (1080 -
        // 117) / 3 = 321.
        assertEquals((width - 117) / 3, cell.getLayoutParams().width);
        assertEquals((width - 117) / 3, cell.getLayoutParams().height);
        MomentTAGAdapter tags = new MomentTAGAdapter();
        tags.setNewData(Arrays.asList("a", "b"));
        // At 1080 px the tag cell is (1080 - 40) / 3 = 346 after integer division.
        assertEquals((width - 40) / 3, new RecyclerHost().show(tags).row(1).getLayoutParams().width);
    }

    @Test
    public void detailCommentRowsShowTheCommenterAndSexBadge() {
        MomentInfoCommonAdapter adapter = new MomentInfoCommonAdapter();
        adapter.setNewData(parse(COMMENTS, MomentsListBean.ListBean.CommentBean.class));
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("晴天", host.text(0, R.id.tv_nickname));
        assertEquals("05-12", host.text(1, R.id.tv_time));
        // Sex '1' gives the man icon on ivSex, and sex '2' gives the woman circle background on
        // vSex.
        assertEquals(R.mipmap.icon_moment_person_man, resId(host.row(0).findViewById(R.id.ivSex)));
        assertEquals(R.drawable.bg_circular_sex_woman, resId(host.row(1).findViewById(R.id.vSex)));
    }

    @Test
    public void mineRowsShowCountsLoveAndTheDeleteIconOnOwnMoments() {
        MomentsMineAdapter adapter = new MomentsMineAdapter();
        adapter.setNewData(parse(MOMENTS, MomentsListBean.ListBean.class));
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = position);
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("评论", host.text(0, R.id.tv_comments));
        // A non-zero comment_num shows as the number itself, while zero shows the label.
        assertEquals("2", host.text(1, R.id.tv_comments));
        assertEquals("3", host.text(1, R.id.tv_love));
        // Moment 24 belongs to uid 4, so it gets the report icon; moment 21 belongs to the
        // signed-in uid 1 and gets the delete icon.
        assertEquals(R.mipmap.icon_report, resId(host.row(0).findViewById(R.id.img_report)));
        assertEquals(R.mipmap.icon_delete, resId(host.row(1).findViewById(R.id.img_report)));
        // The nested image list has one item per imgs entry; moment 24 has two.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) host.row(0).findViewById(R.id.image_rv)).getAdapter().getItemCount());
        host.row(1).findViewById(R.id.tv_love).performClick();
        assertEquals(1, clicked[0]);
        // Same empty-count case as in the mine test: empty is counted as zero, so the row shows
        // "1".
        adapter.getData().get(0).setComment_num("");
        adapter.setUpdateItemCommentNum(adapter, 0);
        host.layout();
        assertEquals("1", host.text(0, R.id.tv_comments));
    }

    @Test
    public void personRowsShowTheAuthorAgeAndLoves() {
        MomentsPersonAdapter adapter = new MomentsPersonAdapter();
        adapter.setNewData(parse(MOMENTS, MomentsListBean.ListBean.class));
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("老周", host.text(0, R.id.tv_name));
        // Age gets the 岁 suffix, and for sex '1' the text is drawn in 0xFF525AE9.
        assertEquals("31岁", host.text(0, R.id.tv_age));
        assertEquals(0xFF525AE9, ((TextView) host.row(0).findViewById(R.id.tv_age)).getCurrentTextColor());
        // Person rows add words around the counts: love count before 喜欢 and comment count after
        // 评论.
        assertEquals("3喜欢", host.text(1, R.id.tv_love));
        assertEquals("评论2", host.text(1, R.id.tv_comments));
        assertEquals(R.mipmap.icon_sex_woman, resId(host.row(1).findViewById(R.id.img_sex)));
    }
}
