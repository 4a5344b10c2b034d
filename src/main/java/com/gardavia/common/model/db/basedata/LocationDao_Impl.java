/*
 * Binds LocationDao to the RoomDatabase passed in and holds it in __db; getRequiredConverters
 * reports an empty list, since no type converter is needed.
 */
package com.gardavia.common.model.db.basedata;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl extends LocationDao {
  private final RoomDatabase __db;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
