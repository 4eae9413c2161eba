/*
 * Room implementation of RequestLimitDB. It lazily creates a single RequestDaoImpl under a lock
 * and builds the open helper at schema version 1. The helper's delegate creates, validates and
 * drops the schema, and it forwards create, open and destructive-migration events to the
 * registered callbacks. Room calls createOpenHelper and createInvalidationTracker while it
 * initialises the database. onOpen stores the live database and starts invalidation tracking
 * before any callback's onOpen runs.
 */
package com.telvatro.phoneclean.core.ad.impl.limit.request.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import requestdao.RequestDao;
import requestdao.RequestDaoImpl;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.strings.ReflectHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RequestLimitDB_Impl extends RequestLimitDB {
    /**
     * Volatile, so that the unlocked read in requestDao() sees a fully constructed instance
     * published by another thread.
     */
    public volatile RequestDaoImpl requestDao;

    @Override // com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitDB
    public final RequestDao requestDao() {
        RequestDaoImpl requestDaoImpl;
        // Double-checked locking. The first check skips the lock once the DAO exists. The second
        // check, inside the lock, makes sure two racing threads create only one RequestDaoImpl.
        if (requestDao != null) {
            return requestDao;
        }
        synchronized (RequestLimitDB_Impl.this) {
            if (requestDao == null) {
                requestDao = new RequestDaoImpl(RequestLimitDB_Impl.this);
            }
            // The field is copied while still holding the lock, so the value returned is the one
            // this thread saw set.
            requestDaoImpl = requestDao;
        }
        return requestDaoImpl;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        // Deletes every row of RequestRecord but leaves the table itself in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM RequestRecord");
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both the spec set and the migration list are empty.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are given, so the tracker watches only the table named by the
        // decoded string.
        String decodeString = ReflectHelper.decodeString("");
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), decodeString);
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RequestDao is listed with an empty list, meaning it needs no type converters.
        hashMap.put(RequestDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The two decoded strings passed after the delegate are RoomOpenHelper's
        // identity hash and legacy hash. These are compared with the ones stored in the file to
        // detect a schema change.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) { // from class: com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitDB_Impl.1
            @Override // app.service.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Full-text-search sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // app.service.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only when the file is first created, after createAllTables. mCallbacks may
                // be null when no callbacks were added.
                if (RequestLimitDB_Impl.this.mCallbacks != null) {
                    int size = RequestLimitDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RequestLimitDB_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // app.service.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Three decoded statements run in order on first creation. The cast throws
                // ClassCastException if the configured factory supplies a different
                // SupportSQLiteDatabase implementation.
                String decodeString = ReflectHelper.decodeString("");
                FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
                frameworkSQLiteDatabase.execSQL(decodeString);
                frameworkSQLiteDatabase.execSQL(ReflectHelper.decodeString(""));
                frameworkSQLiteDatabase.execSQL(ReflectHelper.decodeString(""));
            }

            @Override // app.service.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker is initialised before the
                // callbacks run, so queries made from a callback's onOpen work against a tracked
                // database.
                RequestLimitDB_Impl.this.mDatabase = supportSQLiteDatabase;
                RequestLimitDB_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (RequestLimitDB_Impl.this.mCallbacks != null) {
                    int size = RequestLimitDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RequestLimitDB_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // app.service.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Runs on a destructive migration: it executes one decoded statement and then calls
            // onDestructiveMigration on each registered callback.
            @Override // app.service.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                ((FrameworkSQLiteDatabase) supportSQLiteDatabase).execSQL(ReflectHelper.decodeString(""));
                if (RequestLimitDB_Impl.this.mCallbacks != null) {
                    int size = RequestLimitDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RequestLimitDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // app.service.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(2);
                // The expected table has two columns, both NOT NULL and neither with a default.
                // The first has primary-key position 1, while the second, with position 0, is not
                // part of the key.
                hashMap.put(ReflectHelper.decodeString(""), new TableInfo.Column(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 1, (String) null, 1));
                hashMap.put(ReflectHelper.decodeString(""), new TableInfo.Column(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (String) null, 1));
                // The expected table has no foreign keys and no indices, so an index that exists
                // in the file causes a mismatch.
                TableInfo tableInfo = new TableInfo(ReflectHelper.decodeString(""), hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, ReflectHelper.decodeString(""));
                // On a mismatch, an invalid result is returned with a message that contains the
                // expected and found table info. Room then fails the open or migration instead of
                // using the file.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, ReflectHelper.decodeString("") + tableInfo + ReflectHelper.decodeString("") + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        // The database file name comes from config. Setting roomOpenHelper as the callback lets
        // its create, upgrade and open hooks drive the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(roomOpenHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }
}
