/*
 * Reads and writes Province rows in basedata_province, identified by the id column, through the
 * RoomDatabase given to the constructor. Three adapters built in the constructor bind an object's
 * fields to the insert-or-replace, delete and update statements. Each write method runs one
 * adapter call inside a transaction that is ended in finally, so a list is written wholly or not
 * at all. findAll reads every row ordered by index and builds each Province through its
 * four-argument constructor, then closes the cursor and releases the pooled statement.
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

import com.gardavia.common.model.bean.basedata.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProvinceDao_Impl extends ProvinceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Province> __insertionAdapterOfProvince;

  private final EntityDeletionOrUpdateAdapter<Province> __deletionAdapterOfProvince;

  private final EntityDeletionOrUpdateAdapter<Province> __updateAdapterOfProvince;

  public ProvinceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvince = new EntityInsertionAdapter<Province>(__db) {
      @Override
      public String createQuery() {
        // Slots are 1 id, 2 name, 3 shortName and 4 index; because of OR REPLACE, a row that
        // clashes with an existing one on a unique constraint replaces the old row.
        return "INSERT OR REPLACE INTO `basedata_province` (`id`,`name`,`shortName`,`index`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Province value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        // index is a primitive, so it is always bound as an integer and never as NULL.
        stmt.bindLong(4, value.getIndex());
      }
    };
    this.__deletionAdapterOfProvince = new EntityDeletionOrUpdateAdapter<Province>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is deleted; a null id binds NULL, which `= NULL` never
        // matches, so nothing is removed.
        return "DELETE FROM `basedata_province` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Province value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProvince = new EntityDeletionOrUpdateAdapter<Province>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation. Because SET and WHERE both take
        // the object's own id, Province "p1" rewrites the name, shortName and index of the row
        // with id "p1" and cannot move it to another id.
        return "UPDATE OR ABORT `basedata_province` SET `id` = ?,`name` = ?,`shortName` = ?,`index` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Province value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        stmt.bindLong(4, value.getIndex());
        // Slot 5 repeats the id for the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final Province element) {
    // Begin, run the adapter, mark success, and end in finally; an exception skips
    // setTransactionSuccessful, so endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, including when it replaced an older one.
      long _result = __insertionAdapterOfProvince.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Province> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvince.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Province element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProvince.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<Province> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are deleted inside one transaction, so a failure undoes the deletions already
      // made for earlier elements.
      __deletionAdapterOfProvince.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final Province... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProvince.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Province element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProvince.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Province> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation on any element aborts and rolls back the whole list.
      __updateAdapterOfProvince.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Province> findAll() {
    final String _sql = "select * from basedata_province order by `index`";
    // There are no placeholders, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, so a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<Province> _result = new ArrayList<Province>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Province _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // Province is built through its constructor with the columns in the order id, name,
        // shortName, index, so this argument order must match the constructor's parameters.
        _item = new Province(_tmpId,_tmpName,_tmpShortName,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run even if reading a row throws; an empty table yields an empty list.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for Province, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
