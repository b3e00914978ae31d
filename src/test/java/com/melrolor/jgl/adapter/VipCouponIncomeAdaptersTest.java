/*
 * Robolectric tests for the VIP package, privilege, coupon, free-experience, red-pack, withdrawal,
 * income, account and points list adapters. Each test parses a JSON array into beans with
 * Rows.list, passes them to setNewData, and shows the adapter in a RecyclerHost. It then asserts
 * texts, visibilities, text colors and background or drawable resource ids per row position.
 * Adapters with a mode (selected position, preview mode, withdrawal type) are changed after
 * showing and rebound through notifyDataSetChanged and host.layout. The coupon test also drives
 * the main looper clock to watch a per-row countdown, and attaches and detaches the list from its
 * parent.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.CallRecordAndPhraseAdaptersTest.color;
import static com.melrolor.jgl.adapter.Rows.background;
import static com.melrolor.jgl.adapter.Rows.drawable;
import static com.melrolor.jgl.adapter.Rows.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AccounDetailVo;
import com.melrolor.jgl.bean.FreeExperienceCouponBean;
import com.melrolor.jgl.bean.FreeExperienceCouponV2Bean;
import com.melrolor.jgl.bean.FreeExperienceRuleBean;
import com.melrolor.jgl.bean.InteExchargeBean;
import com.melrolor.jgl.bean.InteInfoBean;
import com.melrolor.jgl.bean.IntePointsBean;
import com.melrolor.jgl.bean.RechargeCouponBean;
import com.melrolor.jgl.bean.RedPackBean;
import com.melrolor.jgl.bean.ShareIncomeBean;
import com.melrolor.jgl.bean.VIPPackageBean;
import com.melrolor.jgl.bean.VIPPackageV2Bean;
import com.melrolor.jgl.bean.WithdrawDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipCouponIncomeAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();
    /**
     * Shared by both free-experience coupon adapters, so both bean types must read the same desc,
     * number and create_at keys.
     */
    private static final String COUPONS = "[{desc:'Free call',number:'No.1',create_at:'05-01'},{desc:'Free chat',number:'No.2',create_at:'05-02'}]";
    /**
     * One positive and one negative coin amount, so the account adapters' sign formatting is
     * checked both ways.
     */
    private static final String RECORDS = "[{note:'Recharge',createTime:'05-01',coin:'50'},{note:'Gift',createTime:'05-02',coin:'-20'}]";

    @Test
    public void vipPackagesShowMonthOrPerDayPricesAndTheSelection() {
        VipPackageAdapter adapter = new VipPackageAdapter();
        // Row 0 is type 1 with an original price and a tag; row 1 is type 2 with original_price
        // '0' and an everyday_price and no tag.
        adapter.setNewData(list("[{title:'Month',money:'30',original_price:'45',type:'1',desc:'Monthly',tag:'Hot'},"
                + "{title:'Year',money:'298',original_price:'0',everyday_price:'0.8',type:'2',desc:'+30 days'}]", VIPPackageBean.ListBean[].class));
        host.show(adapter);

        assertEquals("Month", host.text(0, R.id.package_name_tv));
        assertEquals("45", host.text(0, R.id.origin_price_tv));
        TextView origin = host.row(0).findViewById(R.id.origin_price_tv);
        // The original price is drawn struck through, shown by the paint's strike-through flag
        // bit.
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Monthly", host.text(0, R.id.desc_tv));
        // The type 1 row hides the per-day price block.
        assertEquals(View.GONE, host.visibility(0, R.id.ll_sum_per_day));
        assertEquals("Hot", host.text(0, R.id.recommend_flag_tv));
        // Without any selection call, row 0 already has the selected background, while row 1 gets
        // the unselected one.
        assertEquals(R.mipmap.bg_vip_item_selected, background(host.row(0).findViewById(R.id.ll_item_content)));
        assertEquals(0xFFD38658, color(host.row(0), R.id.package_name_tv));
        // original_price '0' hides the original price field entirely.
        assertEquals(View.GONE, host.visibility(1, R.id.origin_price_tv));
        // The per-day text is "¥" + everyday_price + "/天", so '0.8' gives "¥0.8/天".
        assertEquals("¥0.8/天", host.text(1, R.id.sum_per_day_tv));
        // In row 1 the desc text appears in tv_give and desc_tv is gone, unlike row 0, where the
        // desc fills desc_tv.
        assertEquals("+30 days", host.text(1, R.id.tv_give));
        assertEquals(View.GONE, host.visibility(1, R.id.desc_tv));
        assertEquals(View.GONE, host.visibility(1, R.id.recommend_flag_tv));
        assertEquals(R.mipmap.bg_vip_item_select, background(host.row(1).findViewById(R.id.ll_item_content)));
        assertEquals(R.drawable.bg_vip_give_select, background(host.row(1).findViewById(R.id.tv_give)));
    }

    @Test
    public void vipPackagesV2ShowPerDayPricesAndMoveTheSelection() {
        VipPackageV2Adapter adapter = new VipPackageV2Adapter();
        adapter.setNewData(list("[{title:'Month',money:'30',everyday_price:'1',desc:''},"
                + "{title:'Year',money:'298',everyday_price:'0.8',desc:'+30 days',tag:'Best'}]", VIPPackageV2Bean.ListBean[].class));
        host.show(adapter);
        // Moving the selection changes no data, so a layout pass is needed before rows show the
        // new backgrounds.
        adapter.setSelectedPosition(1);
        host.layout();

        assertEquals("¥1/天", host.text(0, R.id.sum_per_day_tv));
        // An empty desc hides both tv_give and desc_tv.
        assertEquals(View.GONE, host.visibility(0, R.id.tv_give));
        assertEquals(View.GONE, host.visibility(0, R.id.desc_tv));
        // Row 0 lost the selection, so it falls back to the unselected background.
        assertEquals(R.mipmap.bg_vip_item_select, background(host.row(0).findViewById(R.id.ll_item_content)));
        assertEquals("Year", host.text(1, R.id.package_name_tv));
        assertEquals("+30 days", host.text(1, R.id.tv_give));
        assertEquals(R.mipmap.bg_vip_item_selected, background(host.row(1).findViewById(R.id.ll_item_content)));
        assertEquals(R.drawable.bg_vip_give_selected, background(host.row(1).findViewById(R.id.tv_give)));
        // The selected row's give label takes both the selected drawable and this darker text
        // color.
        assertEquals(0xFF986435, color(host.row(1), R.id.tv_give));
    }

    @Test
    public void vipPrivilegesGreyOutTheOnesNotHighlighted() {
        VipAuthorityAdapter adapter = new VipAuthorityAdapter();
        // highlight true gives the dark color; the second item omits highlight and is drawn grey.
        // The first icon has surrounding spaces, and the second is empty.
        adapter.setNewData(list("[{icon:' a.png ',text:'Badge',highlight:true},{icon:'',text:'Free calls'}]",
                VIPPackageBean.VipPrivilegesBean[].class));
        host.show(adapter);
        assertEquals("Badge", host.text(0, R.id.vip_authority_tv));
        assertEquals(0xFF2C2C2C, color(host.row(0), R.id.vip_authority_tv));
        assertEquals("Free calls", host.text(1, R.id.vip_authority_tv));
        assertEquals(0xFFA2A2A2, color(host.row(1), R.id.vip_authority_tv));
    }

    @Test
    public void vipPrivilegesV2ShowSixRowsInPreview() {
        VipAuthorityV2Adapter adapter = new VipAuthorityV2Adapter();
        // Seven privileges are given, one more than the six the adapter shows by default.
        adapter.setNewData(list("[{icon:'',text:'P1'},{icon:'',text:'P2'},{icon:'',text:'P3'},{icon:'',text:'P4'},{icon:'',text:'P5'},{icon:'',text:'P6'},{icon:'',text:'P7'}]",
                VIPPackageV2Bean.ListBean.VipPrivilegesBean[].class));
        host.show(adapter);
        // Only six children exist, so the default mode caps the item count rather than just the
        // visible rows.
        assertEquals(6, host.recyclerView.getChildCount());
        assertEquals("P6", host.text(5, R.id.vip_authority_tv));
        // Preview mode 0 lifts the cap; the test then notifies and lays out so the seventh row is
        // bound.
        adapter.setPreviewMode(0);
        adapter.notifyDataSetChanged();
        host.layout();
        assertEquals(7, host.recyclerView.getChildCount());
        assertEquals("P7", host.text(6, R.id.vip_authority_tv));

        // With two items, below the cap, both rows appear.
        VipAuthorityV2Adapter few = new VipAuthorityV2Adapter();
        few.setNewData(list("[{icon:'',text:'P1'},{icon:'',text:'P2'}]", VIPPackageV2Bean.ListBean.VipPrivilegesBean[].class));
        // host.show swaps in the new adapter on the same RecyclerView, so the child count reflects
        // only the new adapter.
        host.show(few);
        assertEquals(2, host.recyclerView.getChildCount());
    }

    @Test
    public void couponsMuteExpiredOnesAndCountDownTheOthers() {
        CouponAdapter adapter = new CouponAdapter();
        // 86400 + 3600 + 60 + 30 = 90090 seconds, that is 1 day, 1 hour, 1 minute and 30 seconds
        // before expiry.
        long left = 24 * 3600 + 3600 + 60 + 30;
        // expire_at is an epoch time in seconds: the current millis divided by 1000 plus the 90090
        // seconds left.
        adapter.setNewData(list("[{icon:'',note:'10% off',desc:'Expired',expire:'1'},"
                + "{icon:'',note:'20% off',desc:'',expire:'0',expire_at:'" + (System.currentTimeMillis() / 1000 + left) + "'}]",
                RechargeCouponBean[].class));
        host.show(adapter);
        // The countdown text is written by posted work, so the looper is idled before reading row
        // 1.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Expired", host.text(0, R.id.tv_desc));
        // The expired row (expire '1') gets the light grey note color and the expired operation
        // background; the live row keeps dark text and the goto background.
        assertEquals(0xFFDCDCDC, color(host.row(0), R.id.tv_note));
        assertEquals(R.drawable.bg_coupon_expire, background(host.row(0).findViewById(R.id.tv_operation)));
        assertEquals("20% off", host.text(1, R.id.tv_note));
        assertEquals(0xFF333333, color(host.row(1), R.id.tv_note));
        assertEquals(R.drawable.bg_coupon_goto, background(host.row(1).findViewById(R.id.tv_operation)));
        // 90090 s reads as 1天1时1分. Only the prefix is checked, so the seconds part is free to have
        // moved.
        assertTrue(host.text(1, R.id.tv_desc), host.text(1, R.id.tv_desc).startsWith("仅剩1天1时1分"));

        // A row bound again as an expired coupon no longer counts down, and a countdown pauses
        // while its row is off the window.
        adapter.setNewData(list("[{icon:'',note:'20% off',desc:'',expire:'0',expire_at:'" + (System.currentTimeMillis() / 1000 + left) + "'},"
                + "{icon:'',note:'10% off',desc:'Expired',expire:'1'}]", RechargeCouponBean[].class));
        // The new data swaps positions, so the view that was counting down for row 1 may now be
        // bound to the expired coupon.
        host.layout();
        // Two seconds of ticks pass, so any countdown still tied to row 1 would have overwritten
        // "Expired".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Expired", host.text(1, R.id.tv_desc));
        TextView desc = host.row(0).findViewById(R.id.tv_desc);
        ViewGroup window = (ViewGroup) host.recyclerView.getParent();
        // Removing the RecyclerView from its parent detaches the row, and the cleared text then
        // shows whether ticks keep writing.
        window.removeView(host.recyclerView);
        desc.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The text stays empty across two seconds, so no tick updated it while detached.
        assertEquals("", desc.getText().toString());
        window.addView(host.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After reattaching, the countdown writes again; about six seconds have passed in all, so
        // 90084 s still begins 1天1时.
        assertTrue(desc.getText().toString().startsWith("仅剩1天1时"));
    }

    @Test
    public void freeExperienceCouponsShowTheirNumbers() {
        FreeExperienceCouponAdapter adapter = new FreeExperienceCouponAdapter();
        adapter.setNewData(list(COUPONS, FreeExperienceCouponBean.CouponInfo[].class));
        host.show(adapter);
        assertEquals("Free call", host.text(0, R.id.tv_coupon_des));
        // Row 1 shows the second coupon's number and its create_at date.
        assertEquals("No.2", host.text(1, R.id.tv_coupon_number));
        assertEquals("05-02", host.text(1, R.id.tv_coupon_time));
    }

    @Test
    public void freeExperienceCouponsV2ShowTheirNumbers() {
        FreeExperienceCouponV2Adapter adapter = new FreeExperienceCouponV2Adapter();
        adapter.setNewData(list(COUPONS, FreeExperienceCouponV2Bean[].class));
        host.show(adapter);
        assertEquals("No.1", host.text(0, R.id.tv_coupon_number));
        assertEquals("Free chat", host.text(1, R.id.tv_coupon_des));
    }

    @Test
    public void freeExperienceRulesShowTitlesAndContents() {
        FreeExperienceRuleAdapter adapter = new FreeExperienceRuleAdapter();
        adapter.setNewData(list("[{title:'Who',content:'New users'},{title:'When',content:'Seven days'}]", FreeExperienceRuleBean[].class));
        host.show(adapter);
        assertEquals("Who", host.text(0, R.id.tv_rule_title));
        assertEquals("Seven days", host.text(1, R.id.tv_rule_content));
    }

    @Test
    public void redPacksDrawTheirNumbersDigitByDigit() {
        RedPackAdapter adapter = new RedPackAdapter();
        // The number '25' is drawn as one image per digit, in order: two, then five. The single
        // digit '7' gives one image.
        adapter.setNewData(list("[{icon:'',num:'25'},{icon:'',num:'7'}]", RedPackBean.InfoBean.ContentBean[].class));
        host.show(adapter);
        LinearLayout first = host.row(0).findViewById(R.id.ll_number);
        assertEquals(2, first.getChildCount());
        assertEquals(R.mipmap.icon_sign_art_two, drawable(first.getChildAt(0)));
        assertEquals(R.mipmap.icon_sign_art_five, drawable(first.getChildAt(1)));
        LinearLayout second = host.row(1).findViewById(R.id.ll_number);
        assertEquals(1, second.getChildCount());
        assertEquals(R.mipmap.icon_sign_art_seven, drawable(second.getChildAt(0)));
    }

    @Test
    public void withdrawDetailsShowDiamondsWithdrawalsOrCommissionsByType() {
        WithdrawDetailAdapter adapter = new WithdrawDetailAdapter();
        adapter.setNewData(list("[{note:'To bank',createAt:'05-01',diamond:'100',money:'10',commission:'3',"
                + "withdraw_status:'0',fail_msg:'Pending'},{note:'To bank',createAt:'05-02',diamond:'50',money:'5',commission:'1',withdraw_status:'1',fail_msg:'Paid'}]",
                WithdrawDetailBean[].class));
        // Type "1" shows the diamond count with the "钻石" suffix and hides the status label.
        adapter.setType("1");
        host.show(adapter);
        assertEquals("100钻石", host.text(0, R.id.gold_num));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_icon_tv));

        // Type "3" shows "+" + money + "元" and puts fail_msg in the status label.
        adapter.setType("3");
        adapter.notifyDataSetChanged();
        host.layout();
        assertEquals("+10元", host.text(0, R.id.gold_num));
        assertEquals("Pending", host.text(0, R.id.tv_icon_tv));
        // withdraw_status '0' maps to the first status background and '1' to the second, with grey
        // text.
        assertEquals(R.drawable.bg_withdraw_one, background(host.row(0).findViewById(R.id.tv_icon_tv)));
        assertEquals(R.drawable.bg_withdraw_two, background(host.row(1).findViewById(R.id.tv_icon_tv)));
        assertEquals(0xFF999999, color(host.row(1), R.id.tv_icon_tv));

        // A null type falls to the commission display: "+" + commission in red, with the status
        // label hidden.
        adapter.setType(null);
        adapter.notifyDataSetChanged();
        host.layout();
        assertEquals("+3", host.text(0, R.id.gold_num));
        assertEquals(0xFFFF4636, color(host.row(0), R.id.gold_num));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_icon_tv));
    }

    @Test
    public void incomeDetailsShowEachDay() {
        IncomeDetailsAdapter adapter = new IncomeDetailsAdapter();
        adapter.setNewData(list("[{date:'05-01',num:'3',recharge_coin:'60',rechaege_vip:'30',commission:'9'},"
                + "{date:'05-02',num:'1',recharge_coin:'0',rechaege_vip:'98',commission:'10'}]", ShareIncomeBean.IncomeBean[].class));
        host.show(adapter);
        assertEquals("05-01", host.text(0, R.id.tv_data));
        assertEquals("30", host.text(0, R.id.tv_recharge_vip));
        assertEquals("1", host.text(1, R.id.tv_num));
        assertEquals("10", host.text(1, R.id.tv_commission));
    }

    @Test
    public void accountDetailsFormatChargesAndSpendsByTheCoinSign() {
        AccountDetailAdapter adapter = new AccountDetailAdapter();
        adapter.setNewData(list(RECORDS, AccounDetailVo[].class));
        host.show(adapter);
        assertEquals("Recharge", host.text(0, R.id.cost_way_tv));
        assertEquals("+50金币", host.text(0, R.id.gold_num));
        assertEquals("05-02", host.text(1, R.id.cost_time_tv));
        assertEquals("-20金币", host.text(1, R.id.gold_num));
    }

    @Test
    public void accountDetails2FormatChargesAndSpendsByTheCoinSign() {
        AccountDetailAdapter2 adapter = new AccountDetailAdapter2();
        adapter.setNewData(list(RECORDS, AccounDetailVo[].class));
        host.show(adapter);
        assertEquals("+50金币", host.text(0, R.id.gold_num));
        assertEquals("Gift", host.text(1, R.id.cost_way_tv));
        assertEquals("-20金币", host.text(1, R.id.gold_num));
    }

    @Test
    public void pointDetailsShowDaysBalancesAndWhereThePointsCameFrom() {
        InteDetailAdapter adapter = new InteDetailAdapter();
        // Row 0 has a real date and a notes object with sender fields. Row 1 has date '0' and a
        // plain note string.
        adapter.setNewData(list("[{date:'05-01',time:'10:00',points:'+5',surplus_points:'120',"
                + "notes:{prefix:'Gift from ',nickname:'Amy',from_uid:'1001',suffix:' received'}},{date:'0',time:'11:00',points:'-3',surplus_points:'117',note:'Exchange'}]",
                IntePointsBean.ListBean[].class));
        host.show(adapter);
        assertEquals("05-01", host.text(0, R.id.tv_time));
        // The balance text wraps surplus_points as "余额" + value + "积分".
        assertEquals("余额120积分", host.text(0, R.id.gold_num));
        assertEquals("+5积分", host.text(0, R.id.tv_icon_tv));
        // The second line is the notes object's nickname followed by its from_uid in parentheses.
        assertEquals("Amy(1001)", host.text(0, R.id.text2));
        // Date '0' hides tv_time, and that row's time moves to tv_time2 instead.
        assertEquals(View.GONE, host.visibility(1, R.id.tv_time));
        assertEquals("Exchange", host.text(1, R.id.text1));
        assertEquals(View.GONE, host.visibility(1, R.id.text2));
        assertEquals("11:00", host.text(1, R.id.tv_time2));
    }

    @Test
    public void pointExchangesShowMoneyPointsAndBank() {
        InteExchangeAdapter adapter = new InteExchangeAdapter();
        adapter.setNewData(list("[{money:'10',points:'1000',note:'Paid',create_at:'05-01',bank_info:'Bank A'},"
                + "{money:'5',points:'500',note:'Pending',create_at:'05-02',bank_info:'Bank B'}]", InteExchargeBean.ListBean[].class));
        host.show(adapter);
        assertEquals("10元", host.text(0, R.id.tv_money));
        // The money appears in two fields, each with the "元" suffix.
        assertEquals("10元", host.text(0, R.id.tv_left_money));
        assertEquals("1000", host.text(0, R.id.tv_inte));
        assertEquals("Pending", host.text(1, R.id.tv_state));
        assertEquals("Bank B", host.text(1, R.id.tv_way));
    }

    @Test
    public void pointOptionsShowMoneyPointsAndNote() {
        InteInfoAdapter adapter = new InteInfoAdapter();
        adapter.setNewData(list("[{money:'10',points:'1000',note:'Popular'},{money:'50',points:'5000'}]", InteInfoBean.ListBean[].class));
        host.show(adapter);
        assertEquals("10元", host.text(0, R.id.tv_money));
        assertEquals("1000积分", host.text(0, R.id.tv_hint_one));
        // The note is wrapped in parentheses; a missing note leaves tv_hint_two empty rather than
        // showing "()".
        assertEquals("(Popular)", host.text(0, R.id.tv_hint_two));
        assertEquals("5000积分", host.text(1, R.id.tv_hint_one));
        assertEquals("", host.text(1, R.id.tv_hint_two));
    }
}
