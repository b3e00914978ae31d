/*
 * The local caching proxy for video urls. Each video is kept whole in a file of the cache folder
 * named after its url. getProxyUrl hands the player that file once it is there, else this proxy's
 * address on the loopback interface for the url; the proxy then fetches the video into the cache
 * and serves it from the file, from the byte the player asks for on. preload fetches the first
 * share of a video ahead of its play, and a later fetch goes on from there.
 */
package cn.melrolor.iglhx;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoProxy implements VideoCache, VideoCacheProxy {
    private static final Pattern RANGE = Pattern.compile("(?i)^range:\\s*bytes=(\\d+)-");
    private final File dir;
    private final Map<String, Object> locks = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "video-proxy");
        thread.setDaemon(true);
        return thread;
    });
    private ServerSocket server;

    public VideoProxy(File dir) {
        this.dir = dir;
    }

    @Override
    public String getProxyUrl(String url) {
        File file = file(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        try {
            return "http://" + serverAddress() + "/" + Uri.encode(url);
        } catch (IOException e) {
            return url; // no proxy: the player streams the url itself
        }
    }

    @Override
    public void preload(String url, int percent) {
        if (!TextUtils.isEmpty(url)) {
            executor.execute(() -> fetch(url, percent));
        }
    }

    @Override
    public File getCachedFile(String url) {
        return fetch(url, 100) ? file(url) : null;
    }

    private File file(String url) {
        return new File(dir, UUID.nameUUIDFromBytes(String.valueOf(url).getBytes(StandardCharsets.UTF_8)).toString());
    }

    /** Brings at least percent of url's bytes into the cache; true once the whole video is there. */
    private boolean fetch(String url, int percent) {
        if (url == null) {
            return false;
        }
        File file = file(url);
        File part = new File(dir, file.getName() + ".part");
        synchronized (locks.computeIfAbsent(url, key -> new Object())) {
            if (file.exists()) {
                return true;
            }
            dir.mkdirs();
            URLConnection connection = null;
            try {
                connection = new URL(url).openConnection();
                boolean resume = part.length() > 0 && connection instanceof HttpURLConnection;
                if (resume) {
                    connection.setRequestProperty("Range", "bytes=" + part.length() + "-");
                    resume = ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                }
                long done = resume ? part.length() : 0;
                long length = connection.getContentLengthLong();
                long end = length < 0 ? Long.MAX_VALUE : done + length;
                long limit = length < 0 || percent >= 100 ? end : end * percent / 100;
                int read = 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part, resume)) {
                    byte[] buffer = new byte[8192];
                    while (done < limit && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                    }
                }
                return (read == -1 || done >= end) && part.renameTo(file);
            } catch (IOException e) {
                return false;
            } finally {
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        }
    }

    private synchronized String serverAddress() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
            executor.execute(this::accept);
        }
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one "GET /<encoded url>" from the cached file, from the asked byte on. */
    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = reader.readLine().split(" ");
            long from = 0;
            for (String line; (line = reader.readLine()) != null && !line.isEmpty(); ) {
                Matcher range = RANGE.matcher(line);
                if (range.find()) {
                    from = Long.parseLong(range.group(1));
                }
            }
            File file = getCachedFile(Uri.decode(request[1].substring(1)));
            OutputStream out = client.getOutputStream();
            if (file == null) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            long length = file.length();
            from = Math.min(from, length);
            String head = (from > 0 ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-"
                    + (length - 1) + "/" + length + "\r\n" : "HTTP/1.1 200 OK\r\n")
                    + "Content-Type: video/mp4\r\nAccept-Ranges: bytes\r\nContent-Length: " + (length - from)
                    + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                in.seek(from);
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the player hung up or sent no request
        }
    }
}
