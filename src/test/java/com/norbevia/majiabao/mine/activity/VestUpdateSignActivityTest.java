/*
 * A Robolectric test checks that VestUpdateSignActivity enables its sure button only while the
 * edit text is non-empty. It then saves a signature, which shows the success toast and finishes
 * the activity. Finally it reads the server profile through VestUpdateSexActivityTest.profile to
 * confirm the new text_signature.
 */
package com.norbevia.majiabao.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;

import com.norbevia.majiabao.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VestUpdateSignActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("2");

    @Test
    public void keepsSureDisabledOnEmptyTextThenSavesTheSignatureAndCloses() throws Exception {
        VestUpdateSignActivity activity = Robolectric.buildActivity(VestUpdateSignActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.edt_content);
        TextView sure = activity.findViewById(R.id.tv_sure);
        // The sure button starts disabled while the content is empty.
        assertFalse(sure.isEnabled());
        content.setText("x");
        assertTrue(sure.isEnabled());
        content.setText("");
        // Clearing the text disables the button again, so it tracks each text change rather than
        // only the first input.
        assertFalse(sure.isEnabled());

        content.setText("新的签名");
        sure.performClick();
        // The save request completes asynchronously, so the test waits for the activity to finish
        // before checking the toast.
        ApiServerRule.await(activity::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(VestUpdateSexActivityTest.profile().contains("\"text_signature\":\"新的签名\""));
    }
}
