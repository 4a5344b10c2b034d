/*
 * Holds logging options, with a fluent builder that fills one config and installs it into Log. Log
 * reads the tags and show flags. The save flags and path are only stored here.
 */
package com.gardavia.common.tools.log

data class LogConfig(
    var defaultDebugTag: String = "DEBUG",
    var defaultErrorTag: String = "ERROR",
    var isDebugShow: Boolean = false,
    var isErrorShow: Boolean = false,
    var isDebugSave: Boolean = false,
    var isErrorSave: Boolean = false,
    var savePath: String = ""
) {

    /**
     * The private constructor forces creation through build(), and each call starts from a fresh
     * default config.
     */
    class Builder private constructor() {

        private val logConfig = LogConfig()

        companion object {
            fun build(): Builder {
                return Builder()
            }
        }


        /**
         * Log receives this same mutable instance, so setter calls made after apply still change
         * logging.
         */
        fun apply() {
            Log.setLogConfig(logConfig)
        }

        fun setDefaultDebugTag(defaultDebugTag: String): Builder {
            logConfig.defaultDebugTag = defaultDebugTag
            return this
        }

        fun setDefaultErrorTag(defaultErrorTag: String): Builder {
            logConfig.defaultErrorTag = defaultErrorTag
            return this
        }

        fun setIsDebugShow(isDebugShow: Boolean): Builder {
            logConfig.isDebugShow = isDebugShow
            return this
        }

        fun setIsErrorShow(isErrorShow: Boolean): Builder {
            logConfig.isErrorShow = isErrorShow
            return this
        }

        fun setIsDebugSave(isDebugSave: Boolean): Builder {
            logConfig.isDebugSave = isDebugSave
            return this
        }

        fun setIsErrorSave(isErrorSave: Boolean): Builder {
            logConfig.isErrorSave = isErrorSave
            return this
        }

        fun setSavePath(savePath: String): Builder {
            logConfig.savePath = savePath
            return this
        }
    }
}
