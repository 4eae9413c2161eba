/*
 * Base class for one kind of HTTP request. Subclasses supply the URL, method, headers, body,
 * parsing and failure hooks, and load schedules a FetchTask that performs the exchange and calls
 * back into the notify methods here. Results reach the LoadListener set by load. Errors also run
 * onFailure and saveCache, which stores a timestamp read from a response header under the cache
 * key when the status is 699. buildRequestBody assembles a signed JSON body from encoded request
 * data and device info.
 */
package com.anythink.core.common.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config2.EventLogger;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.Md5Util;
import com.anythink.core.common.util.thread.PrioritizedTask;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

public abstract class NetworkRequest {

    private static final String LOG_TAG = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
    /**
     * Status for which saveCache stores the timestamp; for example notifyError(code, 699, ...)
     * with a non-empty cache key saves serverTimestamp.
     */
    public static final int CODE_CACHEABLE = 699;

    /**
     * Set from a response header only on FetchTask's non-accepted, non-redirect path; it stays 0
     * otherwise.
     */
    private long serverTimestamp;
    public String url;
    public LoadListener listener;
    /**
     * Reset to false by load; FetchTask reads it before connecting, before reading and before
     * following a redirect.
     */
    public boolean canceled;

    /**
     * Parses only when the request has a cache key; a non-numeric header makes Long.parseLong
     * throw, which FetchTask reports as -9998.
     */
    public static void readServerTimestamp(NetworkRequest req, HttpURLConnection conn) {
        if (conn != null && !TextUtils.isEmpty(req.getCacheKey())) {
            String timestamp = conn.getHeaderField(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            if (!TextUtils.isEmpty(timestamp)) {
                req.serverTimestamp = Long.parseLong(timestamp);
            }
        }
    }

    private void readServerTimestamp(HttpURLConnection conn) {
        if (conn == null) {
            return;
        }
        if (!TextUtils.isEmpty(getCacheKey())) {
            String timestamp = conn.getHeaderField(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            if (!TextUtils.isEmpty(timestamp)) {
                serverTimestamp = Long.parseLong(timestamp);
            }
        }
    }

    /**
     * Bit field read by logEvent and passed to RequestDataBuilder; the base value 0 has bit 8
     * clear, so nothing is logged unless a subclass sets it.
     */
    public int getFlags() {
        return 0;
    }

    // Only reported when flag bit 8 is set.
    public static void logEvent(NetworkRequest network, int code, String msg) {
        if ((network.getFlags() & 8) == 8) {
            EventLogger.getInstance().logRequestError(network.url, code, msg);
        }
    }

    private void logEvent(int code, String msg) {
        if ((getFlags() & 8) == 8) {
            EventLogger.getInstance().logRequestError(url, code, msg);
        }
    }

    /**
     * Returns null for null or empty input. If compression throws, the exception is printed and
     * whatever bytes were written so far are returned.
     */
    public static byte[] gzipCompress(String origin) {
        if (origin == null || origin.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(origin.getBytes(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")));
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out.toByteArray();
    }

    /**
     * A failure from getInputStream is swallowed, leaving is null. When a response header equals a
     * fixed value, ignoring case, the first two bytes are peeked with mark and reset, and the
     * stream is wrapped in GZIPInputStream only if they hold the gzip magic. Otherwise the stream,
     * possibly null, is returned unchanged.
     */
    public static InputStream getResponseStream(HttpURLConnection connection) {
        if (connection == null) {
            return null;
        }
        InputStream is = null;

        try {
            is = connection.getInputStream();
        } catch (Exception ignored) {}

        String header = connection.getHeaderField(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        if (QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("").equalsIgnoreCase(header)) {
            try {
                byte[] headerBytes = new byte[2];
                BufferedInputStream bis = new BufferedInputStream(is);
                bis.mark(2);
                int result = bis.read(headerBytes);
                bis.reset();
                // Little-endian combination: bytes 0x1f then 0x8b give 0x8b1f, which equals
                // GZIP_MAGIC. A one-byte body leaves the second byte 0, so it is not treated as
                // gzip.
                int headerMagic = ((headerBytes[0] & 0xFF) | ((headerBytes[1] & 0xFF) << 8));
                if (result != -1 && headerMagic == GZIPInputStream.GZIP_MAGIC) {
                    is = new GZIPInputStream(bis);
                } else {
                    is = bis;
                }
            } catch (Exception ignored) {

            }
        }

        return is;
    }

    /**
     * Schedules a FetchTask in the same way as load, but keeps the current listener and canceled
     * flag.
     */
    private void fetch(final int requestCode) {

        PrioritizedTask task = new FetchTask(this, requestCode);
        if (isHighPriority()) {
            ThreadDispatcher.getInstance().execute(task, 1);
        } else {
            ThreadDispatcher.getInstance().execute(task, 10);
        }
    }

    /**
     * Clears cancellation and replaces the listener before scheduling. The task is queued with
     * priority 1 when isHighPriority is true, else 10, as ThreadDispatcher takes it.
     */
    public void load(final int requestCode, LoadListener listener) {
        canceled = false;
        this.listener = listener;
        PrioritizedTask task = new FetchTask(this, requestCode);
        if (isHighPriority()) {
            ThreadDispatcher.getInstance().execute(task, 1);
        } else {
            ThreadDispatcher.getInstance().execute(task, 10);
        }

    }

    public void notifySuccess(final int requestCode, final Object response) {
        if (listener != null) {
            listener.onLoadFinish(requestCode, response);
        }
    }

    /**
     * Calls the listener first, then the subclass onFailure hook, then saveCache with the status
     * code, which stores the timestamp only for 699.
     */
    public final void notifyError(final int requestCode, final int statusCode, final String desc, final AdError error) {
        if (listener != null) {
            listener.onLoadError(requestCode, desc, error);
        }
        onFailure(error);
        saveCache(statusCode);
    }

    private void cancel() {
        canceled = true;
    }


    public final void notifyCanceled(final int requestCode) {
        if (listener != null) {
            listener.onLoadCanceled(requestCode);
        }
    }

    /**
     * Same order as notifyError, with the exception message as the error detail. The status -1003
     * never matches 699, so nothing is cached.
     */
    public final void notifyTimeout(final int requestCode, ConnectTimeoutException e) {
        String statuCode = e.getMessage();
        AdError adError = ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), statuCode);
        if (null != listener) {
            listener.onLoadError(requestCode, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), adError);
        }

        onFailure(adError);
        saveCache(-1003);
    }

    /**
     * @return 1 for POST, 2 otherwise; any other value is treated as 2
     */
    public abstract int getRequestMethod();

    public String getCacheKey() {
        return "";
    }

    public boolean isHighPriority() {
        return false;
    }

    public void saveCache(int statusCode) {
        String forKey = getCacheKey();
        if (statusCode == CODE_CACHEABLE && !TextUtils.isEmpty(forKey)) {
            SdkCore.getInstance().saveLong(forKey, serverTimestamp);
        }
    }

    public abstract void onFailure(AdError error);

    public abstract String getApiPath();

    public abstract String getAppKey();

    public abstract Object parseResponse(Object response);

    public abstract Map<String, String> getHeaders();

    public abstract String getRequestUrl();

    public abstract byte[] getRequestBody();

    public abstract Context getContext();

    public boolean isJsonResponse() {
        return false;
    }

    public abstract Map<String, Object> getCustomParams();

    public abstract boolean isAcceptedCode(int statusCode);

    public abstract void onError(AdError error);


    /**
     * Both parameter objects come from RequestDataBuilder driven by getFlags, so a subclass
     * changes their content through its flags.
     */
    public JSONObject getExtraParams() {
        return RequestDataBuilder.buildRequestData(getFlags());
    }

    public JSONObject getBaseParams() {
        return RequestDataBuilder.buildDeviceInfo(getFlags());
    }

    public String getRequestId() {
        return QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
    }


    /**
     * 生成RequestBody
     */
    public String buildRequestBody() {
        // Three encoded entries are signed. Their keys are sorted and joined as key, separator,
        // value pairs, the app key is prefixed, and the MD5 of that string is added as a fourth
        // entry.
        HashMap<String, Object> requestMap = new HashMap<>();

        String requestType;
        String deviceInfo;
        String requestData;

        String extraParams = getExtraParams().toString();
        requestData = CodecUtils.encode(extraParams);
        String baseParams = getBaseParams().toString();
        deviceInfo = CodecUtils.encode(baseParams);

        requestType = getRequestId();
        requestMap.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), requestType);
        requestMap.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), requestData);
        requestMap.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), deviceInfo);
        String SK = getAppKey();
        ArrayList<String> arrayList = new ArrayList<>(requestMap.size());
        arrayList.addAll(requestMap.keySet());
        // Sorting fixes the order of the signed pairs whatever the HashMap iteration order is.
        Collections.sort(arrayList);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : arrayList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            }
            stringBuilder.append(key);
            stringBuilder.append(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            stringBuilder.append(requestMap.get(key));
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(SK);
        stringBuilder2.append(stringBuilder.toString());
        String st = Md5Util.md5(stringBuilder2.toString());
        requestMap.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), st);
        // Custom parameters are added after signing, so the hash does not cover them, and a custom
        // key equal to a signed key replaces that entry.
        if (getCustomParams() != null) {
            requestMap.putAll(getCustomParams());
        }
        Set<String> set = requestMap.keySet();
        JSONObject json = new JSONObject();
        try {
            for (String key : set) {
                // Every value is stored as its String.valueOf text, so numbers become strings and
                // a null custom value becomes "null".
                String value = String.valueOf(requestMap.get(key));
                json.put(key, value);
            }
            return json.toString();
        } catch (Exception e) {
        } catch (OutOfMemoryError e2) {
            System.gc();
        }
        // null is returned when filling the JSON object throws or runs out of memory.
        return null;
    }

}
