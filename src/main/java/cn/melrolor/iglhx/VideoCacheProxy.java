/*
 * The video proxy as the lists use it: the url a player opens for a video, and preloading the next
 * video. VideoProxy is the one implementation.
 */
package cn.melrolor.iglhx;

public interface VideoCacheProxy {
    /** The url that plays url through the cache. */
    String getProxyUrl(String url);

    /** Fetches the first percent of url's bytes into the cache in the background. */
    void preload(String url, int percent);
}
