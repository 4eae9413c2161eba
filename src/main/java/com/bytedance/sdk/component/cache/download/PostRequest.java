/*
 * Sends HTTP POST calls with a body prepared by one of the setBody methods, either blocking
 * through execute() or queued with a ResultCallback. A missing url or body ends the call before
 * anything is sent. Response headers are copied into a map, and one header's value is also stored
 * lowercased under a second key. That map decides whether the body is kept only as raw bytes;
 * otherwise the cancelled flag chooses between text decoded with the content-type charset plus the
 * bytes, or plain text alone. Network info from the engine response is copied onto the result
 * before it is returned or delivered.
 */
package com.bytedance.sdk.component.cache.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.ExtendedCallback;
import com.bytedance.sdk.component.cache.callback.ResultCallback;
import com.bytedance.sdk.component.storage.FlagChecker;
import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;
import com.bytedance.sdk.component.net.http.Response2;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.bytedance.sdk.component.net.http.util.TemplateHelper;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class PostRequest extends BaseRequest {
    /**
     * Body sent by both execute methods; it stays null until a setBody method or a direct
     * assignment fills it, and a null body makes either execute stop early.
     */
    public RequestBody body = null;

    public PostRequest(BaseEngine client) {
        super(client);
    }

    /**
     * Compresses the string's bytes with GZIP in memory and returns null for null or empty input.
     * IOExceptions are only logged, so a failed write still returns whatever bytes reached the
     * buffer, possibly an empty array.
     */
    private byte[] gzip(String str) {
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzip = null;
        byte[] toret = new byte[0];
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(ReflectHelper.decodeString("")));
        } catch (IOException ex) {
            Logger2.log(ReflectHelper.decodeString(""), ex.toString());
        } finally {
            // The GZIP stream is closed before toByteArray so its remaining compressed data and
            // trailer land in the buffer; reading the buffer first would give an incomplete
            // stream.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException ex) {
                    Logger2.log(ReflectHelper.decodeString(""), ex.toString());
                }
            }

            if (out != null) {
                toret = out.toByteArray();
                try {
                    out.close();
                } catch (IOException ex) {
                    Logger2.log(ReflectHelper.decodeString(""), ex.toString());
                }
            }
        }
        return toret;
    }

    /**
     * Returns the body's content type, or null if asking for it throws.
     */
    private MediaType extractResponse(ResponseBody body) {
        try {
            return body.contentType();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes TemplateHelper.DEFAULT_CHARSET as the fallback to the content type, and also returns
     * that default for a null type or when the lookup throws.
     */
    private Charset getCharset(MediaType contentType) {
        try {
            Charset charset = TemplateHelper.DEFAULT_CHARSET;
            if (contentType != null) {
                charset = contentType.charset(TemplateHelper.DEFAULT_CHARSET);
            }
            return charset;
        } catch (Exception e) {
            return TemplateHelper.DEFAULT_CHARSET;
        }
    }

    /**
     * Copies the engine response's network info onto the result, and does nothing when either of
     * them is null.
     */
    private void deliverResponse(HttpResponse finalResponse, Response2 response) {
        if (finalResponse != null && response != null) {
            finalResponse.setNetworkInfo(response.networkInfo());
        }
    }

    /**
     * Blocking POST. A missing url or body returns a failed HttpResponse with code 5000 and both
     * times set to 1. Any throwable returns code 5001 with the exception message, and only a null
     * engine response yields null.
     */
    @Override
    public HttpResponse execute() {
        try {
            Request.Builder builder = new Request.Builder();

            // The url is checked before the body, so a request missing both reports the url case.
            if (TextUtils.isEmpty(url)) {
                return new HttpResponse(false, 5000, ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""), 1L, 1L);
            }

            builder.url(url);

            if (body == null) {
                return new HttpResponse(false, 5000, ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""), 1L, 1L);
            }

            applyHeaders(builder);
            builder.tag((Object) getRequestId());

            Request request = builder.post(body).build();
            Response2 response = BaseRequest.newCall(request).execute();

            if (response != null) {
                HashMap<String, String> headersplit = new HashMap<>();
                Headers headers = response.headers();

                if (headers != null) {
                    for (int i = 0; i < headers.size(); i++) {
                        String key = headers.name(i);
                        String value = headers.value(i);
                        headersplit.put(key, value);
                        // When a header name matches the decoded name, ignoring case, its value is
                        // also stored lowercased under a second decoded key; a null value is
                        // stored as an empty string.
                        if (null != key && key.equalsIgnoreCase(ReflectHelper.decodeString(""))) {
                            headersplit.put(ReflectHelper.decodeString(""), null == value ? "" : value.toLowerCase());
                        }
                    }
                }

                HttpResponse finalResponse = null;
                // If FlagChecker finds its flag in the header map, the body is kept only as bytes
                // and the text body is null.
                if (FlagChecker.hasFlag(headersplit)) {
                    byte[] bytes = response.body().bytes();
                    finalResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headersplit, null, response.startTime(), response.endTime());
                    finalResponse.setRawBody(bytes);
                } else {
                    // The body is read once as bytes and decoded with the content type's charset,
                    // so the same data is kept both as text and as raw bytes.
                    if (cancelled) {
                        byte[] bytes = response.body().bytes();
                        String body = new String(bytes, getCharset(extractResponse(response.body())));
                        finalResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headersplit, body, response.startTime(), response.endTime());
                        finalResponse.setRawBody(bytes);
                    } else {
                        finalResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headersplit, response.body().string(), response.startTime(), response.endTime());
                    }
                }

                deliverResponse(finalResponse, response);

                return finalResponse;
            }

            return null;

        } catch (Throwable e) {
            return new HttpResponse(false, 5001, e.getMessage(), null, ReflectHelper.decodeString(""), 1L, 1L);
        }
    }

    /**
     * Queued POST. Setup failures, a null response and thrown errors are reported through
     * onFailure as IOExceptions.
     */
    @Override
    public void execute(final ResultCallback callback) {
        try {
            Request.Builder builder = new Request.Builder();

            if (TextUtils.isEmpty(url)) {
                callback.onFailure(PostRequest.this, new IOException(ReflectHelper.decodeString("")));
                return;
            }

            // userAgent and timeout are set before the url and body checks, but they only change
            // the local builder.
            if (!TextUtils.isEmpty(userAgent)) {
                builder.userAgent(userAgent);
            }

            if (timeout > 0) {
                builder.timeout(timeout);
            }

            builder.url(url);

            if (body == null) {
                if (callback != null) {
                    callback.onFailure(PostRequest.this, new IOException(ReflectHelper.decodeString("")));
                }
                return;
            }

            applyHeaders(builder);
            builder.tag((Object) getRequestId());
            Request request = builder.post(body).build();

            BaseRequest.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response2 response) throws IOException {
                    // Keeps any error raised while building the result so it can be wrapped into
                    // the failure reported below.
                    Throwable throwable = null;
                    if (callback != null) {
                        if (response == null) {
                            callback.onFailure(PostRequest.this, new IOException(ReflectHelper.decodeString("")));
                            return;
                        }

                        // A response built before a later failure is still delivered
                        HttpResponse finalResponse = null;
                        try {
                            HashMap<String, String> headersplit = new HashMap<>();
                            Headers headers = response.headers();

                            if (headers != null) {
                                for (int i = 0; i < headers.size(); i++) {
                                    String key = headers.name(i);
                                    String value = headers.value(i);
                                    headersplit.put(key, value);
                                    if (null != key && key.equalsIgnoreCase(ReflectHelper.decodeString(""))) {
                                        headersplit.put(ReflectHelper.decodeString(""), null == value ? "" : value.toLowerCase());
                                    }
                                }
                            }

                            if (FlagChecker.hasFlag(headersplit)) {
                                byte[] bytes = response.body().bytes();
                                finalResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headersplit, null, response.startTime(), response.endTime());
                                finalResponse.setRawBody(bytes);
                            } else {
                                if (cancelled) {
                                    byte[] bytes = response.body().bytes();
                                    String body = new String(bytes, getCharset(extractResponse(response.body())));
                                    finalResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headersplit, body, response.startTime(), response.endTime());
                                    finalResponse.setRawBody(bytes);
                                } else {
                                    finalResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headersplit, response.body().string(), response.startTime(), response.endTime());
                                }
                            }

                            deliverResponse(finalResponse, response);
                        } catch (Throwable e) {
                            throwable = e;
                        }

                        // Success depends only on whether a result was built, not on the HTTP
                        // status, so a non-2xx response still goes to onResponse.
                        if (finalResponse != null) {
                            callback.onResponse(PostRequest.this, finalResponse);
                        } else {
                            // An ExtendedCallback also receives an HttpResponse with status,
                            // message and times but no headers or body. The error wraps the caught
                            // throwable, or is a new IOException with a decoded message when
                            // nothing was thrown.
                            if (callback instanceof ExtendedCallback) {
                                ((ExtendedCallback) callback).onFailure(PostRequest.this, null == throwable ? new IOException(ReflectHelper.decodeString("")) : new IOException(throwable), new HttpResponse(response.isSuccessful(), response.code(), response.message(), null, null, response.startTime(), response.endTime()));
                            } else {
                                callback.onFailure(PostRequest.this, null == throwable ? new IOException(ReflectHelper.decodeString("")) : new IOException(throwable));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(PostRequest.this, e);
                    }
                }
            });

        } catch (Throwable e) {
            // Errors while preparing or queuing the call become an IOException built from the
            // message only.
            if (callback != null) {
                callback.onFailure(PostRequest.this, new IOException(e.getMessage()));
            }
        }
    }

    /**
     * With zip, the string is gzipped, stored as bytes under a decoded media type, and an extra
     * header is added; for an empty string gzip returns null, and that null is passed on. Without
     * zip, the string goes through setBodyString.
     */
    public void setBody(String body, boolean zip) {
        if (zip) {
            byte[] zipbody = gzip(body);
            setBodyBytes(ReflectHelper.decodeString(""), zipbody);
            putHeader(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        } else {
            setBodyString(body);
        }
    }

    public void setBodyBytes(String mediaType, byte[] body) {
        this.body = RequestBody.create(MediaType.parse(mediaType), body);
    }

    /**
     * A null JSON object sends a decoded default string instead of the object's text.
     */
    public void setBodyJson(JSONObject json) {
        String bodyString = ReflectHelper.decodeString("");
        if (null != json) {
            bodyString = json.toString();
        }
        this.body = RequestBody.create(MediaType.parse(ReflectHelper.decodeString("")), bodyString);
    }

    public RequestBody getBody() {
        return body;
    }

    public void setBodyString(String body) {
        String result = body;
        // Null or empty text is replaced with a decoded default before the body is created.
        if (TextUtils.isEmpty(result)) {
            result = ReflectHelper.decodeString("");
        }
        this.body = RequestBody.create(MediaType.parse(ReflectHelper.decodeString("")), result);
    }

}
