/*
 * Binds the nearby-module adapters in a RecyclerHost and checks the drawables, texts, cell heights
 * and child-click positions they produce. It reuses the COMMENTS fixture and the parse and resId
 * helpers from MomentAdaptersTest.
 */
package com.norbevia.majiabao.nearby.adapter;

import static com.norbevia.majiabao.moment.adapter.MomentAdaptersTest.COMMENTS;
import static com.norbevia.majiabao.moment.adapter.MomentAdaptersTest.parse;
import static com.norbevia.majiabao.moment.adapter.MomentAdaptersTest.resId;
import static org.junit.Assert.assertEquals;

import cn.melrolor.iglhx.RecyclerHost;

import com.common.sns.bean.MyPhotoItemBean;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.nearby.R;
import com.norbevia.majiabao.nearby.bean.NearbyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NearbyAdaptersTest {
    @Test
    public void userCardsRotateBackgroundsAndShowTheProfile() {
        NearbyAllAdapter adapter = new NearbyAllAdapter();
        // The second user has an empty hobby, profession and signature, and sex '2'.
        adapter.setNewData(parse("[{nickname:'阿杰',sex:'1',age:'27',hobby:'篮球',profession:'工程师',text_signature:'约球'},"
                + "{nickname:'Momo',sex:'2',age:'21',hobby:'',profession:'',text_signature:''}]", NearbyBean.class));
        int[] chat = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> chat[0] = position);
        RecyclerHost host = new RecyclerHost().show(adapter);
        // Card backgrounds alternate by position between bg_item_one and bg_item_two.
        assertEquals(R.drawable.bg_item_one, resId(host.row(0).findViewById(R.id.rl_base)));
        assertEquals(R.drawable.bg_item_two, resId(host.row(1).findViewById(R.id.rl_base)));
        assertEquals("27岁", host.text(0, R.id.tv_age));
        assertEquals("约球", host.text(0, R.id.tv_sign));
        assertEquals(R.mipmap.icon_sex_woman_nearby, resId(host.row(1).findViewById(R.id.img_sex)));
        // A tap on a row's chat icon reaches the child-click listener with that row's position.
        host.row(1).findViewById(R.id.iv_chat).performClick();
        assertEquals(1, chat[0]);
    }

    @Test
    public void commentImageAndPhotoRowsShowTheirItems() {
        CommentExmineAdapter comments = new CommentExmineAdapter();
        comments.setNewData(parse(COMMENTS, MomentsListBean.ListBean.CommentBean.class));
        // The nearby comment adapter also appends a colon to the nickname.
        assertEquals("Momo:", new RecyclerHost().show(comments).text(1, R.id.tv_name));

        MomentTAGAdapter images = new MomentTAGAdapter();
        images.setNewData(Arrays.asList("a", "b"));
        RecyclerHost host = new RecyclerHost().show(images);
        int width = host.activity.getResources().getDisplayMetrics().widthPixels;
        // This cell checks the height; at 1080 px it is (1080 - 84) / 3 = 332.
        assertEquals((width - 84) / 3, host.row(1).getLayoutParams().height);

        PersonPhotoOneAdapter photos = new PersonPhotoOneAdapter();
        photos.setNewData(parse("[{image_url:'a'},{image_url:'b'}]", MyPhotoItemBean.class));
        // Only checks that both photo rows are laid out.
        assertEquals(2, new RecyclerHost().show(photos).recyclerView.getChildCount());
    }
}
