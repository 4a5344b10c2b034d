/*
 * Stores Config records in basedata_config, keyed by the pair of cmId and name. The constructor
 * builds an insert adapter that replaces conflicting rows, plus delete and update adapters whose
 * WHERE clauses match on both key columns. Every write method wraps one adapter call in its own
 * transaction on the shared RoomDatabase. findConfigByType reads all rows for one cmId, sorted by
 * their index column, and builds each Config through its four-argument constructor.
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

import com.gardavia.common.model.bean.basedata.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl extends ConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __deletionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __updateAdapterOfConfig;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a key instead of failing. `index` needs
        // backquotes because it is an SQL keyword.
        return "INSERT OR REPLACE INTO `basedata_config` (`cmId`,`name`,`content`,`index`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        // cmId and index are ints widened to long for binding, so they need no null check.
        stmt.bindLong(1, value.getCmId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getIndex());
      }
    };
    this.__deletionAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match. A Config with a null name binds NULL, which equals nothing
        // in SQL, so it deletes no row.
        return "DELETE FROM `basedata_config` WHERE `cmId` = ? AND `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        stmt.bindLong(1, value.getCmId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are written and also matched with the same values, so update cannot
        // rename a row or change its cmId. OR ABORT turns a constraint violation into an
        // exception.
        return "UPDATE OR ABORT `basedata_config` SET `cmId` = ?,`name` = ?,`content` = ?,`index` = ? WHERE `cmId` = ? AND `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        stmt.bindLong(1, value.getCmId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getIndex());
        // Parameters 5 and 6 feed the WHERE clause and repeat the values of parameters 1 and 2.
        stmt.bindLong(5, value.getCmId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
      }
    };
  }

  @Override
  public long insert(final Config element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id. If the adapter throws, the transaction ends without
      // setTransactionSuccessful and is rolled back.
      long _result = __insertionAdapterOfConfig.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Config> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on one element discards the rows
      // written before it.
      __insertionAdapterOfConfig.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Config element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so a Config with no matching row passes
      // silently.
      __deletionAdapterOfConfig.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<Config> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConfig.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSome(final Config... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConfig.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Config element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConfig.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Config> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched by its own cmId and name pair, all inside this single transaction.
      __updateAdapterOfConfig.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Config> findConfigByType(final int cmId) {
    // The backquotes around index are needed here too. For example, cmId 3 returns that type's
    // rows with index 0, 1, 2 in that order.
    final String _sql = "SELECT * FROM basedata_config WHERE cmId = ? ORDER by `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cmId is a primitive, so there is no null case. A cmId with no rows gives an empty list.
    _statement.bindLong(_argIndex, cmId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop. A missing column throws before any row is
      // read.
      final int _cursorIndexOfCmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Config _item;
        final int _tmpCmId;
        _tmpCmId = _cursor.getInt(_cursorIndexOfCmId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // Arguments go in the order cmId, name, content, index. Because two are Strings and two
        // are ints, reordering the constructor parameters would still compile but would swap
        // fields.
        _item = new Config(_tmpCmId,_tmpName,_tmpContent,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field is an int or a String.
    return Collections.emptyList();
  }
}
