/*
 * Lazily creates one process-wide SQLiteOpenHelper from the context that AppContextProvider
 * supplies, and hands out readable or writable databases through static accessors that return null
 * instead of throwing. On first open the framework calls onCreate, which runs one SQL statement.
 * When the stored version is above this helper's version 1, onDowngrade lists the existing tables,
 * runs a per-table statement on each, then reruns onCreate.
 */
package com.bytedance.sdk.openadsdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.database.AppContextProvider;

import java.util.ArrayList;
import java.util.Iterator;

import app.strings.ReflectHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed helper
     * published by another thread.
     */
    private static volatile DatabaseHelper instance;
    public final Context appContext;

    private DatabaseHelper(Context context) {
        // Version 1 is what the framework compares with the stored version to choose between
        // onCreate, onUpgrade and onDowngrade.
        super(context, ReflectHelper.decodeString(""), null, 1);
        this.appContext = context;
    }

    /**
     * Reads column 0 of each result row, skips two fixed names and keeps the rest; the result is
     * never null and is empty if the query fails.
     */
    private ArrayList<String> queryTableNames(SQLiteDatabase sQLiteDatabase) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            Cursor rawQuery = sQLiteDatabase.rawQuery(ReflectHelper.decodeString(""), null);
            if (rawQuery != null) {
                while (rawQuery.moveToNext()) {
                    String string = rawQuery.getString(0);
                    if (!string.equals(ReflectHelper.decodeString("")) && !string.equals(ReflectHelper.decodeString(""))) {
                        arrayList.add(string);
                    }
                }
                rawQuery.close();
            }
        } catch (Exception e2) {
            // A failure mid-loop still returns the names collected before it, e.g. two names if
            // the third row throws.
            Logger2.log(ReflectHelper.decodeString(""), e2.getMessage());
        }
        return arrayList;
    }

    /**
     * Returns null when there is no instance, the database is not open, or anything throws, so
     * every caller must null-check.
     */
    public static SQLiteDatabase openReadableDb() {
        try {
            DatabaseHelper instance2 = getInstance();
            if (instance2 != null) {
                SQLiteDatabase readableDatabase = instance2.getReadableDatabase();
                if (readableDatabase.isOpen()) {
                    return readableDatabase;
                }
            }
        } catch (Throwable th) {
            ReflectHelper.decodeString("");
            th.getMessage();
        }
        return null;
    }

    /**
     * The first call may run onCreate or onDowngrade inside getWritableDatabase; any Throwable
     * from that is swallowed here and yields null.
     */
    public static SQLiteDatabase openWritableDb() {
        try {
            DatabaseHelper instance2 = getInstance();
            if (instance2 != null) {
                SQLiteDatabase writableDatabase = instance2.getWritableDatabase();
                if (writableDatabase.isOpen()) {
                    return writableDatabase;
                }
            }
        } catch (Throwable th) {
            ReflectHelper.decodeString("");
            th.getMessage();
        }
        return null;
    }

    /**
     * Exceptions are swallowed, so opening the database still succeeds even if this statement
     * fails.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
            sQLiteDatabase.execSQL(sb.toString());
        } catch (Throwable th) {
            ReflectHelper.decodeString("");
            th.getMessage();
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i2, int i3) {
        try {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // i2 is the stored version and i3 the helper's; e.g. stored 2 against helper 1 takes
            // the reset path.
            if (i2 > i3) {
                dropAllTables(sQLiteDatabase);
                onCreate(sQLiteDatabase);
                return;
            }
            onCreate(sQLiteDatabase);
        } catch (Throwable unused) {
        }
    }

    /**
     * Leaves the schema as it is when the stored version is lower.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i2, int i3) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }

    /**
     * Each table name is substituted into a format string and executed; an execSQL failure
     * propagates to onDowngrade's catch, so later tables are not processed.
     */
    private void dropAllTables(SQLiteDatabase sQLiteDatabase) {
        ArrayList<String> queryTableNames = queryTableNames(sQLiteDatabase);
        if (queryTableNames == null || queryTableNames.size() <= 0) {
            return;
        }
        String decodeString = ReflectHelper.decodeString("");
        Iterator<String> it = queryTableNames.iterator();
        while (it.hasNext()) {
            sQLiteDatabase.execSQL(String.format(decodeString, it.next()));
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once built, and the inner check under
     * the class lock keeps two threads from both constructing.
     */
    private static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(AppContextProvider.getContext());
                }
            }
        }
        return instance;
    }
}
