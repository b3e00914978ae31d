/*
 * Holds the app's one local video proxy, its cache in the app's cache folder.
 */
package swb.jgm.common;

import java.io.File;

import cn.melrolor.iglhx.VideoProxy;
import swb.jgm.BaseApplication;

public class VideoProxyManager {
    private static VideoProxy proxy;

    public static synchronized VideoProxy getProxy() {
        if (proxy == null) {
            proxy = new VideoProxy(new File(BaseApplication.getContext().getCacheDir(), "video-cache"));
        }
        return proxy;
    }
}
