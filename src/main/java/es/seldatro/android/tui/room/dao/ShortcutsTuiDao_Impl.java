/*
 * Maps ShortcutEntity objects to rows of the shorcuts table and back through a Room database.
 * Writes use adapters built once in the constructor, and each write runs inside an explicit
 * transaction that commits only if setTransactionSuccessful is reached. Reads build a
 * RoomSQLiteQuery, walk a Cursor and rebuild each entity, then close the cursor and release the
 * query in a finally block. Each row holds its barcode and QR code as flattened columns with
 * barcodes_ and qrcodes_ prefixes. Params and ble pass through ShortcutConverter as strings, and
 * the two code-type enums are stored by constant name through the private converter pairs at the
 * end.
 */
package es.seldatro.android.tui.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.tui.room.converters.ShortcutConverter;
import es.seldatro.android.tui.room.objects.BarcodeEntity;
import es.seldatro.android.tui.room.objects.QrcodeEntity;
import es.seldatro.android.tui.room.objects.ShortcutEntity;
import es.seldatro.android.tui.utils.Enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ShortcutsTuiDao with blocking calls that run on the caller's thread. None of them may
 * be called from inside a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class ShortcutsTuiDao_Impl implements ShortcutsTuiDao {
  /**
   * The database that every adapter and query is bound to. It also supplies the begin, success and
   * end calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 15-column INSERT. It is compiled once and reused for each entity of a list passed to
   * insert.
   */
  private final EntityInsertionAdapter<ShortcutEntity> __insertionAdapterOfShortcutEntity;

  /**
   * Deletes by primary key only; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ShortcutEntity> __deletionAdapterOfShortcutEntity;

  /**
   * Shared statement that empties the table. It must be acquired before use and released
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ShortcutsTuiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShortcutEntity = new EntityInsertionAdapter<ShortcutEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row whose _id already exists fails with a constraint error instead of
        // replacing it. The fifteen placeholders match the bind indexes below in order: 1-6 are
        // shortcut fields, 7-9 the barcode and 10-15 the QR code.
        return "INSERT OR ABORT INTO `shorcuts` (`_id`,`title`,`icon`,`type`,`params`,`ble`,`barcodes__id`,`barcodes_type`,`barcodes_value`,`qrcodes__id`,`qrcodes_type`,`qrcodes_value`,`qrcodes_positionx`,`qrcodes_positiony`,`qrcodes_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortcutEntity value) {
        // The id is bound unconditionally; unlike every other column it has no null branch.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // Params is stored as the string ShortcutConverter produces, and a null result becomes SQL
        // NULL. The read methods feed the column back through ShortcutConverter.fromString.
        final String _tmp = ShortcutConverter.toString(value.getParams());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = ShortcutConverter.toString(value.getBle());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // A null barcode writes NULL to all three barcode columns. A barcode whose id, type and
        // value are all null writes the same three NULLs, so it reads back as a null barcode
        // rather than an empty object.
        final BarcodeEntity _tmpBarcode = value.getBarcode();
        if (_tmpBarcode != null) {
          if (_tmpBarcode.getId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpBarcode.getId());
          }
          if (_tmpBarcode.getType() == null) {
            stmt.bindNull(8);
          } else {
            // Stored as the constant's name, so EAN_13 becomes "EAN_13". Reading maps it back
            // through __BarCodeType_stringToEnum.
            stmt.bindString(8, __BarCodeType_enumToString(_tmpBarcode.getType()));
          }
          if (_tmpBarcode.getValue() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBarcode.getValue());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Follows the barcode pattern with six columns. The QR code reads back as null only when
        // all six columns are NULL.
        final QrcodeEntity _tmpQrcode = value.getQrcode();
        if (_tmpQrcode != null) {
          if (_tmpQrcode.getId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpQrcode.getId());
          }
          if (_tmpQrcode.getType() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, __QrCodeType_enumToString(_tmpQrcode.getType()));
          }
          if (_tmpQrcode.getValue() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpQrcode.getValue());
          }
          if (_tmpQrcode.getPositionx() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpQrcode.getPositionx());
          }
          if (_tmpQrcode.getPositiony() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpQrcode.getPositiony());
          }
          if (_tmpQrcode.getSize() == null) {
            stmt.bindNull(15);
          } else {
            // The Float size is widened to double for storage and narrowed back with getFloat on
            // read. A value like 1.5f round-trips unchanged.
            stmt.bindDouble(15, _tmpQrcode.getSize());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfShortcutEntity = new EntityDeletionOrUpdateAdapter<ShortcutEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on _id only. Deleting an entity with no matching row changes nothing and raises
        // no error.
        return "DELETE FROM `shorcuts` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortcutEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM shorcuts";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ShortcutEntity> shortcuts) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in list order with the one compiled statement. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // written, so the list is stored all or nothing.
      __insertionAdapterOfShortcutEntity.insert(shortcuts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShortcutEntity shortcut) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; its count of removed rows is discarded.
      __deletionAdapterOfShortcutEntity.handle(shortcut);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, inside finally. This
    // returns the statement for reuse even when the delete throws.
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
  public int count() {
    // COUNT of a constant string literal is never NULL, so this counts every row of the table.
    final String _sql = "SELECT COUNT('_id') FROM shorcuts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row, but the fallback keeps the result at 0 if the cursor
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShortcutEntity findById(int idShortcut) {
    // _id is the key that delete also matches on. Only the first returned row is read in any case.
    final String _sql = "SELECT * FROM shorcuts WHERE _id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idShortcut);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if its column is absent from the result. A table missing any of
      // these fifteen columns therefore fails here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "ble");
      final int _cursorIndexOfIdbarcodeEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes__id");
      final int _cursorIndexOfTypebarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes_type");
      final int _cursorIndexOfValuebarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes_value");
      final int _cursorIndexOfIdqrcodeEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes__id");
      final int _cursorIndexOfTypeqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_type");
      final int _cursorIndexOfValueqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_value");
      final int _cursorIndexOfPositionqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_positionx");
      final int _cursorIndexOfPositionyqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_positiony");
      final int _cursorIndexOfSizeqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_size");
      final ShortcutEntity _result;
      if(_cursor.moveToFirst()) {
        final BarcodeEntity _tmpBarcode;
        // The barcode is created when any one of its three columns is non-NULL. A row with only
        // barcodes_value set yields a BarcodeEntity with null id and type, while three NULLs yield
        // a null barcode.
        if (! (_cursor.isNull(_cursorIndexOfIdbarcodeEntity) && _cursor.isNull(_cursorIndexOfTypebarcode) && _cursor.isNull(_cursorIndexOfValuebarcode))) {
          _tmpBarcode = new BarcodeEntity();
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfIdbarcodeEntity)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfIdbarcodeEntity);
          }
          _tmpBarcode.setId(_tmpId);
          final Enums.BarCodeType _tmpType;
          // There is no isNull check here. A NULL type column gives a null string, which the
          // converter turns into null. A name not in the enum list throws IllegalArgumentException
          // and aborts the whole read.
          _tmpType = __BarCodeType_stringToEnum(_cursor.getString(_cursorIndexOfTypebarcode));
          _tmpBarcode.setType(_tmpType);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValuebarcode)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValuebarcode);
          }
          _tmpBarcode.setValue(_tmpValue);
        } else {
          _tmpBarcode = null;
        }
        final QrcodeEntity _tmpQrcode;
        // All six QR columns must be NULL for the QR code to stay null. A single stored size, for
        // example, is enough to create the object with every other field null.
        if (! (_cursor.isNull(_cursorIndexOfIdqrcodeEntity) && _cursor.isNull(_cursorIndexOfTypeqrcode) && _cursor.isNull(_cursorIndexOfValueqrcode) && _cursor.isNull(_cursorIndexOfPositionqrcode) && _cursor.isNull(_cursorIndexOfPositionyqrcode) && _cursor.isNull(_cursorIndexOfSizeqrcode))) {
          _tmpQrcode = new QrcodeEntity();
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfIdqrcodeEntity)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfIdqrcodeEntity);
          }
          _tmpQrcode.setId(_tmpId_1);
          final QrcodeEntity.QrCodeType _tmpType_1;
          _tmpType_1 = __QrCodeType_stringToEnum(_cursor.getString(_cursorIndexOfTypeqrcode));
          _tmpQrcode.setType(_tmpType_1);
          final String _tmpValue_1;
          if (_cursor.isNull(_cursorIndexOfValueqrcode)) {
            _tmpValue_1 = null;
          } else {
            _tmpValue_1 = _cursor.getString(_cursorIndexOfValueqrcode);
          }
          _tmpQrcode.setValue(_tmpValue_1);
          final String _tmpPositionx;
          if (_cursor.isNull(_cursorIndexOfPositionqrcode)) {
            _tmpPositionx = null;
          } else {
            _tmpPositionx = _cursor.getString(_cursorIndexOfPositionqrcode);
          }
          _tmpQrcode.setPositionx(_tmpPositionx);
          final String _tmpPositiony;
          if (_cursor.isNull(_cursorIndexOfPositionyqrcode)) {
            _tmpPositiony = null;
          } else {
            _tmpPositiony = _cursor.getString(_cursorIndexOfPositionyqrcode);
          }
          _tmpQrcode.setPositiony(_tmpPositiony);
          final Float _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSizeqrcode)) {
            _tmpSize = null;
          } else {
            // Read as float although it was bound as double, matching the Float field.
            _tmpSize = _cursor.getFloat(_cursorIndexOfSizeqrcode);
          }
          _tmpQrcode.setSize(_tmpSize);
        } else {
          _tmpQrcode = null;
        }
        // The shortcut is built after its nested objects, which are attached at the end with
        // setBarcode and setQrcode.
        _result = new ShortcutEntity();
        final int _tmpId_2;
        _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId_2);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpType_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_2 = null;
        } else {
          _tmpType_2 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType_2);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParams);
        }
        // Both a stored string and a NULL column pass through fromString. What a null string turns
        // into is decided by ShortcutConverter.
        _result.setParams(ShortcutConverter.fromString(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBle);
        }
        _result.setBle(ShortcutConverter.fromString(_tmp_1));
        _result.setBarcode(_tmpBarcode);
        _result.setQrcode(_tmpQrcode);
      } else {
        // When no row has this id the result is null, so callers must check it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShortcutEntity> getAll() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "SELECT * FROM shorcuts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfBle = CursorUtil.getColumnIndexOrThrow(_cursor, "ble");
      final int _cursorIndexOfIdbarcodeEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes__id");
      final int _cursorIndexOfTypebarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes_type");
      final int _cursorIndexOfValuebarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes_value");
      final int _cursorIndexOfIdqrcodeEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes__id");
      final int _cursorIndexOfTypeqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_type");
      final int _cursorIndexOfValueqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_value");
      final int _cursorIndexOfPositionqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_positionx");
      final int _cursorIndexOfPositionyqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_positiony");
      final int _cursorIndexOfSizeqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes_size");
      // Sized to the row count up front. An empty table returns an empty list, never null.
      final List<ShortcutEntity> _result = new ArrayList<ShortcutEntity>(_cursor.getCount());
      // Each row repeats the mapping of findById, including the all-NULL rule for the barcode and
      // QR code.
      while(_cursor.moveToNext()) {
        final ShortcutEntity _item;
        final BarcodeEntity _tmpBarcode;
        if (! (_cursor.isNull(_cursorIndexOfIdbarcodeEntity) && _cursor.isNull(_cursorIndexOfTypebarcode) && _cursor.isNull(_cursorIndexOfValuebarcode))) {
          _tmpBarcode = new BarcodeEntity();
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfIdbarcodeEntity)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfIdbarcodeEntity);
          }
          _tmpBarcode.setId(_tmpId);
          final Enums.BarCodeType _tmpType;
          _tmpType = __BarCodeType_stringToEnum(_cursor.getString(_cursorIndexOfTypebarcode));
          _tmpBarcode.setType(_tmpType);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValuebarcode)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValuebarcode);
          }
          _tmpBarcode.setValue(_tmpValue);
        } else {
          _tmpBarcode = null;
        }
        final QrcodeEntity _tmpQrcode;
        if (! (_cursor.isNull(_cursorIndexOfIdqrcodeEntity) && _cursor.isNull(_cursorIndexOfTypeqrcode) && _cursor.isNull(_cursorIndexOfValueqrcode) && _cursor.isNull(_cursorIndexOfPositionqrcode) && _cursor.isNull(_cursorIndexOfPositionyqrcode) && _cursor.isNull(_cursorIndexOfSizeqrcode))) {
          _tmpQrcode = new QrcodeEntity();
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfIdqrcodeEntity)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfIdqrcodeEntity);
          }
          _tmpQrcode.setId(_tmpId_1);
          final QrcodeEntity.QrCodeType _tmpType_1;
          _tmpType_1 = __QrCodeType_stringToEnum(_cursor.getString(_cursorIndexOfTypeqrcode));
          _tmpQrcode.setType(_tmpType_1);
          final String _tmpValue_1;
          if (_cursor.isNull(_cursorIndexOfValueqrcode)) {
            _tmpValue_1 = null;
          } else {
            _tmpValue_1 = _cursor.getString(_cursorIndexOfValueqrcode);
          }
          _tmpQrcode.setValue(_tmpValue_1);
          final String _tmpPositionx;
          if (_cursor.isNull(_cursorIndexOfPositionqrcode)) {
            _tmpPositionx = null;
          } else {
            _tmpPositionx = _cursor.getString(_cursorIndexOfPositionqrcode);
          }
          _tmpQrcode.setPositionx(_tmpPositionx);
          final String _tmpPositiony;
          if (_cursor.isNull(_cursorIndexOfPositionyqrcode)) {
            _tmpPositiony = null;
          } else {
            _tmpPositiony = _cursor.getString(_cursorIndexOfPositionyqrcode);
          }
          _tmpQrcode.setPositiony(_tmpPositiony);
          final Float _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSizeqrcode)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getFloat(_cursorIndexOfSizeqrcode);
          }
          _tmpQrcode.setSize(_tmpSize);
        } else {
          _tmpQrcode = null;
        }
        _item = new ShortcutEntity();
        final int _tmpId_2;
        _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId_2);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpType_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_2 = null;
        } else {
          _tmpType_2 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType_2);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParams);
        }
        _item.setParams(ShortcutConverter.fromString(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBle);
        }
        _item.setBle(ShortcutConverter.fromString(_tmp_1));
        _item.setBarcode(_tmpBarcode);
        _item.setQrcode(_tmpQrcode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when mapping throws, for example on an unknown enum name.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes each barcode type as its exact constant name, and null maps to null so the caller binds
   * SQL NULL. A constant present in Enums.BarCodeType but not listed here throws on insert.
   */
  private String __BarCodeType_enumToString(Enums.BarCodeType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case UPC_A: return "UPC_A";
      case UPC_E: return "UPC_E";
      case EAN_13: return "EAN_13";
      case EAN_8: return "EAN_8";
      case JAN_13: return "JAN_13";
      case ISBN: return "ISBN";
      case ISSN: return "ISSN";
      case CODE_39: return "CODE_39";
      case CODE_128: return "CODE_128";
      case ITF: return "ITF";
      case CODE_93: return "CODE_93";
      case CODABAR: return "CODABAR";
      case GS1_DATABAR: return "GS1_DATABAR";
      case MSI_PLESSEY: return "MSI_PLESSEY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of the method above. Stored strings must match the names exactly, case included,
   * so "ean_13" throws rather than mapping to EAN_13.
   */
  private Enums.BarCodeType __BarCodeType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "UPC_A": return Enums.BarCodeType.UPC_A;
      case "UPC_E": return Enums.BarCodeType.UPC_E;
      case "EAN_13": return Enums.BarCodeType.EAN_13;
      case "EAN_8": return Enums.BarCodeType.EAN_8;
      case "JAN_13": return Enums.BarCodeType.JAN_13;
      case "ISBN": return Enums.BarCodeType.ISBN;
      case "ISSN": return Enums.BarCodeType.ISSN;
      case "CODE_39": return Enums.BarCodeType.CODE_39;
      case "CODE_128": return Enums.BarCodeType.CODE_128;
      case "ITF": return Enums.BarCodeType.ITF;
      case "CODE_93": return Enums.BarCodeType.CODE_93;
      case "CODABAR": return Enums.BarCodeType.CODABAR;
      case "GS1_DATABAR": return Enums.BarCodeType.GS1_DATABAR;
      case "MSI_PLESSEY": return Enums.BarCodeType.MSI_PLESSEY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Applies the same name-based scheme to the five QR code types. Null passes through, and any
   * unlisted constant throws.
   */
  private String __QrCodeType_enumToString(QrcodeEntity.QrCodeType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case MODEL1: return "MODEL1";
      case MODEL2: return "MODEL2";
      case MICRO: return "MICRO";
      case IQR: return "IQR";
      case SQRC: return "SQRC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Accepts the same five names the method above writes, listed in a different order, which does
   * not matter to a string switch. Any other stored text throws during reading.
   */
  private QrcodeEntity.QrCodeType __QrCodeType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "MODEL1": return QrcodeEntity.QrCodeType.MODEL1;
      case "MODEL2": return QrcodeEntity.QrCodeType.MODEL2;
      case "IQR": return QrcodeEntity.QrCodeType.IQR;
      case "SQRC": return QrcodeEntity.QrCodeType.SQRC;
      case "MICRO": return QrcodeEntity.QrCodeType.MICRO;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list. ShortcutConverter is only called through static methods here, so this
   * class needs no converter instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
