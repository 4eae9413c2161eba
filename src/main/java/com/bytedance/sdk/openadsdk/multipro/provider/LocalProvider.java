/*
 * Serves table operations and SQL commands by routing them to the database helper of AdCoreManager
 * in the current process. Each entry point splits the URI path with a decoded separator. It takes
 * element 2 as a scope that must equal a decoded constant and element 3 as the table name, and
 * otherwise returns zero or null. Every operation runs under one static lock, so calls through any
 * instance in the process are serialized. handleCommand also exposes beginning, marking and ending
 * a transaction as separate commands, so one transaction spans several calls.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AdCoreManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.ProviderApi;

import app.strings.ReflectHelper;

public class LocalProvider implements ProviderApi {
    /**
     * Static, so it is shared by every instance and serializes all database access that goes
     * through this class within the process.
     */
    private static final Object LOCK = new Object();
    /**
     * When this is null, getContext falls back to the application-wide context from
     * AppContextHolder.
     */
    private Context context;

    private Context getContext() {
        return this.context == null ? AppContextHolder.getContext() : this.context;
    }

    /**
     * Rejects a null URI or an empty path before any splitting, so the split calls below never run
     * on a null path.
     */
    private boolean isInvalidUri(Uri uri) {
        return uri == null || TextUtils.isEmpty(uri.getPath());
    }


    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        synchronized (LOCK) {
            String[] pathSegments = null;
            // At least four pieces are required because index 3 holds the table name; shorter or
            // invalid paths return 0.
            if (!isInvalidUri(uri) && (pathSegments = uri.getPath().split(ReflectHelper.decodeString(""))) != null && pathSegments.length >= 4) {
                String scope = pathSegments[2];
                String table = pathSegments[3];

                // Only the decoded scope reaches the database; any other scope reports 0 rows
                // affected.
                if (ReflectHelper.decodeString("").equals(scope))
                    return AdCoreManager.getInstance(getContext()).getDbHelper().update(table, values, selection, selectionArgs);
                return 0;
            }

            return 0;
        }
    }


    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        synchronized (LOCK) {
            String[] pathSegments = null;
            if (!isInvalidUri(uri) && (pathSegments = uri.getPath().split(ReflectHelper.decodeString(""))) != null && pathSegments.length >= 4) {
                String scope = pathSegments[2];
                String table = pathSegments[3];

                if (ReflectHelper.decodeString("").equals(scope))
                    return AdCoreManager.getInstance(getContext()).getDbHelper().delete(table, selection, selectionArgs);
                return 0;
            }

            return 0;
        }
    }

    /**
     * Returns the helper's cursor directly, with no grouping or having clause, so the caller owns
     * the cursor and must close it; invalid paths and other scopes give null.
     */
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        synchronized (LOCK) {
            String[] pathSegments = null;
            if (!isInvalidUri(uri) && (pathSegments = uri.getPath().split(ReflectHelper.decodeString(""))) != null && pathSegments.length >= 4) {
                String scope = pathSegments[2];
                String table = pathSegments[3];

                if (ReflectHelper.decodeString("").equals(scope))
                    return AdCoreManager.getInstance(getContext()).getDbHelper().query(table, projection, selection, selectionArgs, null, null, sortOrder);
                return null;
            }
            return null;
        }
    }


    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        synchronized (LOCK) {
            String[] pathSegments = null;
            // The helper's result is discarded and null is returned in every case, so callers
            // cannot learn the new row's id from this method.
            if (isInvalidUri(uri) || (pathSegments = uri.getPath().split(ReflectHelper.decodeString(""))) == null || pathSegments.length < 4)
                return null;

            String scope = pathSegments[2];
            String table = pathSegments[3];
            if (ReflectHelper.decodeString("").equals(scope))
                AdCoreManager.getInstance(getContext()).getDbHelper().insert(table, null, values);

            return null;
        }
    }


    @Override
    @NonNull
    public String getType() {
        return ReflectHelper.decodeString("");
    }


    @Override
    public String handleCommand(@NonNull Uri uri) {
        synchronized (LOCK) {
            String[] pathSegments = null;

            // Five pieces are needed here: index 2 is the scope and index 4 the command name,
            // while index 3 is not read; the method returns null on every path.
            if (isInvalidUri(uri) || (pathSegments = uri.getPath().split(ReflectHelper.decodeString(""))) == null || pathSegments.length < 5)
                return null;
            String scope = pathSegments[2];
            String command = pathSegments[4];

            if (ReflectHelper.decodeString("").equals(scope)) {
                if (ReflectHelper.decodeString("").equals(command)) {
                    // The SQL text arrives as a query parameter and is URI-decoded before it runs;
                    // a missing or empty parameter does nothing.
                    String key = uri.getQueryParameter(ReflectHelper.decodeString(""));
                    if (!TextUtils.isEmpty(key)) {
                        AdCoreManager.getInstance(getContext()).getDbHelper().execSql(Uri.decode(key));
                    }
                } else if (ReflectHelper.decodeString("").equals(command)) {
                    // Each transaction step is its own call and holds LOCK only for that step, so
                    // other operations can interleave between begin and end.
                    AdCoreManager.getInstance(getContext()).getDbHelper().beginTransaction();
                } else if (ReflectHelper.decodeString("").equals(command)) {
                    AdCoreManager.getInstance(getContext()).getDbHelper().setTransactionSuccessful();
                } else if (ReflectHelper.decodeString("").equals(command)) {
                    AdCoreManager.getInstance(getContext()).getDbHelper().endTransaction();
                }
            }

            return null;
        }
    }
}
