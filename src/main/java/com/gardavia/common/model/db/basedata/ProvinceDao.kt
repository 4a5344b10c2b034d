/*
 * Returns every province ordered by id, or an empty list when there are none; writes come from
 * BasicDao.
 */
package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import androidx.room.Query
import com.gardavia.common.model.bean.basedata.Province
import com.gardavia.common.model.db.BasicDao

@Dao
abstract class ProvinceDao : BasicDao<Province> {
    @Query("SELECT * FROM basedata_province ORDER BY id ASC")
    abstract fun findAll(): List<Province>
}
