/*
 * Gives callers one API for table insert, update, delete and query that works in either
 * single-process or multi-process mode. When MultiProcessHelper reports single-process mode, each
 * call goes straight to AdCoreManager's database helper. Otherwise the call is sent as a URI made
 * of the shared prefix plus the table name to a CacheService, which getProvider looks up once and
 * caches in a static field. Calls on the same table are serialized by a per-table lock from
 * getLock, while different tables proceed in parallel. The table operations swallow exceptions and
 * return 0, null or nothing.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.ipc.aidl.CacheService;
import com.bytedance.sdk.openadsdk.core.AdCoreManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.multipro.ProviderConstants;
import com.bytedance.sdk.openadsdk.multipro.aidl.AidlProviderApi;
import com.bytedance.sdk.openadsdk.multipro.aidl.callback.MultiProcessProviderFactory;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public class ProviderClient {
    /**
     * Cached once it is non-null and shared by all callers; later calls return it without checking
     * the process mode again.
     */
    public static CacheService ipcProvider = null;
    /**
     * Holds one lock object per table name; entries are created on demand and never removed.
     */
    private static final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<String, Object>();

    /**
     * In multi-process mode this asks AidlProviderApi for a binder and wraps it as a CacheService
     * proxy; otherwise it uses the in-process MultiProcessProviderFactory instance. A failure is
     * logged and the cached value, possibly null, is returned.
     */
    public static CacheService getProvider(Context context) {
        try {
            if (context == null) {
                AppContextHolder.getContext();
            }

            if (ipcProvider == null) {
                // In multi-process mode the provider is reached through a binder
                if (MultiProcessHelper.isMultiProcess()) {
                    ipcProvider = CacheService.Stub.asInterface(AidlProviderApi.getInstance().getBinder(5));
                } else {
                    ipcProvider = MultiProcessProviderFactory.getInstance();
                }
            }
        } catch (Throwable e) {
            AdStatsUtils.log(ReflectHelper.decodeString(""));
        }

        return ipcProvider;
    }

    /**
     * Null values or an empty table name do nothing. In single-process mode the row goes directly
     * to the helper; otherwise a missing provider silently drops it.
     */
    public static void insert(Context context, String table, ContentValues values) {
        if (values != null && !TextUtils.isEmpty(table)) {
            synchronized(getLock(table)) {
                try {
                    if (!MultiProcessHelper.isMultiProcess()) {
                        AdCoreManager.getInstance(context).getDbHelper().insert(table, null, values);
                        return;
                    }

                    CacheService provider = getProvider(context);
                    if (provider != null) {
                        // The URI is the prefix followed directly by the table name, so table "t"
                        // gives URI_PREFIX + "t".
                        provider.insert(Uri.parse(getAuthority() + table), values);
                    }
                } catch (Throwable e) {
                }

            }
        }
    }

    /**
     * Returns the row count from the helper or the provider, and 0 when values are null, the table
     * is empty, no provider exists or an exception occurs.
     */
    public static int update(Context context, String table, ContentValues values, String selection, String[] selectionArgs) {
        if (values != null && !TextUtils.isEmpty(table)) {
            synchronized(getLock(table)) {
                try {
                    if (!MultiProcessHelper.isMultiProcess()) {
                        return AdCoreManager.getInstance(context).getDbHelper().update(table, values, selection, selectionArgs);
                    }

                    CacheService provider = getProvider(context);
                    if (provider != null) {
                        return provider.update(Uri.parse(getAuthority() + table), values, selection, selectionArgs);
                    }
                } catch (Throwable e) {
                }

                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Only the table name is checked, so a null selection is passed through; every failure path
     * returns 0.
     */
    public static int delete(Context context, String table, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(table)) {
            return 0;
        } else {
            synchronized(getLock(table)) {
                try {
                    if (MultiProcessHelper.isMultiProcess()) {
                        CacheService provider = getProvider(context);
                        if (provider != null) {
                            return provider.delete(Uri.parse(getAuthority() + table), selection, selectionArgs);
                        }

                        return 0;
                    }

                    return AdCoreManager.getInstance(context).getDbHelper().delete(table, selection, selectionArgs);
                } catch (Throwable e) {
                    return 0;
                }
            }
        }
    }

    /**
     * In multi-process mode the groupBy and having arguments are not forwarded, because the
     * provider call takes only projection, selection, arguments and order. Locally the cursor is
     * converted by cursorToMap, which also closes it.
     */
    public static Map<String, List<String>> queryMap(Context context, String table, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (TextUtils.isEmpty(table)) {
            return null;
        } else {
            synchronized(getLock(table)) {
                try {
                    if (MultiProcessHelper.isMultiProcess()) {
                        CacheService provider = getProvider(context);
                        if (provider != null) {
                            return provider.queryMap(Uri.parse(getAuthority() + table), projection, selection, selectionArgs, orderBy);
                        }

                        return null;
                    }

                    Cursor cursor = AdCoreManager.getInstance(context).getDbHelper().query(table, projection, selection, selectionArgs, groupBy, having, orderBy);
                    return cursorToMap(cursor);
                } catch (Throwable e) {
                    return null;
                }
            }
        }
    }

    /**
     * Builds a map from column name to values in row order: for two rows whose column a holds "1"
     * and "2", the result maps a to ["1", "2"]. A null cursor gives an empty map rather than null,
     * columns appear only if at least one row was read, and the cursor is closed even if reading
     * fails partway.
     */
    public static Map<String, List<String>> cursorToMap(Cursor cursor) {
        Map<String, List<String>> map = new HashMap<>();
        if (cursor != null) {
            try {
                String[] columnNames = cursor.getColumnNames();
                while (cursor.getCount() > 0 && cursor.moveToNext()) {
                    for (String column : columnNames) {
                        if (!map.containsKey(column)) {
                            map.put(column, new LinkedList<String>());
                        }
                        map.get(column).add(cursor.getString(cursor.getColumnIndex(column)));
                    }
                }
            } catch (Throwable e) {
            }
            cursor.close();
        }
        return map;
    }

    /**
     * Uses double-checked creation: a lock-free get covers the common case, and the class-level
     * lock ensures that two threads asking for the same new name receive the same object.
     */
    private static Object getLock(String name) {
        Object object = locks.get(name);
        if (object == null) {
            synchronized (ProviderClient.class) {
                object = locks.get(name);
                if (object == null) {
                    object = new Object();
                    locks.put(name, object);
                }
            }
        }
        return object;
    }

    /**
     * Builds the same prefix-only authority as ConfigProvider, so table URIs are the prefix
     * followed by the table name.
     */
    private static String getAuthority() {
        StringBuilder sb = new StringBuilder();
        sb.append(ProviderConstants.URI_PREFIX);
        sb.append("");
        return sb.toString();
    }
}
