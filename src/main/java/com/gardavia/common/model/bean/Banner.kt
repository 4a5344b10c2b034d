/*
 * Holds a banner's image, width, height, title, href and target, all optional, plus two integer
 * constants used as banner type codes.
 */
package com.gardavia.common.model.bean

data class Banner(
  var img: String? = null,
  var width: Int = 0,
  var height: Int = 0,
  var title: String? = null,
  var href: String? = null,
  var target: String? = null
) {
  companion object {
    const val BANNER_TYPE_HOME = 100
    const val BANNER_TYPE_CASHBACK = 110
  }
}
