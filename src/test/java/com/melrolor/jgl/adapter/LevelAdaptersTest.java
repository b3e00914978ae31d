/*
 * Robolectric tests for the level, rights, coupon, quote and rank adapters. Each is filled with
 * setNewData from a Rows.list parse and shown in one shared RecyclerHost. Most checks read texts,
 * compound drawables and backgrounds back by position. The intimacy test also reads each progress
 * bar's layout width and left margin.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.IntimImBean;
import com.melrolor.jgl.bean.LevelBean;
import com.melrolor.jgl.bean.QuoteV2LevelBean;
import com.melrolor.jgl.bean.RankBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();

    @Test
    public void intimacyLevelsSizeProgressAndMarkReachedLevels() {
        IntimLevelAdapter adapter = new IntimLevelAdapter();
        // The level count is set before the data and the show; it is 3, while four items are
        // given.
        adapter.setLevelCount(3);
        adapter.setNewData(list("[{income:'10',schedule:'100',isLeverCheck:'1'},{income:'50',schedule:'50',isLeverCheck:'1'},"
                + "{income:'99',schedule:'0'},{income:'120',schedule:'90'}]", IntimImBean.LeverListBean[].class));
        host.show(adapter);
        // Robolectric's default density is 1, so dp and px agree.
        View[] bars = new View[3];
        for (int i = 0; i < 3; i++) {
            bars[i] = host.row(i).findViewById(R.id.v_progress);
        }

        // income 10 shows with a ℃ suffix, and row 1 reads Lv.2, one above its position.
        assertEquals("10℃", host.text(0, R.id.tv_c));
        assertEquals("Lv.2", host.text(1, R.id.tv_level));
        // At density 1, row 0 (schedule 100) is 100 wide with a 16 margin, row 1 (schedule 50) is
        // 72 wide with none, and row 2 (schedule 0) is 0 wide. Row 3 gets 100 from schedule 90.
        assertEquals(100, bars[0].getLayoutParams().width);
        assertEquals(16, ((RelativeLayout.LayoutParams) bars[0].getLayoutParams()).leftMargin);
        assertEquals(72, bars[1].getLayoutParams().width);
        assertEquals(0, ((RelativeLayout.LayoutParams) bars[1].getLayoutParams()).leftMargin);
        assertEquals(0, bars[2].getLayoutParams().width);
        assertEquals(100, host.row(3).findViewById(R.id.v_progress).getLayoutParams().width);
        assertEquals(R.drawable.bg_shape_progress_qmd_center, res(bars[1].getBackground()));
        assertEquals(R.drawable.bg_shape_progress_qmd_right, res(bars[2].getBackground()));
        // isLeverCheck 1 gives the big heart. Row 2, without it, gets the unselected marker and
        // grey level text.
        assertEquals(R.mipmap.intim_love_big, res(((ImageView) host.row(1).findViewById(R.id.iv_love)).getDrawable()));
        assertEquals(R.mipmap.intim_select_no, res(((ImageView) host.row(2).findViewById(R.id.iv_position)).getDrawable()));
        assertEquals(0xFF9D9D9D, ((TextView) host.row(2).findViewById(R.id.tv_level)).getCurrentTextColor());
    }

    @Test
    public void intimacyRightsShowLockUntilUnlocked() {
        IntimRightsAdapter adapter = new IntimRightsAdapter();
        adapter.setNewData(list("[{name:'专属标识',isCheck:'0'},{name:'语音优先',isCheck:'1'}]",
                IntimImBean.EquityListBean[].class));
        host.show(adapter);

        TextView locked = host.row(0).findViewById(R.id.tv_name);
        assertEquals("专属标识", locked.getText().toString());
        // isCheck 0 puts the lock drawable at the name's left, and isCheck 1 puts the unlocked one
        // there.
        assertEquals(R.mipmap.intim_suo, res(locked.getCompoundDrawables()[0]));
        TextView open = host.row(1).findViewById(R.id.tv_name);
        assertEquals(R.mipmap.intim_suo_no, res(open.getCompoundDrawables()[0]));
    }

    @Test
    public void levelCouponsAndQuoteLevelsShowTheirTexts() {
        LevelAdapter coupons = new LevelAdapter();
        coupons.setNewData(list("[{title:'8折券',content:'充值可用'},{title:'免费通话'}]", LevelBean.CouponInfo[].class));
        host.show(coupons);
        assertEquals("充值可用", host.text(0, R.id.tv_hint));
        // A coupon without content still binds its title.
        assertEquals("免费通话", host.text(1, R.id.tv_name));

        QuoteLevelAdapter quotes = new QuoteLevelAdapter();
        quotes.setNewData(list("[{leve:'Lv1',income:'100'},{leve:'Lv2',income:'200'}]", QuoteV2LevelBean.ListBean[].class));
        // The same host then shows a second adapter, which replaces the coupon list.
        host.show(quotes);
        assertEquals("Lv2", host.text(1, R.id.tv_level));
        assertEquals("200", host.text(1, R.id.tv_point));
    }

    @Test
    public void rankRowsNumberFromFourAndFormatCoins() {
        RankAdapter adapter = new RankAdapter();
        adapter.setNewData(list("[{nickname:'小鹿',coin:'12345'},{nickname:'阿星',coin:'980'}]", RankBean[].class));
        host.show(adapter);

        // Rank numbers are position + 4, and coins get comma grouping: 12345 becomes 12,345, while
        // 980 stays as it is.
        assertEquals("4", host.text(0, R.id.tv_id));
        assertEquals("小鹿", host.text(0, R.id.tv_name));
        assertEquals("12,345", host.text(0, R.id.tv_money));
        assertEquals("5", host.text(1, R.id.tv_id));
        assertEquals("980", host.text(1, R.id.tv_money));
    }
}
