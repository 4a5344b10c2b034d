/*
 * Carries an estate id and whether it is liked. Both are optional.
 */
package com.gardavia.common.tools.event

class LikeEvent(val estateId: String? = null, val isLike: Boolean = false)
