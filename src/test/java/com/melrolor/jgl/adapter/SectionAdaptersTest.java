/*
 * Checks how three adapters bind their rows: a friend-share list mixing header and person rows, a
 * visitor list grouped under day headers, and a list of day-range labels. Each test builds the
 * adapter's data in code, shows it through a RecyclerHost, and then reads a view's text or
 * visibility by row position and view id. Rows.bean turns single-quoted JSON into beans, and
 * Rows.childClicks records the child clicks the adapter reports.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.bean;
import static com.melrolor.jgl.adapter.Rows.childClicks;
import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.LookBean;
import com.melrolor.jgl.bean.LookSectionBean;
import com.melrolor.jgl.bean.ShareItemSectionBean;
import com.melrolor.jgl.bean.ShareitemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionAdaptersTest {

    @Test
    public void shareFriendsShowHeaderTotalsAndInvitedFriends() {
        // A header row carries two values in one string, split at the comma. The assertions expect
        // "This week,120" to show as the header text "This week" and the total "120积分". The second
        // header, "date_false,0", is expected to leave its header layout GONE at row 2.
        ShareFriendAdapter adapter = new ShareFriendAdapter(new ArrayList<>(Arrays.asList(
                new ShareItemSectionBean(true, "This week,120"),
                new ShareItemSectionBean(bean("{'uid':'7','nickname':'Ann','sex':'1','auth_status':'2','points':'5'}", ShareitemBean.class)),
                new ShareItemSectionBean(true, "date_false,0"),
                new ShareItemSectionBean(bean("{'uid':'8','nickname':'Bea','auth_status':'1'}", ShareitemBean.class)))));
        // Set before the host shows the adapter, so the first bind already uses it. With reward
        // type "1", the totals and points carry the 积分 suffix that the assertions expect.
        adapter.setRewardType("1");
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("This week", host.text(0, R.id.tv_time_header));
        assertEquals("120积分", host.text(0, R.id.tv_money_all));
        assertEquals("Ann", host.text(1, R.id.tv_nickname));
        assertEquals("ID:7", host.text(1, R.id.tv_id));
        // auth_status '2' gives the success label here, and row 3's auth_status '1' gives the
        // in-progress label.
        assertEquals("【认证成功】", host.text(1, R.id.tv_auth));
        assertEquals("+5积分", host.text(1, R.id.tv_money));
        assertEquals(View.GONE, host.visibility(2, R.id.ll_header));
        assertEquals("【认证中】", host.text(3, R.id.tv_auth));
        // Bea's bean has no points, so her money view is expected to be hidden rather than shown
        // empty.
        assertEquals(View.GONE, host.visibility(3, R.id.tv_money));
    }

    @Test
    public void lookListShowsDayHeadersAndPeopleWithDeleteControls() {
        // Calendar.set changes only the date, hour and minute fields, so the header must show day
        // 5 and month 3 whatever the current time is.
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 12, 0);
        // A day header carries its time as whole epoch seconds in a string, so the milliseconds
        // are divided by 1000.
        LookSectionAdapter adapter = new LookSectionAdapter(new ArrayList<>(Arrays.asList(
                new LookSectionBean(true, String.valueOf(day.getTimeInMillis() / 1000)),
                new LookSectionBean(bean("{'nickname':'Ann','sex':'1','age':'24','authentication':true}", LookBean.LookInfoBean.class)),
                new LookSectionBean(bean("{'nickname':'Bea','sex':'2','age':'31','text_signature':'hi'}", LookBean.LookInfoBean.class)))));
        // Delete mode is switched on before showing, so the rows are bound with their delete
        // controls.
        adapter.setDeleteMode(true);
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("5", host.text(0, R.id.tv_look_day));
        assertEquals("/3月", host.text(0, R.id.tv_look_month));
        assertEquals("Ann", host.text(1, R.id.tv_nick_name));
        // Only Ann's bean has authentication true, so only row 1 shows the badge.
        assertEquals(View.VISIBLE, host.visibility(1, R.id.img_look_authentication));
        assertEquals(View.GONE, host.visibility(2, R.id.img_look_authentication));
        assertEquals("hi", host.text(2, R.id.tv_sign_text));
        // The listener is attached after the rows are bound, yet the click below still reaches it.
        List<String> clicks = childClicks(adapter);
        host.row(2).findViewById(R.id.img_look_del).performClick();
        // Each entry has the form "viewId@position", so this expects exactly one click, from the
        // delete view of row 2.
        assertEquals(Arrays.asList(R.id.img_look_del + "@2"), clicks);
    }

    @Test
    public void shareRangesShowDayLabels() {
        ShareRangeAdapter adapter = new ShareRangeAdapter();
        // Plain strings are the data here; each number is expected inside the 近…天 label.
        adapter.setNewData(new ArrayList<>(Arrays.asList("7", "30")));
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals("近7天", host.text(0, R.id.tv_select_date));
        assertEquals("近30天", host.text(1, R.id.tv_select_date));
    }
}
