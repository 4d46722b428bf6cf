/* Stand-in for xUtils' HttpUtils (no registry serves xUtils): sends real HTTP with HttpURLConnection
   on a background thread and calls the callback back on the main thread. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private final int timeout;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "HttpUtils");
        thread.setDaemon(true);
        return thread;
    });

    /** @param timeout connect and read timeout in milliseconds */
    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    /** Sends params as the request body to url, then calls callBack on the main thread. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<String> callBack) {
        // Unlike xUtils, whose send returns an HttpHandler that the caller can use to cancel the
        // request, this stub returns nothing, so a request cannot be stopped once it has started.
        Handler mainThread = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                String body = request(method, url, params);
                mainThread.post(() -> callBack.onSuccess(new ResponseInfo<>(body)));
            } catch (HttpException e) {
                mainThread.post(() -> callBack.onFailure(e, e.getMessage()));
            }
        });
    }

    private String request(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method.name());
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", params.getContentType());
            try (OutputStream out = connection.getOutputStream()) {
                params.writeTo(out);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpException("HTTP " + status + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
