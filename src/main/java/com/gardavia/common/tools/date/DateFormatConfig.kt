/*
 * Shared SimpleDateFormat instances with a Chinese locale, for full timestamps, dates only,
 * dollar-separated timestamps and times only.
 */
package com.gardavia.common.tools.date

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatConfig {

    val SDF_YMDHMS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
    val SDF_YMD_CHINESE = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
    /**
     * The escaped \$ puts a literal dollar sign between every field.
     */
    val SDF_PSDVR = SimpleDateFormat("yyyy\$MM\$dd\$HH\$mm\$ss", Locale.CHINESE)
    val SDF_HMS = SimpleDateFormat("HH:mm:ss", Locale.CHINESE)

}
