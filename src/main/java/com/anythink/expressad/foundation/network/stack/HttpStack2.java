/*
 * Runs a Request over HttpURLConnection and returns an HttpResponse. performRequest opens a direct
 * connection, or one through an HTTP proxy when proxy host and port are both set. It then applies
 * the timeout, turns off caching and redirect following, sets the optional SSL socket factory, and
 * copies the request headers. It sets the method from the request's numeric code, writes a body
 * for codes 1, 2 and 7, and reads the status code. When a body is expected, the open connection
 * goes back inside a ConnectionInputStream, which disconnects on close; otherwise it is
 * disconnected before returning. The private helpers carry out the same steps one at a time.
 */
package com.anythink.expressad.foundation.network.stack;

import android.text.TextUtils;

import com.anythink.expressad.foundation.request.Request;
import com.anythink.expressad.foundation.network.http.model.NameValuePair;
import com.anythink.expressad.foundation.network.http.model.ProxyConfig;
import com.anythink.expressad.foundation.network.request.FormDataRequest;
import com.anythink.expressad.foundation.network.retry.HttpResponse;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import strings.StringDecoder;

public final class HttpStack2 implements HttpStack {
    /**
     * Lower bound of the 1xx informational range; statuses from 100 up to 199 are treated as
     * having no body.
     */
    private static final int CONTINUE_CODE = 100;
    /**
     * May be null, in which case the connection keeps its default socket factory.
     */
    private SSLSocketFactory sslSocketFactory;
    private ProxyConfig proxyConfig;


    public HttpStack2(SSLSocketFactory sslSocketFactory, ProxyConfig proxyConfig) {
        this.sslSocketFactory = sslSocketFactory;
        this.proxyConfig = proxyConfig;
    }

