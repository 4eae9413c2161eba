/*
 * Base class for an HTTP request that carries a url, a method code, headers, a Listener and a
 * retry policy. Subclasses supply parseNetworkResponse and may override getBody, writeBody and
 * getPriority. Dispatch and delivery code drive a request through the notify methods, each a
 * null-checked forward to the listener, and through finish, which hands the request to the
 * finished callback. Queue order compares priority first, higher first, then sequence, so
 * setSequence must be called before requests are compared. parseBody reads the whole response into
 * memory and unzips gzip when the response headers ask for it.
 */
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;
import com.anythink.expressad.foundation.network.retry.HttpResponse;
import com.anythink.expressad.foundation.request.status.ResponseParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import app.strings.ReflectHelper;

public abstract class Request<T> implements Comparable {
    private static final String TAG = "";
    private final boolean gzipEnabled;
    private final String url;
    private final int method;
    /**
     * ConcurrentHashMap rejects null keys and values, so addHeader with a null name or value
     * throws NullPointerException.
     */
    public ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
    public Listener<T> listener;
    private boolean canceled = false;
    private Object tag;
    private Integer sequence;
    private RequestConfig retryPolicy;
    private RequestFinishedCallback finishedCallback;

    public Request(int method, String url, Listener<T> listener) {
        this(method, url, listener, false);
    }

    /**
     * compressRequest only decides which second header pair prepareHeaders adds.
     */
    public Request(int method, String url, Listener<T> listener, boolean compressRequest) {
        this.url = url;
        this.method = method;
        this.listener = listener;
        this.gzipEnabled = compressRequest;
        retryPolicy = new DefaultRetryPolicy();
    }

    public Request(String url) {
        this.listener = null;
        this.url = url;
        // 0 is not one of the Method2 constants (1 to 4).
        this.method = 0;
        this.gzipEnabled = false;
        this.retryPolicy = new DefaultRetryPolicy();
    }

    private static void unusedHookA() {
    }

    private static void unusedHookB() {
    }

    public static RequestError asError(RequestError error) {
        return error;
    }

    private Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final Object getTag() {
        return tag;
    }

    private int getSequence() {
        // Throws instead of unboxing null if setSequence was never called.
        if (sequence == null) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        return sequence;
    }


    public final Request<?> setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public final Request<?> setFinishedCallback(RequestFinishedCallback finishedCallback) {
        this.finishedCallback = finishedCallback;
        return this;
    }

    public final Request<?> setRetryPolicy(RequestConfig policy) {
        this.retryPolicy = policy;
        return this;
    }


    public final void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public byte[] getBody() {
        return null;
    }

    public void writeBody(OutputStream os) {
    }

