/*
 * Maps MetroStation objects to rows of the basedata_metro_station table and back, through the
 * RoomDatabase passed to the constructor. The constructor builds three statement adapters
 * (insert-or-replace, delete and update), and each one binds an object's getters to numbered SQL
 * parameters. Each write method wraps one adapter call in a transaction, so a list is written
 * wholly or not at all. The two finders run a fixed SELECT and read each cursor row into a new
 * MetroStation through its setters. Rows are identified by cityId, lineName and stationName
 * together.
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

import com.gardavia.common.model.bean.basedata.MetroStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MetroStationDao_Impl extends MetroStationDao {
  // Database that every adapter and query runs against; the write methods begin and end
  // transactions on it directly.
  private final RoomDatabase __db;

  // Writes all seven columns; because of OR REPLACE, a row that clashes with an existing one on a
  // unique constraint replaces it instead of failing.
  private final EntityInsertionAdapter<MetroStation> __insertionAdapterOfMetroStation;

  private final EntityDeletionOrUpdateAdapter<MetroStation> __deletionAdapterOfMetroStation;

  private final EntityDeletionOrUpdateAdapter<MetroStation> __updateAdapterOfMetroStation;

  public MetroStationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetroStation = new EntityInsertionAdapter<MetroStation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the slot numbers used in bind: 1 cityId, 2 lineName, 3
        // stationName, 4 stationLng, 5 stationLat, 6 index, 7 type.
        return "INSERT OR REPLACE INTO `basedata_metro_station` (`cityId`,`lineName`,`stationName`,`stationLng`,`stationLat`,`index`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetroStation value) {
        // Each nullable getter is checked so that a null field is stored as SQL NULL; for example,
        // a station with no longitude binds NULL at slot 4 while the other slots get values.
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityId());
        }
        if (value.getLineName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineName());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationName());
        }
        if (value.getStationLng() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getStationLng());
        }
        if (value.getStationLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getStationLat());
        }
        // index and type come from primitive getters, so they are always bound as integers and
        // never as NULL.
        stmt.bindLong(6, value.getIndex());
        stmt.bindLong(7, value.getType());
      }
    };
    this.__deletionAdapterOfMetroStation = new EntityDeletionOrUpdateAdapter<MetroStation>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the three name columns only, so the coordinates, index and type on
        // the passed object don't affect which row is removed.
        return "DELETE FROM `basedata_metro_station` WHERE `cityId` = ? AND `lineName` = ? AND `stationName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetroStation value) {
        // A null key field binds NULL, and because `= NULL` is never true in SQL, such an object
        // deletes nothing.
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityId());
        }
        if (value.getLineName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineName());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationName());
        }
      }
    };
    this.__updateAdapterOfMetroStation = new EntityDeletionOrUpdateAdapter<MetroStation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The WHERE clause finds the row
        // by the object's own three key values, so an update can only rewrite the non-key columns
        // of an existing row, and an object with no matching row changes nothing.
        return "UPDATE OR ABORT `basedata_metro_station` SET `cityId` = ?,`lineName` = ?,`stationName` = ?,`stationLng` = ?,`stationLat` = ?,`index` = ?,`type` = ? WHERE `cityId` = ? AND `lineName` = ? AND `stationName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetroStation value) {
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityId());
        }
        if (value.getLineName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineName());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationName());
        }
        if (value.getStationLng() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getStationLng());
        }
        if (value.getStationLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getStationLat());
        }
        stmt.bindLong(6, value.getIndex());
        stmt.bindLong(7, value.getType());
        // Slots 8 to 10 repeat the key fields from slots 1 to 3 for the WHERE clause; for example,
        // a station ("A", "L1", "S") sets cityId to "A" and also selects the row where cityId =
        // "A", lineName = "L1" and stationName = "S".
        if (value.getCityId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityId());
        }
        if (value.getLineName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLineName());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStationName());
        }
      }
    };
  }

  @Override
  public long insert(final MetroStation element) {
    // Every write method follows the same sequence: check the caller isn't inside a suspending
    // transaction, begin, run the adapter, mark success, and end in finally. If the adapter
    // throws, success is never marked and endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; when OR REPLACE removed an old row, this is
      // the id of the new row written in its place.
      long _result = __insertionAdapterOfMetroStation.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MetroStation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure part way leaves none of the list
      // inserted.
      __insertionAdapterOfMetroStation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MetroStation element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMetroStation.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<MetroStation> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own key; an element that matches no row simply removes
      // nothing and raises no error.
      __deletionAdapterOfMetroStation.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final MetroStation... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as deleteList, but takes a varargs array.
      __deletionAdapterOfMetroStation.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MetroStation element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMetroStation.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<MetroStation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One failing element, such as an OR ABORT constraint violation, rolls back the updates
      // already made for the earlier elements.
      __updateAdapterOfMetroStation.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MetroStation> findLineByCity(final String cityId) {
    // Only type '1' rows are read, and grouping by cityId and lineName collapses them to one row
    // per line. For columns outside the GROUP BY, SQLite takes the values from one row of each
    // group. Results are ordered by the index column.
    final String _sql = "select * from basedata_metro_station where cityId = ? and type = '1' group by cityId,lineName order by `index`";
    // acquire takes a statement from a shared pool, sized here for one argument; the finally block
    // hands it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cityId binds NULL, and `cityId = NULL` matches no row, so the result is an empty
    // list.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, so a missing column throws here
      // rather than while rows are read.
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
      final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
      final int _cursorIndexOfStationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "stationLng");
      final int _cursorIndexOfStationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stationLat");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the cursor's row count; when no rows match, an empty list is returned, never
      // null.
      final List<MetroStation> _result = new ArrayList<MetroStation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MetroStation _item;
        _item = new MetroStation();
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpLineName;
        if (_cursor.isNull(_cursorIndexOfLineName)) {
          _tmpLineName = null;
        } else {
          _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
        }
        _item.setLineName(_tmpLineName);
        final String _tmpStationName;
        if (_cursor.isNull(_cursorIndexOfStationName)) {
          _tmpStationName = null;
        } else {
          _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        }
        _item.setStationName(_tmpStationName);
        final Double _tmpStationLng;
        // The isNull checks keep a NULL coordinate as a null Double instead of a number read from
        // an empty column.
        if (_cursor.isNull(_cursorIndexOfStationLng)) {
          _tmpStationLng = null;
        } else {
          _tmpStationLng = _cursor.getDouble(_cursorIndexOfStationLng);
        }
        _item.setStationLng(_tmpStationLng);
        final Double _tmpStationLat;
        if (_cursor.isNull(_cursorIndexOfStationLat)) {
          _tmpStationLat = null;
        } else {
          _tmpStationLat = _cursor.getDouble(_cursorIndexOfStationLat);
        }
        _item.setStationLat(_tmpStationLat);
        final int _tmpIndex;
        // index and type are read with getInt and no null check, matching the primitive fields
        // they are stored from.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MetroStation> findStationByLine(final String cityId, final String lineName) {
    // Returns the type '2' rows of one line in one city, ordered by index; unlike findLineByCity
    // there is no grouping, so every matching row comes back.
    final String _sql = "select * from basedata_metro_station where cityId = ? and lineName = ? and type = '2' order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    // The second placeholder gets lineName; a null in either argument matches nothing and gives an
    // empty list.
    _argIndex = 2;
    if (lineName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
      final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
      final int _cursorIndexOfStationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "stationLng");
      final int _cursorIndexOfStationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stationLat");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MetroStation> _result = new ArrayList<MetroStation>(_cursor.getCount());
      // Rows are mapped as in findLineByCity: object columns are read with a null check, the two
      // ints are read directly, and each value is stored through its setter.
      while(_cursor.moveToNext()) {
        final MetroStation _item;
        _item = new MetroStation();
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpLineName;
        if (_cursor.isNull(_cursorIndexOfLineName)) {
          _tmpLineName = null;
        } else {
          _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
        }
        _item.setLineName(_tmpLineName);
        final String _tmpStationName;
        if (_cursor.isNull(_cursorIndexOfStationName)) {
          _tmpStationName = null;
        } else {
          _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        }
        _item.setStationName(_tmpStationName);
        final Double _tmpStationLng;
        if (_cursor.isNull(_cursorIndexOfStationLng)) {
          _tmpStationLng = null;
        } else {
          _tmpStationLng = _cursor.getDouble(_cursorIndexOfStationLng);
        }
        _item.setStationLng(_tmpStationLng);
        final Double _tmpStationLat;
        if (_cursor.isNull(_cursorIndexOfStationLat)) {
          _tmpStationLat = null;
        } else {
          _tmpStationLat = _cursor.getDouble(_cursorIndexOfStationLat);
        }
        _item.setStationLat(_tmpStationLat);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for this entity, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
