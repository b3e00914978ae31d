/*
 * Checks the adapters that list people: encounter tiles and cards, fans, follows and friends, the
 * block list, visitor grid, call records and match list. Most tests turn single-quoted JSON
 * strings into beans with Rows.bean, pass them to setNewData, and show the adapter through a new
 * RecyclerHost. Image assertions go through Rows.image, which idles the main looper first so Glide
 * has set its placeholders. Click tests attach Rows.childClicks after showing and compare the
 * recorded "viewId@position" entries.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.bean;
import static com.melrolor.jgl.adapter.Rows.childClicks;
import static com.melrolor.jgl.adapter.Rows.image;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.BlackListBean;
import com.melrolor.jgl.bean.CallRecordBean;
import com.melrolor.jgl.bean.EncounterBean;
import com.melrolor.jgl.bean.FansBean;
import com.melrolor.jgl.bean.MatchListBean;
import com.melrolor.jgl.bean.MyVisitorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserListAdaptersTest {
    /**
     * Two encounters shared by three tests. Ann has a cover, a signature and anchorType '1'; Bea
     * has only the basics and anchorType '2'.
     */
    private static final String[] ENCOUNTERS = {
            "{'nickname':'Ann','city':'Xiamen','avatar':'a.png','page_cover':'c.png','text_signature':'hello','anchorType':'1'}",
            "{'nickname':'Bea','city':'Fuzhou','avatar':'b.png','anchorType':'2'}"};
    /**
     * Two fans, one followed (is_attention '1') and one not ('0'), shared by the fan, follow and
     * friend tests.
     */
    private static final String[] FANS = {
            "{'nickname':'Ann','avatar':'a.png','text_signature':'hello','is_attention':'1'}",
            "{'nickname':'Bea','avatar':'b.png','text_signature':'bye','is_attention':'0'}"};

    /**
     * Parses each string as one bean of the given type, in order, so row i shows json[i]. The list
     * is typed Object because one helper serves every bean type.
     */
    private static RecyclerHost show(BaseRecyclerAdapter adapter, Class<?> type, String... json) {
        List<Object> items = new ArrayList<>();
        for (String item : json) {
            items.add(bean(item, type));
        }
        adapter.setNewData(items);
        return new RecyclerHost().show(adapter);
    }

    @Test
    public void encounterAvatarsShowTheDefaultHeadWhileLoading() {
        RecyclerHost host = show(new EncounterAdapter(), EncounterBean.ListBean.class, ENCOUNTERS);
        // The avatar is read as the placeholder resource Glide sets when it starts a request; the
        // avatar file names are not expected to load during the test.
        assertEquals(R.mipmap.default_head, image(host.row(0).findViewById(R.id.image_view)));
        assertEquals(R.mipmap.default_head, image(host.row(1).findViewById(R.id.image_view)));
    }

    @Test
    public void encounterAnchorTilesShowNameAndCity() {
        RecyclerHost host = show(new EncounterAnchorAdapter(), EncounterBean.ListBean.class, ENCOUNTERS);
        assertEquals("Ann", host.text(0, R.id.nick_name_tv));
        assertEquals("Fuzhou", host.text(1, R.id.city_tv));
        // The anchor tiles are expected to use their own placeholder, not the default head of
        // EncounterAdapter.
        assertEquals(R.mipmap.anchor_default_head, image(host.row(1).findViewById(R.id.head_img)));
    }

    @Test
    public void encounterCardsShowSignatureAndAnchorType() {
        RecyclerHost host = show(new EncounterListAdapter(), EncounterBean.ListBean.class, ENCOUNTERS);
        assertEquals("Bea", host.text(1, R.id.nick_name_tv));
        assertEquals("hello", host.text(0, R.id.nick_name_signature_tv));
        // Bea has no text_signature, so her signature view is hidden instead of shown empty.
        assertEquals(View.GONE, host.visibility(1, R.id.nick_name_signature_tv));
        // anchorType '1' is expected to show the voice icon and '2' the video icon.
        assertEquals(R.mipmap.encounter_type_voice, image(host.row(0).findViewById(R.id.type_img)));
        assertEquals(R.mipmap.encounter_type_video, image(host.row(1).findViewById(R.id.type_img)));
    }

    @Test
    public void fansShowTheFollowLabelByAttention() {
        FansListAdapter adapter = new FansListAdapter();
        RecyclerHost host = show(adapter, FansBean.class, FANS);
        assertEquals("Ann", host.text(0, R.id.tv_nick_name));
        // is_attention '1' gives the followed label and hides the add icon; '0' gives the follow
        // label and shows it.
        assertEquals("已关注", host.text(0, R.id.tv_follow));
        assertEquals(View.GONE, host.visibility(0, R.id.img_add_follow));
        assertEquals("关注", host.text(1, R.id.tv_follow));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.img_add_follow));
        // Attached after the rows are bound; the click below must still be reported with its view
        // id and row.
        List<String> clicks = childClicks(adapter);
        host.row(1).findViewById(R.id.tv_follow).performClick();
        assertEquals(Arrays.asList(R.id.tv_follow + "@1"), clicks);
    }

    @Test
    public void followedUsersShowNameAndSignature() {
        FollowListAdapter adapter = new FollowListAdapter();
        RecyclerHost host = show(adapter, FansBean.class, FANS);
        assertEquals("Bea", host.text(1, R.id.tv_nick_name));
        // This list also binds FansBean, with the signature in tv_sign_text.
        assertEquals("hello", host.text(0, R.id.tv_sign_text));
        List<String> clicks = childClicks(adapter);
        host.row(0).findViewById(R.id.tv_follow).performClick();
        assertEquals(Arrays.asList(R.id.tv_follow + "@0"), clicks);
    }

    @Test
    public void friendsShowNameAndSignature() {
        FriendListAdapter adapter = new FriendListAdapter();
        RecyclerHost host = show(adapter, FansBean.class, FANS);
        assertEquals("Ann", host.text(0, R.id.tv_nick_name));
        assertEquals("bye", host.text(1, R.id.tv_sign_text));
        List<String> clicks = childClicks(adapter);
        host.row(1).findViewById(R.id.tv_follow).performClick();
        assertEquals(Arrays.asList(R.id.tv_follow + "@1"), clicks);
    }

    @Test
    public void blackListShowsNameAndBlockTime() {
        BlackListAdapter adapter = new BlackListAdapter();
        RecyclerHost host = show(adapter, BlackListBean.class,
                "{'nickname':'Ann','create_at':'2024-03-05'}", "{'nickname':'Bea','create_at':'2024-04-01'}");
        assertEquals("Bea", host.text(1, R.id.tv_name));
        // The block time is shown as stored, after the label prefix.
        assertEquals("拉黑时间 2024-03-05", host.text(0, R.id.tv_last_time));
        List<String> clicks = childClicks(adapter);
        // The whole row view is reported as a child click, not as an item click.
        host.row(1).findViewById(R.id.rl_item).performClick();
        assertEquals(Arrays.asList(R.id.rl_item + "@1"), clicks);
    }

    @Test
    public void visitorGridShowsNameAndOnlineState() {
        // This adapter takes its list in the constructor instead of through setNewData.
        List<MyVisitorBean> visitors = new ArrayList<>(Arrays.asList(
                bean("{'nickname':'Ann','onlineStatus':'1'}", MyVisitorBean.class),
                bean("{'nickname':'Bea','onlineStatus':'0'}", MyVisitorBean.class)));
        RecyclerHost host = new RecyclerHost().show(new VisitorGridAdapter(visitors));
        assertEquals("Ann", host.text(0, R.id.name_tv));
        // onlineStatus '1' gives the online label and '0' the offline one.
        assertEquals("在线", host.text(0, R.id.status_tv));
        assertEquals("离线", host.text(1, R.id.status_tv));
    }

    /**
     * Ann is online, level 12 and vip; Bea is offline, with no level and no vip. Both tests below
     * use these rows.
     */
    private static final String[] CALLS = {
            "{'nickname':'Ann','avatar':'a.png','onlineStatus':'1','level':'12','sex':'1','is_vip':'1','is_svip':'0',"
                    + "'createTime':'10:20','total_time':'05:00'}",
            "{'nickname':'Bea','avatar':'b.png','onlineStatus':'0','sex':'2','is_vip':'0','is_svip':'0',"
                    + "'createTime':'09:00','total_time':'01:00'}"};

    @Test
    public void callRecordAvatarsMarkTheSelectedOne() {
        CallRecordAdapter adapter = new CallRecordAdapter();
        RecyclerHost host = show(adapter, CallRecordBean.class, CALLS);
        // Before any selection is set, row 0 is the one marked.
        assertEquals(View.VISIBLE, host.visibility(0, R.id.view_select));
        assertEquals(View.GONE, host.visibility(1, R.id.view_select));
        // Changing the selection does not rebind the rows by itself; host.layout() redraws them so
        // the mark moves to row 1.
        adapter.setSelectedPosition(1);
        host.layout();
        assertEquals(View.GONE, host.visibility(0, R.id.view_select));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.view_select));
    }

    @Test
    public void callHistoryShowsNameTimeDurationVipAndReportsCalls() {
        CallRecordAdapter2 adapter = new CallRecordAdapter2();
        // A third bean, Cy, has only a name and level '4', so a level shows even without the other
        // fields.
        RecyclerHost host = show(adapter, CallRecordBean.class, CALLS[0], CALLS[1], "{'nickname':'Cy','level':'4'}");
        assertEquals("Ann", host.text(0, R.id.tv_name));
        assertEquals("10:20", host.text(0, R.id.tv_time));
        // The message view shows total_time, so Bea's row reads "01:00".
        assertEquals("01:00", host.text(1, R.id.tv_message));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.imgV_online));
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_online));
        assertEquals("12", host.text(0, R.id.tv_level));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_level));
        // The level view follows whether a level is present: Bea has none and hers is hidden,
        // while Cy has one and his shows.
        assertEquals(View.VISIBLE, host.visibility(2, R.id.tv_level));
        assertEquals(R.mipmap.icon_mine_vip, image(host.row(0).findViewById(R.id.vip_flag_img)));
        // is_vip '1' shows the vip icon, and Bea's '0' hides it.
        assertEquals(View.GONE, host.visibility(1, R.id.vip_flag_img));
        // Ann (vip, sex '1') and Bea (not vip, sex '2') are expected to get these two name colors.
        assertEquals(Color.parseColor("#F75855"), ((TextView) host.row(0).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#5F5F63"), ((TextView) host.row(1).findViewById(R.id.tv_name)).getCurrentTextColor());
        List<String> clicks = childClicks(adapter);
        host.row(1).findViewById(R.id.imgV_call).performClick();
        host.row(0).findViewById(R.id.iv_img).performClick();
        // Clicks are recorded in the order they happen: the call icon on row 1 first, then the
        // avatar on row 0.
        assertEquals(Arrays.asList(R.id.imgV_call + "@1", R.id.iv_img + "@0"), clicks);
    }

    @Test
    public void matchListShowsNamesAndLevels() {
        RecyclerHost host = show(new MatchListAdapter(), MatchListBean.class,
                "{'nickname':'Ann','level':'8'}", "{'nickname':'Bea'}");
        assertEquals("Ann", host.text(0, R.id.tv_nickname));
        assertEquals("8", host.text(0, R.id.grade_view));
        assertEquals("Bea", host.text(1, R.id.tv_nickname));
        // Bea has no level, so her grade view is hidden, while Ann's level '8' shows as text.
        assertEquals(View.GONE, host.visibility(1, R.id.grade_view));
    }
}
