package cn.melrolor.iglhx;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.melrolor.jgl.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Test rule: starts the API server stand-in (stubs/api-server) in-process with its seed data on
 * the port of api_base_url, signs the device in as uid (PrefsHelper user_uid), and stops the
 * server after the test.
 */
public class ApiServerRule extends ExternalResource {
    private final String uid;
    private ApiServer server;

    public ApiServerRule(String uid) {
        this.uid = uid;
    }

    @Override
    protected void before() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = ApiServer.start(Uri.parse(url).getPort());
        PrefsHelper.getInstance().putString("user_uid", uid);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper, where the server's replies arrive, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's reply");
            }
            Thread.sleep(10);
        }
    }
}
