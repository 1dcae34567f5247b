package com.baidu.pano.platform.c;

import android.content.Context;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Plain stand-in for the Baidu panorama SDK's HTTP requester (not the real SDK). b(url) is a
 * synchronous GET that returns the body of a 2xx answer as UTF-8, or null on any failure. When
 * called on the main thread it runs the request on a worker thread and waits for it, so Android
 * does not refuse network use on the main thread. The context is not needed.
 */
public class d {
    private static final d INSTANCE = new d();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "pano-http");
        thread.setDaemon(true);
        return thread;
    });

    private d() {
    }

    public static d a(Context context) {
        return INSTANCE;
    }

    public String b(String url) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return get(url);
        }
        try {
            return WORKERS.submit(() -> get(url)).get(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException | TimeoutException e) {
            return null;
        }
    }

    private static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
