/*
 * The video cache as the full-page players use it: the file that holds a video url's bytes, and
 * preloading the next video. VideoProxy is the one implementation.
 */
package cn.melrolor.iglhx;

import java.io.File;

public interface VideoCache {
    /** The file holding the whole video of url, fetched first if need be; null if it can't be had. */
    File getCachedFile(String url);

    /** Fetches the first percent of url's bytes into the cache in the background. */
    void preload(String url, int percent);
}
