/*
 * Stand-in for the Baidu Location SDK's BDAbstractLocationListener (com.baidu.location, not
 * served): what LocationClient reports its fixes to.
 */
package com.baidu.location

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation?)
}
