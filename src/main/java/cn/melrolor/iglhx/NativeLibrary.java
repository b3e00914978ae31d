/*
 * Loads the native library of the security SDK (mmMisc). The library is not shipped with this
 * build, so a missing library is logged and the class still loads; its native calls then fail.
 */
package cn.melrolor.iglhx;

import android.util.Log;

public class NativeLibrary {
    static final String LIBRARY = "mmMisc";
    private static boolean loaded;

    public static synchronized boolean load() {
        if (!loaded) {
            try {
                System.loadLibrary(LIBRARY);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                Log.w("NativeLibrary", "native library " + LIBRARY + " not available: " + e.getMessage());
            }
        }
        return loaded;
    }
}
