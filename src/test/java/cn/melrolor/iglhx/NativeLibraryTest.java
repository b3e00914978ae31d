/*
 * Checks that the class loads and initializes while NativeLibrary.load reports false.
 */
package cn.melrolor.iglhx;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeLibraryTest {
    @Test
    public void securityClassLoadsWithoutItsNativeLibrary() throws Exception {
        // Passing true runs the class's static initializers, so a failure during initialization
        // would throw here.
        Class.forName("com.alipay.alipaysecuritysdk.jnitools.mmMisc", true, getClass().getClassLoader());
        assertFalse(NativeLibrary.load());
    }
}
