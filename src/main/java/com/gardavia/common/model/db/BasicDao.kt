package com.gardavia.common.model.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Shared CRUD methods; each DAO extending this inherits them for its own entity type.
 */
@JvmSuppressWildcards
interface BasicDao<T> {
    /**
     * 插入一条记录
     * @param element
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: T): Long

    /**
     * 插入多条记录
     * @param list
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>)

    /**
     * 更新一条记录
     * @param element
     */
    @Update
    fun update(element: T)

    /**
     * 更新多条记录
     * @param list
     */
    @Update
    fun update(list: List<T>)

    /**
     * 删除一条记录
     * @param element
     */
    @Delete
    fun delete(element: T)

    /**
     * 删除多条记录
     * @param elements
     */
    @Delete
    fun deleteList(elements: List<T>)

    /**
     * 删除多条记录
     * @param elements
     */
    @Delete
    fun deleteSome(vararg elements: T)
}
