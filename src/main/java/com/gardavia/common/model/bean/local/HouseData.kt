/*
 * Gathers one house's details with its videos, images and tags, plus images grouped into Album
 * entries.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.Media

data class HouseData(
    var houseInfoDetail: House? = null,
    var videos: List<Media>? = null,
    var houseInfoImgs: List<Media>? = null,
    var imgList:ArrayList<Album>? = null,
    var tags: List<Media>? = null
)
