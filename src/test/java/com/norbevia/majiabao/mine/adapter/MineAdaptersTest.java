/*
 * Binds each mine-module adapter inside a RecyclerHost under Robolectric and checks the texts,
 * drawables, cell widths and child-click positions it produces. Fixtures are JSON strings turned
 * into beans with the parse helper from MomentAdaptersTest, which also supplies the shared MOMENTS
 * list. Drawables are read back as resource ids with resId. The moment-row test stores user uid 1
 * first because that decides which row counts as the user's own.
 */
package com.norbevia.majiabao.mine.adapter;

import static com.norbevia.majiabao.moment.adapter.MomentAdaptersTest.MOMENTS;
import static com.norbevia.majiabao.moment.adapter.MomentAdaptersTest.parse;
import static com.norbevia.majiabao.moment.adapter.MomentAdaptersTest.resId;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.common.sns.bean.MyPhotoItemBean;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.common.bean.PhotoItemBean;
import com.norbevia.majiabao.mine.R;
import com.norbevia.majiabao.mine.bean.FansBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MineAdaptersTest {
    /**
     * Two fans: the first has is_attention '1' and a signature, the second '0' and no signature,
     * so the rows cover both follow states.
     */
    static final String FANS = "[{nickname:'阿杰',text_signature:'约球',is_attention:'1'},{nickname:'Momo',is_attention:'0'}]";

    @Test
    public void momentRowsShowCountsAndPassCommentTaps() {
        // With uid 1 signed in, MOMENTS item 1 (uid '1') is the user's own and is expected to get
        // icon_delete. Item 0 (uid '4') gets the report icon.
        PrefsHelper.getInstance().putString("user_uid", "1");
        MineMomentsAdapter adapter = new MineMomentsAdapter();
        adapter.setNewData(parse(MOMENTS, MomentsListBean.ListBean.class));
        // One-element array so the lambda can write the result; -1 stays when the tapped view is
        // not tv_comments.
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = view.getId() == R.id.tv_comments ? position : -1);
        RecyclerHost host = new RecyclerHost().show(adapter);
        // Item 0 has comment_num '0', and the row shows the 评论 label instead of a number.
        assertEquals("评论", host.text(0, R.id.tv_comments));
        assertEquals("3", host.text(1, R.id.tv_love));
        assertEquals(R.mipmap.icon_moment_report_vest, resId(host.row(0).findViewById(R.id.img_report)));
        assertEquals(R.mipmap.icon_delete, resId(host.row(1).findViewById(R.id.img_report)));
        host.row(1).findViewById(R.id.tv_comments).performClick();
        assertEquals(1, clicked[0]);
        // With the count cleared to empty, setUpdateItemCommentNum is expected to yield "1", so an
        // empty count is counted as zero before the increment.
        adapter.getData().get(0).setComment_num("");
        adapter.setUpdateItemCommentNum(adapter, 0);
        // Lays the list out again before reading, because the assertion expects the row to show
        // the updated count.
        host.layout();
        assertEquals("1", host.text(0, R.id.tv_comments));
    }

    @Test
    public void fanAndFollowRowsShowTheUserAndFollowState() {
        MyFansAdapter fans = new MyFansAdapter();
        fans.setNewData(parse(FANS, FansBean.class));
        RecyclerHost host = new RecyclerHost().show(fans);
        // is_attention '1' shows 已互粉 and '0' shows 关注 on the same view, and the '0' row also gets
        // the un-follow background.
        assertEquals("已互粉", host.text(0, R.id.img_un_follow));
        assertEquals("关注", host.text(1, R.id.img_un_follow));
        assertEquals(R.drawable.bg_mine_un_follow_vest, resId(host.row(1).findViewById(R.id.img_un_follow)));

        MyFollowAdapter follows = new MyFollowAdapter();
        follows.setNewData(parse(FANS, FansBean.class));
        int[] clicked = {-1};
        follows.setOnItemChildClickListener((a, view, position) -> clicked[0] = position);
        host = new RecyclerHost().show(follows);
        assertEquals("约球", host.text(0, R.id.tv_sign));
        host.row(1).findViewById(R.id.tv_follow).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void photoGridsSizeTheirCellsFromTheScreen() {
        // Screen width taken from a fresh host; for example, at 1080 px the avatar cell is (1080 -
        // 18) / 3 = 354.
        int width = new RecyclerHost().activity.getResources().getDisplayMetrics().widthPixels;
        AvatarAdapter avatars = new AvatarAdapter();
        avatars.setNewData(Arrays.asList("a", "b"));
        assertEquals((width - 18) / 3, new RecyclerHost().show(avatars).row(1).findViewById(R.id.iv_head).getLayoutParams().width);
        ImageAdapter images = new ImageAdapter();
        images.setNewData(Arrays.asList("a", "b"));
        // The image cell uses a larger margin: at 1080 px, (1080 - 80) / 3 = 333 after integer
        // division.
        assertEquals((width - 80) / 3, new RecyclerHost().show(images).row(1).getLayoutParams().width);
        MyPhotosAdapter photos = new MyPhotosAdapter();
        photos.setNewData(parse("[{image_url:'a'},{image_url:'b'}]", MyPhotoItemBean.class));
        // Only checks that both photo rows are laid out as children.
        assertEquals(2, new RecyclerHost().show(photos).recyclerView.getChildCount());
    }

    @Test
    public void albumShowsPhotosWithSelectMarksAndTheAddTile() {
        // The third item has itemType 1 and no id; it is the add tile, rendered as a bare TextView
        // showing "+".
        VestMinePhotoAdapter adapter = new VestMinePhotoAdapter(parse(
                "[{id:'1',image_url:'a'},{id:'2',image_url:'b'},{itemType:1}]", PhotoItemBean.class));
        adapter.setMine(true);
        adapter.setShowSelect(true);
        // Only id "2" is selected, so row 1 gets sel_check_new while row 0 keeps the unselect
        // icon.
        adapter.setSelectId(Collections.singletonList("2"));
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals(R.mipmap.icon_mine_photo_unselect_vest, resId(host.row(0).findViewById(R.id.img_select)));
        assertEquals(R.mipmap.sel_check_new, resId(host.row(1).findViewById(R.id.img_select)));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.img_select));
        assertEquals("+", ((TextView) host.row(2)).getText().toString());
    }
}
