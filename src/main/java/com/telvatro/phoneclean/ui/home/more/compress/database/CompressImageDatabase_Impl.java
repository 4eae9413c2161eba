/*
 * Room's database class for compressed-photo history, schema version 1, holding a single
 * CompressImage table keyed by file path. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops and validates that table and passes lifecycle events on to any registered
 * callbacks. The invalidation tracker watches only that table. clearAllTables deletes every row
 * and then compacts the file. imageDao builds one ImageDaoImpl the first time it is called and
 * returns that same instance on every later call.
 */
package com.telvatro.phoneclean.ui.home.more.compress.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import compress.image.dao.ImageDao;
import compress.image.dao.ImageDaoImpl;

/** Room's implementation of the compressed-photo history: one table of the compressed copies. */
public final class CompressImageDatabase_Impl extends CompressImageDatabase {
  /**
   * The one table name used by the create, drop, validation, invalidation and delete statements,
   * so all of them stay in step.
   */
  private static final String TABLE = "CompressImage";
  /**
   * Written into room_master_table when the tables are created and passed as both identity hashes,
   * so Room treats a database with a different stored value as a different schema when it opens
   * it.
   */
  private static final String IDENTITY_HASH = "compress_image_v1";
  /**
   * volatile so that the unlocked read in imageDao sees a fully built instance published by
   * another thread.
   */
  private volatile ImageDaoImpl _imageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version that createAllTables and onValidateSchema
    // describe.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // filePath is the primary key, so the table holds at most one row per path.
        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`filePath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, "
            + "`dateTaken` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        // The master table records IDENTITY_HASH so that later opens can compare it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // The table is dropped before the callbacks hear of the destructive migration, so they see
        // an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The open database is stored before the tracker and callbacks run, so they can already
        // use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Room's standard step before a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Expected columns: all are NOT NULL, filePath has primary-key position 1 and the others
        // 0, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        columns.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("dateTaken", new TableInfo.Column("dateTaken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo expected = new TableInfo(TABLE, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo existing = TableInfo.read(db, TABLE);
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found layout.
        if (!expected.equals(existing)) {
          return new RoomOpenHelper.ValidationResult(false, TABLE + "(" + expected + ") found " + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The SQLite helper gets the configured database name, and RoomOpenHelper receives its create,
    // upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only TABLE is observed.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `" + TABLE + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed, and VACUUM runs only when no outer
      // transaction is open, because VACUUM cannot run inside a transaction.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    // ImageDao needs no type converters, so its list is empty.
    map.put(ImageDao.class, Collections.<Class<?>>emptyList());
    return map;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // No auto-migrations exist for this single schema version.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ImageDao imageDao() {
    // Fast path without the lock; the lock and the second null check inside it ensure only one
    // ImageDaoImpl is ever built.
    if (_imageDao != null) {
      return _imageDao;
    }
    synchronized (this) {
      if (_imageDao == null) {
        _imageDao = new ImageDaoImpl(this);
      }
      return _imageDao;
    }
  }
}
