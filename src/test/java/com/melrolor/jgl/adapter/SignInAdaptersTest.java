/*
 * Checks the three sign-in adapters: the calendar of days, the dialog's numbered day tiles, and
 * the reward count drawn as digit images. Each test parses a lenient JSON array into beans with
 * Rows.list, shows it through the host, and reads text, visibility and resource ids by row
 * position. Rows.res maps a drawable back to the resource it was created from, so art can be
 * compared with R ids.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.SignInBean.SignInDayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInAdaptersTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own host.
     */
    private final RecyclerHost host = new RecyclerHost();

    /**
     * The generic findViewById infers ImageView from the return type, so callers can read
     * getDrawable without a cast.
     */
    private ImageView image(int position, int id) {
        return host.row(position).findViewById(id);
    }

    @Test
    public void calendarMarksSignedDayRewardAndReceiveBadges() {
        SignInAdapter adapter = new SignInAdapter();
        // Gson reads the string leniently, so the unquoted keys and single-quoted values parse.
        // Day 1 is signed and marked for today, day 2 is marked for tomorrow, and day 3 has only
        // its label.
        adapter.setNewData(list("[{is_sign:true,is_today_receive:true,give_list:[{num:'3'}]},"
                + "{day_txt:'第2天',is_tomorrow_receive:true,give_list:[{num:'5'}]},{day_txt:'第3天'}]",
                SignInDayBean[].class));
        host.show(adapter);

        // The first day has no day_txt; once it is signed, the signed label replaces the day text.
        assertEquals("已签到", host.text(0, R.id.tv_day_number));
        // The count is the first give_list entry's num with an X prefix: '3' becomes "X3".
        assertEquals("X3", host.text(0, R.id.tv_signin_number));
        assertEquals(R.drawable.bg_item_signed_in, res(host.row(0).getBackground()));
        assertEquals(R.mipmap.icon_signin_today_receive, res(image(0, R.id.img_signin_receive).getDrawable()));
        assertEquals("第2天", host.text(1, R.id.tv_day_number));
        assertEquals("X5", host.text(1, R.id.tv_signin_number));
        assertEquals(R.drawable.bg_item_no_sign_in, res(host.row(1).getBackground()));
        assertEquals(R.mipmap.icon_signin_tomorrow_receive, res(image(1, R.id.img_signin_receive).getDrawable()));
        // Day 3 has neither receive flag, so its badge is hidden.
        assertEquals(View.GONE, host.visibility(2, R.id.img_signin_receive));
    }

    @Test
    public void dialogNumbersDaysChecksSignedOnesAndEndsOnTheSeventh() {
        // The first day is signed and has one reward; the loop adds six empty days (i = 1 to 6),
        // which gives seven in all.
        StringBuilder days = new StringBuilder("[{is_sign:true,type_txt:'金币',give_list:[{num:'2',desc:'签到奖励'}]}");
        for (int i = 1; i < 7; i++) {
            days.append(",{}");
        }
        SignInDayAdapter adapter = new SignInDayAdapter();
        adapter.setNewData(list(days + "]", SignInDayBean[].class));
        host.show(adapter);

        // The beans carry no day number, so "1" through "7" must come from the row position plus
        // one.
        assertEquals("1", host.text(0, R.id.tv_day));
        assertEquals("X2", host.text(0, R.id.tv_nums));
        assertEquals("签到奖励", host.text(0, R.id.tv_nums_hint));
        assertEquals("金币", host.text(0, R.id.tv_label));
        assertEquals(R.mipmap.icon_bg_1_v2_select, res(image(0, R.id.iv_select).getDrawable()));
        assertEquals(R.mipmap.icon_bg_1_v2, res(host.row(0).getBackground()));
        assertEquals("2", host.text(1, R.id.tv_day));
        // Unsigned days hide the check mark that the signed day 1 shows.
        assertEquals(View.GONE, host.visibility(1, R.id.iv_select));
        assertEquals("7", host.text(6, R.id.tv_day));
        // Only the seventh and last tile is expected to use the end background; day 1 uses the
        // plain one.
        assertEquals(R.mipmap.icon_bg_1_v2_end, res(host.row(6).getBackground()));
    }

    @Test
    public void rewardSpellsItsCountInDigitImages() {
        SignInGiveAdapter adapter = new SignInGiveAdapter();
        // Each digit of num becomes one image: '15' is expected to give two children, one and
        // five, and '7' a single seven.
        adapter.setNewData(list("[{num:'15'},{num:'7'}]", SignInDayBean.GiveList[].class));
        host.show(adapter);

        LinearLayout first = host.row(0).findViewById(R.id.ll_number);
        assertEquals(2, first.getChildCount());
        assertEquals(R.mipmap.icon_sign_art_one, res(((ImageView) first.getChildAt(0)).getDrawable()));
        assertEquals(R.mipmap.icon_sign_art_five, res(((ImageView) first.getChildAt(1)).getDrawable()));
        LinearLayout second = host.row(1).findViewById(R.id.ll_number);
        assertEquals(1, second.getChildCount());
        assertEquals(R.mipmap.icon_sign_art_seven, res(((ImageView) second.getChildAt(0)).getDrawable()));
    }
}
