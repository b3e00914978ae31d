/*
 * Opens VestPersonActivity for a given toUid against the API server and checks the profile fields
 * shown in its fl_person_data container. It covers three cases: a user with every field, a user
 * with only some fields, and a uid the server does not know.
 */
package com.norbevia.majiabao.nearby.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;

import com.norbevia.majiabao.nearby.R;
import com.norbevia.majiabao.nearby.activity.VestPersonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonDataFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");

    private View show(String uid) {
        // The profile user is chosen only through the toUid extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VestPersonActivity.class).putExtra("toUid", uid);
        return Robolectric.buildActivity(VestPersonActivity.class, intent).setup().get().findViewById(R.id.fl_person_data);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndHidesEmptyFields() throws Exception {
        View full = show("2");
        // Waits for the city text because the profile loads asynchronously and the city starts
        // empty.
        ApiServerRule.await(() -> !text(full, R.id.tv_city).isEmpty());
        assertEquals("周末约球", text(full, R.id.tv_sign));
        assertEquals("篮球", text(full, R.id.tv_hobby));
        assertEquals(View.VISIBLE, full.findViewById(R.id.tv_constellation).getVisibility());

        View sparse = show("3");
        ApiServerRule.await(() -> !text(sparse, R.id.tv_city).isEmpty());
        assertEquals("成都", text(sparse, R.id.tv_city));
        // User 3 has no hobby, profession or constellation, so those views are GONE rather than
        // left blank.
        assertEquals(View.GONE, sparse.findViewById(R.id.tv_hobby).getVisibility());
        assertEquals(View.GONE, sparse.findViewById(R.id.tv_profession).getVisibility());
        assertEquals(View.GONE, sparse.findViewById(R.id.tv_constellation).getVisibility());

        show("99");
        // For unknown uid 99 nothing is asserted on the view; the only signal is the error toast.
        ApiServerRule.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
