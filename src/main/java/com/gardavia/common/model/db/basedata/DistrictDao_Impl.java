/*
 * Persists District objects in basedata_district and reads them back per parent city. Three
 * adapters, built once in the constructor, turn a District into positional statement parameters:
 * an insert that replaces conflicting rows, and a delete and an update that match on id. Each
 * public write method opens one transaction on the shared RoomDatabase around a single adapter
 * call. findByCity binds one argument, walks the cursor and fills a new District for each row
 * through its setters.
 */
package com.gardavia.common.model.db.basedata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardavia.common.model.bean.basedata.District;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl extends DistrictDao {
  // Every adapter and query in this class runs on this database, which owns the transactions and
  // cursors.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  private final EntityDeletionOrUpdateAdapter<District> __deletionAdapterOfDistrict;

  private final EntityDeletionOrUpdateAdapter<District> __updateAdapterOfDistrict;

  public DistrictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means re-inserting a District with an existing id overwrites the
        // stored row instead of raising a conflict. `index` is backquoted as an SQL keyword.
        return "INSERT OR REPLACE INTO `basedata_district` (`id`,`cityId`,`name`,`shortName`,`lng`,`lat`,`index`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        // String fields may be null and are bound as NULL. Positions 1 to 7 must line up with the
        // column list in the statement.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        // lng, lat and index are primitives and cannot be null.
        stmt.bindDouble(5, value.getLng());
        stmt.bindDouble(6, value.getLat());
        stmt.bindLong(7, value.getIndex());
      }
    };
    this.__deletionAdapterOfDistrict = new EntityDeletionOrUpdateAdapter<District>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `basedata_district` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        // With a null id, the comparison id = NULL is never true, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDistrict = new EntityDeletionOrUpdateAdapter<District>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE with the same value, so an update keeps the key fixed.
        // OR ABORT makes a constraint violation throw and undo only this statement.
        return "UPDATE OR ABORT `basedata_district` SET `id` = ?,`cityId` = ?,`name` = ?,`shortName` = ?,`lng` = ?,`lat` = ?,`index` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        stmt.bindDouble(5, value.getLng());
        stmt.bindDouble(6, value.getLat());
        stmt.bindLong(7, value.getIndex());
        // Parameter 8 repeats the id for the WHERE clause. A District whose id is not stored
        // updates nothing, and the zero count is ignored.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final District element) {
    // Throws when called inside a suspending Room transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the SQLite row id. Should the adapter throw, the transaction is never marked
      // successful, so the finally block rolls it back.
      long _result = __insertionAdapterOfDistrict.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<District> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If the third of five elements fails, the
      // first two are rolled back as well.
      __insertionAdapterOfDistrict.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final District element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id. The affected-row count from handle is not returned.
      __deletionAdapterOfDistrict.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<District> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDistrict.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final District... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as deleteList but takes varargs, with all deletions committed together or not at all.
      __deletionAdapterOfDistrict.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final District element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDistrict.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<District> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element by its id in one transaction. One failure undoes all of them.
      __updateAdapterOfDistrict.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<District> findByCity(final String cityId) {
    final String _sql = "SELECT * FROM basedata_district WHERE cityId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cityId binds NULL, and cityId = NULL matches nothing, so the method then returns an
    // empty list rather than null.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before iterating. A column absent from the
      // table throws before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // Capacity is set from the row count, so no resizing happens during the loop.
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        _item = new District();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final double _tmpLng;
        // Numeric columns are read without an isNull check, unlike the string columns above.
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed and the pooled statement released, after
      // which the statement must not be reused.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // District holds only strings and numbers, so no type converters are required.
    return Collections.emptyList();
  }
}
