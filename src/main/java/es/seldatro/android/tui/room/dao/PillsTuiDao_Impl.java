/*
 * Implements PillsTuiDao against a Room database. Each PillEntity field maps by position to a
 * column of the pills table, and the page list becomes text on the way in and a list again on the
 * way out. Both directions go through the same converter instance. Inserts and clears run inside a
 * transaction. Reads use a pooled query and a cursor, and both are released in finally blocks.
 */
package es.seldatro.android.tui.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.tui.room.converters.PillPageListConverter;
import es.seldatro.android.tui.room.objects.PillEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the `pills` table. The page list is one JSON text column written and read
 * through PillPageListConverter.
 */
@SuppressWarnings("unchecked")
public final class PillsTuiDao_Impl implements PillsTuiDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call. It prepares the INSERT from
   * createQuery and fills it through bind for each entity.
   */
  private final EntityInsertionAdapter<PillEntity> __insertionAdapterOfPillEntity;

  /**
   * A single instance serves bind and getAll, so the text written for pillPageList is read back by
   * the same fromString logic.
   */
  private final PillPageListConverter __pillPageListConverter = new PillPageListConverter();

  /**
   * The DELETE statement is shared across clear calls. Each use must pair acquire with release so
   * the statement goes back to the shared slot.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PillsTuiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPillEntity = new EntityInsertionAdapter<PillEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a repeated _id throws. Because insert wraps
        // the whole batch in one transaction, the rows already written in that call are rolled
        // back.
        return "INSERT OR ABORT INTO `pills` (`_id`,`context`,`title`,`icon`,`iconColor`,`pillPageList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PillEntity value) {
        if (value.getPillId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPillId());
        }
        if (value.getContext() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContext());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getIconColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconColor());
        }
        // The converter can return null, and that case is stored as a NULL column rather than as
        // text.
        final String _tmp = __pillPageListConverter.toString(value.getPillPageList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pills";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PillEntity> pills) {
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction. setTransactionSuccessful runs only if every row was
    // inserted; otherwise endTransaction in finally rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPillEntity.insert(pills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<PillEntity> getAll() {
    final String _sql = "SELECT * FROM pills";
    // The second argument is 0 because the SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. A missing column throws rather
      // than giving -1.
      final int _cursorIndexOfPillId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
      final int _cursorIndexOfPillPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pillPageList");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<PillEntity> _result = new ArrayList<PillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PillEntity _item = new PillEntity();
        // Each column is checked with isNull first, so a NULL column becomes a null field instead
        // of the 0 that getInt returns for NULL.
        _item.setPillId(_cursor.isNull(_cursorIndexOfPillId) ? null : _cursor.getInt(_cursorIndexOfPillId));
        _item.setContext(_cursor.isNull(_cursorIndexOfContext) ? null : _cursor.getString(_cursorIndexOfContext));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
        _item.setIconColor(_cursor.isNull(_cursorIndexOfIconColor) ? null : _cursor.getString(_cursorIndexOfIconColor));
        // A NULL page-list column is still passed to the converter as null, and whatever
        // fromString returns for null is stored.
        final String _tmp = _cursor.isNull(_cursorIndexOfPillPageList) ? null : _cursor.getString(_cursorIndexOfPillPageList);
        _item.setPillPageList(__pillPageListConverter.fromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if a setter or the converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database builder has to supply no converter. This DAO creates
   * its PillPageListConverter itself in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
