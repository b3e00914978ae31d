/*
 * Sends real requests through HttpRequest to the server that ApiServerRule starts for each test,
 * signed in as uid 1. The call helper pumps the main looper until a callback has filled in its
 * result. Each request therefore finishes before the next one starts.
 */
package cn.melrolor.iglhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    @Rule
    public ApiServerRule api = new ApiServerRule("1");

    /** Sends one request and returns "ok: body" or "fail: error", checking it came on the main thread. */
    private static String call(String method, Map<String, String> params, String path) throws Exception {
        // A one-element array lets the anonymous callback store a result that the enclosing method
        // can read.
        String[] result = new String[1];
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                // Success replies must arrive on the main looper, otherwise this assertion fails
                // inside the callback.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result[0] = "ok: " + body;
            }

            @Override
            public void onFail(Object error) {
                result[0] = "fail: " + error;
            }
        }, method, params, path);
        // await idles the main looper so the callback can run, and it throws after 30 seconds
        // without a result.
        ApiServerRule.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void postsAndGetsAsTheSignedInUserAndReportsHttpErrors() throws Exception {
        String profile = call("post", Map.of("to_uid", "2"), "api/User.Info/getInfo");
        assertTrue(profile, profile.startsWith("ok: ") && profile.contains("\"nickname\":\"阿杰\"")
                && profile.contains("\"is_attention\":\"1\""));
        assertTrue(call("get", Map.of("resources_id", "1", "type", "2"), "api/User.Video/love").contains("\"love_num\":\"1\""));
        // An unknown path is reported through onFail with text starting "HTTP 404", not as a
        // success.
        assertTrue(call("post", Map.of(), "api/None").startsWith("fail: HTTP 404"));
    }
}
