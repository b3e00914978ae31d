/*
 * Checks the two system-message adapters. The first renders a message's rich text, type icon and
 * jump row, and its links act when clicked: they open the more screen, copy the official account
 * and show a follow dialog, or store a share page and offer to share it. The second renders
 * notices whose content object takes a different shape per type. The link tests need a
 * BaseActivity host, because the adapter is given the activity. Shared preferences carry state
 * between the link handlers and the test: the official account is put in before a click, and the
 * share values are read back after binding and after the click.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.drawable;
import static com.melrolor.jgl.adapter.Rows.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;
import cn.melrolor.iglhx.PrefsHelper;

import com.melrolor.jgl.R;
import com.melrolor.jgl.base.BaseActivity;
import com.melrolor.jgl.refoctbean.SystemMessageDetailBean;
import com.melrolor.jgl.refoctbean.SystemMessageDetailBeanV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import swb.jgm.activity.MoreActivity;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageAdaptersTest {

    /**
     * Whole seconds, matching create_at; a message stamped with the current time is expected to
     * show the "刚刚" label.
     */
    private final long now = System.currentTimeMillis() / 1000;

    /** Shows one message per rich text in a BaseActivity. */
    private RecyclerHost show(String... richTexts) {
        // Builds one JSON object per rich text. json.length() is 1 right after "[", so only the
        // objects after the first get a leading comma: two texts give "[{…},{…}]".
        StringBuilder json = new StringBuilder("[");
        for (String rich : richTexts) {
            json.append(json.length() > 1 ? "," : "").append("{uri:'meiliao://user/info',create_at:'").append(now)
                    .append("',rich_text:'").append(rich).append("'}");
        }
        // The adapter takes the host's activity, so the host has to be built on BaseActivity
        // before the adapter.
        RecyclerHost host = new RecyclerHost(BaseActivity.class);
        host.show(new SystemMessageAdapter(list(json + "]", SystemMessageDetailBean[].class), host.activity));
        return host;
    }

    /**
     * Calls onClick of the first ClickableSpan in the row's rich text directly, rather than
     * sending a touch to the link's position.
     */
    private void clickLink(RecyclerHost host, int position) {
        TextView rich = host.row(position).findViewById(R.id.tv_rich);
        Spanned text = (Spanned) rich.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(rich);
    }

    @Test
    public void showsRechargeAndCertificationKinds() {
        // Two kinds of message: a coin message with plain content and a jump text, and a
        // failed-auth message with an avatar and a rich text holding an HTML link.
        List<SystemMessageDetailBean> data = list("[{uri:'meiliao://coin',create_at:'" + now
                + "',content:'Coins arrived',uri_text:'Recharge'},{uri:'meiliao://auth/wx/fail',avatar:'a.png',create_at:'"
                + now + "',rich_text:'Check <a href=\"meiliao://more\">more</a>'}]", SystemMessageDetailBean[].class);
        RecyclerHost host = new RecyclerHost(BaseActivity.class);
        SystemMessageAdapter adapter = new SystemMessageAdapter(data, host.activity);
        // Starts at -1, so it stays -1 if no click arrives; a click on any view but rl_jump would
        // write -2.
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = view.getId() == R.id.rl_jump ? position : -2);
        host.show(adapter);

        assertEquals("充值提醒", host.text(0, R.id.tv_type));
        // Row 0 has no avatar and its head image is hidden, while row 1 has one and shows it.
        assertEquals(View.GONE, host.visibility(0, R.id.head_img));
        assertEquals(R.mipmap.icon_msg_money, drawable(host.row(0).findViewById(R.id.imgV_type)));
        assertEquals("Coins arrived", host.text(0, R.id.tv_rich));
        assertEquals("Recharge", host.text(0, R.id.tv_describe));
        assertEquals("刚刚", host.text(0, R.id.tv_time));
        assertEquals("认证通知", host.text(1, R.id.tv_type));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.head_img));
        assertEquals(R.mipmap.icon_msg_auth, drawable(host.row(1).findViewById(R.id.imgV_type)));
        // The rich text is read as HTML: the anchor tags go and only their text remains, so "Check
        // <a …>more</a>" shows as "Check more".
        assertEquals("Check more", host.text(1, R.id.tv_rich));
        // Row 1 has no uri_text, so its jump row is hidden.
        assertEquals(View.GONE, host.visibility(1, R.id.rl_jump));
        host.row(0).findViewById(R.id.rl_jump).performClick();
        assertEquals(0, clicked[0]);
    }

    @Test
    public void moreLinkOpensMoreScreen() {
        RecyclerHost host = show("<a href=\"meiliao://more\">more</a>");
        clickLink(host, 0);
        // Robolectric's shadow application records the intents that activities start; this takes
        // the one the link fired.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
        // Builds the more screen from that same intent and runs it through setup (create, start
        // and resume), so its content is laid out.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started).setup().get();
        ViewGroup content = more.findViewById(android.R.id.content);
        assertEquals("更多", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void vipLinkCopiesOfficialAccountAndAsksToFollow() {
        // The vip link reads the official account from preferences, so it is stored before the
        // link is clicked.
        PrefsHelper.getInstance().putString("official_accounts", "jgl_official");
        RecyclerHost host = show("<a href=\"meiliao://vip\">follow</a>");
        clickLink(host, 0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the stored account exactly.
        assertEquals("jgl_official", clipboard.getText().toString());
        Dialog follow = ShadowDialog.getLatestDialog();
        assertTrue(follow.isShowing());
        assertEquals(host.activity.getString(R.string.follow_tencent_number_text),
                ((TextView) follow.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void shareLinkSharesTheStoredPageAndReportsIt() {
        // Two share rows are shown so that binding and clicking can be told apart.
        RecyclerHost host = show("<a href=\"meiliao://share?title=Gift&sub_title=Come&logo=http://x.y/l.png&domain=http://x.y/\">share</a>",
                "<a href=\"meiliao://share?title=Cake&sub_title=Eat&logo=http://c.d/l.png&domain=http://c.d/\">share</a>");
        // Binding alone already stores a row's share values; row 1 was bound last, so "Cake" is
        // what remains.
        assertEquals("Cake", PrefsHelper.getInstance().getString("share_title", ""));
        clickLink(host, 0);
        // Clicking row 0's link stores its values again, replacing Cake with Gift, together with
        // the domain as the share URL.
        assertEquals("Gift", PrefsHelper.getInstance().getString("share_title", ""));
        assertEquals("http://x.y/", PrefsHelper.getInstance().getString("share_url", ""));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_share_wx).performClick();
        // Tapping the WeChat option of the share dialog is expected to raise this toast.
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondListShowsNoticeValuesAndUserCard() {
        // In the Java source "\\n" and "\\\"" become \n and \" in the JSON, which Gson reads as a
        // newline and a plain quote, giving the expected "Done\nat \"10:00\"". The content field
        // is text for type 0, a list of name, value and color entries for type 1, and a user card
        // for type 2.
        List<SystemMessageDetailBeanV2> data = list("["
                + "{type:0,create_at:'" + now + "',content:{title:'Service',uri_txt:'Open',content:'Done\\nat \\\"10:00\\\"'}},"
                + "{type:1,create_at:'" + now + "',content:{title:'Coupon',content:[{name:'Reason',value:'Expired',color:'#FF0000'},"
                + "{name:'Time',value:'3 days',color:'#00FF00'}]}},"
                + "{type:2,create_at:'" + now + "',content:{title:'Auth',sub_title:'New',content:{nickname:'Amy',desc:'Hello'}}}]",
                SystemMessageDetailBeanV2[].class);
        // This adapter needs no activity, so a default host is used.
        RecyclerHost host = new RecyclerHost().show(new SystemMessageAdapter2(data));

        assertEquals("Service", host.text(0, R.id.tv_type));
        assertEquals("Done\nat \"10:00\"", host.text(0, R.id.tv_name));
        // Type 0 has no sub_title, so the sub-title view is hidden.
        assertEquals(View.GONE, host.visibility(0, R.id.tv_sub_title));
        assertEquals("Open", host.text(0, R.id.tv_describe));
        assertEquals("Expired", host.text(1, R.id.tv_user_reason));
        assertEquals("Time", host.text(1, R.id.tv_user_time_hint));
        assertEquals("3 days", host.text(1, R.id.tv_off_time));
        // '#00FF00' parses to 0xFF00FF00, the value of Color.GREEN; this shows that an entry's
        // color string is applied to its value view.
        assertEquals(Color.GREEN, ((TextView) host.row(1).findViewById(R.id.tv_off_time)).getCurrentTextColor());
        // The type 1 notice has no uri_txt, and it is expected to hide both its number row and its
        // jump row.
        assertEquals(View.GONE, host.visibility(1, R.id.ll_num));
        assertEquals(View.GONE, host.visibility(1, R.id.rl_jump));
        assertEquals("Amy", host.text(2, R.id.tv_name));
        assertEquals("Hello", host.text(2, R.id.tv_desc));
        assertEquals("New", host.text(2, R.id.tv_sub_title));
    }
}
