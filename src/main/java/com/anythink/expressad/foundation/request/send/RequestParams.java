/*
 * Collects request parameters in two insertion-ordered maps: one of string pairs and one of file
 * parts keyed by parameter name. Both maps accept a key again by replacing its value in place.
 * Callers fill it through the constructors or put, then read it back as encode(), toString() or
 * the live map from getParams(). encode() writes only the string pairs. toString() writes the
 * string pairs followed by one entry per file, built from a prefix and the file's name. Empty keys
 * and null values are filtered only on the put path.
 */
package com.anythink.expressad.foundation.request.send;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.anythink.expressad.foundation.net.http.multipart.FilePart;

import app.strings.ReflectHelper;

/**
 * Request parameters: plain key/value pairs and file parts, encoded as a
 * form query string.
 */
 public final class RequestParams {

    public static String paramValueA = ReflectHelper.decodeString("");
    public static String paramValueB = ReflectHelper.decodeString("");
    public static String paramValueC = ReflectHelper.decodeString("");
    public static String paramValueD = ReflectHelper.decodeString("");

    /**
     * 存储参数集合
     */
    private Map<String, String> params = new LinkedHashMap<String, String>();

    /**
     * 存储文件参数集合
     */
    private Map<String, FilePart> fileParams = new LinkedHashMap<String, FilePart>();

    private static final String EMPTY_STRING = "";

    public RequestParams() {
    }

    /**
     * Each entry goes through put, so empty keys and null values are dropped. A null map leaves
     * the parameters empty.
     */
    public RequestParams(Map<String, String> map) {
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                put(key, map.get(key));
            }
        }
    }

    /**
     * Arguments alternate key, value, key, value. An odd count throws before anything is stored,
     * so ("a","1","b","2") gives two pairs and ("a","1","b") fails.
     */
    private RequestParams(String... params) {
        int len = params.length;
        if (len % 2 != 0) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
        for (int i = 0; i < len; i += 2) {
            String key = params[i];
            String value = params[i + 1];
            put(key, value);
        }
    }

    /**
     * Writes straight into the map and skips put's checks, so an empty key or a null value is kept
     * as given.
     */
    private RequestParams(String key, String value) {
        params.put(key, value);
    }

    /**
     * A key may live in either map, so it is removed from both.
     */
    private void remove(String key) {
        this.params.remove(key);
        this.fileParams.remove(key);
    }

    private void addFile(String param, File file) throws FileNotFoundException {
        addFile(param, file, null, null);
    }

    private void addFile(String param, File file, String fileName) throws FileNotFoundException {
        addFile(param, file, fileName, null);
    }

    /**
     * The file must be non-null and exist, or FileNotFoundException is thrown even when the key is
     * empty. An empty name falls back to the file's own name. An empty key stores nothing, and a
     * repeated key replaces the earlier file.
     */
    private void addFile(String key, File file, String name, String mimeType) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        if (TextUtils.isEmpty(name)) {
            name = file.getName();
        }
        if (!TextUtils.isEmpty(key)) {
            fileParams.put(key, new FilePart(name, file, name, mimeType));
        }
    }

    /**
     * Strings go through put and files through addFile. Values of any other type, and nulls, are
     * skipped. A missing file throws partway through, leaving the entries before it already added.
     */
    private void putAll(Map<String, ?> map) throws FileNotFoundException {
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                Object value = map.get(key);
                if (value instanceof String) {
                    this.put(key, (String) value);
                } else if (value instanceof File) {
                    this.addFile(key, (File) value);
                }
            }
        }
    }

    public final String encode() {
        StringBuilder result = new StringBuilder();
        try {
            for (Entry<String, String> entry : params.entrySet()) {
                // A separator goes before every entry but the first, so {a, b} yields "a…&b…" with
                // no leading or trailing '&'.
                if (result.length() > 0) {
                    result.append('&');
                }

                // URLEncoder turns spaces into '+', so a value "1 2" is written as "1+2".
                result.append(URLEncoder.encode(entry.getKey(),
                        ReflectHelper.decodeString(""))).append(ReflectHelper.decodeString(""))
                        .append(URLEncoder.encode(entry.getValue(), ReflectHelper.decodeString("")));
            }
        } catch (Exception e) {
            // Any failure stops the loop, and the pairs already written are still returned.
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Keys and values are URL-encoded here too. File entries map their key to a prefix plus the
     * file's name, and a file key equal to a string key overwrites it.
     */
    private JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Entry<String, String> entry : params.entrySet()) {
                jsonObject.put(URLEncoder.encode(entry.getKey(), ReflectHelper.decodeString("")),
                        URLEncoder.encode(entry.getValue(), ReflectHelper.decodeString("")));
            }
            for (Entry<String, FilePart> entry : fileParams.entrySet()) {
                StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
                sb.append(entry.getValue().getFile().getName());
                jsonObject.put(URLEncoder.encode(entry.getKey(),
                        ReflectHelper.decodeString("")),
                        URLEncoder.encode(sb.toString(), ReflectHelper.decodeString("")));
            }
        } catch (JSONException e) {
            e.getMessage();
        } catch (UnsupportedEncodingException e) {
        }
        return jsonObject;
    }

    /**
     * A repeated key replaces the value but keeps the key's original position in the output order.
     */
    public final void put(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
    }

    /**
     * This is the live internal map, so changes through it alter later output and bypass put's
     * checks.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final String toString() {
        // 28 is only the starting capacity; the builder grows as needed.
        StringBuilder result = new StringBuilder(28);
        try {
            for (Entry<String, String> entry : params.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(),
                        ReflectHelper.decodeString(""))).append('=')
                        .append(URLEncoder.encode(entry.getValue(), ReflectHelper.decodeString("")));
            }

            // File entries always come after all string pairs, so {a:"1"} plus file f "photo.png"
            // gives "a=1&f=" followed by the encoded prefix and "photo.png".
            for (Entry<String, FilePart> entry : fileParams.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(),
                        ReflectHelper.decodeString(""))).append('=')
                        .append(URLEncoder.encode(
                                ReflectHelper.decodeString("")
                                        + entry.getValue().getFile().getName(),
                                ReflectHelper.decodeString("")));
            }
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset is caught here, and then the partial string is returned.
            e.getMessage();
        }
        return result.toString();
    }

}
