/*
 * Robolectric tests for the customer-service chat adapter and three related lists. A helper builds
 * CustomeChatBean messages whose itemType picks one of five row types. The tests check message
 * texts, the formatted time, image-click callbacks and the coloured question list. Other tests
 * cover a received group text with emoji spans and sender badges, a strip of image resources, and
 * numbered help questions.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.background;
import static com.melrolor.jgl.adapter.Rows.drawable;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CustomeChatBean;
import com.melrolor.jgl.bean.CustomerProblemBean;
import com.melrolor.jgl.bean.FriendChatBottomRvItemBean;
import com.melrolor.jgl.bean.MessageSocketBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import swb.jgm.ax.DrawableImageSpan;

@RunWith(RobolectricTestRunner.class)
public class CustomerChatAdaptersTest {

    /**
     * data is spliced in after a comma as members of the inner data object, so it must hold at
     * least one complete JSON key and value pair. Every message has sender uid 10000 and the same
     * create_at in epoch seconds.
     */
    static CustomeChatBean customerMessage(int type, String data) {
        return new GsonHelper().fromJson("{\"itemType\":" + type + ",\"fromUser\":{\"uid\":\"10000\",\"avatar\":\"a.png\"},"
                + "\"data\":{\"create_at\":\"1500033600\"," + data + "}}", CustomeChatBean.class);
    }

    @Test
    public void customerChatBindsItsFiveTypes() {
        List<CustomeChatBean> data = new ArrayList<>();
        // There is one message for each type constant, in this order, so row i has the i-th type.
        data.add(customerMessage(CustomerChatAdapter.SEND_TEXT, "\"msg\":\"where is my order\""));
        data.add(customerMessage(CustomerChatAdapter.SEND_IMAGE, "\"info\":{\"image_url\":\"s.png\"}"));
        data.add(customerMessage(CustomerChatAdapter.RECEIVE_TEXT, "\"msg\":\"on its way\""));
        data.add(customerMessage(CustomerChatAdapter.RECEIVE_IMAGE, "\"info\":{\"image_url\":\"r.png\"}"));
        data.add(customerMessage(CustomerChatAdapter.OTHER_CHEAT_TEXT, "\"info\":{\"title\":\"Hi\",\"desc\":\"Ask\","
                + "\"lists\":[{\"num\":1,\"title\":\"Q\"},{\"num\":2,\"title\":\"R\"}]}"));
        RecyclerHost host = new RecyclerHost();
        CustomerChatAdapter adapter = new CustomerChatAdapter(data);
        List<String> clicked = new ArrayList<>();
        // The listener receives the image_url of the image message that was tapped.
        adapter.setImageClickListener(clicked::add);
        host.show(adapter);

        assertEquals("where is my order", host.text(0, R.id.content));
        assertEquals("on its way", host.text(2, R.id.content));
        // create_at holds epoch seconds, and the row shows it as a year-month-day string.
        assertEquals("2017-07-14", host.text(2, R.id.time));
        // Rows 1 and 3 are the sent and received images, and tapping their content views reports
        // s.png and then r.png.
        host.row(1).findViewById(R.id.content).performClick();
        host.row(3).findViewById(R.id.content).performClick();
        assertEquals(Arrays.asList("s.png", "r.png"), clicked);
        TextView questions = host.row(4).findViewById(R.id.content);
        // title and desc are joined with no separator. Each list entry then follows as its num, a
        // dot, its title and a newline.
        assertEquals("HiAsk\n1.Q\n2.R\n", questions.getText().toString());
        Spanned spanned = (Spanned) questions.getText();
        ForegroundColorSpan colour = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
        // The colour span starts at 5, the length of "HiAsk", so the colouring begins at the
        // numbered questions.
        assertEquals(5, spanned.getSpanStart(colour));
        assertEquals(Color.parseColor("#05A7FF"), colour.getForegroundColor());
    }

    @Test
    public void receivedGroupTextShowsTheSenderBlock() {
        GsonHelper gson = new GsonHelper();
        // There are two received messages. The first is from a male sender with level 12 and
        // member_type 1. The second is from a female sender with level 3 and member_type 2, and
        // its bracket token gets no image span.
        List<MessageSocketBean> data = Arrays.asList(
                gson.fromJson("{\"fromUser\":{\"sex\":\"1\",\"age\":\"24\",\"nickname\":\"Tom\",\"level\":\"12\",\"member_type\":\"1\"},"
                        + "\"data\":{\"msg\":\"hi [微笑]\",\"create_at\":\"1500033600\"}}", MessageSocketBean.class),
                gson.fromJson("{\"fromUser\":{\"sex\":\"2\",\"age\":\"21\",\"nickname\":\"Ann\",\"level\":\"3\",\"member_type\":\"2\"},"
                        + "\"data\":{\"msg\":\"[wave]\",\"create_at\":\"1500033600\"}}", MessageSocketBean.class));
        RecyclerHost host = new RecyclerHost();
        ReceiveTextItemProvider adapter = new ReceiveTextItemProvider();
        adapter.setNewData(new ArrayList<>(data));
        host.show(adapter);

        assertEquals("hi [微笑]", host.text(0, R.id.content));
        Spanned content = (Spanned) ((TextView) host.row(0).findViewById(R.id.content)).getText();
        // The image span starts at 3, after "hi ", so the bracketed emoji token is drawn as an
        // image while the text still reads as written.
        assertEquals(3, content.getSpanStart(content.getSpans(0, content.length(), DrawableImageSpan.class)[0]));
        assertEquals("Tom", host.text(0, R.id.tv_name));
        assertEquals("24", host.text(0, R.id.tv_age));
        assertEquals("12", host.text(0, R.id.tv_level));
        // sex 1 is expected on the male age background, and level 12 on bg_level_male_2.
        assertEquals(R.drawable.bg_man_sex_age, background(host.row(0).findViewById(R.id.ll_sex_age)));
        assertEquals(R.drawable.bg_level_male_2, background(host.row(0).findViewById(R.id.tv_level)));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.imgV_type));
        // member_type 1 shows imgV_type and gives the name this text colour, while member_type 2
        // hides imgV_type.
        assertEquals(Color.parseColor("#FF2E6A"), ((TextView) host.row(0).findViewById(R.id.tv_name)).getCurrentTextColor());
        // "[wave]" is six characters long and has no DrawableImageSpan anywhere in it.
        assertEquals(0, ((Spanned) ((TextView) host.row(1).findViewById(R.id.content)).getText())
                .getSpans(0, 6, DrawableImageSpan.class).length);
        assertEquals(R.drawable.bg_woman_sex_age, background(host.row(1).findViewById(R.id.ll_sex_age)));
        assertEquals(View.GONE, host.visibility(1, R.id.imgV_type));
    }

    @Test
    public void bottomStripShowsEachImage() {
        RecyclerHost host = new RecyclerHost();
        // Each bean stores a drawable resource id as a string, with a name beside it.
        host.show(new FriendChatBottomAdapter(Arrays.asList(
                new FriendChatBottomRvItemBean(String.valueOf(R.mipmap.emoji_smile), "smile"),
                new FriendChatBottomRvItemBean(String.valueOf(R.mipmap.emoji_heart), "heart"))));

        // Each row view is itself the image, so the drawable is read from the row and not from a
        // child view.
        assertEquals(R.mipmap.emoji_smile, drawable(host.row(0)));
        assertEquals(R.mipmap.emoji_heart, drawable(host.row(1)));
    }

    @Test
    public void problemsAreNumberedByRow() {
        CustomerProblemBean bean = new GsonHelper().fromJson("{\"list\":{\"common_problem\":["
                + "{\"title\":\"How to pay\",\"content\":\"Use the wallet\"},{\"title\":\"Refunds\",\"content\":\"Within 7 days\"}]}}",
                CustomerProblemBean.class);
        RecyclerHost host = new RecyclerHost();
        CustomerProblemAdapter adapter = new CustomerProblemAdapter();
        adapter.setNewData(bean.getList().getCommon_problem());
        host.show(adapter);

        // Titles get position + 1 and a dot in front, so row 1 reads 2.Refunds, while contents are
        // shown as given.
        assertEquals("1.How to pay", host.text(0, R.id.tv_problem_title));
        assertEquals("2.Refunds", host.text(1, R.id.tv_problem_title));
        assertEquals("Within 7 days", host.text(1, R.id.tv_problem_content));
    }
}
