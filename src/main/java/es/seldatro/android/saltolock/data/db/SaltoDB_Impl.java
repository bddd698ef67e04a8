/*
 * Room's implementation of SaltoDB at schema version 3, with the tables llave and auditTrails.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and validates those tables
 * and stores an identity hash that Room checks on each open. The two DAO implementations are
 * created lazily, once per database, and share it for their transactions. Because SaltoRepository
 * builds the database with fallbackToDestructiveMigration and no migrations or auto-migrations are
 * listed here, a version change drops both tables, losing the stored key and any pending audit
 * trails.
 */
package es.seldatro.android.saltolock.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the tables llave and auditTrails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaltoDB_Impl extends SaltoDB {
  // Volatile, so a DAO published by one thread is seen complete by another, as the double-checked
  // locking in getLlaveDao requires.
  private volatile LlaveDAO _llaveDAO;

  private volatile AuditTrailDAO _auditTrailDAO;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version Room compares with the version stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // llave's id has no AUTOINCREMENT, so each stored key brings its own id. auditTrails' id
        // is AUTOINCREMENT and is filled by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `llave` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `binaryData` TEXT NOT NULL, `saltoExtUserId` TEXT, `dataType` TEXT, `installationID` TEXT, `endDate` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `auditTrails` (`auditData` TEXT, `date` INTEGER NOT NULL, `result` INTEGER NOT NULL, `code` INTEGER NOT NULL, `mainAppVersion` TEXT NOT NULL, `moduleVersion` TEXT NOT NULL, `so` TEXT NOT NULL, `soVersion` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `apiSoVersion` TEXT NOT NULL, `doorOpeningMethod` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room keeps a single row, with id 42, holding the identity hash of this schema.
        // RoomOpenHelper compares it with the expected hash each time the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f3c1e8a0d4f2b9c7e6a5d4c3b2a19')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `llave`");
        db.execSQL("DROP TABLE IF EXISTS `auditTrails`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries finds the database ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected columns of llave. The boolean is NOT NULL, and the number is the column's
        // position in the primary key, where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsLlave = new HashMap<String, TableInfo.Column>(7);
        _columnsLlave.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("binaryData", new TableInfo.Column("binaryData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("saltoExtUserId", new TableInfo.Column("saltoExtUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("installationID", new TableInfo.Column("installationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLlave = new TableInfo("llave", _columnsLlave, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLlave = TableInfo.read(db, "llave");
        // Compares the expected table with the one in the file. A difference returns false with
        // both descriptions, and RoomOpenHelper then fails with that message.
        if (!_infoLlave.equals(_existingLlave)) {
          return new RoomOpenHelper.ValidationResult(false, "llave(es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO).\n"
                  + " Expected:\n" + _infoLlave + "\n"
                  + " Found:\n" + _existingLlave);
        }
        final HashMap<String, TableInfo.Column> _columnsAuditTrails = new HashMap<String, TableInfo.Column>(13);
        _columnsAuditTrails.put("auditData", new TableInfo.Column("auditData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight text columns share the same shape, TEXT NOT NULL, and are outside the key, so
        // they are added in a loop.
        for (String _text : new String[] {"mainAppVersion", "moduleVersion", "so", "soVersion", "manufacturer", "model", "apiSoVersion", "doorOpeningMethod"}) {
          _columnsAuditTrails.put(_text, new TableInfo.Column(_text, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // id is the only key column of auditTrails, at position 1.
        _columnsAuditTrails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAuditTrails = new TableInfo("auditTrails", _columnsAuditTrails, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAuditTrails = TableInfo.read(db, "auditTrails");
        if (!_infoAuditTrails.equals(_existingAuditTrails)) {
          return new RoomOpenHelper.ValidationResult(false, "auditTrails(es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO).\n"
                  + " Expected:\n" + _infoAuditTrails + "\n"
                  + " Found:\n" + _existingAuditTrails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1f3c1e8a0d4f2b9c7e6a5d4c3b2a19", "8e2d7c6b5a4f3e2d1c0b9a8f7e6d5c4b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to either table notify observers registered through this tracker. There are no views
    // or FTS shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "llave","auditTrails");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both tables are emptied in one transaction, so either both are cleared or neither.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `llave`");
      _db.execSQL("DELETE FROM `auditTrails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction, because SQLite cannot VACUUM inside a
      // transaction. VACUUM is skipped if an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so the builder needs no converter instances.
    _typeConvertersMap.put(LlaveDAO.class, LlaveDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuditTrailDAO.class, AuditTrailDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public LlaveDAO getLlaveDao() {
    // The fast path reads the volatile field without locking. The second check under the lock
    // keeps two threads from each creating a DAO.
    if (_llaveDAO != null) {
      return _llaveDAO;
    } else {
      synchronized(this) {
        if(_llaveDAO == null) {
          _llaveDAO = new LlaveDAO_Impl(this);
        }
        return _llaveDAO;
      }
    }
  }

  @Override
  public AuditTrailDAO getAuditTrailDao() {
    // Same double-checked creation as getLlaveDao, so there is one AuditTrailDAO_Impl per
    // database.
    if (_auditTrailDAO != null) {
      return _auditTrailDAO;
    } else {
      synchronized(this) {
        if(_auditTrailDAO == null) {
          _auditTrailDAO = new AuditTrailDAO_Impl(this);
        }
        return _auditTrailDAO;
      }
    }
  }
}
