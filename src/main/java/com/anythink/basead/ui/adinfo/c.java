/*
 * Opens a SQLite database at schema version 3 through one shared helper returned by a(Context).
 * Creating a database runs one statement and then the same step loop used for upgrades, so new and
 * upgraded databases get the same steps. Both getters return null instead of throwing when opening
 * fails.
 */
package com.anythink.basead.ui.adinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.strings.ReflectHelper;

public final class c extends SQLiteOpenHelper {
    private static final int b = 3;
    private static c a;

    private c(Context context, String databaseName, SQLiteDatabase.CursorFactory factory) {
        super(context, databaseName, factory, b);
    }

    /**
     * Creates the helper on the first call and returns it on every later call, ignoring any later
     * context.
     */
    public static c a(Context context) {
        if (a == null) {
            a = new c(context, ReflectHelper.decodeString(""), null);
        }
        return a;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database = null;
        try {
            database = super.getReadableDatabase();
        } catch (Exception e) {
        }
        return database;
    }

    @Override
    public final synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = null;
        try {
            database = super.getWritableDatabase();
        } catch (Exception e) {
        }
        return database;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            String sql = ReflectHelper.decodeString("");
            db.execSQL(sql);
            // Replays the steps from version 1 to 3, which runs the version-2 step once.
            onUpgrade(db, 1, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Applies each schema step between the two versions in turn
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a step at version 2 exists: going from 1 to 3 or from 2 to 3 runs it, and going
        // from 1 to 2 does not.
        for (int version = oldVersion; version < newVersion; version++) {
            switch (version) {
                case 2:
                    db.execSQL(ReflectHelper.decodeString(""));
                    break;
            }
        }
    }

    /**
     * The empty override stops SQLiteOpenHelper from throwing when the stored version is above 3,
     * and it makes no schema change.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void a(SQLiteDatabase db) {
        try {
            String sql = ReflectHelper.decodeString("");
            db.execSQL(sql);
            onUpgrade(db, 1, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
