/*
 * Offers typed preference reads and writes that work whether or not the app runs several
 * processes. The provider-facing methods first check that an app context exists. In a single
 * process they go straight to local storage. In a multi-process setup they build a URI from the
 * provider prefix, an action segment, the key and an optional file-name suffix, and send it
 * through the CacheService client. Typed local reads redirect keys found in defaultProcessKeys to
 * one fixed file name. In the provider-facing methods any Throwable is swallowed and turned into
 * the caller's default or a silent no-op.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import app.logging.LogUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.FilePreferences2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.ipc.aidl.CacheService;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.multipro.ProviderConstants;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import java.util.HashSet;

import app.strings.ReflectHelper;

/**
 * 多进程SP存储
 * <p>
 * 单进程时直接本地存取，多进程时通过Provider存取
 * </p>
 */
public class MultiProcessSp {

    /**
     * 固定存储在同一份文件中的key
     */
    public static HashSet<String> defaultProcessKeys = new HashSet<String>() {
        {
            // Filled in an instance initializer of an anonymous HashSet subclass. The set is
            // public, static and mutable, and resolveSpName consults it on every typed local read.
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
            add(ReflectHelper.decodeString(""));
        }
    };

    /**
     * Readiness means only that the global app context is non-null. It does not show whether the
     * provider itself can be reached.
     */
    public static boolean isProviderReady() {
        if (AppContextHolder.getContext() == null) {
            Logger2.warn(ReflectHelper.decodeString(""));
            return false;
        }
        return true;
    }

    /**
     * Picks storage by the resolved file name. A name that CommonUtils.isNotBlank accepts reads
     * through FilePreferences2. Otherwise PrefsStore.getPrefs is used, and its null result yields
     * the default.
     */
    public static boolean getBooleanFromSp(Context context, String keyName, String key, boolean defaultValue) {
        // 替换存储的sp
        keyName = resolveSpName(keyName, key);

        if (CommonUtils.isNotBlank(keyName)) { // 直接使用FilePreferences存取
            return FilePreferences2.getInstance(context, keyName).getBoolean(key, defaultValue);
        } else {
            SharedPreferences prefs = PrefsStore.getPrefs(context, keyName);
            if (prefs == null) { // 获取失败时走默认值
                return defaultValue;
            }
            return prefs.getBoolean(key, defaultValue);
        }
    }

