/*
 * Stores card records in the SQLite table cards and reads them back. Each card's nested render
 * data, with its optional barcode and QR code, and its HCE data are flattened into prefixed
 * columns on write and rebuilt into nested objects on read. Writes go through one insertion
 * adapter and one shared DELETE statement, both created in the constructor against the same
 * database, and each write runs in its own transaction. Reads run plain queries and map each
 * cursor row back into a CardEntity graph. Dates, statuses and output types pass through a
 * CardConverter, while barcode and QR code types pass through private string switches.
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

import es.seldatro.android.tui.room.converters.CardConverter;
import es.seldatro.android.tui.room.objects.BarcodeEntity;
import es.seldatro.android.tui.room.objects.CardEntity;
import es.seldatro.android.tui.room.objects.CardHceEntity;
import es.seldatro.android.tui.room.objects.CardRenderEntity;
import es.seldatro.android.tui.room.objects.QrcodeEntity;
import es.seldatro.android.tui.utils.Enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every read method and clear acquire their statement or query at the start and release it in a
 * finally block, so an exception thrown while mapping does not leave a pooled statement or an open
 * cursor behind.
 */
@SuppressWarnings("unchecked")
public final class CardsTuiDao_Impl implements CardsTuiDao {
  /**
   * Database that every statement is compiled against and every transaction is opened on; the
   * constructor passes it to both statement holders so they compile against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Binds one CardEntity into the 30-placeholder INSERT below; insert reuses it, so one compiled
   * statement serves every entity in a list.
   */
  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  /**
   * Single converter instance used both when binding (date to timestamp, enum to string) and when
   * reading (timestamp to date, string to enum), so both directions use the same mapping object.
   */
  private final CardConverter __cardConverter = new CardConverter();

