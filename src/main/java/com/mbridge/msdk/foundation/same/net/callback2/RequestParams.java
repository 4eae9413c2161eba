/*
 * Collects request parameters in two insertion-ordered maps, one for text values and one for file
 * attachments, and serialises them for sending. putParam filters text entries, dropping empty keys
 * and null values, and the copy constructor goes through it so the same filtering applies.
 * toEncodedString emits only text entries. toString and toJsonObject also list each file entry as
 * a prefix joined to the file's name, not its content. The public static fields are shared
 * parameter key names.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.upload.FileParam;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class RequestParams
{
    private static final String TAG = "";
    public static String paramKeyA = ReflectHelper.decode("");
    public static String paramKeyB = ReflectHelper.decode("");
    public static String paramKeyC = ReflectHelper.decode("");
    public static String paramKeyD = ReflectHelper.decode("");
    public static String paramKeyE = ReflectHelper.decode("");
    public static String paramKeyF = ReflectHelper.decode("");
    public static String paramKeyG = ReflectHelper.decode("");
    public static String paramKeyH = ReflectHelper.decode("");
    public static String KEY_AD_IDS = ReflectHelper.decode("");
    public static String KEY_PLACEMENT_HASH = ReflectHelper.decode("");
    public static String KEY_BID_TOKEN = ReflectHelper.decode("");
    public static String sizeParamKey = ReflectHelper.decode("");
    public static String KEY_SIGNATURE = ReflectHelper.decode("");
    public static String KEY_SESSION_ID = ReflectHelper.decode("");
    /**
     * Keyed by parameter name. LinkedHashMap keeps output in put order, and putting an existing
     * key again replaces its value without moving its position.
     */
    private Map<String, FileParam> objectParams;
    private Map<String, String> params;
    
    public RequestParams() {
        this.objectParams = new LinkedHashMap<String, FileParam>();
        this.params = new LinkedHashMap<String, String>();
    }
    
    /**
     * A null map yields empty params. Entries with an empty key or a null value are skipped,
     * exactly as putParam would skip them.
     */
    public RequestParams(final Map<String, String> map) {
        this.objectParams = new LinkedHashMap<String, FileParam>();
        this.params = new LinkedHashMap<String, String>();
        if (map != null) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                this.putParam(entry.getKey(), entry.getValue());
            }
        }
    }
    
    /**
     * Returns the live map rather than a copy, so caller changes show up in later serialisation.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }
    
    /**
     * Removes the name from both maps, so one call clears it whether it held text or a file.
     */
    public final void removeParam(final String s) {
        this.params.remove(s);
        this.objectParams.remove(s);
    }
    
    /**
     * A null value is logged and dropped, while an empty or null key is dropped silently. For
     * example, putParam("a", null) logs and stores nothing, and putParam("", "x") stores nothing.
     */
    public final void putParam(final String s, final String s2) {
        if (s2 == null) {
            SdkLog.e(TAG, ReflectHelper.decode(""));
        }
        if (!TextUtils.isEmpty(s) && s2 != null) {
            this.params.put(s, s2);
        }
    }
    
    public final void add(final String s, final String s2) {
        putParam(s, s2);
    }

    /**
     * Writes only text entries, adding '&' before every entry after the first. Keys and values are
     * URL-encoded, and the separator between them comes from a decoded string.
     */
    public final String toEncodedString() {
        final StringBuilder sb = new StringBuilder();
        try {
            for (final Map.Entry<String, String> entry : this.params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), ReflectHelper.decode("")));
                sb.append(ReflectHelper.decode(""));
                sb.append(URLEncoder.encode(entry.getValue(), ReflectHelper.decode("")));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }
    
    public final JSONObject toJsonObject() {
        final JSONObject jsonObject = new JSONObject();
        try {
            for (final Map.Entry<String, String> entry : this.params.entrySet()) {
                // Keys and values are URL-encoded before they are stored in the JSON object.
                jsonObject.put(URLEncoder.encode(entry.getKey(), ReflectHelper.decode("")), URLEncoder.encode(entry.getValue(), ReflectHelper.decode("")));
            }
            for (final Map.Entry<String, FileParam> entry2 : this.objectParams.entrySet()) {
                // A file is represented by a decoded prefix plus the file's name only.
                final String s = ReflectHelper.decode("") + entry2.getValue().getFile().getName();
                jsonObject.put(URLEncoder.encode(entry2.getKey(), ReflectHelper.decode("")), URLEncoder.encode(s, ReflectHelper.decode("")));
            }
        }
        catch (JSONException ex) {
            SdkLog.e(TAG, ex.getMessage());
        }
        catch (UnsupportedEncodingException ex2) {}
        return jsonObject;
    }
    
    @Override
    public final String toString() {
        // The 28 is only the starting buffer capacity; the buffer grows as needed.
        final StringBuilder sb = new StringBuilder(28);
        try {
            // Works like toEncodedString but uses a literal '=' and adds file entries afterwards.
            // For example, {a="x y"} gives "a=x+y", since URLEncoder turns a space into '+'.
            for (final Map.Entry<String, String> entry : this.params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), ReflectHelper.decode("")));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), ReflectHelper.decode("")));
            }
            for (final Map.Entry<String, FileParam> entry2 : this.objectParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry2.getKey(), ReflectHelper.decode("")));
                sb.append('=');
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(ReflectHelper.decode(""));
                sb2.append(entry2.getValue().getFile().getName());
                sb.append(URLEncoder.encode(sb2.toString(), ReflectHelper.decode("")));
            }
        } catch (UnsupportedEncodingException ex) {
            SdkLog.e(TAG, ex.getMessage());
        }
        return sb.toString();
    }
}
