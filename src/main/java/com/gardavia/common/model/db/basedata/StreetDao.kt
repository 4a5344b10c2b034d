/*
 * Lists one district's streets ordered by id; an unknown districtId yields an empty list, and
 * writes come from BasicDao.
 */
package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import androidx.room.Query
import com.gardavia.common.model.bean.basedata.Street
import com.gardavia.common.model.db.BasicDao

@Dao
abstract class StreetDao : BasicDao<Street> {
    @Query("SELECT * FROM basedata_street WHERE districtId = :districtId ORDER BY id ASC")
    abstract fun findByDistrict(districtId: String): List<Street>
}
