/*
 * Sends debug and error messages through Logger under a tag. A message prints only when the config
 * installed by LogConfig.Builder.apply enables that level.
 */
package com.gardavia.common.tools.log

import com.orhanobut.logger.Logger
import com.orhanobut.logger.Printer

/**
 * 日志
 */
object Log{

    /**
     * Stays null until apply() runs, and every message is dropped until then.
     */
    private var mLogConfig: LogConfig? = null

    internal fun setLogConfig(logConfig: LogConfig) {
        this.mLogConfig = logConfig
    }


    /**
     * The default tag is read from the config on each call. A null tag or msg skips printing.
     */
    fun d(tag: String? = mLogConfig?.defaultDebugTag, msg: String?) {
        tag?.let { Logger.t(it) }?.apply {
            msg?.let {
                if (mLogConfig?.isDebugShow == true) {
                    d(it)
                }
            }
        }
    }

    fun e(tag: String? = mLogConfig?.defaultErrorTag, msg: String?) {
        tag?.let { Logger.t(it) }?.apply {
            msg?.let {
                if (mLogConfig?.isErrorShow == true) {
                    e(it)
                }
            }
        }
    }
}
