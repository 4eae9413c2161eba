/*
 * Keeps one process-wide SQLite helper and builds its schema by stepping through version
 * migrations. A fresh database runs two base statements, then onUpgrade replays each step from
 * version 3 up to 17, so new and upgraded installs reach the schema through the same code. An
 * upgrade runs each version's statements in order. Starting from version 1 or 2, or on a
 * downgrade, the tables are dropped and rebuilt instead. Statement text comes from StringDecoder
 * at each call.
 */
package com.anythink.core.common.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import strings.StringDecoder;

public class CoreDatabaseHelper extends DatabaseHelper {

    /**
     * Stays null until the first getInstance call, then holds the single helper for the process.
     */
    private static CoreDatabaseHelper instance = null;

    private CoreDatabaseHelper(Context context) {
        super(context);
    }

    /**
     * Double-checked creation: the outer test skips locking once the helper exists, and the inner
     * test under the class lock stops two racing threads from each building one. The application
     * context is passed, so the helper does not keep the caller's own context.
     */
    public static CoreDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CoreDatabaseHelper.class) {
                if (instance == null) {
                    instance = new CoreDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Any exception from the base statements or from a migration is printed and dropped, so this
     * returns normally even when only part of the schema was built.
     */
    private void createTables(SQLiteDatabase database) {
        try {
            database.execSQL(StringDecoder.decodeString(""));
            database.execSQL(StringDecoder.decodeString(""));
            // The loop in onUpgrade runs version 3 through 16, so cases 3 to 16 apply. Case 15
            // does nothing here because oldVersion is 3, not 15.
            onUpgrade(database, 3, 17);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The eleven drops run in fixed order. The first failure skips the rest and is only printed.
     */
    private static void dropTables(SQLiteDatabase database) {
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
            database.execSQL(StringDecoder.decodeString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drop comes first; the other order would wipe the tables just created.
     */
    private void rebuildTables(SQLiteDatabase database) {
        dropTables(database);
        createTables(database);
    }

    @Override
    public final String getDbName() {
        return StringDecoder.decodeString("");
    }

    @Override
    public final int getVersion() {
        // Must match the upper bound that createTables passes to onUpgrade; the last migration,
        // case 16, moves the schema to 17.
        return 17;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        createTables(database);
    }

    /**
     * Discards all data and rebuilds at the current schema rather than migrating backward.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase database) {
        dropTables(database);
        createTables(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each pass applies the change from version to version+1. Upgrading 14 to 17 runs case 14,
        // then case 15 (which does nothing because oldVersion is 14), then case 16.
        for (int version = oldVersion; version < newVersion; version++) {
            switch (version) {
                case 1:
                case 2:
                    dropTables(database);
                    createTables(database);
                    // The return is needed because createTables already replays migrations 3 to
                    // 16; staying in the loop would apply them a second time.
                    return;
                case 3:
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 4:
                    database.execSQL(StringDecoder.decodeString(""));
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 5:
                    database.execSQL(StringDecoder.decodeString(""));
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 6:
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 7:
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 8:
                    database.execSQL(StringDecoder.decodeString(""));
                    database.execSQL(StringDecoder.decodeString(""));
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 9:
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 10:
                    // Only a failure in this first statement is ignored; failures in the next two
                    // propagate out of onUpgrade.
                    try {
                        database.execSQL(StringDecoder.decodeString(""));
                    } catch (Throwable e) {}
                    database.execSQL(StringDecoder.decodeString(""));
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 11:
                    database.execSQL(StringDecoder.decodeString(""));
                    database.execSQL(StringDecoder.decodeString(""));
                    break;
                case 12:
                    // A failure here is caught, and the loop goes on to the next version.
                    try {
                        database.execSQL(StringDecoder.decodeString(""));
                    } catch (Throwable e) {
                        StringDecoder.decodeString("");
                        e.getMessage();
                    }
                    break;
                case 13:
                    try {
                        database.execSQL(StringDecoder.decodeString(""));
                        database.execSQL(StringDecoder.decodeString(""));
                    } catch (SQLException e) {
                        StringDecoder.decodeString("");
                        e.getMessage();
                    }
                    break;
                case 14:
                    try {
                        database.execSQL(StringDecoder.decodeString(""));
                    } catch (Throwable e) {
                        StringDecoder.decodeString("");
                        e.getMessage();
                    }
                    break;
                case 15:
                    // Only applied when the upgrade starts at version 15
                    if (oldVersion == 15) {
                        // A database that starts below 15, including one built through
                        // createTables, never runs this step.
                        try {
                            database.execSQL(StringDecoder.decodeString(""));
                            break;
                        } catch (Throwable e) {
                            StringDecoder.decodeString("");
                            e.getMessage();
                            break;
                        }
                    } else {
                        break;
                    }
                // Every path in case 15 breaks, so control never falls into this case from above.
                case 16:
                    // The six statements share one try, so the first failure skips the rest and is
                    // swallowed.
                    try {
                        database.execSQL(StringDecoder.decodeString(""));
                        database.execSQL(StringDecoder.decodeString(""));
                        database.execSQL(StringDecoder.decodeString(""));
                        database.execSQL(StringDecoder.decodeString(""));
                        database.execSQL(StringDecoder.decodeString(""));
                        database.execSQL(StringDecoder.decodeString(""));
                        break;
                    } catch (Throwable e) {
                        StringDecoder.decodeString("");
                        e.getMessage();
                        break;
                    }
                // No step exists for version 17 or above, so such values in the range change
                // nothing.
                default:
                    break;
            }
        }
    }
}
