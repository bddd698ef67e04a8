/*
 * Room's implementation of AuditTrailDAO for the auditTrails table. The constructor prepares an
 * insertion adapter and a shared DELETE statement, both reused on each call. Each write runs in
 * its own transaction on the given RoomDatabase. Reads map cursor columns by name into
 * AuditTrailDBDTO, converting the stored epoch milliseconds back to Date through DateConverter. No
 * method may be called from inside a suspending transaction.
 */
package es.seldatro.android.saltolock.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.saltolock.data.db.converter.DateConverter;
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the `auditTrails` table: the audit trails not yet accepted by the service.
 */
@SuppressWarnings("unchecked")
public final class AuditTrailDAO_Impl implements AuditTrailDAO {
  /**
   * The database that owns the transactions and statements used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Turns an AuditTrailDBDTO into the INSERT statement and binds its fields.
   */
  private final EntityInsertionAdapter<AuditTrailDBDTO> __insertionAdapterOfAuditTrailDBDTO;

  /**
   * One compiled DELETE statement, taken and returned around each borrarTodos call.
   */
  private final SharedSQLiteStatement __preparedStmtOfBorrarTodos;

  public AuditTrailDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuditTrailDBDTO = new EntityInsertionAdapter<AuditTrailDBDTO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
        // For example, a new trail with id 0, inserted when the highest id ever used is 5, is
        // stored with id 6. A non-zero id that already exists makes the insert abort with a
        // constraint error.
        return "INSERT OR ABORT INTO `auditTrails` (`auditData`,`date`,`result`,`code`,`mainAppVersion`,`moduleVersion`,`so`,`soVersion`,`manufacturer`,`model`,`apiSoVersion`,`doorOpeningMethod`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuditTrailDBDTO value) {
        // auditData is the only nullable text column, so it is the only one that can bind NULL.
        if (value.getAuditData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuditData());
        }
        // The date is bound as epoch milliseconds from DateConverter.
        stmt.bindLong(2, DateConverter.dateToTimestamp(value.getDate()));
        stmt.bindLong(3, value.getResult());
        stmt.bindLong(4, value.getCode());
        stmt.bindString(5, value.getMainAppVersion());
        stmt.bindString(6, value.getModuleVersion());
        stmt.bindString(7, value.getSo());
        stmt.bindString(8, value.getSoVersion());
        stmt.bindString(9, value.getManufacturer());
        stmt.bindString(10, value.getModel());
        stmt.bindString(11, value.getApiSoVersion());
        stmt.bindString(12, value.getDoorOpeningMethod());
        // The id goes last, to match the nullif placeholder at position 13.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfBorrarTodos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM auditTrails";
      }
    };
  }

  @Override
  public void insertar(final AuditTrailDBDTO auditTrail) {
    // Throws if called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
    // nothing is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuditTrailDBDTO.insert(auditTrail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void borrarTodos() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, whether or not the delete succeeds, so the next
    // caller can take it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBorrarTodos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBorrarTodos.release(_stmt);
    }
  }

  @Override
  public List<AuditTrailDBDTO> leerTodos() {
    final String _sql = "SELECT * FROM auditTrails ORDER BY id";
    // A query with no bound arguments. It is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter. A missing column throws here.
      final int _cursorIndexOfAuditData = CursorUtil.getColumnIndexOrThrow(_cursor, "auditData");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfMainAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAppVersion");
      final int _cursorIndexOfModuleVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleVersion");
      final int _cursorIndexOfSo = CursorUtil.getColumnIndexOrThrow(_cursor, "so");
      final int _cursorIndexOfSoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "soVersion");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfApiSoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiSoVersion");
      final int _cursorIndexOfDoorOpeningMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpeningMethod");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized by the row count. An empty table gives an empty list, never null.
      final List<AuditTrailDBDTO> _result = new ArrayList<AuditTrailDBDTO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AuditTrailDBDTO _item = new AuditTrailDBDTO(
            _cursor.isNull(_cursorIndexOfAuditData) ? null : _cursor.getString(_cursorIndexOfAuditData),
            DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)),
            _cursor.getInt(_cursorIndexOfResult),
            _cursor.getInt(_cursorIndexOfCode),
            _cursor.getString(_cursorIndexOfMainAppVersion),
            _cursor.getString(_cursorIndexOfModuleVersion),
            _cursor.getString(_cursorIndexOfSo),
            _cursor.getString(_cursorIndexOfSoVersion),
            _cursor.getString(_cursorIndexOfManufacturer),
            _cursor.getString(_cursorIndexOfModel),
            _cursor.getString(_cursorIndexOfApiSoVersion),
            _cursor.getString(_cursorIndexOfDoorOpeningMethod));
        // The constructor takes no id, so the primary key is set afterwards.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: the database builder needs no type converter instances for this DAO, because
   * DateConverter is called through its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
