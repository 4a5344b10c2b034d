package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import androidx.room.Query
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.db.BasicDao

@Dao
abstract class MetroStationDao : BasicDao<MetroStation> {
    /**
     * GROUP BY lineName yields one row per line, used as the line header; which station fills it is
     * not fixed.
     */
    @Query("SELECT * FROM basedata_metro_station WHERE cityId = :cityId GROUP BY lineName ORDER BY `index` ASC")
    abstract fun findLineByCity(cityId: String): List<MetroStation>

    @Query("SELECT * FROM basedata_metro_station WHERE cityId = :cityId AND lineName = :lineName ORDER BY `index` ASC")
    abstract fun findStationByLine(cityId: String, lineName: String): List<MetroStation>

    /**
     * Saves nested stations first, then the line rows, all in one transaction so a failure leaves
     * neither half.
     */
    fun saveMetroInfo(metroList: List<MetroStation>) {
        BaseApplication.mBasedataRoom?.also { baseDb ->
            baseDb.runInTransaction {
                metroList.forEach { item ->
                    item.metrosStationList?.also { l -> baseDb.metroStationDao.insertAll(l) }
                }
                baseDb.metroStationDao.insertAll(metroList)
            }
        }
    }

    /**
     * Returns null when the database is missing, else lines for the city each filled with its
     * stations in index order.
     */
    fun getLineAndStationByCity(cityId: String): List<MetroStation>? {
        val dao = BaseApplication.mBasedataRoom?.metroStationDao
        var lineList: List<MetroStation>? = null
        if (dao != null) {
            lineList = dao.findLineByCity(cityId)
            if (!lineList.isNullOrEmpty()) {
                lineList.forEach { item ->
                    item.metrosStationList = dao.findStationByLine(cityId, item.lineName)
                }
            }
        }
        return lineList
    }
}