    /**
     * The proxy is used only when proxyConfig is non-null and both host and port are non-empty;
     * the port string goes through Integer.valueOf, so a non-numeric port throws
     * NumberFormatException.
     */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection;
        if (this.proxyConfig == null ||
                TextUtils.isEmpty(this.proxyConfig.host) ||
                TextUtils.isEmpty(this.proxyConfig.port)) {
            connection = (HttpURLConnection) url.openConnection();
        } else {
            connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(this.proxyConfig.host, Integer.valueOf(this.proxyConfig.port))));
        }
        // With redirects off, a 3xx status and its headers are returned to the caller as they are.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    private HttpURLConnection openRequestConnection(URL url, Request<?> request) throws IOException {
        HttpURLConnection httpURLConnection;
        if (this.proxyConfig == null ||
                TextUtils.isEmpty(this.proxyConfig.host) ||
                TextUtils.isEmpty(this.proxyConfig.port)) {
            httpURLConnection = (HttpURLConnection) url.openConnection();
        } else {
            httpURLConnection = (HttpURLConnection) url.openConnection(
                    new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(this.proxyConfig.host, Integer.valueOf(this.proxyConfig.port))));
        }

        httpURLConnection.setInstanceFollowRedirects(false);
        // One value sets both limits, so a 10000 ms timeout allows 10 s to connect and a separate
        // 10 s for each read.
        int timeoutMs = request.getTimeoutMs();
        httpURLConnection.setConnectTimeout(timeoutMs);
        httpURLConnection.setReadTimeout(timeoutMs);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        // The cast to HttpsURLConnection is done only when the URL protocol matches the literal
        // and a factory was supplied.
        if (StringDecoder.decodeString("").equals(url.getProtocol())) {
            SSLSocketFactory sSLSocketFactory = this.sslSocketFactory;
            if (sSLSocketFactory != null) {
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(sSLSocketFactory);
            }
        }
        return httpURLConnection;
    }


    private static List<NameValuePair> convertHeaders(Map<String, List<String>> responseHeaders) {
        // The capacity is the number of header names; the list grows when a header has several
        // values.
        ArrayList arrayList = new ArrayList(responseHeaders.size());
        for (Map.Entry<String, List<String>> next : responseHeaders.entrySet()) {
            // HttpURLConnection reports the status line under a null key, so it is skipped here.
            if (next.getKey() != null) {
                // Each value of a multi-valued header becomes its own pair; two values under one
                // name give two pairs.
                for (String nameValuePair : next.getValue()) {
                    arrayList.add(new NameValuePair(next.getKey(), nameValuePair));
                }
            }
        }
        return arrayList;
    }

    private static void applyRequestMethod(HttpURLConnection httpURLConnection, Request<?> request) throws IOException {
        // The method must be set before writeBody calls getOutputStream, because HttpURLConnection
        // rejects a method change once it is connected; any code outside 0 to 7 throws
        // IllegalStateException.
        switch (request.getMethod()) {
            case 0:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                return;
            case 1:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                writeBody(httpURLConnection, request);
                return;
            case 2:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                writeBody(httpURLConnection, request);
                return;
            case 3:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                return;
            case 4:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                return;
            case 5:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                return;
            case 6:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                return;
            case 7:
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(""));
                writeBody(httpURLConnection, request);
                return;
            default:
                throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    private static boolean hasResponseBody(int requestMethod, int responseCode) {
        // Returns false for method code 4, for statuses 100 to 199, and for 204 and 304; for
        // example, 200 gives true, 150 gives false, and 99 gives true.
        return requestMethod != 4 && (CONTINUE_CODE > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304;
    }


    /**
     * Ties the connection's lifetime to the response stream, so whoever reads the body must close
     * this stream to release the connection.
     */
    public static final class ConnectionInputStream extends FilterInputStream {
        private final HttpURLConnection connection;

        public ConnectionInputStream(HttpURLConnection httpURLConnection) {
            // The stream comes from a static helper because the super call must come first in the
            // constructor; it is null when both the normal and error streams are absent.
            super(HttpStack2.readResponse(httpURLConnection));
            this.connection = httpURLConnection;
        }

        @Override
        public final void close() throws IOException {
            super.close();
            // Disconnect runs after the wrapped stream is closed.
            this.connection.disconnect();
        }
    }

    private static InputStream getResponseStream(HttpURLConnection httpURLConnection) {
        InputStream inputStream;
        try {
            // getInputStream throws for error statuses such as 404, and the error stream then
            // supplies the server's error body, which may be null.
            inputStream = httpURLConnection.getInputStream();
        } catch (IOException unused) {
            inputStream = httpURLConnection.getErrorStream();
        }
        return inputStream;
    }


    private static void writeBody(HttpURLConnection httpURLConnection, Request<?> request) throws IOException {
        // A null body means nothing is written and output is never enabled.
        byte[] body = request.getBody();
        if (body != null) {
            boolean z = request instanceof FormDataRequest;
            if (z) {
                // Chunked mode with 2048-byte chunks must be set before getOutputStream; it lets
                // the file parts stream out without the whole body being buffered to find its
                // length.
                httpURLConnection.setChunkedStreamingMode(2048);
            }
            httpURLConnection.setDoOutput(true);
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // The bytes from getBody go out first, and for FormDataRequest its file parts are then
            // streamed onto the same stream.
            dataOutputStream.write(body);
            if (z) {
                request.writeBody(dataOutputStream);
            }
            dataOutputStream.close();
        }
    }

    public static InputStream readResponse(HttpURLConnection connection) {
        return getResponseStream(connection);
    }


    @Override
    public final HttpResponse performRequest(Request<?> request) throws IOException {
        HttpURLConnection openRequestConnection;
        // Records whether the connection has been handed to the returned stream, so the catch
        // block disconnects only a connection that nothing else owns.
        boolean z = false;
        HttpResponse httpResponse;
        String url = request.getUrl();
        URL url2 = new URL(url);
        if (this.proxyConfig == null ||
                TextUtils.isEmpty(this.proxyConfig.host) ||
                TextUtils.isEmpty(this.proxyConfig.port)) {
            openRequestConnection = (HttpURLConnection) url2.openConnection();
        } else {
            openRequestConnection = (HttpURLConnection) url2.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyConfig.host, Integer.valueOf(this.proxyConfig.port))));
        }
        openRequestConnection.setInstanceFollowRedirects(false);
        int timeoutMs = request.getTimeoutMs();
        openRequestConnection.setConnectTimeout(timeoutMs);
        openRequestConnection.setReadTimeout(timeoutMs);
        openRequestConnection.setUseCaches(false);
        openRequestConnection.setDoInput(true);
        if (StringDecoder.decodeString("").equals(url2.getProtocol()) && this.sslSocketFactory != null) {
            ((HttpsURLConnection) openRequestConnection).setSSLSocketFactory(this.sslSocketFactory);
        }
        try {
            // Headers are copied before the method is set and the body is written, because request
            // properties cannot be changed once the output stream is open.
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                openRequestConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            switch (request.getMethod()) {
                case 0:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    break;
                case 1:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    writeBody(openRequestConnection, request);
                    break;
                case 2:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    writeBody(openRequestConnection, request);
                    break;
                case 3:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    break;
                case 4:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    break;
                case 5:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    break;
                case 6:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    break;
                case 7:
                    openRequestConnection.setRequestMethod(StringDecoder.decodeString(""));
                    writeBody(openRequestConnection, request);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decodeString(""));
            }
            int responseCode = openRequestConnection.getResponseCode();
            // getResponseCode returns -1 when the reply is not valid HTTP, and this is raised as
            // an IOException.
            if (responseCode == -1) {
                throw new IOException(StringDecoder.decodeString(""));
            }
            if (request.getMethod() != 4 && (CONTINUE_CODE > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // the connection stays open until the body stream is closed
                z = true;
                return new HttpResponse(responseCode, convertHeaders(openRequestConnection.getHeaderFields()), new ConnectionInputStream(openRequestConnection));
            }
            // With no body expected, only status and headers are kept, and the connection is
            // disconnected below.
            httpResponse = new HttpResponse(responseCode, convertHeaders(openRequestConnection.getHeaderFields()));
        } catch (Throwable e) {
            if (!z) {
                openRequestConnection.disconnect();
            }
            // The original exception is rethrown after cleanup, so callers see the real failure.
            throw e;
        }
        openRequestConnection.disconnect();
        return httpResponse;
    }
}