    /**
     * Returns the default without touching storage when no app context exists.
     */
    public static boolean getBooleanFromProvider(String keyName, String key, boolean defaultValue) {
        if (!isProviderReady()) {
            return defaultValue;
        }
        String result = null;
        try {
            // In a single process the local read runs inside the try, so exceptions from it also
            // fall back to the default.
            if (!MultiProcessHelper.isMultiProcess()) { // 单进程时，无需多进程交互，直接本地存取
                return getBooleanFromSp(getAppContext(), keyName, key, defaultValue);
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                // The URI is prefix, action segment, key, then the suffix from toKeyPath. A null
                // or empty keyName adds nothing after the key.
                result = provider.query(Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName)));
                // A null reply, or one equal to the decoded sentinel, counts as absent and falls
                // through to the default. Boolean.parseBoolean turns any other text except a
                // case-insensitive "true" into false, not into the default.
                if (result != null && !result.equals(ReflectHelper.decodeString(""))) {
                    return Boolean.parseBoolean(result);
                }
            }
        } catch (Throwable tr) {
        }
        return defaultValue;
    }

    /**
     * Same storage choice as getBooleanFromSp. A stored value of another type makes
     * SharedPreferences.getFloat throw ClassCastException, which is not caught here.
     */
    public static float getFloatFromSp(Context context, String keyName, String key, float defaultValue) {
        keyName = resolveSpName(keyName, key);

        if (CommonUtils.isNotBlank(keyName)) {
            return FilePreferences2.getInstance(context, keyName).getFloat(key, defaultValue);
        } else {
            SharedPreferences prefs = PrefsStore.getPrefs(context, keyName);
            if (prefs == null) {
                return defaultValue;
            }
            return prefs.getFloat(key, defaultValue);
        }
    }

    /**
     * Used by getIntFromProvider as its single-process path, so any exception thrown here becomes
     * that method's default.
     */
    public static int getIntFromSp(Context context, String keyName, String key, int defaultValue) {
        keyName = resolveSpName(keyName, key);

        if (CommonUtils.isNotBlank(keyName)) { // 直接使用FilePreferences存取
            return FilePreferences2.getInstance(context, keyName).getInt(key, defaultValue);
        } else {
            SharedPreferences prefs = PrefsStore.getPrefs(context, keyName);
            if (prefs == null) { // 获取失败时走默认值
                return defaultValue;
            }
            return prefs.getInt(key, defaultValue);
        }
    }

    public static int getIntFromProvider(String keyName, String key, int defaultValue) {
        if (!isProviderReady()) {
            return defaultValue;
        }
        String result = null;
        try {
            if (!MultiProcessHelper.isMultiProcess()) { // 单进程时，无需多进程交互，直接本地存取
                return getIntFromSp(getAppContext(), keyName, key, defaultValue);
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                result = provider.query(Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName)));
                if (result != null && !result.equals(ReflectHelper.decodeString(""))) {
                    // Integer.parseInt throws NumberFormatException on non-numeric text such as
                    // "1.5", and the catch below turns that into the default value.
                    return Integer.parseInt(result);
                }
            }
        } catch (Throwable tr) {
        }
        return defaultValue;
    }

    /**
     * Same storage choice as the other typed local reads, keyed by the name resolved from
     * defaultProcessKeys.
     */
    public static long getLongFromSp(Context context, String keyName, String key, long defaultValue) {
        keyName = resolveSpName(keyName, key);

        if (CommonUtils.isNotBlank(keyName)) {
            return FilePreferences2.getInstance(context, keyName).getLong(key, defaultValue);
        } else {
            SharedPreferences prefs = PrefsStore.getPrefs(context, keyName);
            if (prefs == null) {
                return defaultValue;
            }
            return prefs.getLong(key, defaultValue);
        }
    }

    public static long getLongFromProvider(String keyName, String key, long defaultValue) {
        if (!isProviderReady()) {
            return defaultValue;
        }
        String result = null;
        try {
            if (!MultiProcessHelper.isMultiProcess()) { // 单进程时，无需多进程交互，直接本地存取
                return getLongFromSp(getAppContext(), keyName, key, defaultValue);
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                result = provider.query(Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName)));
                if (result != null && !result.equals(ReflectHelper.decodeString(""))) {
                    // A reply outside the long range, such as one digit beyond Long.MAX_VALUE,
                    // throws NumberFormatException and yields the default.
                    return Long.parseLong(result);
                }
            }
        } catch (Throwable tr) {
        }
        return defaultValue;
    }

    /**
     * A null name accepted by neither check reaches PrefsStore.getPrefs, and a null result there
     * returns defaultValue.
     */
    public static String getStringFromSp(Context context, String keyName, String key, String defaultValue) {
        keyName = resolveSpName(keyName, key);

        if (CommonUtils.isNotBlank(keyName)) { // 直接使用FilePreferences存取
            return FilePreferences2.getInstance(context, keyName).getString(key, defaultValue);
        } else {
            SharedPreferences prefs = PrefsStore.getPrefs(context, keyName);
            if (prefs == null) { // 获取失败时走默认值
                return defaultValue;
            }
            return prefs.getString(key, defaultValue);
        }
    }

    /**
     * Same flow as the typed provider reads, but the reply string is returned unchanged, with no
     * parsing step that could fail.
     */
    public static String getStringWithFallback(String keyName, String key, String def) {
        if (!isProviderReady()) {
            return def;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                return getStringFromSp(getAppContext(), keyName, key, def);
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                String result = provider.query(
                        Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName)));
                if (result != null && !result.equals(ReflectHelper.decodeString(""))) {
                    return result;
                }
            }
        } catch (Throwable tr) {
        }
        return def;
    }

    /**
     * Membership is an exact key match. For any key outside the set, the caller's name is returned
     * unchanged.
     */
    public static String resolveSpName(String keyName, String key) {
        // 替换存储的sp
        if (defaultProcessKeys.contains(key)) {
            keyName = ReflectHelper.decodeString("");
        }
        return keyName;
    }

    /**
     * In a single process the named file is cleared directly. Otherwise an update with null values
     * goes to a URI with no key segment.
     */
    public static void clear(String keyName) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                PrefsStore.clear(getAppContext(), keyName);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                provider.update(Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + toKeyPath(keyName)), null,
                        null);
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Like clear, but the URI includes the key after the action segment, so only that entry is
     * targeted.
     */
    public static void removeKey(String keyName, String key) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                PrefsStore.remove(getAppContext(), keyName, key);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                provider.update(Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName)), null,
                        null);
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Synchronized on the class, so put calls within one process run one at a time. Reads, clear
     * and removeKey take no lock.
     */
    public static synchronized void putBoolean(String keyName, String key, Boolean value) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                PrefsStore.putValue(getAppContext(), keyName, key, value);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                Uri uri = Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName));
                ContentValues values = new ContentValues();
                // The value travels under one decoded column name inside ContentValues, beside the
                // key already encoded in the URI.
                values.put(ReflectHelper.decodeString(""), value);
                provider.update(uri, values, null, null);
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Same flow as putBoolean, with the Float overload of ContentValues.put.
     */
    public static synchronized void putFloat(String keyName, String key, Float value) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                PrefsStore.putValue(getAppContext(), keyName, key, value);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                Uri uri = Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName));
                ContentValues values = new ContentValues();
                values.put(ReflectHelper.decodeString(""), value);
                provider.update(uri, values, null, null);
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Same flow as putBoolean, with the Integer overload of ContentValues.put.
     */
    public static synchronized void putInteger(String keyName, String key, Integer value) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                PrefsStore.putValue(getAppContext(), keyName, key, value);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                Uri uri = Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName));
                ContentValues values = new ContentValues();
                values.put(ReflectHelper.decodeString(""), value);
                provider.update(uri, values, null, null);
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Same flow as putBoolean, with the Long overload of ContentValues.put.
     */
    public static synchronized void putLong(String keyName, String key, Long value) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                PrefsStore.putValue(getAppContext(), keyName, key, value);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                Uri uri = Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName));
                ContentValues values = new ContentValues();
                values.put(ReflectHelper.decodeString(""), value);
                provider.update(uri, values, null, null);
            }
        } catch (Throwable tr) {
        }
    }

    public static synchronized void putString(String keyName, String key, String value) {
        if (!isProviderReady()) {
            return;
        }
        try {
            if (!MultiProcessHelper.isMultiProcess()) {
                // The cast gives the argument static type Object, so overload resolution picks a
                // putValue that takes Object.
                PrefsStore.putValue(getAppContext(), keyName, key, (Object) value);
                return;
            }
            CacheService provider = getProviderClient();
            if (provider != null) {
                Uri uri = Uri.parse(getProviderUri() + ReflectHelper.decodeString("") + key + toKeyPath(keyName));
                ContentValues values = new ContentValues();
                // A null String is put into ContentValues as a null entry rather than being
                // skipped here.
                values.put(ReflectHelper.decodeString(""), value);
                provider.update(uri, values, null, null);
            }
        } catch (Throwable tr) {
        }
    }

    private static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    private static String getProviderUri() {
        // The base URI is rebuilt from ProviderConstants.AUTHORITY_PREFIX through
        // LogUtils.appendTwo with a new builder on every request.
        return LogUtils.appendTwo(new StringBuilder(), ProviderConstants.AUTHORITY_PREFIX, "");
    }

    /**
     * Returns null when the context is missing or the client lookup throws. Every caller then
     * skips the provider request.
     */
    private static CacheService getProviderClient() {
        try {
            if (isProviderReady()) {
                return ProviderClient.getProvider(AppContextHolder.getContext());
            }
        } catch (Throwable tr) {
        }
        return null;
    }

    private static String toKeyPath(String keyName) {
        // An empty or null file name yields an empty suffix, so no file-name part is added to the
        // URI.
        if (TextUtils.isEmpty(keyName)) {
            return "";
        }
        // A non-empty name is appended after a decoded prefix; for example, name n becomes that
        // prefix followed by n.
        return ReflectHelper.decodeString("").concat(String.valueOf(keyName));
    }

}
