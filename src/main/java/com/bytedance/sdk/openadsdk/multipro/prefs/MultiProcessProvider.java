/*
 * Serves cross-process preference requests by mapping provider-style calls onto PrefsStore. The
 * third path segment selects the action, the fourth carries the key, and a query parameter names
 * the preference file. Writes go through insert, and update only forwards to it. delete either
 * clears a file or removes one key. query dumps a whole file as a three-column cursor. getType
 * serves as either a single-value read or an existence check returned as text. Nearly all methods
 * resolve their Context through getContext, so a stored context takes priority over the global
 * holder.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.ProviderApi;

import java.util.Map;

import app.strings.ReflectHelper;

public class MultiProcessProvider implements ProviderApi {

    /**
     * Optional explicit context. While it is null, getContext falls back to the app-wide holder.
     */
    private Context context;

    private Context getContext() {
        if (context == null) {
            return AppContextHolder.getContext();
        } else {
            return context;
        }
    }

    /**
     * Provider更新接口，写入逻辑同insert
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
            @Nullable String selection,
            @Nullable String[] selectionArgs) {
        if (values == null) {
            return 0;
        }
        // The insert result is ignored and 0 is returned in every case, so the returned count
        // never shows whether a value was written.
        insert(uri, values);
        return 0;
    }

    /**
     * Provider删除：清除整个文件或删除指定key
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        // The split result is indexed from 2 upward. A whole-file clear needs at least three
        // segments and a key removal needs four; shorter paths throw
        // ArrayIndexOutOfBoundsException.
        String[] parts = uri.getPath().split(ReflectHelper.decodeString(""));

        // 全部清除
        String action = parts[2];
        if (action.equals(ReflectHelper.decodeString(""))) {
            PrefsStore.clear(getContext(), uri.getQueryParameter(ReflectHelper.decodeString("")));
            return 0;
        }

        // 单独删除指定某个key
        String key = parts[3];
        // Removal runs only when the key exists in the named file. A missing key returns 0 without
        // touching storage.
        if (!PrefsStore.contains(getContext(), uri.getQueryParameter(ReflectHelper.decodeString("")), key)) {
            return 0;
        }
        PrefsStore.remove(getContext(), uri.getQueryParameter(ReflectHelper.decodeString("")), key);

        return 0;
    }

    /**
     * Provider查询
     */
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        // Only the all-entries action is answered. Any other action, and a null map from getAll,
        // yields a null cursor.
        if (uri.getPath().split(ReflectHelper.decodeString(""))[2].equals(ReflectHelper.decodeString(""))) {
            // 查询文件中所有Key
            Map<String, ?> all = PrefsStore.getAll(getContext(), uri.getQueryParameter(ReflectHelper.decodeString("")));
            if (all == null) {
                return null;
            }
            MatrixCursor matrixCursor = new MatrixCursor(
                    new String[]{ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString("")});
            // 数据组装
            for (String k : all.keySet()) {
                // Each row is key, type label, value. The label in column 1 is filled in by the
                // instanceof chain below.
                Object[] line = new Object[3];
                line[0] = k;
                line[2] = all.get(k);
                if (line[2] instanceof Boolean) {
                    line[1] = ReflectHelper.decodeString("");

                } else if (line[2] instanceof String) {
                    line[1] = ReflectHelper.decodeString("");

                } else if (line[2] instanceof Integer) {
                    line[1] = ReflectHelper.decodeString("");

                } else if (line[2] instanceof Long) {
                    line[1] = ReflectHelper.decodeString("");

                } else if (line[2] instanceof Float) {
                    line[1] = ReflectHelper.decodeString("");

                }
                // A value of any type outside the five checked ones keeps a null type label but is
                // still added as a row.
                matrixCursor.addRow(line);
            }
            return matrixCursor;
        }

        return null;
    }

    /**
     * Provider插入，值为空时不写入
     */
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        if (values == null) {
            return null;
        }

        // Index 3 of the path is the key. A path with fewer segments throws before anything is
        // written.
        String key = uri.getPath().split(ReflectHelper.decodeString(""))[3];
        Object value = values.get(ReflectHelper.decodeString(""));

        // A missing value entry skips the write, so a null value never reaches PrefsStore.
        if (value == null) {
            return null;
        }

        PrefsStore.putValue(getContext(), uri.getQueryParameter(ReflectHelper.decodeString("")), key, value);

        return null;
    }

    @NonNull
    @Override
    public String getAuthority() {
        String AUTHORITY = ReflectHelper.decodeString("");
        return AUTHORITY;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // Both the action and the key are read up front, so even the existence check needs a
        // four-segment path. Any action other than the existence one is passed to
        // PrefsStore.getString as the type name, and the value comes back as a string.
        String[] parts = uri.getPath().split(ReflectHelper.decodeString(""));
        String type = parts[2];
        String key = parts[3];

        // 是否存在某个值
        if (type.equals(ReflectHelper.decodeString(""))) {
            // Existence is reported as the text form of a boolean; for example, a present key
            // gives the string "true".
            return String.valueOf(PrefsStore.contains(AppContextHolder.getContext(),
                    uri.getQueryParameter(ReflectHelper.decodeString("")), key));

        } else {
            // 取值
            return PrefsStore.getString(getContext(), uri.getQueryParameter(ReflectHelper.decodeString("")), key, type);
        }
    }
}
