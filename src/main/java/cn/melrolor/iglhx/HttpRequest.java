/*
 * The app's network client. request() sends the params to the API server at the base URL of the
 * string resource api_base_url plus the given path, as a form post ("post") or a query ("get"),
 * together with the signed-in user's uid (PrefsHelper "user_uid"). It runs on a background
 * thread and hands the response body as a String to onSuccess on the main thread; a connection
 * error or an HTTP error status goes to onFail with its message.
 */
package cn.melrolor.iglhx;

import android.os.Handler;
import android.os.Looper;

import com.melrolor.jgl.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import swb.jgm.BaseApplication;

public class HttpRequest {
    private static final HttpRequest INSTANCE = new HttpRequest();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    public void request(HttpCallback callback, String method, Map<String, ?> params, String path) {
        Map<String, Object> all = new HashMap<>(params);
        all.putIfAbsent("uid", PrefsHelper.getInstance().getString("user_uid", ""));
        String url = BaseApplication.getContext().getString(R.string.api_base_url) + path;
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                String body = send(url, "get".equalsIgnoreCase(method), form(all));
                main.post(() -> callback.onSuccess(body));
            } catch (IOException e) {
                main.post(() -> callback.onFail(e.getMessage()));
            }
        });
    }

    private static String send(String url, boolean get, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        if (!get) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getResponseMessage());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String form(Map<String, Object> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return form.toString();
    }
}
