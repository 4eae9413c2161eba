/*
 * Response wrapper with two modes. One is built from a status code and body string with no
 * connection. The other is backed by a live HttpURLConnection that supplies code, headers, message
 * and body on demand. Methods that read the connection fall back to stored values when there is no
 * connection or the call fails. Reading the body stamps the request's PhaseTimer render and finish
 * marks around opening the stream, and close() goes through the same path.
 */
package com.bytedance.sdk.component.net.http.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response2;
import com.bytedance.sdk.component.net.http.RequestMetrics;
import com.bytedance.sdk.component.net.http.DataSource;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public class HttpUrlResponse extends Response2 {
    /**
     * Instance initializers run after static ones, so this starts at -1 unless the code
     * constructor overwrites it; a connection-backed response keeps -1 as its fallback code.
     */
    public int statusCode = defaultStatusCode;

    public static int defaultStatusCode = -1;

    public String body;

    public HttpURLConnection connection;

    public Request request;

    public HttpUrlResponse(int code, String bodyStr, Request request) {
        this.body = bodyStr;
        this.request = request;
        this.statusCode = code;
    }

    public HttpUrlResponse(HttpURLConnection conn, final Request request) {
        this.connection = conn;
        this.request = request;
    }

    @Override
    public RequestMetrics requestMetrics() {
        // There are no metrics without a request or a timer on it.
        if (getRequest() == null || getRequest().timer == null){
            return null;
        }
        return new RequestMetrics(getRequest().timer);
    }

    @Override
    public Headers headers() {
        if (connection == null) {
            // Without a connection the header list is empty rather than null.
            return new Headers(new String[0]);
        }

        List<String> keyValue = new ArrayList<>();
        // Headers are flattened into alternating name and value entries; a header with several
        // values contributes one pair per value.
        Map<String, List<String>> map = connection.getHeaderFields();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            for (String value : entry.getValue()) {
                // skip this header on partial content responses
                if (ReflectHelper.decodeString("").equalsIgnoreCase(entry.getKey()) && code() == 206){
                    continue;
                }
                // HttpURLConnection lists the status line under a null key, so it is added here
                // with a null name.
                keyValue.add(entry.getKey());
                keyValue.add(value);
            }
        }
        return new Headers(keyValue.toArray(new String[keyValue.size()]));
    }

    @Override
    public ResponseBody responseBody() {
        if (request != null && request.timer != null) {
            // Render is stamped before the stream is opened and finish after, so their gap covers
            // opening the body, not reading it.
            request.timer.markRender();
        }

        HttpResponseBody body = null;
        try {
            // getInputStream throws for error statuses, so the error stream is tried next; if that
            // also fails, the result is null.
            body = new HttpResponseBody(connection);
        } catch (Exception e) {
            try {
                body = new HttpResponseBody(connection, connection.getErrorStream());
            } catch (Throwable ex) {
                Logger2.e(ex.getMessage());
            }
        }

        if (request != null && request.timer != null) {
            request.timer.markFinish();
        }
        return body;
    }

    @Override
    public String message() throws IOException {
        // A stored body string takes precedence over the connection's reason phrase.
        return TextUtils.isEmpty(body) ? connection.getResponseMessage() : body;
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx codes count as success: 204 passes, while 304 and the -1 fallback do not.
        return code() >= 200 && code() < 300;
    }

    @Override
    public int code() {
        try {
            // Without a connection this call throws, and the stored statusCode is returned
            // instead.
            return connection.getResponseCode();
        } catch (Exception e) {
        }
        return statusCode;
    }

    @Override
    public void close() {
        try {
            // Opens a fresh body through responseBody() only to close it, which also re-stamps the
            // timer's render and finish marks.
            responseBody().close();
        } catch (Exception e) {
        }
    }

    public Request getRequest() {
        return request;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public long responseTimeMillis() {
        return 0;
    }

    @Override
    public long requestTimeMillis() {
        return 0;
    }

    @Override
    public DataSource dataSource() {
        return DataSource.NETWORK;
    }

    public String getHeader(String key) {
        if (connection == null) {
            return "";
        }

        // Null when the header is absent; header() maps both that and an empty value to its
        // default.
        return connection.getHeaderField(key);
    }

    @Override
    public String header(String name, String defaultStr) {
        return TextUtils.isEmpty(getHeader(name)) ? defaultStr : getHeader(name);
    }
}
