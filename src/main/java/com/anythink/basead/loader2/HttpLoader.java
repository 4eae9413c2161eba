/*
 * Performs one asynchronous HTTP GET for a URL and reports the response body, an error or a
 * cancellation to a single LoadListener. load stores the listener and posts a task to
 * ThreadDispatcher. The task calls fetchUrl, which adds the headers from buildHeaders, follows
 * 301, 302 and 307 responses itself by calling itself again, and reads a 200 body through
 * getResponseStream. The instance fields currentUrl, redirectCount, cancelled and listener are
 * shared by every step of that chain, and the notify methods turn each outcome into exactly one
 * listener callback.
 */
package com.anythink.basead.loader2;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.request.LoadListener;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.thread.PrioritizedTask;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

import app.strings.ReflectHelper;

/**
 * One instance tracks the state of one request chain, because redirectCount and cancelled are
 * never reset after construction.
 */
public class HttpLoader {
    /**
     * Set by load and read by every notify method; each callback is skipped while it is null.
     */
    public LoadListener listener;
    public final String tag = "";
    public static final String KEY_DEVICE_INFO = ReflectHelper.decodeString("");
    public static final String KEY_LOCALE = ReflectHelper.decodeString("");
    public static final String KEY_EXTRA = ReflectHelper.decodeString("");
    public static final String VALUE_EXTRA = ReflectHelper.decodeString("");
    public static final String KEY_EXTRA_2 = ReflectHelper.decodeString("");
    public static final String VALUE_EXTRA_2 = ReflectHelper.decodeString("");
    /**
     * Updated on every fetchUrl call, so after a redirect it holds the latest location rather than
     * the URL first passed to load.
     */
    public String currentUrl;
    private PlacementInfo requestInfo;
    /**
     * Counts the redirects followed so far across the recursive fetchUrl calls.
     */
    public int redirectCount;
    /**
     * Same value as the literal 5 compared against redirectCount in fetchUrl.
     */
    public static final int MAX_REDIRECTS = 5;
    /**
     * Set only by cancel and polled by fetchUrl at fixed checkpoints.
     */
    public boolean cancelled;

    /**
     * The redirect counter starts at zero so a fresh loader may follow up to five redirects.
     */
    public HttpLoader(PlacementInfo placementInfo) {
        this.requestInfo = placementInfo;
        this.redirectCount = 0;
    }

