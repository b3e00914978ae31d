/*
 * Drives VideoProxy over real HTTP. Each test instance makes a temp folder holding source files
 * and a cache folder, asks the proxy for a local url for a file: url, and reads that url with
 * HttpURLConnection. The checks cover ranged replies, the error for a missing source, a partial
 * preload, and a finished video being handed out from its cache file.
 */
package cn.melrolor.iglhx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoProxyTest {
    private final File dir;
    private final String video;
    private final VideoProxy proxy;

    public VideoProxyTest() throws Exception {
        // JUnit builds a new instance for each test, so each test gets its own temp folder and
        // cache.
        dir = Files.createTempDirectory("proxy").toFile();
        File file = new File(dir, "v.mp4");
        // The file is ten bytes, so a range starting at byte 6 covers bytes 6 to 9 of 10.
        Files.write(file.toPath(), "0123456789".getBytes());
        video = file.toURI().toString();
        proxy = new VideoProxy(new File(dir, "cache"));
    }

    private HttpURLConnection open(String url) throws Exception {
        return (HttpURLConnection) new URL(proxy.getProxyUrl(url)).openConnection();
    }

    @Test
    public void servesTheRangeThePlayerAsksForThenPlaysFromTheCache() throws Exception {
        HttpURLConnection ranged = open(video);
        ranged.setRequestProperty("Range", "bytes=6-");
        assertEquals(206, ranged.getResponseCode());
        // Content-Range bounds are inclusive: 6-9 covers four bytes, matching the body "6789".
        assertEquals("bytes 6-9/10", ranged.getHeaderField("Content-Range"));
        assertEquals("6789", new String(ranged.getInputStream().readAllBytes()));
        // After this request the proxy returns a file: url for the video, so later plays read from
        // the cache rather than going through HTTP.
        assertTrue(proxy.getProxyUrl(video).startsWith("file:"));

        // A source that does not exist is answered with 502 rather than an empty success.
        assertEquals(502, open(new File(dir, "missing.mp4").toURI().toString()).getResponseCode());
    }

    @Test
    public void preloadFetchesTheFirstShareOfAVideoAndAPlayTheWhole() throws Exception {
        byte[] bytes = new byte[100_000];
        new java.util.Random(1).nextBytes(bytes);
        File big = new File(dir, "big.mp4");
        Files.write(big.toPath(), bytes);
        // The loop below waits for 10,000 bytes, a tenth of the 100,000-byte file. A preload with
        // 10 is therefore expected to fetch at least that share.
        proxy.preload(big.toURI().toString(), 10);
        File cache = new File(dir, "cache");
        long fetched = 0;
        // Polls up to 500 times at 10 ms intervals, about five seconds, until the first cache file
        // holds 10,000 bytes.
        for (int i = 0; i < 500 && fetched < 10_000; i++) {
            Thread.sleep(10);
            File[] files = cache.listFiles();
            fetched = files == null || files.length == 0 ? 0 : files[0].length();
        }
        // The partial download keeps a .part name and stays short of the full size, so the proxy
        // still hands out an http: url for it.
        assertTrue(cache.listFiles()[0].getName().endsWith(".part"));
        assertTrue(fetched < bytes.length);
        assertTrue(proxy.getProxyUrl(big.toURI().toString()).startsWith("http:"));
        // getCachedFile is expected to yield all 100,000 bytes, even though the preload stopped
        // after a share of them.
        assertArrayEquals(bytes, Files.readAllBytes(proxy.getCachedFile(big.toURI().toString()).toPath()));
    }
}
