/*
 * Describes a Room database of four tables (escconfig, cards, shorcuts and pills) and gives Room
 * what it needs to open, create, check and clear that database. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates or drops the tables, passes lifecycle events on to
 * registered callbacks, and compares the on-disk schema with the expected one each time the
 * database opens. The invalidation tracker watches the same four tables, so observers are told
 * when they are written. Each DAO getter creates one implementation bound to this database the
 * first time it is asked for, then returns that same instance.
 */
package es.seldatro.android.tui.room;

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

import es.seldatro.android.tui.room.dao.CardsTuiDao;
import es.seldatro.android.tui.room.dao.CardsTuiDao_Impl;
import es.seldatro.android.tui.room.dao.ESCConfigDao;
import es.seldatro.android.tui.room.dao.ESCConfigDao_Impl;
import es.seldatro.android.tui.room.dao.PillsTuiDao;
import es.seldatro.android.tui.room.dao.PillsTuiDao_Impl;
import es.seldatro.android.tui.room.dao.ShortcutsTuiDao;
import es.seldatro.android.tui.room.dao.ShortcutsTuiDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The four table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and they must match everywhere. The name shorcuts
 * is used with that exact spelling throughout, so renaming a table in only one place breaks schema
 * validation or leaves rows uncleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VirtualDatabase_Impl extends VirtualDatabase {
  // Cached DAO instances stay null until first requested. Each of the four fields is volatile, so
  // a thread that reads a non-null value outside the lock in its getter sees a fully constructed
  // object.
  private volatile CardsTuiDao _cardsTuiDao;

  private volatile ESCConfigDao _eSCConfigDao;

  private volatile ShortcutsTuiDao _shortcutsTuiDao;

  private volatile PillsTuiDao _pillsTuiDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The identity hash passed after the delegate must equal the value createAllTables writes into
    // room_master_table. On open, RoomOpenHelper compares the stored value with this one to tell
    // whether the schema on disk is the expected one. 11 is the schema version the delegate
    // reports, and migrations are measured against it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched. In escconfig only _id,
        // serviceActive and showAssistant are NOT NULL; every text column may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `escconfig` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceActive` INTEGER NOT NULL, `showAssistant` INTEGER NOT NULL, `welcomeText` TEXT, `legalText` TEXT, `reciveOtpText` TEXT, `infoText` TEXT, `warningReciveOtp` TEXT, `warningErrorOtp` TEXT, `warningConfirmDelete` TEXT)");
        // In cards only _id, idBackend and jsonVersion are NOT NULL. The render_,
        // render_barcodes_, render_qrcodes_ and cardHce_ prefixed columns are all nullable, and
        // onValidateSchema expects exactly these 30 columns with these types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idBackend` INTEGER NOT NULL, `expiration` INTEGER, `renewal` INTEGER, `status` TEXT, `facility` TEXT, `roleDescription` TEXT, `dataVersion` INTEGER, `codeType` TEXT, `jsonVersion` INTEGER NOT NULL, `render__id` INTEGER, `render_fullname` TEXT, `render_pan` TEXT, `render_line1` TEXT, `render_line2` TEXT, `render_line3` TEXT, `render_photo` TEXT, `render_front` TEXT, `render_back` TEXT, `render_barcodes__id` INTEGER, `render_barcodes_type` TEXT, `render_barcodes_value` TEXT, `render_qrcodes__id` INTEGER, `render_qrcodes_type` TEXT, `render_qrcodes_value` TEXT, `render_qrcodes_positionx` TEXT, `render_qrcodes_positiony` TEXT, `render_qrcodes_size` REAL, `cardHce__id` INTEGER, `cardHce_value` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `shorcuts` (`_id` INTEGER NOT NULL, `title` TEXT, `icon` TEXT, `type` TEXT, `params` TEXT, `ble` TEXT, `barcodes__id` INTEGER, `barcodes_type` TEXT, `barcodes_value` TEXT, `qrcodes__id` INTEGER, `qrcodes_type` TEXT, `qrcodes_value` TEXT, `qrcodes_positionx` TEXT, `qrcodes_positiony` TEXT, `qrcodes_size` REAL, PRIMARY KEY(`_id`))");
        // pills._id is an AUTOINCREMENT primary key declared without NOT NULL. That is why the
        // expected column for it in onValidateSchema has notNull set to false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pills` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `icon` TEXT, `iconColor` TEXT, `context` TEXT, `pillPageList` TEXT)");
        // room_master_table keeps a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row instead of adding a second one when the tables are created again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88cf76f52bf5e7f4218ec107bc2c9508')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped; room_master_table survives. When Room recreates
        // the tables after a destructive migration, createAllTables rewrites the identity hash
        // row.
        db.execSQL("DROP TABLE IF EXISTS `escconfig`");
        db.execSQL("DROP TABLE IF EXISTS `cards`");
        db.execSQL("DROP TABLE IF EXISTS `shorcuts`");
        db.execSQL("DROP TABLE IF EXISTS `pills`");
        // Registered callbacks hear about the destructive migration only after every table is
        // gone, so they see an empty schema. A null callback list just skips the notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper runs createAllTables before this hook, so callbacks receive a database
        // whose tables already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised and before user
        // callbacks run, because both may use the open database.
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
        // FTS sync triggers are removed before migrations run, so a migration that changes tables
        // is not blocked by stale triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column takes a name, declared type, not-null flag, primary key position
        // (1 means first key column, 0 means not in the key), default value and origin. The map's
        // capacity equals the column count, here 10.
        final HashMap<String, TableInfo.Column> _columnsEscconfig = new HashMap<String, TableInfo.Column>(10);
        _columnsEscconfig.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("serviceActive", new TableInfo.Column("serviceActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("showAssistant", new TableInfo.Column("showAssistant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("welcomeText", new TableInfo.Column("welcomeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("legalText", new TableInfo.Column("legalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("reciveOtpText", new TableInfo.Column("reciveOtpText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("infoText", new TableInfo.Column("infoText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("warningReciveOtp", new TableInfo.Column("warningReciveOtp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("warningErrorOtp", new TableInfo.Column("warningErrorOtp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("warningConfirmDelete", new TableInfo.Column("warningConfirmDelete", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEscconfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEscconfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEscconfig = new TableInfo("escconfig", _columnsEscconfig, _foreignKeysEscconfig, _indicesEscconfig);
        // TableInfo.read builds the same structure from the live database. equals then compares
        // columns, foreign keys and indices as a whole.
        final TableInfo _existingEscconfig = TableInfo.read(db, "escconfig");
        // The check stops at the first table that differs and ignores the rest. The message names
        // the table, its entity class, and the expected and found layouts. For example, a cards
        // table missing cardHce_value fails here, and Room reports the open as invalid.
        if (!_infoEscconfig.equals(_existingEscconfig)) {
          return new RoomOpenHelper.ValidationResult(false, "escconfig(es.seldatro.android.tui.room.objects.ESCConfig).\n"
                  + " Expected:\n" + _infoEscconfig + "\n"
                  + " Found:\n" + _existingEscconfig);
        }
        // The expected cards layout has 30 columns, the map's capacity, with no foreign keys or
        // indices. Adding a column to the CREATE statement without adding it here, or the other
        // way round, fails validation.
        final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(30);
        _columnsCards.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("idBackend", new TableInfo.Column("idBackend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("renewal", new TableInfo.Column("renewal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("facility", new TableInfo.Column("facility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("roleDescription", new TableInfo.Column("roleDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("dataVersion", new TableInfo.Column("dataVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("codeType", new TableInfo.Column("codeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("jsonVersion", new TableInfo.Column("jsonVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render__id", new TableInfo.Column("render__id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_fullname", new TableInfo.Column("render_fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_pan", new TableInfo.Column("render_pan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_line1", new TableInfo.Column("render_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_line2", new TableInfo.Column("render_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_line3", new TableInfo.Column("render_line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_photo", new TableInfo.Column("render_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_front", new TableInfo.Column("render_front", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_back", new TableInfo.Column("render_back", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_barcodes__id", new TableInfo.Column("render_barcodes__id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_barcodes_type", new TableInfo.Column("render_barcodes_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_barcodes_value", new TableInfo.Column("render_barcodes_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_qrcodes__id", new TableInfo.Column("render_qrcodes__id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_qrcodes_type", new TableInfo.Column("render_qrcodes_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_qrcodes_value", new TableInfo.Column("render_qrcodes_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_qrcodes_positionx", new TableInfo.Column("render_qrcodes_positionx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_qrcodes_positiony", new TableInfo.Column("render_qrcodes_positiony", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("render_qrcodes_size", new TableInfo.Column("render_qrcodes_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("cardHce__id", new TableInfo.Column("cardHce__id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("cardHce_value", new TableInfo.Column("cardHce_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCards = new TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
        final TableInfo _existingCards = TableInfo.read(db, "cards");
        if (!_infoCards.equals(_existingCards)) {
          return new RoomOpenHelper.ValidationResult(false, "cards(es.seldatro.android.tui.room.objects.CardEntity).\n"
                  + " Expected:\n" + _infoCards + "\n"
                  + " Found:\n" + _existingCards);
        }
        // The expected shorcuts layout has 15 columns and must track the shorcuts CREATE statement
        // column for column.
        final HashMap<String, TableInfo.Column> _columnsShorcuts = new HashMap<String, TableInfo.Column>(15);
        _columnsShorcuts.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("ble", new TableInfo.Column("ble", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("barcodes__id", new TableInfo.Column("barcodes__id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("barcodes_type", new TableInfo.Column("barcodes_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("barcodes_value", new TableInfo.Column("barcodes_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("qrcodes__id", new TableInfo.Column("qrcodes__id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("qrcodes_type", new TableInfo.Column("qrcodes_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("qrcodes_value", new TableInfo.Column("qrcodes_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("qrcodes_positionx", new TableInfo.Column("qrcodes_positionx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("qrcodes_positiony", new TableInfo.Column("qrcodes_positiony", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShorcuts.put("qrcodes_size", new TableInfo.Column("qrcodes_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShorcuts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShorcuts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShorcuts = new TableInfo("shorcuts", _columnsShorcuts, _foreignKeysShorcuts, _indicesShorcuts);
        final TableInfo _existingShorcuts = TableInfo.read(db, "shorcuts");
        if (!_infoShorcuts.equals(_existingShorcuts)) {
          return new RoomOpenHelper.ValidationResult(false, "shorcuts(es.seldatro.android.tui.room.objects.ShortcutEntity).\n"
                  + " Expected:\n" + _infoShorcuts + "\n"
                  + " Found:\n" + _existingShorcuts);
        }
        // The expected pills layout has six columns. The text columns are nullable, and _id is
        // nullable too, as the next line shows.
        final HashMap<String, TableInfo.Column> _columnsPills = new HashMap<String, TableInfo.Column>(6);
        // notNull is false here, unlike _id in the other three tables, because the pills CREATE
        // statement omits NOT NULL.
        _columnsPills.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPills.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPills.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPills.put("iconColor", new TableInfo.Column("iconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPills.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPills.put("pillPageList", new TableInfo.Column("pillPageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPills = new TableInfo("pills", _columnsPills, _foreignKeysPills, _indicesPills);
        final TableInfo _existingPills = TableInfo.read(db, "pills");
        if (!_infoPills.equals(_existingPills)) {
          return new RoomOpenHelper.ValidationResult(false, "pills(es.seldatro.android.tui.room.objects.PillEntity).\n"
                  + " Expected:\n" + _infoPills + "\n"
                  + " Found:\n" + _existingPills);
        }
        // This point is reached only when all four tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "88cf76f52bf5e7f4218ec107bc2c9508", "f6c1b8604088c730b1b88d330aa73727");
    // The helper is configured from the Room configuration's context and file name, with the
    // RoomOpenHelper callback attached. That callback is how creation, migration and validation
    // get run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The SQLite implementation comes from the factory in the configuration rather than being
    // fixed here, so the builder decides which helper backs the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has a shadow table and no view depends on these
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are observed. A table added to the schema but not listed here would
    // never trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "escconfig","cards","shorcuts","pills");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it must not be called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction: either every table is emptied or, if a statement
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `escconfig`");
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `shorcuts`");
      _db.execSQL("DELETE FROM `pills`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even when a DELETE fails. The WAL checkpoint
      // copies committed changes into the main file, and closing the returned cursor releases it
      // at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // endTransaction only ends the nested one, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation reports, so Room
    // can check that the converters supplied when building the database cover them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CardsTuiDao.class, CardsTuiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ESCConfigDao.class, ESCConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShortcutsTuiDao.class, ShortcutsTuiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PillsTuiDao.class, PillsTuiDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no auto-migration spec has to be supplied when building this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty and has a fixed size, because Arrays.asList wraps the zero-length array.
    // Any migrations must come from the builder.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CardsTuiDao cardsTuiDao() {
    // The first check runs without the lock. Once the instance exists, later calls return it
    // without synchronising.
    if (_cardsTuiDao != null) {
      return _cardsTuiDao;
    } else {
      // The lock on this database object is shared by all four getters. The check is repeated
      // inside the lock so two threads racing past the first check create only one instance.
      synchronized(this) {
        if(_cardsTuiDao == null) {
          _cardsTuiDao = new CardsTuiDao_Impl(this);
        }
        return _cardsTuiDao;
      }
    }
  }

  @Override
  public ESCConfigDao escConfigDao() {
    // The same lazy pattern as cardsTuiDao: the lock-free fast path returns the cached
    // ESCConfigDao, and creation happens at most once under the database lock.
    if (_eSCConfigDao != null) {
      return _eSCConfigDao;
    } else {
      synchronized(this) {
        if(_eSCConfigDao == null) {
          _eSCConfigDao = new ESCConfigDao_Impl(this);
        }
        return _eSCConfigDao;
      }
    }
  }

  @Override
  public ShortcutsTuiDao shortcutsTuiDao() {
    // The same lazy pattern: the ShortcutsTuiDao_Impl is built once with this database and reused
    // by every later caller.
    if (_shortcutsTuiDao != null) {
      return _shortcutsTuiDao;
    } else {
      synchronized(this) {
        if(_shortcutsTuiDao == null) {
          _shortcutsTuiDao = new ShortcutsTuiDao_Impl(this);
        }
        return _shortcutsTuiDao;
      }
    }
  }

  @Override
  public PillsTuiDao pillsTuiDao() {
    // The same lazy pattern: the PillsTuiDao instance is created under the database lock only
    // while the field is still null.
    if (_pillsTuiDao != null) {
      return _pillsTuiDao;
    } else {
      synchronized(this) {
        if(_pillsTuiDao == null) {
          _pillsTuiDao = new PillsTuiDao_Impl(this);
        }
        return _pillsTuiDao;
      }
    }
  }
}