    public void prepareHeaders() {
        // One header pair is always added; the early return makes the gzip pair and the other pair
        // mutually exclusive.
        addHeader(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        if (gzipEnabled) {
            addHeader(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            return;
        }
        addHeader(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    public final void addHeader(String key, String value) {
        // The key is replaced, so the last value written for a name wins.
        removeHeader(key);
        headers.put(key, value);
    }

    private void removeHeader(String name) {
        headers.remove(name);
    }

    public final void addHeaders(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
    }

    public final int getMethod() {
        return method;
    }

    public final Map<String, String> getHeaders() {
        // The live map is returned, so changes made by callers affect this request's headers.
        return headers;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Combines a decoded marker chosen by the canceled flag, the url, the priority and the
        // sequence; an unset sequence prints as "null".
        return new StringBuilder().append(ReflectHelper.decodeString(canceled ? "" : "")).
                append(url).
                append(" ").
                append(getPriority()).
                append(" ").
                append(sequence).toString();
    }

    public final void finish() {
        if (finishedCallback != null) {
            finishedCallback.onFinished(this);
        }
    }

    /**
     * Only sets a flag and does not interrupt work in progress. NetworkDispatcher reads it before
     * the network call and DeliveryTask reads it before delivery.
     */
    public final void cancel() {
        canceled = true;
    }

    public final boolean isCanceled() {
        return canceled;
    }

    public final void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    public final void notifyProgress(long time, long total) {
        if (listener != null) {
            listener.onProgress(time, total);
        }
    }

    public abstract Response2<T> parseNetworkResponse(ErrorDetail networkResponse);

    public final void notifyError(RequestError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public final void notifyResponse(Response2<T> response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public final void notifyFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public final void notifyRetry() {
        if (listener != null) {
            listener.onRetry();
        }
    }

    public byte[] parseBody(HttpResponse response, ResponseDelivery delivery) throws RequestError, IOException {
        byte[] res;
        // A response with no content yields an empty array, not null, and no stream is read.
        if (null != response.getContent()) {
            res = readStream(response);
        } else {
            res = new byte[0];
        }
        return res;
    }

    private int compareWith(Request<T> other) {
        int prio = getPriority();
        int otherPrio = other.getPriority();
        if (prio == otherPrio) {
            // Same ordering rule as compareTo.
            return sequence.intValue() - other.sequence.intValue();
        }
        return otherPrio - prio;
    }

    @Override
    public int compareTo(Object o) {
        Request<T> thisObj = this;
        Request<?> other = (Request<?>) o;
        int prio = thisObj.getPriority();
        int otherPrio = other.getPriority();
        // A higher priority sorts first: priority 2 against 3 gives 3 - 2 = 1, so this request
        // sorts after the other. At equal priority, sequences 5 and 7 give -2, so the earlier
        // sequence goes first. A null sequence throws NullPointerException on unboxing, and an
        // argument that is not a Request throws ClassCastException.
        return prio == otherPrio ? thisObj.sequence - ((Request<T>) other).sequence : otherPrio - prio;
    }

    public int getPriority() {
        // Every request has equal priority unless a subclass overrides this, so ordering then
        // falls back to the sequence number.
        return 2;
    }

    /**
     * @return The {@link RequestConfig} to be used by this request.
     */
    public final RequestConfig getRetryPolicy() {
        return retryPolicy;
    }

    public final int getTimeoutMs() {
        return retryPolicy.getTimeout();
    }

    private static byte[] readStream(HttpResponse response) throws RequestError, IOException {
        InputStream inputStream = null;
        ByteArrayOutputStream byteOut = null;
        try {
            inputStream = response.getContent();
            // The stream is wrapped only when the header flag is on and it is not already gzip.
            // The GZIPInputStream constructor reads the gzip header at once, so a body that is not
            // gzip fails here with an IOException.
            if (ResponseParser.isFlagOn(response.getHeaders()) && !(inputStream instanceof GZIPInputStream)) {
                inputStream = new GZIPInputStream(inputStream);
            }
            if (inputStream == null) {
                // A missing content stream is reported as error code CODE_H rather than as an
                // empty body.
                throw new RequestError(ErrorCode2.CODE_H, null);
            }
            byteOut = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // The body is copied in 1024-byte chunks until read returns -1, so the whole response
            // is held in memory.
            while ((n = inputStream.read(buffer)) != -1) {
                byteOut.write(buffer, 0, n);
            }

            byte[] result = byteOut.toByteArray();
            return result;
        } finally {
            // Errors while closing are swallowed, so they neither replace the returned bytes nor
            // hide an exception already thrown by the read.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteOut != null) {
                    byteOut.close();
                }
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    /**
     * Numeric codes 0 to 7 passed to RequestError. NetworkDispatcher uses CODE_E for unexpected
     * exceptions, and readStream uses CODE_H when there is no stream.
     */
    public interface ErrorCode2 {
        int CODE_A = 0;
        int CODE_B = 1;
        int CODE_C = 2;
        int CODE_D = 3;
        int CODE_E = 4;
        int CODE_F = 5;
        int CODE_G = 6;
        int CODE_H = 7;
    }

    /**
     * Although this is an inner class with a private constructor, its static constants can be read
     * without any instance.
     */
    public final class Method2 {
        public static final int METHOD_GET = 1;
        public static final int METHOD_POST = 2;
        public static final int METHOD_PUT = 3;
        public static final int METHOD_DELETE = 4;

        private Method2() {
        }
    }
}
