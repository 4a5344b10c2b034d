/*
 * Lists one city's districts ordered by id; writes are inherited from BasicDao, where inserting an
 * existing key replaces the row.
 */
package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import androidx.room.Query
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.db.BasicDao

@Dao
abstract class DistrictDao : BasicDao<District> {
    @Query("SELECT * FROM basedata_district WHERE cityId = :cityId ORDER BY id ASC")
    abstract fun findByCity(cityId: String): List<District>
}
