/*
 * Stand-in for AlphaTabs' OnTabChangedListner (com.yinglan.alphatabs, not served; spelled so):
 * told the position of the tab the user tapped. A fun interface, so Kotlin callers pass a lambda.
 */
package com.yinglan.alphatabs

fun interface OnTabChangedListner {
    fun onTabSelected(tabNum: Int)
}