    /**
     * Returns as soon as the task has been handed to ThreadDispatcher, so every listener callback
     * arrives from that task rather than from the caller. Calling load again on the same loader
     * replaces the listener that an earlier, still running task reports to.
     */
    public final void load(final String url, LoadListener loadListener) {
        this.listener = loadListener;
        PrioritizedTask task = new PrioritizedTask() {
            // Every callback from this task, on every redirect hop, carries the same id 9999.
            final int requestId = 9999;

            @Override
            public final void run() {
                // onLoadStart is sent once per load, before the first connection; redirect hops do
                // not send it again.
                try {
                    if (HttpLoader.this.listener != null) {
                        HttpLoader.this.listener.onLoadStart(this.requestId);
                    }

                    this.fetchUrl(url);
                } catch (OutOfMemoryError e) {
                    // Runs a collection before reporting, so the listener call itself has some
                    // chance to allocate after memory ran out.
                    System.gc();
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    if (HttpLoader.this.listener != null) {
                        HttpLoader.this.listener.onLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                    }
                } catch (StackOverflowError e) {
                    System.gc();
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    if (HttpLoader.this.listener != null) {
                        HttpLoader.this.listener.onLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    if (HttpLoader.this.listener != null) {
                        HttpLoader.this.listener.onLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                    }
                }

            }

            // Recursive on redirects: each nested call runs inside this call's try block, so this
            // connection and its streams are released only after the nested call returns.
            private void fetchUrl(String requestUrl) {
                HttpURLConnection connection = null;
                InputStream stream = null;
                InputStreamReader streamReader = null;
                BufferedReader reader = null;

                try {
                    // Recorded before connecting, so the field shows the URL of the attempt that
                    // failed, too.
                    HttpLoader.this.currentUrl = requestUrl;
                    connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                    // redirects are followed manually so they can be counted
                    connection.setInstanceFollowRedirects(false);
                    // buildHeaders makes a new map on every call, so each hop sends the same
                    // header set.
                    Map<String, String> headers = HttpLoader.buildHeaders();
                    if (headers.size() > 0) {
                        for (String key : headers.keySet()) {
                            connection.addRequestProperty(key, headers.get(key));
                        }
                    }

                    // First cancellation checkpoint, before any network I/O; connect has not been
                    // called yet.
                    if (HttpLoader.this.cancelled) {
                        HttpLoader.this.notifyLoadCanceled(this.requestId);
                        return;
                    }

                    if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
                        connection.addRequestProperty(ReflectHelper.decodeString(""), AdUtils.getDefaultString());
                    }

                    // Connect and read limits of 60000 ms, that is 60 seconds each, apply to every
                    // hop separately.
                    connection.setConnectTimeout(60000);
                    connection.setReadTimeout(60000);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200) {
                        // Any status other than 200, 301, 302 or 307, for example 404 or 304, ends
                        // the request with an error whose code carries the numeric status.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString("") + String.valueOf(responseCode), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), String.valueOf(responseCode), connection.getResponseMessage()));
                            return;
                        }

                        // Second checkpoint: a cancel that arrives while the redirect response is
                        // pending stops the chain before the next hop.
                        if (HttpLoader.this.cancelled) {
                            HttpLoader.this.notifyLoadCanceled(this.requestId);
                            return;
                        }

                        // With the counter starting at 0, hops at counts 0 to 4 are followed. A
                        // sixth redirect response, seen at count 5, is reported as an error, so at
                        // most six requests are made.
                        if (HttpLoader.this.redirectCount >= 5) {
                            HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString("") + String.valueOf(responseCode), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), String.valueOf(responseCode), ReflectHelper.decodeString("") + connection.getResponseMessage()));
                            return;
                        }

