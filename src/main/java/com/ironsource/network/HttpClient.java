/*
 * Serves as a process-wide singleton that holds impression listeners and a header cache keyed by
 * URL, and offers static helpers that send HTTP requests. `sendRequest` fills an
 * `HttpRequest.Builder`, and `execute` opens an `HttpURLConnection` and applies the timeouts,
 * method and headers. When the method matches a decoded body method, `execute` also writes the
 * encoded body with a Content-Length header, then reads the response into an `HttpResult`. Server
 * responses with code 400 or above come back as a result holding only the code; any other I/O
 * failure is rethrown to the caller.
 */
package com.ironsource.network;

import android.util.Pair;

import com.ironsource.environment.EnvironmentHelper;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import app.strings.ReflectHelper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HttpClient {
    public static HttpClient instance;

    /**
     * Creates the instance lazily; the method is synchronized, so concurrent first calls still
     * create only one instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * The add, remove and clear methods lock on this client; `getListeners` hands out this same
     * live set, not a copy.
     */
    public final HashSet<ImpressionDataListener> impressionListeners = new HashSet<>();
    public ConcurrentHashMap<String, List<String>> headerCache = new ConcurrentHashMap<>();

    public void addListener(ImpressionDataListener listener) {
        synchronized (this) {
            impressionListeners.add(listener);
        }
    }

    /**
     * A later `put` for the same URL replaces the stored header list.
     */
    public void putHeaders(String url, List<String> headers) {
        headerCache.put(url, headers);
    }

    public HashSet<ImpressionDataListener> getListeners() {
        return impressionListeners;
    }

    public void removeListener(ImpressionDataListener listener) {
        synchronized (this) {
            impressionListeners.remove(listener);
        }
    }

    public void clearListeners() {
        synchronized (this) {
            impressionListeners.clear();
        }
    }

    public ConcurrentHashMap<String, List<String>> getHeaderCache() {
        return headerCache;
    }

    /**
     * Sends a request with the given body and headers to a url
     * @param url the url to send the request
     * @param body the request's body
     * @param headers the request's headers pairs
     * @return an HttpResult with the response code, and the body when the request succeeded
     * @throws IOException when the request fails without an error response
     */
    public static HttpResult sendRequest(String url, String body, final List<Pair<String, String>> headers) throws IOException {
        final HttpRequest.Builder builder = new HttpRequest.Builder();

        builder.url = url;
        builder.body = body;
        // Overrides the default method the `Builder` constructor set. Timeouts stay at the builder
        // defaults of 15000 ms each.
        builder.method = ReflectHelper.decodeString("");

        builder.addHeaders(headers);

        return execute(builder.build());
    }

    public static HttpResult execute(final HttpRequest httpRequest) throws IOException {
        final String url = httpRequest.url;
        final String httpBody = httpRequest.body;

        // Both URL and body must be non-null and non-empty, even for methods that send no body;
        // otherwise it throws before any connection is opened.
        boolean canProceed = url != null && !url.isEmpty() && httpBody != null && !httpBody.isEmpty();

        if (!canProceed) {
            throw new InvalidParameterException(ReflectHelper.decodeString(""));
        }

        final HttpResult ret = new HttpResult();

        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {

            // An `IOException` from URL parsing, opening, or setting the method leaves
            // `connection` null, so the catch block rethrows it unchanged.
            HttpURLConnection openedConnection = (HttpURLConnection) new URL(httpRequest.url).openConnection();

            openedConnection.setConnectTimeout(httpRequest.connectTimeout);
            openedConnection.setReadTimeout(httpRequest.readTimeout);

            openedConnection.setRequestMethod(httpRequest.method);

            // only a fully set up connection is handled on failure
            connection = openedConnection;

            setHeaders(connection, httpRequest.headers);

            final boolean isBody = ReflectHelper.decodeString("").equals(httpRequest.method);

            if (isBody) {
                // Content-Length is the encoded byte count, not the character count. If the
                // charset were UTF-8, for example, "héllo" would give 6, not 5.
                final byte[] bodyByteArray = httpRequest.body.getBytes(httpRequest.charset);
                final int contentLength = bodyByteArray.length;
                connection.setRequestProperty(ReflectHelper.decodeString(""), Integer.toString(contentLength));
                writeBody(connection, bodyByteArray);
            }

            // `HttpURLConnection` throws an `IOException` here for 4xx and 5xx responses, which
            // sends control to the catch block.
            inputStream = connection.getInputStream();

            ret.responseCode = connection.getResponseCode();

            if (inputStream != null) {
                String responseBody = EnvironmentHelper.readStream(inputStream);
                ret.body = responseBody;
            }

        } catch (IOException e) {
            if (connection == null) {
                throw e;
            }
            // A result code of 400 or more keeps a null body; lower codes, such as a timeout with
            // no response, rethrow the original exception.
            final int responseCode = connection.getResponseCode();
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                // error response from the server: only its code is kept
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ret.responseCode = responseCode;
            } else {
                throw e;
            }
        } finally {
            // Runs on success and on a rethrow alike, so the stream is closed and the connection
            // released either way.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return ret;
    }

    /**
     * `setRequestProperty` replaces earlier values, so with duplicate header names the last pair
     * in the list wins.
     */
    public static void setHeaders(HttpURLConnection connection, List<Pair<String, String>> headers) {
        for (Pair<String, String> p : headers) {
            connection.setRequestProperty(p.first, p.second);
        }
    }

    public static void writeBody(HttpURLConnection connection, byte[] raw) throws IOException {
        // Output must be enabled before `getOutputStream`; the stream is closed in `finally` even
        // when the write fails.
        connection.setDoOutput(true);
        DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
        try {
            outputStream.write(raw);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
    }

    /**
     * An immutable view of the builder's values, except `headers`, which is a public non-final
     * list.
     */
    public final static class HttpRequest {

        public final String url;
        public final String method;
        public final String body;
        public ArrayList<Pair<String, String>> headers;
        public final int connectTimeout;
        public final int readTimeout;
        public final String charset;

        public HttpRequest(final Builder builder) {
            url = builder.url;
            method = builder.method;
            body = builder.body;
            // Copying the list keeps later builder changes out of an already built request.
            headers = new ArrayList<>(builder.headers);
            connectTimeout = builder.connectTimeout;
            readTimeout = builder.readTimeout;
            charset = builder.charset;
        }

        public final static class Builder {
            public String url;
            public String body;
            public ArrayList<Pair<String, String>> headers = new ArrayList<>();
            public String method;
            /**
             * Both timeouts are in milliseconds, as `HttpURLConnection` expects, and default to 15
             * seconds.
             */
            public int connectTimeout = 15000;
            public int readTimeout = 15000;
            public String charset;

            public Builder() {
                method = ReflectHelper.decodeString("");
                charset = ReflectHelper.decodeString("");
            }

            /**
             * Appends to any headers already added rather than replacing them; a null list throws
             * `NullPointerException` from `addAll`.
             */
            public final Builder addHeaders(final List<Pair<String, String>> headers) {
                this.headers.addAll(headers);
                return this;
            }

            public final HttpRequest build() {
                return new HttpRequest(this);
            }
        }

    }

}
