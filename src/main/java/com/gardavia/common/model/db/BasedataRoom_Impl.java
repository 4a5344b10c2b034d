/*
 * Room database implementation for six basedata_ tables. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates those tables against the version 1 schema,
 * forwarding lifecycle events to any registered callbacks. createInvalidationTracker watches the
 * same six tables for changes, and clearAllTables empties them in one transaction before
 * compacting the file. The seven DAO getters each build their implementation once, on first call,
 * passing this database to it and locking on this instance.
 */
package com.gardavia.common.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.gardavia.common.model.db.basedata.CityDao;
import com.gardavia.common.model.db.basedata.CityDao_Impl;
import com.gardavia.common.model.db.basedata.ConfigDao;
import com.gardavia.common.model.db.basedata.ConfigDao_Impl;
import com.gardavia.common.model.db.basedata.DistrictDao;
import com.gardavia.common.model.db.basedata.DistrictDao_Impl;
import com.gardavia.common.model.db.basedata.LocationDao;
import com.gardavia.common.model.db.basedata.LocationDao_Impl;
import com.gardavia.common.model.db.basedata.MetroStationDao;
import com.gardavia.common.model.db.basedata.MetroStationDao_Impl;
import com.gardavia.common.model.db.basedata.ProvinceDao;
import com.gardavia.common.model.db.basedata.ProvinceDao_Impl;
import com.gardavia.common.model.db.basedata.StreetDao;
import com.gardavia.common.model.db.basedata.StreetDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder loads this class when asked for BasedataRoom and uses it to implement that
 * class's abstract DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BasedataRoom_Impl extends BasedataRoom {
  // Each DAO field stays null until its getter first runs; volatile lets a thread that reads a
  // non-null value outside the lock also see the fully built object.
  private volatile CityDao _cityDao;

  private volatile DistrictDao _districtDao;

  private volatile StreetDao _streetDao;

  private volatile ProvinceDao _provinceDao;

  private volatile LocationDao _locationDao;

  private volatile MetroStationDao _metroStationDao;

  private volatile ConfigDao _configDao;

  // RoomDatabase calls this during init with the builder's configuration; the returned helper owns
  // the open callback built below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1. The two strings after the delegate are the identity
    // hash, which must match the one written into room_master_table, and a legacy hash that
    // RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `basedata_city` (`id` TEXT NOT NULL, `provinceId` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `basedata_district` (`id` TEXT NOT NULL, `cityId` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `basedata_street` (`id` TEXT NOT NULL, `districtId` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `basedata_province` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Metro stations have no single id column; the key is (cityId, lineName, stationName), so
        // a line can hold many stations. stationLng and stationLat are nullable, as is config
        // content; every other column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `basedata_metro_station` (`cityId` TEXT NOT NULL, `lineName` TEXT NOT NULL, `stationName` TEXT NOT NULL, `stationLng` REAL, `stationLat` REAL, `index` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`cityId`, `lineName`, `stationName`))");
        // Config rows are keyed by the pair (cmId, name), so one name may appear under different
        // cmId values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `basedata_config` (`cmId` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT, `index` INTEGER NOT NULL, PRIMARY KEY(`cmId`, `name`))");
        // room_master_table stores the schema identity hash that RoomOpenHelper reads back on open
        // to detect a file built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so recreating the tables overwrites
        // the stored hash instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30e827e754d367deab223116d9db06fd')");
      }

      // Used when Room resets the database instead of migrating it; room_master_table stays, and
      // the following create step rewrites its hash.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `basedata_city`");
        db.execSQL("DROP TABLE IF EXISTS `basedata_district`");
        db.execSQL("DROP TABLE IF EXISTS `basedata_street`");
        db.execSQL("DROP TABLE IF EXISTS `basedata_province`");
        db.execSQL("DROP TABLE IF EXISTS `basedata_metro_station`");
        db.execSQL("DROP TABLE IF EXISTS `basedata_config`");
        // mCallbacks may be null when no callback was added on the builder, so the loop runs only
        // on a non-null local copy.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback hears of the reset after all six tables are gone and before they are
            // recreated.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once after the tables of a new file are created, so callbacks can, for example, seed
      // rows.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is recorded and change tracking is set up before user callbacks run, so a
        // callback that queries through the DAOs finds both in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations; dropFtsSyncTriggers removes full-text sync triggers, and since
      // none of the tables above are FTS tables there are none to drop.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because no full-text tables exist whose sync triggers would need recreating
      // after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in a fixed order and compares it with what
      // the file holds. It returns at the first mismatch, so a report names one table even when
      // several differ; Room turns a failed result into an exception showing the expected and
      // found descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBasedataCity = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the primary-key position: 1 marks id as the only key column and 0
        // marks a column outside the key. The null is the default value.
        _columnsBasedataCity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataCity.put("provinceId", new TableInfo.Column("provinceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataCity.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataCity.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataCity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataCity.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasedataCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasedataCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasedataCity = new TableInfo("basedata_city", _columnsBasedataCity, _foreignKeysBasedataCity, _indicesBasedataCity);
        // A table missing from the file reads back with no columns, so the comparison below fails
        // for it.
        final TableInfo _existingBasedataCity = TableInfo.read(db, "basedata_city");
        // Example: if the file's basedata_city declared lng without NOT NULL, that column reads
        // back with notNull false against true here. equals then fails, and validation stops at
        // this first table without checking the other five.
        if (!_infoBasedataCity.equals(_existingBasedataCity)) {
          return new RoomOpenHelper.ValidationResult(false, "basedata_city(com.gardavia.common.model.bean.basedata.City).\n"
                  + " Expected:\n" + _infoBasedataCity + "\n"
                  + " Found:\n" + _existingBasedataCity);
        }
        final HashMap<String, TableInfo.Column> _columnsBasedataDistrict = new HashMap<String, TableInfo.Column>(7);
        _columnsBasedataDistrict.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataDistrict.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataDistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataDistrict.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataDistrict.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataDistrict.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataDistrict.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasedataDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasedataDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasedataDistrict = new TableInfo("basedata_district", _columnsBasedataDistrict, _foreignKeysBasedataDistrict, _indicesBasedataDistrict);
        final TableInfo _existingBasedataDistrict = TableInfo.read(db, "basedata_district");
        if (!_infoBasedataDistrict.equals(_existingBasedataDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "basedata_district(com.gardavia.common.model.bean.basedata.District).\n"
                  + " Expected:\n" + _infoBasedataDistrict + "\n"
                  + " Found:\n" + _existingBasedataDistrict);
        }
        final HashMap<String, TableInfo.Column> _columnsBasedataStreet = new HashMap<String, TableInfo.Column>(7);
        _columnsBasedataStreet.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataStreet.put("districtId", new TableInfo.Column("districtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataStreet.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataStreet.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataStreet.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataStreet.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataStreet.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasedataStreet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasedataStreet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasedataStreet = new TableInfo("basedata_street", _columnsBasedataStreet, _foreignKeysBasedataStreet, _indicesBasedataStreet);
        final TableInfo _existingBasedataStreet = TableInfo.read(db, "basedata_street");
        if (!_infoBasedataStreet.equals(_existingBasedataStreet)) {
          return new RoomOpenHelper.ValidationResult(false, "basedata_street(com.gardavia.common.model.bean.basedata.Street).\n"
                  + " Expected:\n" + _infoBasedataStreet + "\n"
                  + " Found:\n" + _existingBasedataStreet);
        }
        final HashMap<String, TableInfo.Column> _columnsBasedataProvince = new HashMap<String, TableInfo.Column>(4);
        _columnsBasedataProvince.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataProvince.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataProvince.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataProvince.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasedataProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasedataProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasedataProvince = new TableInfo("basedata_province", _columnsBasedataProvince, _foreignKeysBasedataProvince, _indicesBasedataProvince);
        final TableInfo _existingBasedataProvince = TableInfo.read(db, "basedata_province");
        if (!_infoBasedataProvince.equals(_existingBasedataProvince)) {
          return new RoomOpenHelper.ValidationResult(false, "basedata_province(com.gardavia.common.model.bean.basedata.Province).\n"
                  + " Expected:\n" + _infoBasedataProvince + "\n"
                  + " Found:\n" + _existingBasedataProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsBasedataMetroStation = new HashMap<String, TableInfo.Column>(7);
        // Key positions 1, 2 and 3 follow the column order in the PRIMARY KEY clause of
        // createAllTables.
        _columnsBasedataMetroStation.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataMetroStation.put("lineName", new TableInfo.Column("lineName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataMetroStation.put("stationName", new TableInfo.Column("stationName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the REAL column declared without NOT NULL, so a station row may
        // lack coordinates.
        _columnsBasedataMetroStation.put("stationLng", new TableInfo.Column("stationLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataMetroStation.put("stationLat", new TableInfo.Column("stationLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataMetroStation.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataMetroStation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasedataMetroStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasedataMetroStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasedataMetroStation = new TableInfo("basedata_metro_station", _columnsBasedataMetroStation, _foreignKeysBasedataMetroStation, _indicesBasedataMetroStation);
        final TableInfo _existingBasedataMetroStation = TableInfo.read(db, "basedata_metro_station");
        if (!_infoBasedataMetroStation.equals(_existingBasedataMetroStation)) {
          return new RoomOpenHelper.ValidationResult(false, "basedata_metro_station(com.gardavia.common.model.bean.basedata.MetroStation).\n"
                  + " Expected:\n" + _infoBasedataMetroStation + "\n"
                  + " Found:\n" + _existingBasedataMetroStation);
        }
        // The config key spans cmId at position 1 and name at position 2; content is this table's
        // only nullable column.
        final HashMap<String, TableInfo.Column> _columnsBasedataConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsBasedataConfig.put("cmId", new TableInfo.Column("cmId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataConfig.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataConfig.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasedataConfig.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasedataConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasedataConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasedataConfig = new TableInfo("basedata_config", _columnsBasedataConfig, _foreignKeysBasedataConfig, _indicesBasedataConfig);
        final TableInfo _existingBasedataConfig = TableInfo.read(db, "basedata_config");
        if (!_infoBasedataConfig.equals(_existingBasedataConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "basedata_config(com.gardavia.common.model.bean.basedata.Config).\n"
                  + " Expected:\n" + _infoBasedataConfig + "\n"
                  + " Found:\n" + _existingBasedataConfig);
        }
        // Reached only when all six tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "30e827e754d367deab223116d9db06fd", "c68f17c35599f01ce2398b39fa48bd9f");
    // The helper takes the file name and this open callback from the builder's configuration; the
    // configured factory decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only the six data tables are observed, and room_master_table is not among them. The empty maps
  // mean there are no shadow tables and no views whose changes would have to be traced back to
  // tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "basedata_city","basedata_district","basedata_street","basedata_province","basedata_metro_station","basedata_config");
  }

  // Deletes every row but keeps the tables and room_master_table, so the next open needs no
  // recreation or migration.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the deletes already done, so a failure does not
      // leave the tables half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `basedata_city`");
      _db.execSQL("DELETE FROM `basedata_district`");
      _db.execSQL("DELETE FROM `basedata_street`");
      _db.execSQL("DELETE FROM `basedata_province`");
      _db.execSQL("DELETE FROM `basedata_metro_station`");
      _db.execSQL("DELETE FROM `basedata_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs even after a failed clear; it writes pending log pages into
      // the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction
      // the step is skipped and freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; Room checks
  // these against the converters given to the builder and fails construction if a required one is
  // missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistrictDao.class, DistrictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreetDao.class, StreetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProvinceDao.class, ProvinceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MetroStationDao.class, MetroStationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the builder needs none for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so any schema change must come from migrations added on the builder or
  // from a destructive reset.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: after the first call, the unsynchronised read returns the cached DAO.
  // The second null check inside the lock keeps two racing threads from building two instances.
  // Example: threads A and B both read null; A locks and creates CityDao_Impl; B then locks, finds
  // the field set and returns A's object.
  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same pattern as getCityDao. All seven getters lock on this database object, so first calls to
  // different DAOs briefly wait on each other, and any other code synchronising on the database
  // shares that lock.
  @Override
  public DistrictDao getDistrictDao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }

  @Override
  public StreetDao getStreetDao() {
    if (_streetDao != null) {
      return _streetDao;
    } else {
      synchronized(this) {
        if(_streetDao == null) {
          _streetDao = new StreetDao_Impl(this);
        }
        return _streetDao;
      }
    }
  }

  @Override
  public ProvinceDao getProvinceDao() {
    if (_provinceDao != null) {
      return _provinceDao;
    } else {
      synchronized(this) {
        if(_provinceDao == null) {
          _provinceDao = new ProvinceDao_Impl(this);
        }
        return _provinceDao;
      }
    }
  }

  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public MetroStationDao getMetroStationDao() {
    if (_metroStationDao != null) {
      return _metroStationDao;
    } else {
      synchronized(this) {
        if(_metroStationDao == null) {
          _metroStationDao = new MetroStationDao_Impl(this);
        }
        return _metroStationDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
