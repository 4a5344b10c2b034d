package com.gardavia.common.model.db.basedata

import androidx.room.Dao
import androidx.room.Query
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.db.BasicDao

@Dao
abstract class ConfigDao : BasicDao<Config> {
    /**
     * Config rows of one type, in the display order given by index.
     */
    @Query("SELECT * FROM basedata_config WHERE cmId = :cmId ORDER by `index` ASC")
    abstract fun findConfigByType(cmId: Int): List<Config>
}
