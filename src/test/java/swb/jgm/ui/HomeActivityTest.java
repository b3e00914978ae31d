/*
 * Runs HomeActivity under Robolectric with NATIVE graphics and a 360dp by 720dp xhdpi screen, so
 * drawing produces real pixels at a fixed size. One test checks that App, AppInstance and
 * BaseApplication all return the same application object and that the entry animations exist after
 * setup. The other waits for the feed, prints every visible text and saves a PNG of the decor
 * view.
 */
package swb.jgm.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrolor.iglhx.ApiServerRule;

import com.melrolor.jgl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import swb.jgm.App;
import swb.jgm.AppInstance;
import swb.jgm.BaseApplication;

/**
 * Also the README's start command: it starts the API server, opens the home screen as the
 * signed-in user 1, prints the texts the screen shows and writes it to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");

    @Test
    public void startsWithTheAppAndItsEntryAnimations() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        // All three accessors must return the same application object that the activity runs in.
        assertSame(activity.getApplication(), AppInstance.getInstance());
        assertSame(activity.getApplication(), BaseApplication.getContext());
        assertNotNull(activity.redPackAnimation);
        assertNotNull(activity.firstChargeAnimation);
    }

    @Test
    public void showsTheMomentsFeedFromTheServer() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.moments_rv);
        RecyclerView users = activity.findViewById(R.id.rcy_recommend);
        // Waits for laid-out children rather than adapter items, so the rows exist when the screen
        // is read and drawn.
        ApiServerRule.await(() -> feed.getChildCount() > 0 && users.getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.print(texts);
        assertTrue(texts.toString().contains("夜跑五公里"));

        // The bitmap matches the decor view's laid-out size, which follows from the configured
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist.
        try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first. It skips whole INVISIBLE or GONE subtrees and appends each
     * non-empty TextView's text on its own line, including subclasses such as buttons.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
