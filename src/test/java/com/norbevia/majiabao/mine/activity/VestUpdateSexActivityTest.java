/*
 * Robolectric tests drive VestUpdateSexActivity through its clicks against the ApiServerRule
 * server, then confirm the outcome from toasts, the finishing state and the server's stored
 * profile. The profile helper posts a getInfo request through HttpRequest and blocks via
 * ApiServerRule.await until either callback has stored a body. VestUpdateSignActivityTest reuses
 * this helper.
 */
package com.norbevia.majiabao.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.melrolor.iglhx.ApiServerRule;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.PrefsHelper;

import com.norbevia.majiabao.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VestUpdateSexActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("2");

    /** The signed-in user's profile as the server now holds it. */
    static String profile() throws Exception {
        // A one-slot array lets the anonymous callback hand its result out; await polls until that
        // slot is non-null.
        String[] body = new String[1];
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                body[0] = (String) response;
            }

            @Override
            public void onFail(Object error) {
                // A failure also fills the slot, prefixed with "fail: ", so await still returns
                // and the caller's contains check fails with the error visible.
                body[0] = "fail: " + error;
            }
        }, "post", Collections.emptyMap(), "api/User.Info/getInfo");
        ApiServerRule.await(() -> body[0] != null);
        return body[0];
    }

    @Test
    public void savesTheChosenSexAndCloses() throws Exception {
        // setup() runs the activity through create, start and resume, so the views exist and click
        // listeners are set.
        VestUpdateSexActivity activity = Robolectric.buildActivity(VestUpdateSexActivity.class).setup().get();
        activity.findViewById(R.id.imgV_women).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgV_women_check).getVisibility());
        // Picking women hides the man check mark with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgV_man_check).getVisibility());
        activity.findViewById(R.id.imgV_save).performClick();
        // Saving is asynchronous, so the test waits until the activity finishes itself on success.
        ApiServerRule.await(activity::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The women choice is stored on the server as sex "2".
        assertTrue(profile().contains("\"sex\":\"2\""));
    }

    @Test
    public void staysOpenWithTheServersMessageWhenRefused() throws Exception {
        // An empty stored uid makes the server refuse the update; the activity shows the server's
        // "请先登录" message and does not finish.
        PrefsHelper.getInstance().putString("user_uid", "");
        VestUpdateSexActivity activity = Robolectric.buildActivity(VestUpdateSexActivity.class).setup().get();
        activity.findViewById(R.id.imgV_save).performClick();
        ApiServerRule.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
