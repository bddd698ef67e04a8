/*
 * Room's implementation of LlaveDAO for the llave table. The constructor prepares an INSERT OR
 * REPLACE adapter and a shared DELETE statement. Writes each run in their own transaction. leer
 * binds the user id, reads at most one row and maps it into LlaveDBDTO, turning NULL columns into
 * null values. endDate is stored as epoch milliseconds through DateConverter.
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
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Data access for the `llave` table.
 */
@SuppressWarnings("unchecked")
public final class LlaveDAO_Impl implements LlaveDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LlaveDBDTO> __insertionAdapterOfLlaveDBDTO;

  private final SharedSQLiteStatement __preparedStmtOfBorrarTodo;

  public LlaveDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLlaveDBDTO = new EntityInsertionAdapter<LlaveDBDTO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same id before inserting, so storing a key with an
        // id that already exists replaces the old key instead of raising a conflict.
        return "INSERT OR REPLACE INTO `llave` (`id`,`userId`,`binaryData`,`saltoExtUserId`,`dataType`,`installationID`,`endDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LlaveDBDTO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getBinaryData());
        // saltoExtUserId, dataType and installationID are the nullable text columns. bindNullable
        // binds NULL for them instead of a string.
        bindNullable(stmt, 4, value.getSaltoExtUserId());
        bindNullable(stmt, 5, value.getDataType());
        bindNullable(stmt, 6, value.getInstallationID());
        final Long _tmp = DateConverter.dateToTimestamp(value.getEndDate());
        // A null endDate converts to a null timestamp and is stored as NULL.
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfBorrarTodo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM llave";
      }
    };
  }

  /**
   * Binds NULL for a null value and the string otherwise, at the given 1-based index.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertar(final LlaveDBDTO llave) {
    __db.assertNotSuspendingTransaction();
    // A failed insert skips setTransactionSuccessful, so endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLlaveDBDTO.insert(llave);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void borrarTodo() {
    __db.assertNotSuspendingTransaction();
    // The shared statement goes back in finally, after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBorrarTodo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBorrarTodo.release(_stmt);
    }
  }

  @Override
  public LlaveDBDTO leer(final String userId) {
    final String _sql = "SELECT * FROM llave WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A single bound argument fills the userId placeholder.
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBinaryData = CursorUtil.getColumnIndexOrThrow(_cursor, "binaryData");
      final int _cursorIndexOfSaltoExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "saltoExtUserId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfInstallationID = CursorUtil.getColumnIndexOrThrow(_cursor, "installationID");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final LlaveDBDTO _result;
      // No matching row means moveToFirst is false and the method returns null.
      if (_cursor.moveToFirst()) {
        // endDate is checked for NULL before conversion, so a missing date comes back as a null
        // Date rather than as a number.
        final Date _tmpEndDate = DateConverter.fromTimestamp(
            _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate));
        _result = new LlaveDBDTO(_cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfBinaryData),
            _cursor.isNull(_cursorIndexOfSaltoExtUserId) ? null : _cursor.getString(_cursorIndexOfSaltoExtUserId),
            _cursor.isNull(_cursorIndexOfDataType) ? null : _cursor.getString(_cursorIndexOfDataType),
            _cursor.isNull(_cursorIndexOfInstallationID) ? null : _cursor.getString(_cursorIndexOfInstallationID),
            _tmpEndDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: this DAO needs no converter instances from the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
