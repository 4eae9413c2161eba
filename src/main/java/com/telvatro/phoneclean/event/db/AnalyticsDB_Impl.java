/*
 * Supplies Room with everything it needs to run this database: a lazily created AnalyticsDao
 * behind the RecordStore accessor, an invalidation tracker, an open helper, and empty migration
 * and converter settings. The open helper's delegate works at schema version 1. It runs
 * createAllTables when the file is first created, and dropAllTables plus the destructive-migration
 * callbacks when Room discards data. On each open, onValidateSchema compares the expected
 * eleven-column table with the one on disk. onOpen publishes the database and starts the
 * invalidation tracker before any user callback runs.
 */
package com.telvatro.phoneclean.event.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import store.AnalyticsDao;
import app.store.RecordStore;
import app.strings.ReflectHelper;

public final class AnalyticsDB_Impl extends AnalyticsDB {

    /**
     * Written once under the lock in recordStore; volatile so a thread reading it outside the lock
     * sees a fully built AnalyticsDao.
     */
    public volatile AnalyticsDao _analyticsDao;

    @Override
    public final RecordStore recordStore() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this._analyticsDao != null) {
            return this._analyticsDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and entering the block; without this, two DAOs could
                // exist.
                if(this._analyticsDao == null) {
                    this._analyticsDao = new AnalyticsDao(this);
                }

                return this._analyticsDao;
            }
        }
    }
    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread. Only the rows of EntryRecord are removed; the
        // table itself stays.
        super.assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM EntryRecord");
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration specs are declared.
        final HashSet _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // Empty list, so Room has no generated migrations to apply between schema versions.
        List ret = Arrays.asList();
        return ret;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so only the tables named by the last argument are
        // observed for changes.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, ReflectHelper.decodeString(""));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // RecordStore is mapped to an empty list, meaning the DAO needs no type converters
        // supplied through the builder.
        _typeConvertersMap.put(RecordStore.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) fixes the schema version at 1, and an on-disk version that differs makes
        // RoomOpenHelper look for a migration. The two strings passed after the delegate are the
        // identity and legacy hashes that Room compares with the stored value on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // These three statements run in the order shown when the database file is first
                // created, before onCreate notifies callbacks.
                String sql = ReflectHelper.decodeString("");
                db.execSQL(sql);

                sql = ReflectHelper.decodeString("");
                db.execSQL(sql);

                sql =  ReflectHelper.decodeString("");
                db.execSQL(sql);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the sync triggers of any FTS tables before migration steps run, so those
                // steps do not fire them.
                DBUtil.dropFtsSyncTriggers(db );
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Forwards first-time creation to every registered RoomDatabase.Callback in list
                // order; a null list means none were added.
                List<? extends RoomDatabase.Callback> _callbacks = AnalyticsDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialised before callbacks
                // run, so a callback that queries or observes tables finds both ready.
                AnalyticsDB_Impl.this.mDatabase = db;
                AnalyticsDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> _callbacks = AnalyticsDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // The cast requires the open helper factory to supply FrameworkSQLiteDatabase
                // instances; any other SupportSQLiteDatabase throws ClassCastException here. After
                // the single drop statement, callbacks receive onDestructiveMigration.
                String sql =  ReflectHelper.decodeString("");
                ((FrameworkSQLiteDatabase)db).execSQL(sql);
                List<? extends RoomDatabase.Callback> callbacks = AnalyticsDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        callbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Nothing needs restoring after a migration.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase db) {
                // Capacity 11 matches the eleven columns put below. Each Column is (name, type,
                // notNull, primaryKeyPosition, default, createdFrom), so every column is NOT NULL
                // with no default.
                final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(11);
                // Primary key position 1 makes this the sole primary-key column; the other ten use
                // 0.
                _columnsRecord.put
                        ( ReflectHelper.decodeString(""),
                                new TableInfo.Column( ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 1, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                // Keys must be distinct: a repeated name would overwrite an earlier entry, leaving
                // fewer than eleven columns and failing the comparison below.
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                _columnsRecord.put( ReflectHelper.decodeString(""), new TableInfo.Column(
                                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), true, 0, (null), 1));
                // The expected table has no foreign keys and no indices, so any index or foreign
                // key present on disk makes the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecord = new TableInfo( ReflectHelper.decodeString(""), _columnsRecord, _foreignKeysRecord, _indicesRecord);
                // Reads the live table's columns, foreign keys and indices from the opened
                // database.
                final TableInfo _existingRecord = TableInfo.read(db, ReflectHelper.decodeString(""));
                // TableInfo.equals compares name, columns, foreign keys and indices. A mismatch
                // returns an invalid result whose message joins the expected and found
                // descriptions, which RoomOpenHelper turns into an IllegalStateException.
                if (! _infoRecord.equals(_existingRecord)) {
                    return new RoomOpenHelper.ValidationResult(false,  ReflectHelper.decodeString("") +_infoRecord + ReflectHelper.decodeString("") + _existingRecord);
                }
                // A null message, since a matching schema has nothing to report.
                return new RoomOpenHelper.ValidationResult(true, (null));
            }
        },  ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        // Wraps the RoomOpenHelper as the SQLite callback; when config.name is null, SupportSQLite
        // opens an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder=SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // The factory from the Room builder chooses the concrete helper, which also decides what
        // database type dropAllTables receives.
        _sqliteConfigBuilder.name(config.name); _sqliteConfigBuilder.callback(_openCallback); final SupportSQLiteOpenHelper.Configuration _sqliteConfig=_sqliteConfigBuilder.build(); return config.sqliteOpenHelperFactory.create(_sqliteConfig); }
}
