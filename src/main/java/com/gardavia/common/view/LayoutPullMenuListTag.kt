/*
 * Supplies, as a no-argument function, the simple class name of the wrapped LayoutPullMenuList.
 */
package com.gardavia.common.view

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class LayoutPullMenuListTag(private val list: LayoutPullMenuList) : Lambda<String?>(0), Function0<String?> {
    override fun invoke(): String = list.javaClass.simpleName
}
