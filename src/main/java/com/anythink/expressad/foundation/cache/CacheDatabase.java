/*
 * Provides one shared cache database helper whose create and upgrade hooks both run the same batch
 * of schema statements; overridden hooks supply the database name and a fixed version.
 */
package com.anythink.expressad.foundation.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.strings.StringDecoder;

import com.anythink.expressad.ExpressConstants;

public class CacheDatabase extends BaseCacheDatabase {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CacheDatabase instance;

    private CacheDatabase(Context context) {
        super(context);
    }

    public static CacheDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    // Only the first caller's context counts, and the application context is kept
                    // so the shared instance never holds a shorter-lived one such as an Activity.
                    instance = new CacheDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        createTables(database);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database) {
        createTables(database);
    }

    @Override
    public final String getDatabaseName() {
        return StringDecoder.decodeString("");
    }

    @Override
    public final int getVersion() {
        return 72;
    }

    @Override
    public final void onOpen() {
    }

    private static void noOp() {
    }

    private static void createTables(SQLiteDatabase database) {
        // All ten statements share one try, so a failing one skips every statement after it; the
        // exception is printed only when ExpressConstants.enableFeature is true.
        try {
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
    }
}
