/*
 * The app's video proxy as the file cache that the full-page players play from.
 */
package swb.jgm.common;

import cn.melrolor.iglhx.VideoCache;

public class CacheManager {
    public static VideoCache getVideoCache() {
        return VideoProxyManager.getProxy();
    }
}
