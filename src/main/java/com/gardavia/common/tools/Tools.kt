/*
 * Stateless helpers for the UI layer. They link a page indicator to a ViewPager2, size TextView
 * icons, and turn base-data lists into Menu entries. They also keep comma-separated ID strings as
 * ordered sets without duplicates, convert between dp and px, and format decimals as short plain
 * strings.
 */
package com.gardavia.common.tools

import android.content.Context
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.basedata.Street
import com.gardavia.common.model.bean.local.Menu
import java.math.BigDecimal
import net.lucode.hackware.magicindicator.MagicIndicator

object Tools {

    // ViewPager2绑定
    fun viewPager2Bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        // Forwarding is one-way: the indicator mirrors the pager only. Calling this twice
        // registers two callbacks, so each event is forwarded twice.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })

    }

    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection==null || collection.isEmpty()
    }




    fun setDrawableIconSize(
        textView: TextView, context: Context, type: String, drawableId: Int, wResourceId: Int,
        hResourceId: Int
    ) {
        val width = context.resources.getDimensionPixelOffset(wResourceId)
        val height = context.resources.getDimensionPixelOffset(hResourceId)
        val drawable = context.resources.getDrawable(drawableId)
        // The compound-drawable setter draws at the drawable's current bounds, so without this the
        // icon would have zero size.
        drawable.setBounds(0, 0, width, height)
        // Positions are relative, so "LEFT" is the start side and flips in right-to-left layouts.
        // A matched type clears the other three slots, and any other string leaves the TextView
        // unchanged.
        when (type) {
            "TOP" -> {
                textView.setCompoundDrawablesRelative(null, drawable, null, null)
            }
            "LEFT" -> {
                textView.setCompoundDrawablesRelative(drawable, null, null, null)
            }
            "RIGHT" -> {
                textView.setCompoundDrawablesRelative(null, null, drawable, null)
            }
            "BOTTOM" -> {
                textView.setCompoundDrawablesRelative(null, null, null, drawable)
            }
        }

    }

    /**
     * 国家区域
     */
    fun districtToMenu(districts: List<District>): MutableList<Menu> {
        val list = mutableListOf<Menu>()
        if (districts.isNotEmpty()) {
            districts.forEach {
                list.add(Menu(it.id, it.shortName, it.lng, it.lat))
            }
        }
        return list
    }

    /**
     * 城区
     */
    fun streetToMenu(streets: List<Street>): MutableList<Menu> {
        val list = mutableListOf<Menu>()
        if (streets.isNotEmpty()) {
            streets.forEach {
                list.add(Menu(it.id, it.shortName))
            }
        }
        return list
    }

    /**
     * 地铁线路
     */
    fun toMenuListLine(stations: List<MetroStation>): MutableList<Menu> {
        val list = mutableListOf<Menu>()
        if (stations.isNotEmpty()) {
            stations.forEach {
                // One entry per station, not per line, so stations on the same line give repeated
                // entries with the same line name.
                list.add(Menu(it.lineName, it.lineName))
            }
        }
        return list
    }

    /**
     * 地铁站点
     */
    fun toMenuListStation(stations: List<MetroStation>): MutableList<Menu> {
        val list = mutableListOf<Menu>()
        if (stations.isNotEmpty()) {
            stations.forEach {
                list.add(Menu(it.stationName, it.stationName, it.stationLng, it.stationLat))
            }
        }
        return list
    }

    fun toMenuList(configs: List<Config>): MutableList<Menu> {
        val list = mutableListOf<Menu>()
        if (configs.isNotEmpty()) {
            configs.forEach {
                // A config without content gets "-1" as its first value, so it still yields an
                // entry.
                val menu = Menu(it.content ?: "-1", it.name)
                list.add(menu)
            }
        }
        return list
    }

    /**
     * 一个字符串类型是否含有item
     */
    fun containItem(items: String?, item: String): Boolean {
        if (items.isNullOrEmpty()) return false
        // Entries are compared whole and untrimmed: "1,12" contains "12" but not "2", and "1, 2"
        // does not contain "2".
        val set = items.split(",").toSet()
        return set.contains(item)
    }

    /**
     * 添加 set类型字符串
     */
    fun add(items: String, item: String): String {
        // The set keeps first-seen order and drops duplicates, so "a,b,a" plus "c" gives "a,b,c".
        // Splitting "" yields one empty entry, which would otherwise turn "" plus "a" into ",a".
        val set = items.split(",").toMutableSet()
        set.remove("") // 去空值
        set.add(item)
        return set.toStr()
    }

    /**
     * 移除 set类型字符串
     */
    fun remove(items: String, item: String): String {
        val set = items.split(",").toMutableSet()
        // Unlike add, empty entries stay, so "a,,b" minus "b" gives "a,". Removing the only item
        // gives "".
        set.remove(item)
        return set.toStr()
    }

    private fun Set<String>.toStr(): String {
        val buffers = StringBuffer()
        for (v in this) {
            buffers.append(v)
            buffers.append(",")
        }
        // Every value is followed by a comma, so the last character is cut. An empty set leaves
        // the buffer empty and returns "".
        return if (buffers.isNotEmpty()) buffers.substring(0, buffers.length - 1) else ""
    }

    fun Float.px2dip(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive input to nearest: 31px at density 2.0 gives
        // 15.5 + 0.5, so 16.
        return (this / scale + 0.5f).toInt()
    }

    fun Float.dip2px(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Same rounding the other way: 10dp at density 2.75 gives 27.5 + 0.5, so 28px.
        return (this * scale + 0.5f).toInt()
    }

    fun formatDouble(number: Double?, newScale: Int = 2): String {
        // Rounds half up at newScale, then strips trailing zeros and prints without an exponent.
        // With the default scale of 2, 3.14159 gives "3.14", 2.50 gives "2.5", and 100.0 gives
        // "100" rather than "1E+2". Null gives "".
        return if (number == null) {
            ""
        } else
            BigDecimal(BigDecimal.valueOf(number).setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble().toString())
                .stripTrailingZeros()
                .toPlainString()
    }

    fun isPhone(content: String?): Boolean {
        if (content == null) return false
        val regex =
            Regex("((13\\d)|(14[01(4-9)])|(15[[(0-3)][(5-9)]])|(16[2567])|(17[(0-8)])|(18\\d)|(19[[(0-3)][(5-9)]]))\\d{8}")
        // The whole text must be the 11-digit number.
        return regex.matches(content)
    }

}
