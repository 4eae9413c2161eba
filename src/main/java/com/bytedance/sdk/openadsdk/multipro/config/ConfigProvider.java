/*
 * Answers configuration and request-throttling questions across processes by sending URIs built
 * from a shared prefix to a CacheService obtained through ProviderClient, then reading back the
 * type string it returns. The static checkKey, getValue and isEnabled methods are the client side.
 * Each returns false or null when there is no application context or no service, and each swallows
 * any exception. On the serving side, handleCommand picks a mode from the split URI path and
 * consults the RequestThrottle singleton, while the insert, update, delete and query operations
 * return zero or null.
 */
package com.bytedance.sdk.openadsdk.multipro.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.ipc.aidl.CacheService;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.jiP.RequestThrottle;
import com.bytedance.sdk.openadsdk.multipro.ProviderApi;
import com.bytedance.sdk.openadsdk.multipro.ProviderConstants;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import java.util.Objects;

import app.strings.ReflectHelper;

public class ConfigProvider implements ProviderApi {
    /**
     * Nothing is appended to the prefix, so every URI built in this class starts with
     * ProviderConstants.URI_PREFIX.
     */
    private static String getAuthorityUri() {
        StringBuilder sb = new StringBuilder();
        sb.append(ProviderConstants.URI_PREFIX);
        sb.append("");
        return sb.toString();
    }

    /**
     * Appends a decoded separator and the key to the authority, asks the service for the type of
     * that URI, and reports true only when the answer equals a decoded constant; a missing
     * context, a missing service or a thrown exception all give false.
     */
    public static boolean checkKey(String key) {
        boolean result = false;
        if (AppContextHolder.getContext() == null) {
            return false;
        }
        try {
            CacheService cacheService = getProvider();
            if (cacheService != null) {
                String value = cacheService.getType(Uri.parse(getAuthorityUri() + ReflectHelper.decodeString("") + key));
                if (ReflectHelper.decodeString("").equals(value)) {
                    result = true;
                }
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Returns the type string the service reports for a fixed decoded path, or null when there is
     * no context or no service; the catch returns whatever had been read before the failure, which
     * is still null if getType itself threw.
     */
    public static String getValue() {
        if (AppContextHolder.getContext() == null) {
            return null;
        }
        String value = null;
        try {
            CacheService cacheService = getProvider();
            if (cacheService != null) {
                value = cacheService.getType(Uri.parse(getAuthorityUri() + ReflectHelper.decodeString("")));
            }
            return value;
        } catch (Throwable e) {
            return value;
        }
    }

    /**
     * Wraps ProviderClient.getProvider so that a missing application context or any exception
     * yields null instead of propagating.
     */
    private static CacheService getProvider() {
        try {
            if (AppContextHolder.getContext() != null) {
                return ProviderClient.getProvider(AppContextHolder.getContext());
            }
            return null;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Performs the same lookup as getValue but compares the answer with a decoded constant, so a
     * null answer, a missing service or an exception all give false.
     */
    public static boolean isEnabled() {
        if (AppContextHolder.getContext() == null) {
            return false;
        }
        try {
            CacheService cacheService = getProvider();
            if (cacheService != null) {
                String value = cacheService.getType(Uri.parse(getAuthorityUri() + ReflectHelper.decodeString("")));
                return ReflectHelper.decodeString("").equals(value);
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Table operations are not served by this provider: update, delete, query and insert return
     * zero or null whatever the URI.
     */
    @Override // com.bytedance.sdk.openadsdk.multipro.ProviderApi
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ProviderApi
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ProviderApi
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ProviderApi
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ProviderApi
    @NonNull
    public String getType() {
        return ReflectHelper.decodeString("");
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ProviderApi
    public String handleCommand(@NonNull Uri uri) {
        ReflectHelper.decodeString("");
        Objects.toString(uri);
        // The path is split with a decoded separator, and element 2 of the result selects which of
        // the three modes below runs.
        String requestMode = uri.getPath().split(ReflectHelper.decodeString(""))[2];
        if (ReflectHelper.decodeString("").equals(requestMode)) {
            String requestType = uri.getQueryParameter(ReflectHelper.decodeString(""));
            // The request type comes from a query parameter; the throttle decides whether to admit
            // it, and one of two decoded strings is returned to report the outcome.
            if (RequestThrottle.getInstance().tryRequest(requestType)) {
                return ReflectHelper.decodeString("");
            } else {
                return ReflectHelper.decodeString("");
            }
        } else if (ReflectHelper.decodeString("").equals(requestMode)) {
            // This mode records no request and only reports whether the throttle is currently
            // blocking.
            if (RequestThrottle.getInstance().isBlocked()) {
                return ReflectHelper.decodeString("");
            } else {
                return ReflectHelper.decodeString("");
            }
        } else if (ReflectHelper.decodeString("").equals(requestMode)) {
            // Returns the request type the throttle reports as most frequent; any unrecognised
            // mode falls through to null.
            return RequestThrottle.getInstance().getMostFrequentType();
        } else {
            return null;
        }
    }

}
