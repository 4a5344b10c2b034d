/*
 * Stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location, not served): the
 * request settings. The stand-in LocationClient keeps them but a fix does not depend on them.
 */
package com.baidu.location

class LocationClientOption {
    enum class LocationMode { Hight_Accuracy }

    var locationMode = LocationMode.Hight_Accuracy
    var openGps = false
    private var coorType = "gcj02"
    private var isNeedAddress = false
    private var scanSpan = 0

    fun setCoorType(coorType: String) {
        this.coorType = coorType
    }

    fun setIsNeedAddress(isNeedAddress: Boolean) {
        this.isNeedAddress = isNeedAddress
    }

    fun setScanSpan(scanSpan: Int) {
        this.scanSpan = scanSpan
    }
}
