/*
 * Lists one province's cities ordered by id; insert, update and delete come from BasicDao, whose
 * inserts replace rows on key conflict.
 */
package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import androidx.room.Query
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.db.BasicDao

@Dao
abstract class CityDao : BasicDao<City> {
    @Query("SELECT * FROM basedata_city WHERE provinceId = :provinceId ORDER BY id ASC")
    abstract fun findByProvince(provinceId: String): List<City>
}
