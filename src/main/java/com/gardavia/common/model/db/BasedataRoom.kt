/*
 * Declares the Room database for reference data, with six entity tables (cities, districts,
 * streets, provinces, metro stations and config) at schema version 1 and schema export turned off.
 * Room generates the class body and every DAO getter. Six of the DAOs each serve one of these
 * tables.
 */
package com.gardavia.common.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.basedata.Province
import com.gardavia.common.model.bean.basedata.Street
import com.gardavia.common.model.db.basedata.CityDao
import com.gardavia.common.model.db.basedata.ConfigDao
import com.gardavia.common.model.db.basedata.DistrictDao
import com.gardavia.common.model.db.basedata.LocationDao
import com.gardavia.common.model.db.basedata.MetroStationDao
import com.gardavia.common.model.db.basedata.ProvinceDao
import com.gardavia.common.model.db.basedata.StreetDao

@Database(
    entities = [
        City::class,
        District::class,
        Street::class,
        Province::class,
        MetroStation::class,
        Config::class
    ],
    version = 1,
    exportSchema = false
)
abstract class BasedataRoom : RoomDatabase() {
    abstract val cityDao: CityDao
    abstract val districtDao: DistrictDao
    abstract val streetDao: StreetDao
    abstract val provinceDao: ProvinceDao
    /**
     * LocationDao owns no table; its save method reaches districtDao and streetDao through
     * BaseApplication.mBasedataRoom.
     */
    abstract val locationDao: LocationDao
    abstract val metroStationDao: MetroStationDao
    abstract val configDao: ConfigDao
}
