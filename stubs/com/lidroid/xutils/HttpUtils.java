// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the members the app calls.
// Requests go out through HttpURLConnection.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends HTTP requests on a background thread and hands the response body, as text, to the
 * callback on the main thread.
 */
public class HttpUtils {

    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private static final String CHARSET = "UTF-8";

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "HttpUtils");
        thread.setDaemon(true);
        return thread;
    });

    private int connectTimeout = DEFAULT_TIMEOUT;
    private int soTimeout = DEFAULT_TIMEOUT;

    /** Connect timeout in milliseconds. */
    public HttpUtils configTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    /** Read timeout in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    /**
     * Sends the request. A 2xx answer reaches {@code onSuccess} with the body; any other status
     * reaches {@code onFailure} with the status code and reason, a network error with its cause.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         RequestCallBack<T> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Unlike xUtils, send returns nothing that could cancel the request. Only onSuccess or
        // onFailure is called, with no start or progress callbacks.
        EXECUTOR.execute(() -> {
            try {
                final ResponseInfo<String> info = execute(method, url, params);
                mainHandler.post(() -> callBack.onSuccess((ResponseInfo<T>) (ResponseInfo<?>) info));
            } catch (final HttpException e) {
                mainHandler.post(() -> callBack.onFailure(e, e.getMessage()));
            }
        });
    }

    private ResponseInfo<String> execute(HttpRequest.HttpMethod method, String url,
                                         RequestParams params) throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.toString());
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(soTimeout);
            // Only the headers and, for POST, the body are taken from params; xUtils also appends
            // query-string parameters to the URL, which is not done here.
            if (params != null) {
                for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (method == HttpRequest.HttpMethod.POST) {
                    writeBody(connection, params);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code, connection.getResponseMessage());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            return new ResponseInfo<>(body, code);
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void writeBody(HttpURLConnection connection, RequestParams params) throws IOException {
        HttpEntity entity = params.getEntity();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entity.writeTo(out);
        byte[] body = out.toByteArray();
        String contentType = params.getContentType();
        if (contentType == null && entity.getContentType() != null) {
            contentType = entity.getContentType().getValue();
        }
        if (contentType != null) {
            connection.setRequestProperty("Content-Type", contentType);
        }
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream outStream = connection.getOutputStream()) {
            outStream.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(CHARSET);
    }
}
