/*
 * Holds a user's profile and login token with its expiry, the codes for three login modes, and a
 * helper that masks the mobile number for display.
 */
package com.gardavia.common.model.bean

data class User(var id: String? = "",
                var imageId: String? = null,
                var name: String? = null,
                var sex: Int? = null,
                var mobile: String? = null,
                var createDate: Long? = null,
                /**
                 * token过期时间
                 */
                var expire: Long = 0,
                var token: String = "") {
    object LoginType {
        /**
         * 密码登录
         */
        const val PASSWORD = "1"
        /**
         * 验证码登录
         */
        const val MESSAGE_CODE = "2"
        /**
         * 手机号自动登录,注册
         */
        const val PHONE = "3"
    }

    fun showPhone(): String {
        if (mobile == null) return ""
        val cs = mobile!!.toCharArray()
        val buffer = StringBuffer()
        for (i in cs.indices) {
            // Indices 3 to 6 become '*', so "13812345678" gives "138****5678"; a shorter number
            // masks only the indices it has.
            if (i in 3..6) {
                buffer.append("*")
            } else {
                buffer.append(cs[i])
            }
        }
        return buffer.toString()
    }
}
