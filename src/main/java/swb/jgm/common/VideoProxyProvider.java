/*
 * The app's video proxy under the name the personal video list asks it by.
 */
package swb.jgm.common;

import cn.melrolor.iglhx.VideoCacheProxy;

public class VideoProxyProvider {
    public static VideoCacheProxy getProxy() {
        return VideoProxyManager.getProxy();
    }
}
