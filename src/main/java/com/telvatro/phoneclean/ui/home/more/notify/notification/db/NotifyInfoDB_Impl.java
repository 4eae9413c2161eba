/*
 * Supplies the Room database for one notification table: it builds the SQLite open helper,
 * creates, drops, validates and clears that table, and hands out one lazily built DAO.
 * createOpenHelper wraps a schema-version-1 delegate in the factory's helper. The framework then
 * calls createAllTables on first creation, onValidateSchema to compare the stored table with the
 * expected five-column layout, and onOpen to record the database and start invalidation tracking.
 * clearAllTables and notifyDao both depend on the helper built here.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.notify.dao.NotifyDao;
import app.notify.dao.NotifyDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import strings.StringDecoder;

public final class NotifyInfoDB_Impl extends NotifyInfoDB {
  /**
   * Volatile, so a DAO published inside the synchronized block in notifyDao is seen fully built by
   * threads that read it without the lock.
   */
  public volatile NotifyDaoImpl _notifyDaoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the two decoded strings after the delegate are the identity
    // hashes Room compares to detect a changed schema.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast assumes the configured factory yields framework-backed databases; any other
        // SupportSQLiteDatabase would throw ClassCastException here.
        final FrameworkSQLiteDatabase _database = (FrameworkSQLiteDatabase) _db;
        // Three decoded statements run in sequence, once, when the database file is first created.
        _database.execSQL(StringDecoder.decode(""));
        _database.execSQL(StringDecoder.decode(""));
        _database.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).execSQL(StringDecoder.decode(""));
        // Callbacks hear of a destructive migration only after the drop statement has run, so they
        // see the emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database on the base class before tracking starts and before callbacks run,
        // so both see an open instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: five non-null columns, the first at primary-key position 1 and the rest
        // at 0, meaning not in the key; the final 1 marks each column as declared by an entity.
        final HashMap<String, TableInfo.Column> _columnsNotifyInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsNotifyInfo.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        _columnsNotifyInfo.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsNotifyInfo.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsNotifyInfo.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsNotifyInfo.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyInfo = new TableInfo(StringDecoder.decode(""), _columnsNotifyInfo, _foreignKeysNotifyInfo, _indicesNotifyInfo);
        final TableInfo _existingNotifyInfo = TableInfo.read(_db, StringDecoder.decode(""));
        // TableInfo.equals compares columns, foreign keys and indices; on a mismatch the result
        // carries an expected-versus-found message, and Room then refuses to open the database.
        if (! _infoNotifyInfo.equals(_existingNotifyInfo)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoNotifyInfo + StringDecoder.decode("") + _existingNotifyInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    // The RoomOpenHelper becomes the callback, so every create, open and upgrade event from the
    // low-level helper reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, since the delete runs synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws before setTransactionSuccessful, the endTransaction in finally rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables; the decoded string names the table whose writes the tracker
    // watches.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(NotifyDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations, matching the empty spec set above.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final NotifyDao notifyDao() {
    // Lock-free fast path; the second null check inside synchronized stops two racing threads from
    // each building a DAO.
    if (_notifyDaoImpl != null) {
      return _notifyDaoImpl;
    } else {
      synchronized(this) {
        if(_notifyDaoImpl == null) {
          _notifyDaoImpl = new NotifyDaoImpl(this);
        }
        return _notifyDaoImpl;
      }
    }
  }
}
