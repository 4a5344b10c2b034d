/*
 * Describes one configuration entry that belongs to a category code (cmId), with display text,
 * optional content and a sort position; the companion constants are the known category codes.
 * Equality, hashing and the text form look only at cmId and name, so entries that differ just in
 * content or index count as the same in sets and maps.
 */
package com.gardavia.common.model.bean.basedata

/**
 * 配置项
 */
data class Config(var cmId: Int = -1,//cmid
                  var name: String = "",//配置项名字
                  var content: String? = null,//内容或跳转链接
                  var index: Int = 0//顺序
) {
    override fun equals(other: Any?): Boolean {
        return other != null && (other::class.java == this::class.java) && ((other as Config).cmId == this.cmId) && (other.name == this.name)
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal entries always hash alike; e.g. a name hash
        // of 1 with cmId 400 gives 218*31+400 = 7158.
        return (217 + name.hashCode()) * 31 + cmId
    }

    override fun toString(): String {
        // Joins cmId and name with no separator, so cmId 402 with name "A" prints "402A".
        return cmId.toString() + name
    }

    companion object {
        /**
         * 求租区域
         */
        const val DEMAND_DISTRICT = 400
        /**
         * 需求类型
         */
        const val DEMAND_NEED = 402
        /**
         * 求租小区
         */
        const val DEMAND_COMMUNITY = 403
        /**
         * 求租设施
         */
        const val DEMAND_FACILITY = 405
        /**
         * 房型
         */
        const val DEMAND_ROOM_TYPE = 407
        /**
         * 求购预算
         */
        const val DEMAND_BUDGET = 416
        /**
         * 房源配置房源价格
         */
        const val HOUSE_PRICE = 409
        /**
         * 房源配置总价
         */
        const val HOUSE_TOTAL_PRICE = 408
        /**
         * 房源配置户型
         */
        const val ROOM_COUNT = 410
        /**
         * 房源配置楼盘品牌
         */
        const val HOUSE_BRAND = 411
        /**
         * 房源配置楼盘状态
         */
        const val HOUSE_BUILDING_STATUS = 412
        /**
         * 房源配置面积
         */
        const val HOUSE_AREA = 413
        /**
         * 房源配置房源类型
         */
        const val HOUSE_TYPE = 414
        /**
         * 房源配置房源特色
         */
        const val HOUSE_FEATURE = 415
        /**
         * 房源配置房源总数
         */
        const val HOUSE_SALES = 417

        /**
         *问答中的楼盘问答问题
         */
        const val HOUSE_QA = 422

        /**
         *问答中的市场问答问题
         */
        const val HOUSE_QA_MARKET = 423
    }
}
