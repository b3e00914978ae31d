/*
 * Checks that ImageLoader hands a load to Glide. The request Glide stores as the view's tag must
 * carry the given url, and the placeholder must already be on the view.
 */
package cn.melrolor.iglhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.GenericRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void handsTheUrlPlaceholderAndTargetToGlide() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // The url only has to reach Glide's request. The test reads it back instead of waiting for
        // an image to arrive.
        ImageLoader.with(activity).load("http://127.0.0.1:9/a.png")
                .placeholder(android.R.drawable.ic_menu_camera).into(view);
        // Glide starts the request once its lifecycle fragment has started on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Object tag = view.getTag();
        assertTrue(tag instanceof GenericRequest);
        // model is a private field of GenericRequest, so it is read through reflection after
        // setAccessible.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://127.0.0.1:9/a.png", model.get(tag));
        // A drawable is already present while the load is pending, which is the placeholder set
        // above.
        assertNotNull(view.getDrawable());
    }
}
