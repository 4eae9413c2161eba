/*
 * Sends one HTTPS request and returns its status code and response body as text. A caller creates
 * it with a base URL and a parameter map and may chain addHeader calls; execute then merges the
 * parameters into the URL through buildUrl, opens the connection with the headers and the shared
 * requestMethod, reads the whole body and wraps code and body in an ObjectPool. No connection is
 * kept between calls, since each execute opens and disconnects its own.
 */
package app.io;

import app.di.ObjectPool;
import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.MiscUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

public final class HttpRequest {
    public final String url;
    /**
     * Kept by reference, so changes the caller makes to the map before execute show up in the
     * request.
     */
    public final Map<String, String> params;
    /**
     * Filled by addHeader; execute casts each key and value to String, so a non-String entry fails
     * there with ClassCastException.
     */
    public final HashMap headers;

    /**
     * Appends the entries of map to str as a query: keys go in as they are, values are
     * URL-encoded, and a null value leaves nothing after its key. An empty map, or a query that
     * comes out empty, returns str unchanged.
     */
    public final String buildUrl(String str, Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        if (!it.hasNext()) {
            return str;
        }
        Map.Entry<String, String> first = it.next();
        builder.append(first.getKey());
        builder.append(ReflectHelper.decodeString(""));
        builder.append(first.getValue() != null ? URLEncoder.encode(first.getValue(), ReflectHelper.decodeString("")) : "");
        // Each later entry gets a separator in front of its key, so none is added before the
        // first.
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            builder.append(ReflectHelper.decodeString(""));
            builder.append(entry.getKey());
            builder.append(ReflectHelper.decodeString(""));
            builder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), ReflectHelper.decodeString("")) : "");
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return str;
        }
        // When str already contains the marker, the query is appended directly, with a leading
        // joiner added only if str does not already end with one; otherwise str and the query go
        // through LogUtils.appendThree.
        if (str.contains(ReflectHelper.decodeString(""))) {
            if (!str.endsWith(ReflectHelper.decodeString(""))) {
                query = LogUtils.appendThree("", new StringBuilder(), query);
            }
            return MiscUtils.concat(str, query);
        }
        return LogUtils.appendThree("", TextBuilders.newBuilder(str), query);
    }

    // 确保在使用前和使用后正确地初始化和清理资源
    public final ObjectPool execute() throws IOException {
        // Any failure, including the IOException getInputStream throws for an error status, closes
        // the stream and disconnects before rethrowing, so no ObjectPool is returned for it.
        URL url;
        HttpsURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        String responseBody = null;
        int responseCode;
        try {
            String requestUrl = buildUrl(this.url, this.params);
            Logger networkGate = Logger.DEFAULT;
            ReflectHelper.decodeString("");
            networkGate.isLoggable(2);
            url = new URL(requestUrl);
            // A connection that is not an HttpsURLConnection, as for a plain HTTP URL, throws
            // ClassCastException here, which the catch rethrows after cleanup.
            httpURLConnection = (HttpsURLConnection) url.openConnection();
            // Both limits are 10000 ms, so a stalled connect or read fails after ten seconds
            // instead of blocking.
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setRequestMethod(requestMethod);
            Iterator it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                httpURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpURLConnection.connect();
            responseCode = httpURLConnection.getResponseCode();
            inputStream = httpURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, ReflectHelper.decodeString("")));
                // Reads 8192 chars at a time until read returns -1, appending only the count
                // actually read since a chunk can fill the buffer partly.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    builder.append(buffer, 0, read);
                }
                responseBody = builder.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpURLConnection.disconnect();
        // responseBody is null when getInputStream returned null; responseCode is always set once
        // this line is reached.
        return new ObjectPool(responseCode, responseBody);
    }

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Returns this so calls can be chained before execute; a repeated name replaces its earlier
     * value.
     */
    public final HttpRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    public static final String requestMethod = ReflectHelper.decodeString("");
}
