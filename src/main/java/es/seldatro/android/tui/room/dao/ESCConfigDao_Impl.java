/*
 * Implements ESCConfigDao against RoomDatabase. One insertion adapter and one shared DELETE
 * statement are built in the constructor and reused by insert and clear. Both reads run the same
 * LIMIT 1 query and map the row through __readFirst: getAll wraps it in LiveData that re-runs when
 * the table changes, and getConfig runs it once on the calling thread. Writes run inside a
 * transaction that ends in finally, so a failure rolls back.
 */
package es.seldatro.android.tui.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.tui.room.objects.ESCConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `escconfig` table, in the style of the other generated DAOs.
 */
@SuppressWarnings("unchecked")
public final class ESCConfigDao_Impl implements ESCConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ESCConfig> __insertionAdapterOfESCConfig;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ESCConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfESCConfig = new EntityInsertionAdapter<ESCConfig>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions 1 to 10 used below. nullif(?, 0) turns an id
        // of 0 into NULL so SQLite chooses the key for a new row. Any other id is kept, and OR
        // ABORT makes a clash with an existing row fail the insert with a constraint error.
        return "INSERT OR ABORT INTO `escconfig` (`_id`,`serviceActive`,`showAssistant`,`welcomeText`,`legalText`,`reciveOtpText`,`infoText`,`warningReciveOtp`,`warningErrorOtp`,`warningConfirmDelete`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ESCConfig value) {
        // Booleans are stored as 1 or 0, and each null text is bound with bindNull, since
        // bindString does not take null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.isServiceActive() ? 1 : 0);
        stmt.bindLong(3, value.isShowAssistant() ? 1 : 0);
        if (value.getWelcomeText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWelcomeText());
        }
        if (value.getLegalText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLegalText());
        }
        if (value.getReciveOtpText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReciveOtpText());
        }
        if (value.getInfoText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInfoText());
        }
        if (value.getWarningReciveOtp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWarningReciveOtp());
        }
        if (value.getWarningErrorOtp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWarningErrorOtp());
        }
        if (value.getWarningConfirmDelete() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWarningConfirmDelete());
        }
      }
    };
    // A SharedSQLiteStatement compiles the DELETE once and lends it out through acquire and
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM escconfig";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ESCConfig config) {
    // The transaction makes the insert all or nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfESCConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, and inside finally, so the shared
      // statement is handed back even when the delete fails.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<ESCConfig> getAll() {
    final String _sql = "SELECT * FROM escconfig LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches escconfig, so each insert or clear invalidates it and the callable runs
    // again off the main thread, delivering the new first row or null. The false argument means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"escconfig"}, false, new Callable<ESCConfig>() {
      @Override
      public ESCConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readFirst(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused for every re-run, so it is released only when the callable
      // itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ESCConfig getConfig() {
    final String _sql = "SELECT * FROM escconfig LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This runs at once on the caller's thread and returns null when the table is empty. The
    // cursor and the query are both released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readFirst(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ESCConfig __readFirst(Cursor _cursor) {
    // Column indices are looked up before the cursor moves, so a missing column throws
    // IllegalArgumentException even for an empty table.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfServiceActive = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceActive");
    final int _cursorIndexOfShowAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "showAssistant");
    final int _cursorIndexOfWelcomeText = CursorUtil.getColumnIndexOrThrow(_cursor, "welcomeText");
    final int _cursorIndexOfLegalText = CursorUtil.getColumnIndexOrThrow(_cursor, "legalText");
    final int _cursorIndexOfReciveOtpText = CursorUtil.getColumnIndexOrThrow(_cursor, "reciveOtpText");
    final int _cursorIndexOfInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "infoText");
    final int _cursorIndexOfWarningReciveOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "warningReciveOtp");
    final int _cursorIndexOfWarningErrorOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "warningErrorOtp");
    final int _cursorIndexOfWarningConfirmDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "warningConfirmDelete");
    // LIMIT 1 leaves at most one row; with no row the result is null rather than an empty
    // ESCConfig.
    if (!_cursor.moveToFirst()) {
      return null;
    }
    final ESCConfig _result = new ESCConfig();
    _result.setId(_cursor.getInt(_cursorIndexOfId));
    // Any nonzero stored value means true: a stored 1 reads as true and 0 as false.
    _result.setServiceActive(_cursor.getInt(_cursorIndexOfServiceActive) != 0);
    _result.setShowAssistant(_cursor.getInt(_cursorIndexOfShowAssistant) != 0);
    // NULL columns are mapped to null explicitly, matching the bindNull calls of the insert.
    if (_cursor.isNull(_cursorIndexOfWelcomeText)) {
      _result.setWelcomeText(null);
    } else {
      _result.setWelcomeText(_cursor.getString(_cursorIndexOfWelcomeText));
    }
    if (_cursor.isNull(_cursorIndexOfLegalText)) {
      _result.setLegalText(null);
    } else {
      _result.setLegalText(_cursor.getString(_cursorIndexOfLegalText));
    }
    if (_cursor.isNull(_cursorIndexOfReciveOtpText)) {
      _result.setReciveOtpText(null);
    } else {
      _result.setReciveOtpText(_cursor.getString(_cursorIndexOfReciveOtpText));
    }
    if (_cursor.isNull(_cursorIndexOfInfoText)) {
      _result.setInfoText(null);
    } else {
      _result.setInfoText(_cursor.getString(_cursorIndexOfInfoText));
    }
    if (_cursor.isNull(_cursorIndexOfWarningReciveOtp)) {
      _result.setWarningReciveOtp(null);
    } else {
      _result.setWarningReciveOtp(_cursor.getString(_cursorIndexOfWarningReciveOtp));
    }
    if (_cursor.isNull(_cursorIndexOfWarningErrorOtp)) {
      _result.setWarningErrorOtp(null);
    } else {
      _result.setWarningErrorOtp(_cursor.getString(_cursorIndexOfWarningErrorOtp));
    }
    if (_cursor.isNull(_cursorIndexOfWarningConfirmDelete)) {
      _result.setWarningConfirmDelete(null);
    } else {
      _result.setWarningConfirmDelete(_cursor.getString(_cursorIndexOfWarningConfirmDelete));
    }
    return _result;
  }

  /**
   * No TypeConverter is needed, since every column is an int or text.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