                        // Incremented before the Location value is checked, so a rejected location
                        // still uses up one of the five allowed redirects.
                        ++HttpLoader.this.redirectCount;
                        String location = connection.getHeaderField(ReflectHelper.decodeString(""));
                        // A location header that is missing, or whose lower-cased value lacks the
                        // expected prefix, ends the chain with an error instead of another hop.
                        if (location != null && location.toLowerCase().startsWith(ReflectHelper.decodeString(""))) {
                            this.fetchUrl(location);
                        } else {
                            HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString("") + String.valueOf(responseCode), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), String.valueOf(responseCode), connection.getResponseMessage()));
                        }

                        return;
                    }

                    // Third checkpoint, after a 200 status and before the body is read; a cancel
                    // during the read itself is not observed.
                    if (HttpLoader.this.cancelled) {
                        HttpLoader.this.notifyLoadCanceled(this.requestId);
                        return;
                    }

                    // May hand back a decompressing stream, so the reader below always sees
                    // decoded text.
                    stream = HttpLoader.getResponseStream(connection);
                    streamReader = new InputStreamReader(stream);
                    reader = new BufferedReader(streamReader);
                    StringBuilder builder = new StringBuilder();

                    // readLine strips line terminators and the lines are joined without a
                    // separator, so a body of three lines, a brace, a key and a closing brace,
                    // arrives as one line.
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        builder.append(line);
                    }

                    // The trim removes leading and trailing whitespace, such as a final blank
                    // line, before the string is handed to onLoadFinish.
                    HttpLoader.this.notifyLoadFinish(this.requestId, builder.toString().trim());
                } catch (UnknownHostException e) {
                    HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString(""), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (ConnectException e) {
                    HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString(""), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (SSLException e) {
                    HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString(""), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (SocketException e) {
                    HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString(""), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (SocketTimeoutException e) {
                    HttpLoader.this.notifyLoadError(this.requestId, ReflectHelper.decodeString(""), ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (ConnectTimeoutException e) {
                    // Kept apart from the other network failures because notifyConnectTimeout
                    // builds its own message and error.
                    HttpLoader.this.notifyConnectTimeout(this.requestId, e);
                } catch (OutOfMemoryError e) {
                    System.gc();
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    HttpLoader.this.notifyLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (StackOverflowError e) {
                    System.gc();
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    HttpLoader.this.notifyLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (Error e) {
                    System.gc();
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    HttpLoader.this.notifyLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }

                    HttpLoader.this.notifyLoadError(this.requestId, message, ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e.getMessage()));
                } finally {
                    // Each close is wrapped separately so a failure closing one stream does not
                    // leave the others or the connection open.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable ignored) {
                        }
                    }

                    if (streamReader != null) {
                        try {
                            streamReader.close();
                        } catch (Throwable ignored) {
                        }
                    }

                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable ignored) {
                        }
                    }

                    // Runs on every path, including early returns for cancellation and redirects.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        };
        // The task is queued with the argument 10, and nothing runs until ThreadDispatcher
        // executes it.
        ThreadDispatcher.getInstance().postOn(task, 10);
    }

    /**
     * Returns null for a null connection. If getInputStream throws, the exception is swallowed and
     * the stream stays null.
     */
    public static InputStream getResponseStream(HttpURLConnection connection) {
        InputStream stream = null;
        if (connection == null) {
            return null;
        }

        try {
            stream = connection.getInputStream();
        } catch (Exception e) {
        }

        String encoding = connection.getHeaderField(ReflectHelper.decodeString(""));
        // Only when the encoding header matches is the stream wrapped and peeked; otherwise the
        // raw input stream is returned unchanged.
        if (ReflectHelper.decodeString("").equalsIgnoreCase(encoding)) {
            try {
                byte[] dataBytes = new byte[2];
                BufferedInputStream buff = new BufferedInputStream(stream);
                // mark and reset let the two peeked bytes be read again by whichever stream wraps
                // the buffer.
                buff.mark(2);
                int read = buff.read(dataBytes);
                buff.reset();
                // 35615 is the gzip magic number 0x8b1f read little-endian
                int header = dataBytes[0] & 255 | ((dataBytes[1] & 255) << 8);
                // Bytes 0x1f then 0x8b give 31 | (139 << 8) = 31 + 35584 = 35615, so the body is
                // decompressed. Any other pair, or an empty body where read is -1, leaves the
                // buffered stream as is.
                if (read != -1 && header == 35615) {
                    stream = new GZIPInputStream(buff);
                } else {
                    stream = buff;
                }
            } catch (Exception e) {
            }
        }

        return stream;
    }

    /**
     * Five put calls fill the map; if two decoded keys were equal, the later value would replace
     * the earlier one.
     */
    public static Map<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        headers.put(KEY_DEVICE_INFO, DeviceInfo.getUserAgentFull());
        headers.put(KEY_LOCALE, Locale.getDefault().toString());
        headers.put(KEY_EXTRA, VALUE_EXTRA);
        headers.put(KEY_EXTRA_2, VALUE_EXTRA_2);
        return headers;
    }

    /**
     * All notify methods share this null check, so a loader without a listener runs the request
     * silently.
     */
    public final void notifyLoadFinish(int requestId, Object result) {
        if (this.listener != null) {
            this.listener.onLoadFinish(requestId, result);
        }

    }

    public final void notifyLoadError(int requestId, String message, AdError error) {
        if (this.listener != null) {
            this.listener.onLoadError(requestId, message, error);
        }

    }

    public final void notifyLoadCanceled(int requestId) {
        if (this.listener != null) {
            this.listener.onLoadCanceled(requestId);
        }

    }

    /**
     * The exception message goes into the AdError, while the listener's message argument is a
     * fixed string.
     */
    public final void notifyConnectTimeout(int requestId, ConnectTimeoutException exception) {
        String message = exception.getMessage();
        AdError error = ErrorCode.getErrorCode(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), message);
        if (this.listener != null) {
            this.listener.onLoadError(requestId, ReflectHelper.decodeString(""), error);
        }

    }

    /**
     * Only sets a flag. An ongoing connect or read keeps running until fetchUrl reaches its next
     * checkpoint, and onLoadCanceled is sent from there.
     */
    public final void cancel() {
        this.cancelled = true;
    }
}
