/*
 * Stores Street rows in the basedata_street table through Room. The constructor builds three
 * statement adapters once from the shared RoomDatabase, and each turns a Street into bound
 * arguments for INSERT, DELETE or UPDATE. Every write method runs its adapter inside one
 * transaction that commits only if no exception escapes. findByDistrict reads rows back by
 * districtId into new Street objects, one column at a time, in the order the adapters bind them:
 * id, districtId, name, shortName, lng, lat, index.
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

import com.gardavia.common.model.bean.basedata.Street;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreetDao_Impl extends StreetDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so its compiled statement is reused across calls instead of
  // being compiled for each row.
  private final EntityInsertionAdapter<Street> __insertionAdapterOfStreet;

  // Deletes match on id only, so the other fields of the Street passed in play no part.
  private final EntityDeletionOrUpdateAdapter<Street> __deletionAdapterOfStreet;

  // Rewrites every column of the row whose id equals the Street's id.
  private final EntityDeletionOrUpdateAdapter<Street> __updateAdapterOfStreet;

  public StreetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreet = new EntityInsertionAdapter<Street>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces the old row instead of being rejected.
        return "INSERT OR REPLACE INTO `basedata_street` (`id`,`districtId`,`name`,`shortName`,`lng`,`lat`,`index`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Street value) {
        // Nullable String getters bind NULL explicitly, and parameters 1 to 7 follow the column
        // list of the query above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrictId());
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
        // lng, lat and index are primitives, so they are bound without a null check; index goes in
        // as a long.
        stmt.bindDouble(5, value.getLng());
        stmt.bindDouble(6, value.getLat());
        stmt.bindLong(7, value.getIndex());
      }
    };
    this.__deletionAdapterOfStreet = new EntityDeletionOrUpdateAdapter<Street>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `basedata_street` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Street value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStreet = new EntityDeletionOrUpdateAdapter<Street>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw, which rolls back the transaction that update
        // opens. A Street whose id matches no row changes nothing. A null id binds NULL in the
        // WHERE clause, and id = NULL is never true in SQL, so that also changes nothing.
        return "UPDATE OR ABORT `basedata_street` SET `id` = ?,`districtId` = ?,`name` = ?,`shortName` = ?,`lng` = ?,`lat` = ?,`index` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Street value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrictId());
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
        // Parameter 8 is the WHERE id. The SET id is bound from the same getId() value, so the row
        // keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final Street element) {
    // Every write method follows one pattern: refuse to run inside a coroutine-based Room
    // transaction, begin a transaction, do the work, mark it successful, then end it in finally.
    // If the adapter throws, endTransaction runs without the success mark and the changes roll
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row; under OR REPLACE this is the new row's
      // rowid, even when an old row was replaced.
      long _result = __insertionAdapterOfStreet.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Street> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so one failure leaves none of it inserted;
      // an empty list commits nothing.
      __insertionAdapterOfStreet.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Street element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is dropped, so deleting a Street that is not in the
      // table still succeeds without notice.
      __deletionAdapterOfStreet.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<Street> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE runs per element, all inside this single transaction.
      __deletionAdapterOfStreet.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final Street... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like deleteList but takes a varargs array; called with no arguments, it deletes
      // nothing.
      __deletionAdapterOfStreet.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Street element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded, so a missing row is not reported.
      __updateAdapterOfStreet.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Street> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element's UPDATE runs in one transaction, so an abort on any element also rolls back
      // the elements before it.
      __updateAdapterOfStreet.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Street> findByDistrict(final String districtId) {
    // Opens no transaction, since this is a single SELECT; ORDER BY id returns the streets in the
    // same order on each call.
    final String _sql = "SELECT * FROM basedata_street WHERE districtId = ? ORDER BY id ASC";
    // Takes a pooled statement sized for one argument, which the finally block below returns to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null districtId binds NULL, and districtId = NULL matches no row, so the result is then an
    // empty list.
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws
      // IllegalArgumentException instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // Sized from the cursor's row count; no matching rows gives an empty list, not null.
      final List<Street> _result = new ArrayList<Street>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Street _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDistrictId;
        if (_cursor.isNull(_cursorIndexOfDistrictId)) {
          _tmpDistrictId = null;
        } else {
          _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item = new Street(_tmpId,_tmpDistrictId,_tmpName,_tmpShortName,_tmpLng,_tmpLat,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when reading throws, so neither the cursor nor the pooled
      // statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to String, double or int, and none of these needs a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
