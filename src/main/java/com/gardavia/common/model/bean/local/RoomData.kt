/*
 * Groups a nullable Room with Media lists for videos, room images and tags; every field defaults
 * to null.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.Room

data class RoomData(var roomDetail: Room? = null,
                    var videos: List<Media>? = null,  //video
                    var roomImgs: List<Media>? = null,
                    var tags: List<Media>? = null)
