package swb.jgm.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import swb.jgm.App;
import swb.jgm.AppInstance;
import swb.jgm.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startsWithTheAppAndItsEntryAnimations() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        assertSame(activity.getApplication(), AppInstance.getInstance());
        assertSame(activity.getApplication(), BaseApplication.getContext());
        assertNotNull(activity.redPackAnimation);
        assertNotNull(activity.firstChargeAnimation);
    }
}
