/*
 * Saves districts together with the streets nested in each one, inside a single Room transaction.
 */
package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.basedata.District

@Dao
abstract class LocationDao {

    fun saveDistrictAndStreet(districtList: List<District>) {
        // With no database instance nothing is written and no error is raised; an insert that
        // throws rolls back the whole batch.
        BaseApplication.mBasedataRoom?.also { baseDb ->
            baseDb.runInTransaction {
                baseDb.districtDao.insertAll(districtList)
                districtList.forEach { item ->
                    if (!item.streetList.isNullOrEmpty())
                        baseDb.streetDao.insertAll(item.streetList!!)
                }
            }
        }
    }
}
