/*
 * Wraps a server response as a code, message and payload. Code lists the known results: the HTTP
 * entries use numeric strings, while the local error entries reuse their message text as the code.
 */
package com.gardavia.common.model

data class BaseResponse<T>(
    val code: String?,
    val msg: String,
    val data: T
) {
    enum class Code(var code: String, var msg: String) {
        HTTP_SUCCESS("200", "请求成功"),
        HTTP_FAILURE("-1", "请求失败"),
        HTTP_SERVER_EXCEPTION(
            "500",
            "服务器内部错误"
        ),
        NET_EXCEPTION("网络连接异常", "网络连接异常"),
        PARSE_EXCEPTION("数据解析异常", "数据解析异常"),
        PARAMS_ERROR("参数错误", "参数错误"),
        UNKNOWN_HOST("未知链接", "未知链接"),
        UNKNOWN_EXCEPTION("未知错误", "未知错误")
    }
}
