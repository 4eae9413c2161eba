/*
 * Performs a blocking HTTP call through HttpURLConnection and packs the result into an
 * HttpResponse of bytes, with load simply delegating to fetch. fetch reads the whole response body
 * into memory and copies the response headers through collectHeaders only if the request asks for
 * them. Failures are not thrown: they come back as a response with status 0, a null body and the
 * exception message.
 */
package com.bytedance.sdk.component.http.impl;

import com.bytedance.sdk.component.http.CallContext;
import com.bytedance.sdk.component.http.Request;
import com.bytedance.sdk.component.http.RequestLoader;
import com.bytedance.sdk.component.request.codec.IoCloser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class HttpUrlLoader implements RequestLoader {

    /**
     * Flattens the multi-valued header map by keeping only the first value of each header, so a
     * header sent twice, such as two Set-Cookie lines, yields just the first; keys whose value
     * list is null or empty are dropped.
     */
    private Map<String, String> collectHeaders(HttpURLConnection connection) {
        Map<String, String> headers = new HashMap<>();
        Map<String, List<String>> headersMap = connection.getHeaderFields();
        for (String key : headersMap.keySet()) {
            List<String> values = headersMap.get(key);
            if ((values != null) && (values.size() > 0)) {
                headers.put(key, values.get(0));
            }
        }
        return headers;
    }

    @Override
    public CallContext load(Request request) {
        return fetch(request);
    }

    public HttpResponse<byte[]> fetch(Request request) {
        byte[] bytes = null;
        int responseCode = 0;
        String message = StringDecoder.decodeString("");
        Map<String, String> headers = null;

        InputStream inputStream = null;
        HttpURLConnection connection;
        ByteArrayOutputStream bos = null;
        try {
            URL url = new URL(request.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decodeString(""));
            // Both timeouts are 5000 ms, so a stalled connect or read ends in an IOException that
            // is caught below.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            bos = new ByteArrayOutputStream();
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // The code is set to 200 only after the body has been read to the end, not taken from
            // the connection; any failure before this point leaves it at 0.
            responseCode = 200;
            bytes = bos.toByteArray();

            if (request.shouldReturnHeaders()) {
                headers = collectHeaders(connection);
            }
        } catch (MalformedURLException e) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            e.getMessage();
            message = e.getMessage();
        } catch (IOException e) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            e.getMessage();
            message = e.getMessage();
        } finally {
            IoCloser.close(inputStream);
            IoCloser.close(bos);
        }

        HttpResponse<byte[]> response = new HttpResponse<>(responseCode, bytes, message, headers);

        return response;
    }
}