  /**
   * Holds the compiled DELETE used by clear; it has to be acquired before each use and released
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Creates both statement holders up front; their SQL text is only requested through createQuery
   * when a statement is first acquired.
   */
  public CardsTuiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirty placeholders in column order: 1–10 are the card's own columns, 11–19 the render
        // fields, 20–22 the barcode, 23–28 the QR code and 29–30 the HCE data, matching the bind
        // indexes below. nullif(?, 0) turns a bound id of 0 into NULL, so a card with id 0 is
        // written with a NULL _id rather than 0. OR ABORT makes a conflicting row fail the
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `cards` (`_id`,`idBackend`,`expiration`,`renewal`,`status`,`facility`,`roleDescription`,`dataVersion`,`codeType`,`jsonVersion`,`render__id`,`render_fullname`,`render_pan`,`render_line1`,`render_line2`,`render_line3`,`render_photo`,`render_front`,`render_back`,`render_barcodes__id`,`render_barcodes_type`,`render_barcodes_value`,`render_qrcodes__id`,`render_qrcodes_type`,`render_qrcodes_value`,`render_qrcodes_positionx`,`render_qrcodes_positiony`,`render_qrcodes_size`,`cardHce__id`,`cardHce_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardEntity value) {
        // Id, backend id and JSON version (slot 10) are bound directly with no null check, unlike
        // every other column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdBackend());
        // Dates are stored as the converter's Long; when it returns null the column gets SQL NULL
        // rather than a number.
        final Long _tmp;
        _tmp = __cardConverter.dateToTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __cardConverter.dateToTimestamp(value.getRenewal());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // Status and code type are stored as the converter's strings; a null result is written as
        // NULL, and the read methods hand that back through the matching to-enum converter method.
        final String _tmp_2;
        _tmp_2 = __cardConverter.fromCardStatusEnum(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Plain nullable strings and numbers follow one pattern: null binds NULL, any other value
        // is bound as it is.
        if (value.getFacility() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFacility());
        }
        if (value.getRoleDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoleDescription());
        }
        if (value.getDataVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDataVersion());
        }
        final String _tmp_3;
        _tmp_3 = __cardConverter.fromCodeOutputType(value.getCodeType());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        stmt.bindLong(10, value.getJsonVersion());
        // Render is embedded: its fields, and those of its barcode and QR code, fill slots 11–28
        // of the same cards row rather than another table.
        final CardRenderEntity _tmpRender = value.getRender();
        if (_tmpRender != null) {
          if (_tmpRender.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpRender.getId());
          }
          if (_tmpRender.getFullname() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRender.getFullname());
          }
          if (_tmpRender.getPan() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRender.getPan());
          }
          if (_tmpRender.getLine1() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpRender.getLine1());
          }
          if (_tmpRender.getLine2() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpRender.getLine2());
          }
          if (_tmpRender.getLine3() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpRender.getLine3());
          }
          if (_tmpRender.getPhoto() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRender.getPhoto());
          }
          if (_tmpRender.getFront() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRender.getFront());
          }
          if (_tmpRender.getBack() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRender.getBack());
          }
          // Barcode type goes through __enumToBarCodeString, which throws IllegalArgumentException
          // for a constant it does not list and so fails the insert.
          final BarcodeEntity _tmpBarcode = _tmpRender.getBarcode();
          if (_tmpBarcode != null) {
            if (_tmpBarcode.getId() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindLong(20, _tmpBarcode.getId());
            }
            final String _tmp_4;
            _tmp_4 = __enumToBarCodeString(_tmpBarcode.getType());
            if (_tmp_4 == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmp_4);
            }
            if (_tmpBarcode.getValue() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpBarcode.getValue());
            }
          } else {
            // Every placeholder is bound on every call even when the object is absent, because the
            // statement is reused for each entity in a list and an unbound slot would keep the
            // previous entity's value. Example: a card with a barcode followed by one without
            // would otherwise store the first barcode twice.
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // QR code occupies slots 23–28; its size is a Float bound with bindDouble and read back
          // with getFloat, which yields the same float value.
          final QrcodeEntity _tmpQrcode = _tmpRender.getQrcode();
          if (_tmpQrcode != null) {
            if (_tmpQrcode.getId() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindLong(23, _tmpQrcode.getId());
            }
            final String _tmp_5;
            _tmp_5 = __enumToQrCodeString(_tmpQrcode.getType());
            if (_tmp_5 == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmp_5);
            }
            if (_tmpQrcode.getValue() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpQrcode.getValue());
            }
            if (_tmpQrcode.getPositionx() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpQrcode.getPositionx());
            }
            if (_tmpQrcode.getPositiony() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpQrcode.getPositiony());
            }
            if (_tmpQrcode.getSize() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindDouble(28, _tmpQrcode.getSize());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          // No render means all eighteen render, barcode and QR code slots (11–28) become NULL. On
          // read an all-NULL group turns back into a null render, so a render whose every field is
          // null also comes back as null rather than as an empty object.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // HCE data fills the last two slots, 29 and 30.
        final CardHceEntity _tmpCardHce = value.getCardHce();
        if (_tmpCardHce != null) {
          // The HCE id is bound as a plain long whenever the HCE object exists, so slot 29 is NULL
          // only when the whole HCE object is missing.
          stmt.bindLong(29, _tmpCardHce.getId());
          if (_tmpCardHce.getValue() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCardHce.getValue());
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // Shared DELETE with no WHERE clause: clear removes every row of cards.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cards";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row fails, for example on an OR ABORT
   * conflict, the exception escapes before setTransactionSuccessful and endTransaction rolls back
   * every row of the batch, so the list is stored all or nothing.
   */
  @Override
  public void insert(final List<CardEntity> cardEntities) {
    // Room's guard against running this blocking call from a coroutine context that belongs to a
    // suspending transaction; it throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT once per entity, in list order.
      __insertionAdapterOfCardEntity.insert(cardEntities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run; because it sits in
      // finally, it also closes the transaction when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the DELETE removed, which is 0 on an empty table.
   */
  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back in finally after the
    // transaction ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns the number of rows in cards.
   */
  @Override
  public int count() {
    // '_id' in single quotes is a string literal, not the column, and it is never NULL, so COUNT
    // counts it once per row and the result equals the row count.
    final String _sql = "SELECT COUNT('_id') FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil for the cursor as it is, without copying it, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY yields one row, so the fallback of 0 applies only if the cursor
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns both resources even when reading
      // the result throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one card, or null when the table is empty; there is no ORDER BY, so SQLite decides
   * which row comes back.
   */
  @Override
  public CardEntity findFirst() {
    final String _sql = "SELECT * FROM cards LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the table lacks any of these columns, so a renamed column fails here rather than
      // being read from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIdBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "idBackend");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfRenewal = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "facility");
      final int _cursorIndexOfRoleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "roleDescription");
      final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVersion");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfJsonVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonVersion");
      final int _cursorIndexOfRenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "render__id");
      final int _cursorIndexOfRenderFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "render_fullname");
      final int _cursorIndexOfRenderPan = CursorUtil.getColumnIndexOrThrow(_cursor, "render_pan");
      final int _cursorIndexOfRenderLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "render_line1");
      final int _cursorIndexOfRenderLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "render_line2");
      final int _cursorIndexOfRenderLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "render_line3");
      final int _cursorIndexOfRenderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "render_photo");
      final int _cursorIndexOfRenderFront = CursorUtil.getColumnIndexOrThrow(_cursor, "render_front");
      final int _cursorIndexOfRenderBack = CursorUtil.getColumnIndexOrThrow(_cursor, "render_back");
      final int _cursorIndexOfRenderBarcodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "render_barcodes__id");
      final int _cursorIndexOfRenderBarcodesType = CursorUtil.getColumnIndexOrThrow(_cursor, "render_barcodes_type");
      final int _cursorIndexOfRenderBarcodesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "render_barcodes_value");
      final int _cursorIndexOfRenderQrcodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes__id");
      final int _cursorIndexOfRenderQrcodesType = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_type");
      final int _cursorIndexOfRenderQrcodesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_value");
      final int _cursorIndexOfRenderQrcodesPositionx = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_positionx");
      final int _cursorIndexOfRenderQrcodesPositiony = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_positiony");
      final int _cursorIndexOfRenderQrcodesSize = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_size");
      final int _cursorIndexOfCardHceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHce__id");
      final int _cursorIndexOfCardHceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHce_value");
      final CardEntity _result;
      if(_cursor.moveToFirst()) {
        final CardRenderEntity _tmpRender;
        // A render object is built only when at least one of its eighteen columns, the barcode and
        // QR code ones included, is non-NULL. Example: a row where only render_barcodes_value
        // holds a value still yields a render with null fullname, pan and lines, whose barcode
        // carries that value.
        if (! (_cursor.isNull(_cursorIndexOfRenderId) && _cursor.isNull(_cursorIndexOfRenderFullname) && _cursor.isNull(_cursorIndexOfRenderPan) && _cursor.isNull(_cursorIndexOfRenderLine1) && _cursor.isNull(_cursorIndexOfRenderLine2) && _cursor.isNull(_cursorIndexOfRenderLine3) && _cursor.isNull(_cursorIndexOfRenderPhoto) && _cursor.isNull(_cursorIndexOfRenderFront) && _cursor.isNull(_cursorIndexOfRenderBack) && _cursor.isNull(_cursorIndexOfRenderBarcodesId) && _cursor.isNull(_cursorIndexOfRenderBarcodesType) && _cursor.isNull(_cursorIndexOfRenderBarcodesValue) && _cursor.isNull(_cursorIndexOfRenderQrcodesId) && _cursor.isNull(_cursorIndexOfRenderQrcodesType) && _cursor.isNull(_cursorIndexOfRenderQrcodesValue) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositionx) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositiony) && _cursor.isNull(_cursorIndexOfRenderQrcodesSize))) {
          final BarcodeEntity _tmpBarcode;
          // The barcode is likewise built only if one of its three columns is non-NULL, and the QR
          // code below only if one of its six is.
          if (! (_cursor.isNull(_cursorIndexOfRenderBarcodesId) && _cursor.isNull(_cursorIndexOfRenderBarcodesType) && _cursor.isNull(_cursorIndexOfRenderBarcodesValue))) {
            _tmpBarcode = new BarcodeEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfRenderBarcodesId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfRenderBarcodesId);
            }
            _tmpBarcode.setId(_tmpId);
            final Enums.BarCodeType _tmpType;
            // The type is read with getString and no null check because __barCodeStringToEnum maps
            // null to null; a stored name it does not list throws IllegalArgumentException and
            // aborts the whole read.
            _tmpType = __barCodeStringToEnum(_cursor.getString(_cursorIndexOfRenderBarcodesType));
            _tmpBarcode.setType(_tmpType);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfRenderBarcodesValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfRenderBarcodesValue);
            }
            _tmpBarcode.setValue(_tmpValue);
          } else {
            _tmpBarcode = null;
          }
          final QrcodeEntity _tmpQrcode;
          if (! (_cursor.isNull(_cursorIndexOfRenderQrcodesId) && _cursor.isNull(_cursorIndexOfRenderQrcodesType) && _cursor.isNull(_cursorIndexOfRenderQrcodesValue) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositionx) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositiony) && _cursor.isNull(_cursorIndexOfRenderQrcodesSize))) {
            _tmpQrcode = new QrcodeEntity();
            final Integer _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getInt(_cursorIndexOfRenderQrcodesId);
            }
            _tmpQrcode.setId(_tmpId_1);
            final QrcodeEntity.QrCodeType _tmpType_1;
            // QR type names go through __qrCodeStringToEnum, with the same null and unknown-name
            // handling as the barcode type.
            _tmpType_1 = __qrCodeStringToEnum(_cursor.getString(_cursorIndexOfRenderQrcodesType));
            _tmpQrcode.setType(_tmpType_1);
            final String _tmpValue_1;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesValue)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _cursor.getString(_cursorIndexOfRenderQrcodesValue);
            }
            _tmpQrcode.setValue(_tmpValue_1);
            final String _tmpPositionx;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesPositionx)) {
              _tmpPositionx = null;
            } else {
              _tmpPositionx = _cursor.getString(_cursorIndexOfRenderQrcodesPositionx);
            }
            _tmpQrcode.setPositionx(_tmpPositionx);
            final String _tmpPositiony;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesPositiony)) {
              _tmpPositiony = null;
            } else {
              _tmpPositiony = _cursor.getString(_cursorIndexOfRenderQrcodesPositiony);
            }
            _tmpQrcode.setPositiony(_tmpPositiony);
            // Size stays a boxed Float so a NULL column remains null instead of becoming 0.
            final Float _tmpSize;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getFloat(_cursorIndexOfRenderQrcodesSize);
            }
            _tmpQrcode.setSize(_tmpSize);
          } else {
            _tmpQrcode = null;
          }
          // The render is filled only after its barcode and QR code are built, so the setBarcode
          // and setQrcode calls at the end receive finished objects or null.
          _tmpRender = new CardRenderEntity();
          final Integer _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfRenderId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getInt(_cursorIndexOfRenderId);
          }
          _tmpRender.setId(_tmpId_2);
          final String _tmpFullname;
          if (_cursor.isNull(_cursorIndexOfRenderFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _cursor.getString(_cursorIndexOfRenderFullname);
          }
          _tmpRender.setFullname(_tmpFullname);
          final String _tmpPan;
          if (_cursor.isNull(_cursorIndexOfRenderPan)) {
            _tmpPan = null;
          } else {
            _tmpPan = _cursor.getString(_cursorIndexOfRenderPan);
          }
          _tmpRender.setPan(_tmpPan);
          final String _tmpLine1;
          if (_cursor.isNull(_cursorIndexOfRenderLine1)) {
            _tmpLine1 = null;
          } else {
            _tmpLine1 = _cursor.getString(_cursorIndexOfRenderLine1);
          }
          _tmpRender.setLine1(_tmpLine1);
          final String _tmpLine2;
          if (_cursor.isNull(_cursorIndexOfRenderLine2)) {
            _tmpLine2 = null;
          } else {
            _tmpLine2 = _cursor.getString(_cursorIndexOfRenderLine2);
          }
          _tmpRender.setLine2(_tmpLine2);
          final String _tmpLine3;
          if (_cursor.isNull(_cursorIndexOfRenderLine3)) {
            _tmpLine3 = null;
          } else {
            _tmpLine3 = _cursor.getString(_cursorIndexOfRenderLine3);
          }
          _tmpRender.setLine3(_tmpLine3);
          final String _tmpPhoto;
          if (_cursor.isNull(_cursorIndexOfRenderPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfRenderPhoto);
          }
          _tmpRender.setPhoto(_tmpPhoto);
          final String _tmpFront;
          if (_cursor.isNull(_cursorIndexOfRenderFront)) {
            _tmpFront = null;
          } else {
            _tmpFront = _cursor.getString(_cursorIndexOfRenderFront);
          }
          _tmpRender.setFront(_tmpFront);
          final String _tmpBack;
          if (_cursor.isNull(_cursorIndexOfRenderBack)) {
            _tmpBack = null;
          } else {
            _tmpBack = _cursor.getString(_cursorIndexOfRenderBack);
          }
          _tmpRender.setBack(_tmpBack);
          _tmpRender.setBarcode(_tmpBarcode);
          _tmpRender.setQrcode(_tmpQrcode);
        } else {
          _tmpRender = null;
        }
        final CardHceEntity _tmpCardHce;
        // HCE is restored when either of its two columns is non-NULL.
        if (! (_cursor.isNull(_cursorIndexOfCardHceId) && _cursor.isNull(_cursorIndexOfCardHceValue))) {
          _tmpCardHce = new CardHceEntity();
          final long _tmpId_3;
          // The id is read with getLong and no null check, matching the insert, which binds it as
          // a number whenever HCE exists.
          _tmpId_3 = _cursor.getLong(_cursorIndexOfCardHceId);
          _tmpCardHce.setId(_tmpId_3);
          final String _tmpValue_2;
          if (_cursor.isNull(_cursorIndexOfCardHceValue)) {
            _tmpValue_2 = null;
          } else {
            _tmpValue_2 = _cursor.getString(_cursorIndexOfCardHceValue);
          }
          _tmpCardHce.setValue(_tmpValue_2);
        } else {
          _tmpCardHce = null;
        }
        // The card itself is built for every row that exists; id, backend id and JSON version are
        // read as primitives, the same way they were bound.
        _result = new CardEntity();
        final long _tmpId_4;
        _tmpId_4 = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId_4);
        final long _tmpIdBackend;
        _tmpIdBackend = _cursor.getLong(_cursorIndexOfIdBackend);
        _result.setIdBackend(_tmpIdBackend);
        // Nullable timestamps are read as boxed Long, so a NULL column reaches the converter as
        // null instead of 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpiration);
        }
        final Date _tmpExpiration;
        _tmpExpiration = __cardConverter.fromTimestamp(_tmp);
        _result.setExpiration(_tmpExpiration);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRenewal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRenewal);
        }
        final Date _tmpRenewal;
        _tmpRenewal = __cardConverter.fromTimestamp(_tmp_1);
        _result.setRenewal(_tmpRenewal);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        final Enums.CardStatusEnum _tmpStatus;
        // Status and code type strings go back through the same converter instance that wrote
        // them.
        _tmpStatus = __cardConverter.toCardStatusEnum(_tmp_2);
        _result.setStatus(_tmpStatus);
        final String _tmpFacility;
        if (_cursor.isNull(_cursorIndexOfFacility)) {
          _tmpFacility = null;
        } else {
          _tmpFacility = _cursor.getString(_cursorIndexOfFacility);
        }
        _result.setFacility(_tmpFacility);
        final String _tmpRoleDescription;
        if (_cursor.isNull(_cursorIndexOfRoleDescription)) {
          _tmpRoleDescription = null;
        } else {
          _tmpRoleDescription = _cursor.getString(_cursorIndexOfRoleDescription);
        }
        _result.setRoleDescription(_tmpRoleDescription);
        final Integer _tmpDataVersion;
        if (_cursor.isNull(_cursorIndexOfDataVersion)) {
          _tmpDataVersion = null;
        } else {
          _tmpDataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
        }
        _result.setDataVersion(_tmpDataVersion);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCodeType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCodeType);
        }
        final Enums.CodeOutputType _tmpCodeType;
        _tmpCodeType = __cardConverter.toCodeOutputType(_tmp_3);
        _result.setCodeType(_tmpCodeType);
        final int _tmpJsonVersion;
        _tmpJsonVersion = _cursor.getInt(_cursorIndexOfJsonVersion);
        _result.setJsonVersion(_tmpJsonVersion);
        _result.setRender(_tmpRender);
        _result.setCardHce(_tmpCardHce);
      } else {
        // An empty table gives null rather than an empty card.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every card in the order SQLite yields the rows; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<CardEntity> getAll() {
    final String _sql = "SELECT * FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIdBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "idBackend");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfRenewal = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "facility");
      final int _cursorIndexOfRoleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "roleDescription");
      final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVersion");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfJsonVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonVersion");
      final int _cursorIndexOfRenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "render__id");
      final int _cursorIndexOfRenderFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "render_fullname");
      final int _cursorIndexOfRenderPan = CursorUtil.getColumnIndexOrThrow(_cursor, "render_pan");
      final int _cursorIndexOfRenderLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "render_line1");
      final int _cursorIndexOfRenderLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "render_line2");
      final int _cursorIndexOfRenderLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "render_line3");
      final int _cursorIndexOfRenderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "render_photo");
      final int _cursorIndexOfRenderFront = CursorUtil.getColumnIndexOrThrow(_cursor, "render_front");
      final int _cursorIndexOfRenderBack = CursorUtil.getColumnIndexOrThrow(_cursor, "render_back");
      final int _cursorIndexOfRenderBarcodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "render_barcodes__id");
      final int _cursorIndexOfRenderBarcodesType = CursorUtil.getColumnIndexOrThrow(_cursor, "render_barcodes_type");
      final int _cursorIndexOfRenderBarcodesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "render_barcodes_value");
      final int _cursorIndexOfRenderQrcodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes__id");
      final int _cursorIndexOfRenderQrcodesType = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_type");
      final int _cursorIndexOfRenderQrcodesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_value");
      final int _cursorIndexOfRenderQrcodesPositionx = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_positionx");
      final int _cursorIndexOfRenderQrcodesPositiony = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_positiony");
      final int _cursorIndexOfRenderQrcodesSize = CursorUtil.getColumnIndexOrThrow(_cursor, "render_qrcodes_size");
      final int _cursorIndexOfCardHceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHce__id");
      final int _cursorIndexOfCardHceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHce_value");
      // The list is sized from the cursor's row count up front.
      final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // ends after the last.
      while(_cursor.moveToNext()) {
        final CardEntity _item;
        final CardRenderEntity _tmpRender;
        // Each row is mapped by the same rules as findFirst: render, barcode, QR code and HCE
        // become null when all of their columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfRenderId) && _cursor.isNull(_cursorIndexOfRenderFullname) && _cursor.isNull(_cursorIndexOfRenderPan) && _cursor.isNull(_cursorIndexOfRenderLine1) && _cursor.isNull(_cursorIndexOfRenderLine2) && _cursor.isNull(_cursorIndexOfRenderLine3) && _cursor.isNull(_cursorIndexOfRenderPhoto) && _cursor.isNull(_cursorIndexOfRenderFront) && _cursor.isNull(_cursorIndexOfRenderBack) && _cursor.isNull(_cursorIndexOfRenderBarcodesId) && _cursor.isNull(_cursorIndexOfRenderBarcodesType) && _cursor.isNull(_cursorIndexOfRenderBarcodesValue) && _cursor.isNull(_cursorIndexOfRenderQrcodesId) && _cursor.isNull(_cursorIndexOfRenderQrcodesType) && _cursor.isNull(_cursorIndexOfRenderQrcodesValue) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositionx) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositiony) && _cursor.isNull(_cursorIndexOfRenderQrcodesSize))) {
          final BarcodeEntity _tmpBarcode;
          if (! (_cursor.isNull(_cursorIndexOfRenderBarcodesId) && _cursor.isNull(_cursorIndexOfRenderBarcodesType) && _cursor.isNull(_cursorIndexOfRenderBarcodesValue))) {
            _tmpBarcode = new BarcodeEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfRenderBarcodesId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfRenderBarcodesId);
            }
            _tmpBarcode.setId(_tmpId);
            final Enums.BarCodeType _tmpType;
            _tmpType = __barCodeStringToEnum(_cursor.getString(_cursorIndexOfRenderBarcodesType));
            _tmpBarcode.setType(_tmpType);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfRenderBarcodesValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfRenderBarcodesValue);
            }
            _tmpBarcode.setValue(_tmpValue);
          } else {
            _tmpBarcode = null;
          }
          final QrcodeEntity _tmpQrcode;
          if (! (_cursor.isNull(_cursorIndexOfRenderQrcodesId) && _cursor.isNull(_cursorIndexOfRenderQrcodesType) && _cursor.isNull(_cursorIndexOfRenderQrcodesValue) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositionx) && _cursor.isNull(_cursorIndexOfRenderQrcodesPositiony) && _cursor.isNull(_cursorIndexOfRenderQrcodesSize))) {
            _tmpQrcode = new QrcodeEntity();
            final Integer _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getInt(_cursorIndexOfRenderQrcodesId);
            }
            _tmpQrcode.setId(_tmpId_1);
            final QrcodeEntity.QrCodeType _tmpType_1;
            _tmpType_1 = __qrCodeStringToEnum(_cursor.getString(_cursorIndexOfRenderQrcodesType));
            _tmpQrcode.setType(_tmpType_1);
            final String _tmpValue_1;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesValue)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _cursor.getString(_cursorIndexOfRenderQrcodesValue);
            }
            _tmpQrcode.setValue(_tmpValue_1);
            final String _tmpPositionx;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesPositionx)) {
              _tmpPositionx = null;
            } else {
              _tmpPositionx = _cursor.getString(_cursorIndexOfRenderQrcodesPositionx);
            }
            _tmpQrcode.setPositionx(_tmpPositionx);
            final String _tmpPositiony;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesPositiony)) {
              _tmpPositiony = null;
            } else {
              _tmpPositiony = _cursor.getString(_cursorIndexOfRenderQrcodesPositiony);
            }
            _tmpQrcode.setPositiony(_tmpPositiony);
            final Float _tmpSize;
            if (_cursor.isNull(_cursorIndexOfRenderQrcodesSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getFloat(_cursorIndexOfRenderQrcodesSize);
            }
            _tmpQrcode.setSize(_tmpSize);
          } else {
            _tmpQrcode = null;
          }
          _tmpRender = new CardRenderEntity();
          final Integer _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfRenderId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getInt(_cursorIndexOfRenderId);
          }
          _tmpRender.setId(_tmpId_2);
          final String _tmpFullname;
          if (_cursor.isNull(_cursorIndexOfRenderFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _cursor.getString(_cursorIndexOfRenderFullname);
          }
          _tmpRender.setFullname(_tmpFullname);
          final String _tmpPan;
          if (_cursor.isNull(_cursorIndexOfRenderPan)) {
            _tmpPan = null;
          } else {
            _tmpPan = _cursor.getString(_cursorIndexOfRenderPan);
          }
          _tmpRender.setPan(_tmpPan);
          final String _tmpLine1;
          if (_cursor.isNull(_cursorIndexOfRenderLine1)) {
            _tmpLine1 = null;
          } else {
            _tmpLine1 = _cursor.getString(_cursorIndexOfRenderLine1);
          }
          _tmpRender.setLine1(_tmpLine1);
          final String _tmpLine2;
          if (_cursor.isNull(_cursorIndexOfRenderLine2)) {
            _tmpLine2 = null;
          } else {
            _tmpLine2 = _cursor.getString(_cursorIndexOfRenderLine2);
          }
          _tmpRender.setLine2(_tmpLine2);
          final String _tmpLine3;
          if (_cursor.isNull(_cursorIndexOfRenderLine3)) {
            _tmpLine3 = null;
          } else {
            _tmpLine3 = _cursor.getString(_cursorIndexOfRenderLine3);
          }
          _tmpRender.setLine3(_tmpLine3);
          final String _tmpPhoto;
          if (_cursor.isNull(_cursorIndexOfRenderPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfRenderPhoto);
          }
          _tmpRender.setPhoto(_tmpPhoto);
          final String _tmpFront;
          if (_cursor.isNull(_cursorIndexOfRenderFront)) {
            _tmpFront = null;
          } else {
            _tmpFront = _cursor.getString(_cursorIndexOfRenderFront);
          }
          _tmpRender.setFront(_tmpFront);
          final String _tmpBack;
          if (_cursor.isNull(_cursorIndexOfRenderBack)) {
            _tmpBack = null;
          } else {
            _tmpBack = _cursor.getString(_cursorIndexOfRenderBack);
          }
          _tmpRender.setBack(_tmpBack);
          _tmpRender.setBarcode(_tmpBarcode);
          _tmpRender.setQrcode(_tmpQrcode);
        } else {
          _tmpRender = null;
        }
        final CardHceEntity _tmpCardHce;
        if (! (_cursor.isNull(_cursorIndexOfCardHceId) && _cursor.isNull(_cursorIndexOfCardHceValue))) {
          _tmpCardHce = new CardHceEntity();
          final long _tmpId_3;
          _tmpId_3 = _cursor.getLong(_cursorIndexOfCardHceId);
          _tmpCardHce.setId(_tmpId_3);
          final String _tmpValue_2;
          if (_cursor.isNull(_cursorIndexOfCardHceValue)) {
            _tmpValue_2 = null;
          } else {
            _tmpValue_2 = _cursor.getString(_cursorIndexOfCardHceValue);
          }
          _tmpCardHce.setValue(_tmpValue_2);
        } else {
          _tmpCardHce = null;
        }
        _item = new CardEntity();
        final long _tmpId_4;
        _tmpId_4 = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId_4);
        final long _tmpIdBackend;
        _tmpIdBackend = _cursor.getLong(_cursorIndexOfIdBackend);
        _item.setIdBackend(_tmpIdBackend);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpiration);
        }
        final Date _tmpExpiration;
        _tmpExpiration = __cardConverter.fromTimestamp(_tmp);
        _item.setExpiration(_tmpExpiration);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRenewal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRenewal);
        }
        final Date _tmpRenewal;
        _tmpRenewal = __cardConverter.fromTimestamp(_tmp_1);
        _item.setRenewal(_tmpRenewal);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        }
        final Enums.CardStatusEnum _tmpStatus;
        _tmpStatus = __cardConverter.toCardStatusEnum(_tmp_2);
        _item.setStatus(_tmpStatus);
        final String _tmpFacility;
        if (_cursor.isNull(_cursorIndexOfFacility)) {
          _tmpFacility = null;
        } else {
          _tmpFacility = _cursor.getString(_cursorIndexOfFacility);
        }
        _item.setFacility(_tmpFacility);
        final String _tmpRoleDescription;
        if (_cursor.isNull(_cursorIndexOfRoleDescription)) {
          _tmpRoleDescription = null;
        } else {
          _tmpRoleDescription = _cursor.getString(_cursorIndexOfRoleDescription);
        }
        _item.setRoleDescription(_tmpRoleDescription);
        final Integer _tmpDataVersion;
        if (_cursor.isNull(_cursorIndexOfDataVersion)) {
          _tmpDataVersion = null;
        } else {
          _tmpDataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
        }
        _item.setDataVersion(_tmpDataVersion);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCodeType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCodeType);
        }
        final Enums.CodeOutputType _tmpCodeType;
        _tmpCodeType = __cardConverter.toCodeOutputType(_tmp_3);
        _item.setCodeType(_tmpCodeType);
        final int _tmpJsonVersion;
        _tmpJsonVersion = _cursor.getInt(_cursorIndexOfJsonVersion);
        _item.setJsonVersion(_tmpJsonVersion);
        _item.setRender(_tmpRender);
        _item.setCardHce(_tmpCardHce);
        // Each row adds a freshly built CardEntity, so no nested objects are shared between list
        // entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes a barcode type as its constant name, the same spelling __barCodeStringToEnum reads
   * back; a null type is stored as NULL. A BarCodeType constant with no case here reaches default,
   * so inserting a card with that type throws.
   */
  private String __enumToBarCodeString(final Enums.BarCodeType _value) {
    if (_value == null) {
      return null;
    } else {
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
  }

  /**
   * Inverse of __enumToBarCodeString. The match is exact and case-sensitive, so a stored "upc_a"
   * throws rather than mapping to UPC_A.
   */
  private Enums.BarCodeType __barCodeStringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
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
  }

  /**
   * Same scheme for QR code types: the constant name goes out, null passes through, and an
   * unlisted constant throws.
   */
  private String __enumToQrCodeString(final QrcodeEntity.QrCodeType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case MODEL1: return "MODEL1";
        case MODEL2: return "MODEL2";
        case MICRO: return "MICRO";
        case IQR: return "IQR";
        case SQRC: return "SQRC";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Accepts exactly the five names __enumToQrCodeString writes; the cases are listed in a
   * different order but map one to one.
   */
  private QrcodeEntity.QrCodeType __qrCodeStringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "MODEL1": return QrcodeEntity.QrCodeType.MODEL1;
        case "MODEL2": return QrcodeEntity.QrCodeType.MODEL2;
        case "IQR": return QrcodeEntity.QrCodeType.IQR;
        case "SQRC": return QrcodeEntity.QrCodeType.SQRC;
        case "MICRO": return QrcodeEntity.QrCodeType.MICRO;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reports that the database builder has to supply no converters, since this class creates its
   * own CardConverter instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
