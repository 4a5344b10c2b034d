/*
 * Implements a drop-down filter panel that edits a shared Condition for one of five filter kinds,
 * using up to three linked columns of choices or a grid of grouped labels. Callers wire it with
 * setLayoutPullMenu, setStatusListener, setLadderCount and setViewModel, then call setType and
 * show. show asks LocationViewModel or ConfigViewModel for data, and the LiveData observers copy
 * earlier choices from the Condition into the result sets before apply builds the column adapters.
 * Clicks mostly edit mResult1, mResult2, mResult3 and mResultMore; the OK button turns those sets
 * into comma-joined Condition fields, sets the header text and passes the Condition to the
 * listener, while the reset area clears the current kind and redraws without closing.
 */
package com.gardavia.common.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.WaitDialog
import com.gardavia.common.BaseApplication
import com.gardavia.common.R
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.LabelDataList
import com.gardavia.common.model.bean.local.Menu
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel

class LayoutPullMenuList : LinearLayoutCompat {
    /**
     * Builds the log tag once, on first use. By default it is the class's simple name, a colon,
     * and this instance's hash code, so two panels on one screen log under different tags.
     */
    private val logTag: String by lazy {
        var className = javaClass.simpleName
        var tag = this.hashCode().toString()

        // Only the first declared annotation is checked, and only when it is Keep. Its string form
        // must contain "(name=" followed later by ")"; otherwise the default tag stands.
        if (javaClass.declaredAnnotations.isNotEmpty()) {
            if (javaClass.declaredAnnotations[0].annotationClass == Keep::class) {
                val annotationName = javaClass.declaredAnnotations[0].toString()
                val begin = annotationName.indexOf("(name=")
                val end = annotationName.indexOf(")")
                val pre = ":"

                // The name starts one character past "(name=", skipping the ":" held in pre. For
                // example, with a string form of "X(name=:Abc)", begin is 1, the substring runs
                // from index 8 to the ")" at 11, giving "Abc", and the tag's number becomes that
                // string's hash code.
                if (begin != -1 && end > begin) {
                    className =
                        annotationName.substring(begin + "(name=".length + pre.length, end)
                    tag = annotationName.hashCode().toString()
                }
            }
        }

        "$className:$tag"
    }

    /**
     * Set from the constructor's context; apply and the refresh helpers use it to build new
     * LinearLayoutManagers.
     */
    private lateinit var mContext: Context

    /**
     * Bound once in initFromAttributes from the inflated layout. llcMenu holds the three columns
     * and is hidden for MORE, where rvMenuMore shows the label grid instead.
     */
    private lateinit var llcMenu: LinearLayoutCompat
    private lateinit var rvMenu1: RecyclerView
    private lateinit var rvMenu2: RecyclerView
    private lateinit var rvMenu3: RecyclerView
    private lateinit var rvMenuMore: RecyclerView

    private lateinit var rlReset: RelativeLayout
    private lateinit var acbOk: AppCompatButton

    /**
     * Both constructors run initFromAttributes, so every view field is bound before any setter or
     * show can touch it.
     */
    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    /**
     * Set by setType when the type differs from the previous one. show reloads data only while it
     * is true, and show never sets it back to false, so each show after a type change reloads
     * until setType is called again with the same type.
     */
    private var mNewType: Boolean = false
    /**
     * Assigned only by show with a non-null argument. The OK and reset handlers, dismiss and every
     * observer read it, so any of them running before that first show throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCondition: Condition
    private var mType: Type? = null
    /**
     * Column count that apply lays out: 1, 2 or 3 columns, or -1 for the label grid. Any other
     * value makes apply change nothing.
     */
    private var mLadder = 1
    /**
     * Lines with their station lists, stored by the metro observer. getSpecifyStation and the
     * metro item clicks force-unwrap it, so those paths need a successful load first.
     */
    private var mMetroInfo: List<MetroStation>? = null
    /**
     * City code passed to every location request; it is delegated to Preference under the key
     * "adCode" with the default shown.
     */
    private var mAdCode: String by Preference("adCode", "510100")
    /**
     * Coordinates read from the tags of the last district clicked in column 2. regionOk copies
     * them into the Condition in city-area mode; reset does not clear them.
     */
    private var mRegionLng: Double? = null
    private var mRegionLat: Double? = null

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        mContext = context

        // attachToRoot is true, so the layout's views become children of this panel and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pull_menu_list, this, true)

        llcMenu = findViewById(R.id.llcMenu)
        rvMenu1 = findViewById(R.id.rvMenu1)
        rvMenu2 = findViewById(R.id.rvMenu2)
        rvMenu3 = findViewById(R.id.rvMenu3)
        rvMenuMore = findViewById(R.id.rvMenuMore)

        rlReset = findViewById(R.id.rlReset)
        // Reset clears only the fields and sets that belong to the current type, updates that
        // header slot to its default text and redraws with apply. It neither hides the panel nor
        // calls the listener.
        rlReset.setOnClickListener {
            when (mType) {
                // Column 2 goes back to the no-limit code "-1" and the street and metro fields are
                // dropped. The header text is the name of the current first-column entry, so
                // mResult1 must be non-empty here, because iterator().next() throws
                // NoSuchElementException on an empty set.
                Type.REGION -> {
                    mResult2.clear()
                    mResult2.add("-1")

                    mResult3.clear()

                    mCondition.regionId = null
                    mCondition.streetIds = null
                    mCondition.lnglatStr = null
                    mCondition.metroLine = null
                    mCondition.metroStationSet?.clear()
                    mCondition.metroStationSet = null

                    // Emptying the third list makes apply hide column 3 instead of showing stale
                    // streets or stations.
                    mMenuList3.clear()

                    mLayoutPullMenu?.setMenuText(0, getMenu1(mResult1.iterator().next())?.name ?: "城区")
                    apply()
                }
                // Only the chosen price ranges are cleared; the total or per-unit choice in
                // mResult1 and priceType stay, so the same list stays on screen.
                Type.PRICE -> {
                    mResult2.clear()

                    mCondition.meterPriceStr = null
                    mCondition.totalPriceStr = null

                    mLayoutPullMenu?.setMenuText(1, "价格")
                    apply()
                }
                // Room counts use column 1 alone, so clearing mResult1 removes every choice.
                Type.ROOM_COUNT -> {
                    mResult1.clear()

                    mCondition.roomNumStr = null

                    mLayoutPullMenu?.setMenuText(2, "户型")
                    apply()
                }
                Type.MORE -> {
                    mResultMore.clear()

                    mCondition.buildingCompany = null
                    mCondition.decorationDesc = null
                    mCondition.areaStr = null
                    mCondition.estateTypeStr = null
                    mCondition.specialNames = null
                    mCondition.salesStr = null

                    mLayoutPullMenu?.setMenuText(3, "更多")
                    apply()
                }
                // In metro mode the line sits in column 1 and stations in column 2, so the line
                // goes back to "-1" and the station list is emptied.
                Type.METRO -> {
                    mResult1.clear()
                    mResult1.add("-1")

                    mResult2.clear()

                    mMenuList2.clear()

                    mCondition.metroLine = null
                    mCondition.lnglatStr = null
                    mCondition.metroStationSet?.clear()
                    mCondition.metroStationSet = null

                    mLayoutPullMenu?.setMenuText(0, "地铁")
                    apply()
                }
                else -> {}
            }
        }

        acbOk = findViewById(R.id.acbOk)
        // Each type writes its header slot: REGION and METRO use 0, PRICE 1, ROOM_COUNT 2 and MORE
        // 3. The handler runs before onDismiss, so the listener receives the Condition with the
        // new values already written.
        acbOk.setOnClickListener {
            when (mType) {
                Type.REGION -> regionOk(0)
                Type.PRICE -> priceOk(1)
                Type.ROOM_COUNT -> roomCountOk(2)
                Type.MORE -> moreOk(3)
                Type.METRO -> metroOk(0)
                else -> {}
            }
            Log.d(logTag, "mCondition = $mCondition")

            mStatusListener?.onDismiss(mCondition)

            visibility = View.GONE
        }

    }

    /**
     * Rewrites every region and metro field of the Condition from the three result sets. The first
     * column's mode picks city areas (areaType "1") or metro (areaType "2"), then sets the header
     * text.
     */
    private fun regionOk(position: Int) {
        mCondition.regionId = null
        mCondition.regionLng = null
        mCondition.regionLat = null
        mCondition.streetIds = null
        mCondition.metroLine = null
        mCondition.metroStationSet = null
        mCondition.lnglatStr = null

        // Dropping the no-limit code makes "no limit" mean "field left null". For example,
        // mResult2 holding only "-1" becomes empty, and the header falls back to the fixed label.
        mResult2.remove("-1")
        mResult3.remove("-1")

        var name: String? = ""

        // mResult1 is a LinkedHashSet, so toList()[0] is the first code inserted. The set must not
        // be empty, or this throws IndexOutOfBoundsException; show always seeds it from areaType
        // or "1".
        if (mResult1.toList()[0] == "1") {
            mCondition.areaType = "1"

            if (mResult2.size > 0) {
                // Column 2 is single-select, so this loop normally runs once. With more entries,
                // the last one wins for regionId, the coordinates and the name.
                for (region in mResult2) {
                    mCondition.regionId = region
                    mCondition.regionLng = mRegionLng
                    mCondition.regionLat = mRegionLat

                    name = getMenu2(region)?.name ?: ""
                }
            } else {
                name = "区域"
            }

            // Street codes are joined with commas and the trailing comma cut. For example, {"12",
            // "15"} gives streetIds "12,15" and the header label with the count 2, while one
            // street shows that street's menu name.
            if (mResult3.size > 0) {
                val streetIds = StringBuffer()

                for (result3 in mResult3) {
                    streetIds.append(result3)
                    streetIds.append(",")
                }

                if (mResult3.size > 1) {
                    name = "多选(${mResult3.size})"
                } else {
                    name = getMenu3(mResult3.iterator().next())?.name ?: ""
                }

                if (streetIds.isNotEmpty()) {
                    mCondition.streetIds = streetIds.substring(0, streetIds.length - 1)
                }
            }
        } else {
            // In metro mode column 2 holds the line name and column 3 holds station names, which
            // are looked up against mMetroInfo.
            mCondition.areaType = "2"

            if (mResult2.size > 0) {
                for (metroLine in mResult2) {
                    mCondition.metroLine = metroLine

                    name = getMenu2(metroLine)?.name ?: ""
                }
            } else {
                name = "地铁"
            }

            if (mResult3.size > 0) {
                val metroStationSet: MutableSet<MetroStation> = mutableSetOf()
                val lnglatStr = StringBuffer()
                val stationNames: MutableSet<String> = mutableSetOf()

                // Stations that cannot be found on the chosen line are skipped. regionLng and
                // regionLat end up as the last matched station's coordinates.
                for (station in mResult3) {
                    getSpecifyStation(mCondition.metroLine, station)?.let {
                        metroStationSet.add(it)
                        lnglatStr.append(it.stationLng)
                        lnglatStr.append("~")
                        lnglatStr.append(it.stationLat)
                        lnglatStr.append(",")
                        stationNames.add(it.stationName)

                        mCondition.regionLng = it.stationLng
                        mCondition.regionLat = it.stationLat
                    }
                }

                if (mResult3.size > 1) {
                    name = "多选(${mResult3.size})"
                } else {
                    name = getMenu3(mResult3.iterator().next())?.name ?: ""
                }

                // Pairs are written as lng~lat joined by commas. For example, stations at
                // 104.1/30.6 and 104.2/30.7 give "104.1~30.6,104.2~30.7". The station-name set is
                // stored only when at least one station matched.
                if (lnglatStr.isNotEmpty()) {
                    mCondition.lnglatStr = lnglatStr.substring(0, lnglatStr.length - 1)
                    mCondition.metroStationSet = stationNames
                }
            }
        }

        mLayoutPullMenu?.setMenuText(position, name)
    }

    /**
     * Writes either totalPriceStr or meterPriceStr from the column 2 codes, depending on the first
     * column's mode, and clears the other. Mode "1" sets priceType "1" and fills the total;
     * anything else sets priceType "2" and fills the per-unit string.
     */
    private fun priceOk(position: Int) {
        mCondition.meterPriceStr = null
        mCondition.totalPriceStr = null

        // CheckboxListAdapter puts "-1" back into column 2 when the last range is unchecked, so it
        // is stripped before joining.
        mResult2.remove("-1")

        var name: String? = ""

        if (mResult1.toList()[0] == "1") {
            mCondition.priceType = "1"

            if (mResult2.size > 0) {
                val totalPriceStr = StringBuffer()

                for (price in mResult2) {
                    totalPriceStr.append(price)
                    totalPriceStr.append(",")
                }

                if (mResult2.size > 1) {
                    name = "多选(${mResult2.size})"
                } else {
                    for (price in mResult2) {
                        // When the single code has no entry in mMenuList2, the break leaves name
                        // as the empty string set above.
                        name = getMenu2(price)?.name ?: break
                    }
                }

                if (totalPriceStr.isNotEmpty()) {
                    mCondition.totalPriceStr = totalPriceStr.substring(0, totalPriceStr.length - 1)
                }
            } else {
                name = "价格"
            }
        } else {
            mCondition.priceType = "2"

            if (mResult2.size > 0) {
                val meterPriceStr = StringBuffer()
                for (price in mResult2) {
                    meterPriceStr.append(price)
                    meterPriceStr.append(",")
                }

                if (mResult2.size > 1) {
                    name = "多选(${mResult2.size})"
                } else {
                    for (price in mResult2) {
                        name = getMenu2(price)?.name ?: break
                    }
                }

                if (meterPriceStr.isNotEmpty()) {
                    mCondition.meterPriceStr = meterPriceStr.substring(0, meterPriceStr.length - 1)
                }
            } else {
                name = "价格"
            }
        }

        mLayoutPullMenu?.setMenuText(position, name)
    }

    /**
     * Room counts are multi-select in column 1 and have no no-limit code. For example, {"2", "3"}
     * becomes roomNumStr "2,3" with the count label, a single code shows its menu name, and an
     * empty set leaves the field null and shows the fixed label.
     */
    private fun roomCountOk(position: Int) {
        mCondition.roomNumStr = null

        val name: String?

        if (mResult1.size > 0) {
            val roomNumStr = StringBuffer()

            for (roomNum in mResult1) {
                roomNumStr.append(roomNum)
                roomNumStr.append(",")
            }

            if (mResult1.size > 1) {
                name = "多选(${mResult1.size})"
            } else {
                name = getMenu1(mResult1.iterator().next())?.name ?: ""
            }

            if (roomNumStr.isNotEmpty()) {
                mCondition.roomNumStr = roomNumStr.substring(0, roomNumStr.length - 1)
            }
        } else {
            name = "户型"
        }

        mLayoutPullMenu?.setMenuText(position, name)
    }

    /**
     * Sorts the selected labels into six comma-joined Condition fields by each Config's cmId. For
     * example, two labels of the HOUSE_AREA group with contents a and b give areaStr "a,b".
     */
    private fun moreOk(position: Int) {
        mCondition.buildingCompany = null
        mCondition.decorationDesc = null
        mCondition.areaStr = null
        mCondition.estateTypeStr = null
        mCondition.specialNames = null
        mCondition.salesStr = null

        val name: String?

        if (mResultMore.size > 0) {
            val buildingCompany = StringBuffer()
            val decorationDesc = StringBuffer()
            val areaStr = StringBuffer()
            val estateTypeStr = StringBuffer()
            val specialNames = StringBuffer()
            val salesStr = StringBuffer()

            for (config in mResultMore) {
                // A Config whose cmId matches none of the six groups adds nothing to any field,
                // but it still counts toward the size used for the header label.
                when (config.cmId) {
                    Config.HOUSE_BRAND -> {
                        buildingCompany.append(config.content)
                        buildingCompany.append(",")
                    }
                    Config.HOUSE_BUILDING_STATUS -> {
                        decorationDesc.append(config.content)
                        decorationDesc.append(",")
                    }
                    Config.HOUSE_AREA -> {
                        areaStr.append(config.content)
                        areaStr.append(",")
                    }
                    Config.HOUSE_TYPE -> {
                        estateTypeStr.append(config.content)
                        estateTypeStr.append(",")
                    }
                    Config.HOUSE_FEATURE -> {
                        specialNames.append(config.content)
                        specialNames.append(",")
                    }
                    Config.HOUSE_SALES -> {
                        salesStr.append(config.content)
                        salesStr.append(",")
                    }
                }
            }

            if (buildingCompany.isNotEmpty()) {
                mCondition.buildingCompany = buildingCompany.substring(0, buildingCompany.length - 1)
            }

            if (decorationDesc.isNotEmpty()) {
                mCondition.decorationDesc = decorationDesc.substring(0, decorationDesc.length - 1)
            }

            if (areaStr.isNotEmpty()) {
                mCondition.areaStr = areaStr.substring(0, areaStr.length - 1)
            }

            if (estateTypeStr.isNotEmpty()) {
                mCondition.estateTypeStr = estateTypeStr.substring(0, estateTypeStr.length - 1)
            }

            if (specialNames.isNotEmpty()) {
                mCondition.specialNames = specialNames.substring(0, specialNames.length - 1)
            }

            if (salesStr.isNotEmpty()) {
                mCondition.salesStr = salesStr.substring(0, salesStr.length - 1)
            }

            if (mResultMore.size > 1) {
                name = "多选(${mResultMore.size})"
            } else {
                // With exactly one label, the header shows that Config's own name.
                name = mResultMore.iterator().next().name
            }
        } else {
            name = "更多"
        }

        mLayoutPullMenu?.setMenuText(position, name)
    }

    /**
     * Metro-only mode: column 1 holds the line and column 2 the stations. It mirrors the metro
     * branch of regionOk, shifted one column left.
     */
    private fun metroOk(position: Int) {
        mCondition.metroLine = null
        mCondition.metroStationSet = null
        mCondition.lnglatStr = null
        mCondition.regionLng = null
        mCondition.regionLat = null

        var name: String? = "地铁"

        mResult1.remove("-1")
        mResult2.remove("-1")

        // Column 1 is single-select, so the loop normally keeps one line, and its menu name
        // becomes the header text.
        if (mResult1.size > 0) {
            for (metroLine in mResult1) {
                mCondition.metroLine = metroLine
                name = getMenu1(metroLine)?.name ?: ""
            }
        }

        if (mResult2.size > 0) {
            val metroStationSet: MutableSet<MetroStation> = mutableSetOf()
            val lnglatStr = StringBuffer()
            val stationNames: MutableSet<String> = mutableSetOf()

            for (station in mResult2) {
                getSpecifyStation(mCondition.metroLine, station)?.let {
                    metroStationSet.add(it)
                    lnglatStr.append(it.stationLng)
                    lnglatStr.append("~")
                    lnglatStr.append(it.stationLat)
                    lnglatStr.append(",")
                    stationNames.add(it.stationName)

                    mCondition.regionLng = it.stationLng
                    mCondition.regionLat = it.stationLat
                }
            }

            if (lnglatStr.isNotEmpty()) {
                mCondition.lnglatStr = lnglatStr.substring(0, lnglatStr.length - 1)
                mCondition.metroStationSet = stationNames
            }

            if (mResult2.size > 1) {
                name = "多选(${mResult2.size})"
            } else {
                // A single station shows its code, which is the station name, with no menu lookup.
                name = mResult2.iterator().next()
            }
        }

        mLayoutPullMenu?.setMenuText(position, name)
    }

    /**
     * Linear search: it finds the first line whose name equals lineName, then the first station on
     * it with a matching name, and returns null if none match. It force-unwraps mMetroInfo and the
     * matching line's station list.
     */
    private fun getSpecifyStation(lineName: String?, stationName: String?): MetroStation? {
        for (metroStation in mMetroInfo!!) {
            if (lineName == metroStation.lineName) {
                for (station in metroStation.metrosStationList!!) {
                    if (station.stationName == stationName) {
                        return station
                    }
                }
            }
        }
        return null
    }

    private var mLayoutPullMenu: LayoutPullMenu? = null
    /**
     * Header that receives the text set by the OK and reset handlers. Until it is set, those
     * handlers still edit the Condition but no header text changes.
     */
    fun setLayoutPullMenu(layoutPullMenu: LayoutPullMenu): LayoutPullMenuList {
        mLayoutPullMenu = layoutPullMenu
        return this
    }

    private var mStatusListener: StatusListener? = null
    /**
     * onDismiss is called only by the OK button, after the Condition has been rewritten. dismiss()
     * returns the Condition without calling it.
     */
    interface StatusListener {
        fun onDismiss(condition: Condition)
    }

    fun setStatusListener(statusListener: StatusListener): LayoutPullMenuList {
        mStatusListener = statusListener
        return this
    }

    /**
     * Takes effect at the next apply, which runs from reset or from a data observer.
     */
    fun setLadderCount(ladderCount: Int): LayoutPullMenuList {
        mLadder = ladderCount

        return this
    }

    /**
     * Comparing against the previous type decides whether the next show clears selections and
     * reloads.
     */
    fun setType(type: Type): LayoutPullMenuList {
        mNewType = type != mType

        mType = type

        return this
    }

    fun getType(): Type? {
        return mType
    }

    /**
     * If dismissing throws, the stack trace is printed and the dismissal is posted again on the
     * main looper's queue.
     */
    private fun waitDialogDismiss() {
        try {
            WaitDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()

            Handler(Looper.getMainLooper()).post {
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * Each loading path in show and in the item clicks shows this. Every observer dismisses it on
     * any non-null state, including failures, before checking for success.
     */
    private fun showDialogMessage(msg: String = "加载中...") {
        WaitDialog.show(msg)
    }

    private var mLocationViewModel: LocationViewModel? = null
    private var mConfigViewModel: ConfigViewModel? = null
    /**
     * Each view model is taken and observed only while its field is still null, so a second call
     * cannot add duplicate observers. A null argument leaves the field null, and a later call can
     * still set it.
     */
    fun setViewModel(
        locationViewModel: LocationViewModel?,
        configViewModel: ConfigViewModel?,
        viewLifecycleOwner: LifecycleOwner
    ): LayoutPullMenuList {
        if (mLocationViewModel == null) {
            mLocationViewModel = locationViewModel
            // Stores the metro lines, restores the saved line and stations into the result sets
            // for REGION or METRO, fills the menu lists and redraws.
            mLocationViewModel?.mMetroInfoState?.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                waitDialogDismiss()
                Log.d(logTag, "mLocationViewModel.mMetroInfoState.observe")
                when (it.state) {
                    ProcessState.State.SUCCESS -> {
                        this.mMetroInfo = it.data

                        if (mMetroInfo == null) {
                            return@Observer
                        }

                        // REGION uses metro data in columns 2 and 3. With no saved line, column 2
                        // starts at "-1" and column 3 is emptied.
                        if (mType == Type.REGION) {
                            if (mCondition.metroLine.isNullOrEmpty()) {
                                mMenuList3.clear()
                                mResult2.add("-1")
                            } else {
                                mResult2.add(mCondition.metroLine!!)

                                for (metroStation in mMetroInfo!!) {
                                    if (metroStation.lineName == mCondition.metroLine!!) {
                                        if (mCondition.metroStationSet.isNullOrEmpty()) {
                                            mResult3.add("-1")
                                        } else {
                                            // Saved station names are selected again, and column 3
                                            // gets the line's stations with a no-limit entry at
                                            // the head. With no saved stations, only "-1" is
                                            // selected and no station list is built.
                                            mResult3.addAll(mCondition.metroStationSet!!)

                                            setMenu3ListData(
                                                Tools.toMenuListStation(metroStation.metrosStationList!!),
                                                0,
                                                Menu("-1", "不限")
                                            )
                                        }
                                    }
                                }
                            }

                            // Column 2 always gets every line, with the no-limit entry inserted at
                            // index 0.
                            setMenu2ListData(Tools.toMenuListLine(mMetroInfo!!), 0, Menu("-1", "不限"))
                        } else if (mType == Type.METRO) {
                            mMenuList2.clear()

                            if (mCondition.metroLine.isNullOrEmpty()) {
                                mResult1.add("-1")
                            } else {
                                mResult1.add(mCondition.metroLine!!)

                                for (metroStation in mMetroInfo!!) {
                                    if (metroStation.lineName == mCondition.metroLine!!) {
                                        if (mCondition.metroStationSet.isNullOrEmpty()) {
                                            mResult2.add("-1")
                                        } else {
                                            mResult2.addAll(mCondition.metroStationSet!!)

                                            setMenu2ListData(
                                                Tools.toMenuListStation(metroStation.metrosStationList!!),
                                                0,
                                                Menu("-1", "不限")
                                            )
                                        }
                                    }
                                }
                            }

                            setMenu1ListData(Tools.toMenuListLine(mMetroInfo!!), 0, Menu("-1", "不限"))
                        }
                        apply()
                    }
                    else -> {}
                }
            })
            // Only MENU_DISTRICT results are used. Any other action type leaves the state alone
            // and skips apply.
            mLocationViewModel?.mMenuListState?.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                Log.d(logTag, "mLocationViewModel.mMenuListState.observe = ${it.actionType}")
                waitDialogDismiss()
                when (it.state) {
                    ProcessState.State.SUCCESS -> {
                        if (it.data == null) {
                            return@Observer
                        }
                        if (it.actionType == ProcessState.ActionType.MENU_DISTRICT) {
                            if (mCondition.regionId.isNullOrEmpty()) {
                                mMenuList3.clear()

                                mResult2.add("-1")
                            } else {
                                mResult2.add(mCondition.regionId!!)

                                if (mCondition.streetIds.isNullOrEmpty()) {
                                    mResult3.add("-1")
                                } else {
                                    // Saved street ids are split on commas, for example "12,15"
                                    // into "12" and "15". The street list for the saved district
                                    // is read from the Room street DAO right here in the observer.
                                    mResult3.addAll(mCondition.streetIds!!.split(","))
                                    val streets =
                                        BaseApplication.mBasedataRoom!!.streetDao.findByDistrict(
                                            mCondition.regionId!!
                                        )
                                    setMenu3ListData(Tools.streetToMenu(streets), 0, Menu("-1", "不限"))
                                }
                            }

                            setMenu2ListData(it.data!!.toMutableList(), 0, Menu("-1", "不限"))
                            apply()
                        }
                    }
                    else -> {}
                }
            })
        }

        if (mConfigViewModel == null) {
            mConfigViewModel = configViewModel
            // Restores price or room choices from the comma strings and installs the list with no
            // no-limit entry, then redraws for any action type.
            mConfigViewModel?.mMenuListState?.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                Log.d(logTag, "mConfigViewModel.mMenuListState.observe = ${it.actionType}")
                waitDialogDismiss()
                when (it.state) {
                    ProcessState.State.SUCCESS -> {
                        if (it.data == null) {
                            return@Observer
                        }
                        when (it.actionType) {
                            ProcessState.ActionType.MENU_HOUSE_TOTAL_PRICE -> {
                                if (!mCondition.totalPriceStr.isNullOrEmpty()) {
                                    mResult2.addAll(mCondition.totalPriceStr!!.split(","))
                                }
                                setMenu2ListData(it.data!!.toMutableList())
                            }
                            ProcessState.ActionType.MENU_HOUSE_PRICE -> {
                                if (!mCondition.meterPriceStr.isNullOrEmpty()) {
                                    mResult2.addAll(mCondition.meterPriceStr!!.split(","))
                                }
                                setMenu2ListData(it.data!!.toMutableList())
                            }
                            ProcessState.ActionType.MENU_ROOM_COUNT -> {
                                if (!mCondition.roomNumStr.isNullOrEmpty()) {
                                    mResult1.addAll(mCondition.roomNumStr!!.split(","))
                                }
                                setMenu1ListData(it.data!!.toMutableList())
                            }
                            else -> {}
                        }
                        apply()
                    }
                    else -> {}
                }
            })

            // Shows the label groups and selects again every label whose content appears in the
            // saved strings.
            mConfigViewModel?.mMoreLabelListState?.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                Log.d(logTag, "mConfigViewModel.mMenuListState.observe = ${it.actionType}")
                waitDialogDismiss()
                when (it.state) {
                    ProcessState.State.SUCCESS -> {
                        if (it.data == null) {
                            return@Observer
                        }
                        setMenuMoreListData(it.data!!.toMutableList())

                        // Each saved field is split into a set; a null or empty field gives null
                        // and matches nothing. For example, areaStr "a,b" gives {"a", "b"}.
                        val buildingCompanys = if (mCondition.buildingCompany.isNullOrEmpty()) {
                            null
                        } else {
                            mCondition.buildingCompany!!.split(",").toMutableSet()
                        }

                        val decorationDescs = if (mCondition.decorationDesc.isNullOrEmpty()) {
                            null
                        } else {
                            mCondition.decorationDesc!!.split(",").toMutableSet()
                        }

                        val areaStrs = if (mCondition.areaStr.isNullOrEmpty()) {
                            null
                        } else {
                            mCondition.areaStr!!.split(",").toMutableSet()
                        }

                        val estateTypeStrs = if (mCondition.estateTypeStr.isNullOrEmpty()) {
                            null
                        } else {
                            mCondition.estateTypeStr!!.split(",").toMutableSet()
                        }

                        val specialNames = if (mCondition.specialNames.isNullOrEmpty()) {
                            null
                        } else {
                            mCondition.specialNames!!.split(",").toMutableSet()
                        }

                        val salesStrs = if (mCondition.salesStr.isNullOrEmpty()) {
                            null
                        } else {
                            mCondition.salesStr!!.split(",").toMutableSet()
                        }

                        val configList = mutableListOf<Config>()

                        for (labelDataList in it.data!!) {
                            if (!labelDataList.labList.isNullOrEmpty()) {
                                configList.addAll(labelDataList.labList!!)
                            }
                        }

                        // Matching uses content only, across all six sets and regardless of the
                        // label's group. A label is added to mResultMore as soon as its content
                        // appears in any saved field.
                        for (config in configList) {
                            if (buildingCompanys != null && buildingCompanys.contains(config.content)) {
                                mResultMore.add(config)
                            }

                            if (decorationDescs != null && decorationDescs.contains(config.content)) {
                                mResultMore.add(config)
                            }

                            if (areaStrs != null && areaStrs.contains(config.content)) {
                                mResultMore.add(config)
                            }

                            if (estateTypeStrs != null && estateTypeStrs.contains(config.content)) {
                                mResultMore.add(config)
                            }

                            if (specialNames != null && specialNames.contains(config.content)) {
                                mResultMore.add(config)
                            }

                            if (salesStrs != null && salesStrs.contains(config.content)) {
                                mResultMore.add(config)
                            }
                        }

                        apply()
                    }
                    else -> {}
                }
            })
        }
        return this
    }

    /**
     * Column 1's entries and the codes selected in it. The LinkedHashSet keeps insertion order,
     * which regionOk and priceOk rely on for their first-element reads.
     */
    private var mMenuList1: MutableList<Menu> = mutableListOf()
    private val mResult1: LinkedHashSet<String> = LinkedHashSet()

    /**
     * Keeps a reference to the caller's list and inserts item into that same list. position must
     * lie within 0 to the list's size, and the default 0 puts the no-limit entry at the head.
     */
    private fun setMenu1ListData(menuList: MutableList<Menu>, position: Int = 0, item: Menu? = null): LayoutPullMenuList {
        mMenuList1 = menuList
        if (item != null) {
            menuList.add(position, item)
        }
        return this
    }

    /**
     * Returns the first entry whose code matches, or null when none does; the OK handlers use it
     * for header names.
     */
    private fun getMenu1(code: String): Menu? {
        return mMenuList1.find {
            it.code == code
        }
    }

    /**
     * Column 2's entries and selections. Setter and lookup below work exactly like column 1's.
     */
    private var mMenuList2: MutableList<Menu> = mutableListOf()
    private val mResult2: LinkedHashSet<String> = LinkedHashSet()

    private fun setMenu2ListData(menuList: MutableList<Menu>, position: Int = 0, item: Menu? = null): LayoutPullMenuList {
        mMenuList2 = menuList
        if (item != null) {
            menuList.add(position, item)
        }
        return this
    }

    private fun getMenu2(code: String): Menu? {
        return mMenuList2.find {
            it.code == code
        }
    }

    /**
     * Column 3's entries and selections, with the same setter and lookup rules as column 1.
     */
    private var mMenuList3: MutableList<Menu> = mutableListOf()
    private val mResult3: LinkedHashSet<String> = LinkedHashSet()

    private fun setMenu3ListData(menuList: MutableList<Menu>, position: Int = 0, item: Menu? = null): LayoutPullMenuList {
        mMenuList3 = menuList
        if (item != null) {
            menuList.add(position, item)
        }
        return this
    }

    private fun getMenu3(code: String): Menu? {
        return mMenuList3.find {
            it.code == code
        }
    }

    /**
     * Label groups for the MORE grid and the Config objects the user has checked. The label
     * checkboxes change mResultMore directly.
     */
    private var mMenuMoreList: MutableList<LabelDataList> = mutableListOf()
    private val mResultMore: LinkedHashSet<Config> = LinkedHashSet()

    private fun setMenuMoreListData(labelDataList: MutableList<LabelDataList>): LayoutPullMenuList {
        mMenuMoreList = labelDataList
        return this
    }

    /**
     * A non-null condition replaces the current one and shows the panel. When the type is new, it
     * also clears every selection and starts the load for that type; the matching observer then
     * fills the columns and calls apply.
     */
    fun show(condition: Condition?) {
        if (condition != null) {
            mCondition = condition
            visibility = View.VISIBLE

            // Without a type change, nothing is reloaded and the previous lists and selections
            // stay as the user left them.
            if (mNewType) {
                mResult1.clear()
                mResult2.clear()
                mResult3.clear()
                mResultMore.clear()


                when (mType) {
                    Type.REGION -> {
                        llcMenu.visibility = View.VISIBLE
                        rvMenuMore.visibility = View.GONE
                        rvMenu1.visibility = View.VISIBLE

                        showDialogMessage()
                        // A missing areaType means mode "1", so mResult1 always has a first
                        // element for regionOk.
                        mResult1.add(mCondition.areaType ?: "1")

                        setMenu1ListData(
                            mutableListOf(
                                Menu("1", "城区")
                                , Menu("2", "地铁")
                            )
                        )

                        // Mode "2" loads lines and stations; any other value loads the city's
                        // districts.
                        if (!mCondition.areaType.isNullOrEmpty() && mCondition.areaType == "2") {
                            mLocationViewModel?.getLineAndStationByCity(mAdCode)
                        } else {
                            mLocationViewModel?.getDistrictByCity(mAdCode)
                        }
                    }
                    Type.PRICE -> {
                        llcMenu.visibility = View.VISIBLE
                        rvMenuMore.visibility = View.GONE

                        showDialogMessage()
                        mResult1.add(mCondition.priceType ?: "1")

                        setMenu1ListData(
                            mutableListOf(
                                Menu("1", "总价")
                                , Menu("2", "单价")
                            )
                        )

                        if (!mCondition.priceType.isNullOrEmpty() && mCondition.priceType == "2") {
                            mConfigViewModel?.getCfgDataByCmid(Config.HOUSE_PRICE)
                        } else {
                            mConfigViewModel?.getCfgDataByCmid(Config.HOUSE_TOTAL_PRICE)
                        }
                    }
                    Type.ROOM_COUNT -> {
                        llcMenu.visibility = View.VISIBLE
                        rvMenuMore.visibility = View.GONE

                        showDialogMessage()
                        // Room counts have no fixed first column; the config observer installs the
                        // list as column 1.
                        mConfigViewModel?.getCfgDataByCmid(Config.ROOM_COUNT)
                    }
                    Type.MORE -> {
                        llcMenu.visibility = View.GONE
                        rvMenuMore.visibility = View.VISIBLE

                        showDialogMessage()
                        mConfigViewModel?.getCfgDataMore()
                    }
                    Type.METRO -> {
                        llcMenu.visibility = View.VISIBLE
                        rvMenuMore.visibility = View.GONE

                        showDialogMessage()
                        mLocationViewModel?.getLineAndStationByCity(mAdCode)
                    }
                    else -> {}
                }
            }
        } else {
            // A null condition only reopens the panel, keeping the previous Condition and every
            // selection.
            visibility = View.VISIBLE
        }
    }

    /**
     * Hides the panel and hands back the Condition as last written. Unconfirmed choices stay in
     * the result sets but are not written into it.
     */
    fun dismiss(): Condition {
        visibility = View.GONE

        return mCondition
    }

    /**
     * Rebuilds the column views from the menu lists according to mLadder. Each column gets a fresh
     * layout manager and adapter, and an empty list leaves its column INVISIBLE so the other
     * columns keep their widths.
     */
    private fun apply(): LayoutPullMenuList {
        when (mLadder) {
            1 -> {
                val param1 = rvMenu1.layoutParams as LinearLayoutCompat.LayoutParams
                param1.weight = 1f
                rvMenu1.layoutParams = param1

                if (mMenuList1.isNotEmpty()) {
                    rvMenu1.layoutManager = LinearLayoutManager(mContext)

                    rvMenu1.setBackgroundResource(R.color.F5F5F5)
                    val listAdapter = TextListAdapter(mMenuList1, mLadder)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList1, mLadder))
                    rvMenu1.adapter = listAdapter

                    rvMenu1.visibility = View.VISIBLE
                } else {
                    rvMenu1.visibility = View.INVISIBLE
                }

                val param2 = rvMenu2.layoutParams as LinearLayoutCompat.LayoutParams
                param2.weight = 1f
                rvMenu2.layoutParams = param2

                rvMenu2.visibility = View.INVISIBLE

                val param3 = rvMenu3.layoutParams as LinearLayoutCompat.LayoutParams
                param3.weight = 1f
                rvMenu3.layoutParams = param3

                rvMenu3.visibility = View.INVISIBLE
            }
            2 -> {
                val param1 = rvMenu1.layoutParams as LinearLayoutCompat.LayoutParams
                param1.weight = 1f
                rvMenu1.layoutParams = param1

                if (mMenuList1.isNotEmpty()) {
                    rvMenu1.layoutManager = LinearLayoutManager(mContext)

                    rvMenu1.setBackgroundResource(R.color.F5F5F5)
                    // Adapters get their column's own number, not the column count. With two
                    // columns, column 1 gets 2 - 1 = 1; with three, 3 - 2 = 1, 3 - 1 = 2 and 3, so
                    // each click handler edits the right result set.
                    val listAdapter = TextListAdapter(mMenuList1, mLadder - 1)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList1, mLadder - 1))
                    rvMenu1.adapter = listAdapter

                    rvMenu1.visibility = View.VISIBLE
                } else {
                    rvMenu1.visibility = View.INVISIBLE
                }

                rvMenu2.layoutManager = LinearLayoutManager(mContext)

                rvMenu2.setBackgroundColor(Color.WHITE)

                val param2 = rvMenu2.layoutParams as LinearLayoutCompat.LayoutParams
                // With column 3 GONE, column 2 takes a weight of 2 against column 1's 1.
                param2.weight = 2f
                rvMenu2.layoutParams = param2

                if (mMenuList2.isNotEmpty()) {
                    val listAdapter = CheckboxListAdapter(mMenuList2, mLadder)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList2, mLadder))
                    rvMenu2.adapter = listAdapter

                    rvMenu2.visibility = View.VISIBLE
                } else {
                    rvMenu2.visibility = View.INVISIBLE
                }

                rvMenu3.visibility = View.GONE
            }
            3 -> {
                Log.d(logTag, "${mMenuList1.size},${mMenuList2.size},${mMenuList3.size}")

                val param1 = rvMenu1.layoutParams as LinearLayoutCompat.LayoutParams
                param1.weight = 1f
                rvMenu1.layoutParams = param1

                if (mMenuList1.isNotEmpty()) {
                    rvMenu1.layoutManager = LinearLayoutManager(mContext)

                    rvMenu1.setBackgroundResource(R.color.F5F5F5)
                    val listAdapter = TextListAdapter(mMenuList1, mLadder - 2)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList1, mLadder - 2))
                    rvMenu1.adapter = listAdapter

                    rvMenu1.visibility = View.VISIBLE
                } else {
                    rvMenu1.visibility = View.INVISIBLE
                }

                val param2 = rvMenu2.layoutParams as LinearLayoutCompat.LayoutParams
                param2.weight = 1f
                rvMenu2.layoutParams = param2

                if (mMenuList2.isNotEmpty()) {
                    rvMenu2.layoutManager = LinearLayoutManager(mContext)

                    rvMenu2.setBackgroundResource(R.color.F5F5F5)
                    val listAdapter = TextListAdapter(mMenuList2, mLadder - 1)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList2, mLadder - 1))
                    rvMenu2.adapter = listAdapter

                    rvMenu2.visibility = View.VISIBLE
                } else {
                    rvMenu2.visibility = View.INVISIBLE
                }

                val param3 = rvMenu3.layoutParams as LinearLayoutCompat.LayoutParams
                param3.weight = 1f
                rvMenu3.layoutParams = param3

                if (mMenuList3.isNotEmpty()) {
                    rvMenu3.layoutManager = LinearLayoutManager(mContext)

                    rvMenu3.setBackgroundColor(Color.WHITE)
                    val listAdapter = CheckboxListAdapter(mMenuList3, mLadder)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList3, mLadder))
                    rvMenu3.adapter = listAdapter

                    rvMenu3.visibility = View.VISIBLE
                } else {
                    rvMenu3.visibility = View.INVISIBLE
                }
            }
            -1 -> {
                // Only the label grid is rebuilt here; the three columns keep whatever they last
                // showed.
                rvMenuMore.layoutManager = LinearLayoutManager(mContext)

                val listAdapter = FeatureListAdapter(mMenuMoreList)
                rvMenuMore.adapter = listAdapter
            }
        }

        return this
    }

    /**
     * Routes taps in a column list to the handler for the current type. This mLadder is the column
     * number passed in and hides the outer field; MORE is not handled here because its labels have
     * their own listeners.
     */
    private inner class MyOnItemClickListener constructor(private val mMenuList: List<Menu>, private val mLadder: Int) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            Log.d(logTag, "$mLadder,点击" + mMenuList[position].name)
            when (mType) {
                Type.REGION -> {
                    regionItemClick(adapter, view, position)
                }
                Type.PRICE -> {
                    priceItemClick(adapter, view, position)
                }
                Type.ROOM_COUNT -> {
                    rootCountItemClick(view, position)
                }
                Type.METRO -> {
                    metroItemClick(adapter, view, position)
                }
                else -> {}
            }
        }

        /**
         * Column 1 switches between city areas and metro, and column 2 picks one district or line
         * and fills column 3. The clicked item view must be the AppCompatCheckBox whose tag holds
         * the entry code.
         */
        private fun regionItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when {
                mLadder == 1 -> {
                    view as AppCompatCheckBox

                    // A change happens only when the box is checked and its code is not yet
                    // selected. The old choice is then replaced and everything to its right is
                    // cleared before the new data loads.
                    if (view.isChecked && !mResult1.contains(view.tag)) {
                        Log.d(logTag, "点击" + mMenuList[position].name)
                        mResult1.clear()
                        mResult1.add(view.tag.toString())

                        mMenuList2.clear()
                        mResult2.clear()
                        mMenuList3.clear()
                        mResult3.clear()

                        when (mMenuList[position].code) {
                            "1" -> {
                                showDialogMessage()
                                mCondition.regionId = null
                                mCondition.streetIds = null

                                mLocationViewModel?.getDistrictByCity(mAdCode)
                            }
                            "2" -> {
                                showDialogMessage()
                                mCondition.lnglatStr = null
                                mCondition.metroLine = null
                                mCondition.metroStationSet = null

                                mLocationViewModel?.getLineAndStationByCity(mAdCode)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        // Tapping the current choice sets the box checked again, so column 1 can
                        // never end up with nothing chosen.
                        view.isChecked = true
                    }
                }
                mLadder == 2 -> {
                    view as AppCompatCheckBox

                    if (view.isChecked && !mResult2.contains(view.tag)) {
                        Log.d(logTag, "点击" + mMenuList[position].name)
                        mResult2.clear()
                        mResult2.add(view.tag.toString())

                        try {
                            // Tags hold the entry's coordinates as set by TextListAdapter. If
                            // parsing fails, the previous mRegionLng and mRegionLat stay.
                            mRegionLng = view.getTag(R.string.id_region_lng).toString().toDouble()
                            mRegionLat = view.getTag(R.string.id_region_lat).toString().toDouble()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        mResult3.clear()
                        // A new district or line starts with "no limit" selected in column 3.
                        mResult3.add("-1")

                        mMenuList3.clear()
                        if (mResult1.contains("1")) {
                            // A district with no streets leaves mMenuList3 empty, and
                            // rvMenu3Refresh then hides column 3.
                            val streets = BaseApplication.mBasedataRoom!!.streetDao.findByDistrict(view.tag.toString())

                            if (Tools.streetToMenu(streets).size > 0) {
                                setMenu3ListData(Tools.streetToMenu(streets), 0, Menu("-1", "不限"))
                            }
                            rvMenu3Refresh()
                        } else if (mResult1.contains("2")) {
                            // mResult2 was just reset to the tapped code, so its first element is
                            // the line name.
                            val lineName = mResult2.toList()[0]

                            Log.d(logTag, "地铁线路：$lineName")

                            for (metroStation in mMetroInfo!!) {
                                if (metroStation.lineName == lineName) {
                                    setMenu3ListData(
                                        Tools.toMenuListStation(metroStation.metrosStationList!!),
                                        0,
                                        Menu("-1", "不限")
                                    )
                                    break
                                }
                            }

                            rvMenu3Refresh()
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        view.isChecked = true
                    }
                }
            }
        }

        /**
         * Only column 1 is handled: switching between total and per-unit price clears the old
         * range choice and requests the other list. Range taps in column 2 go through
         * CheckboxListAdapter.
         */
        private fun priceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when {
                mLadder == 1 -> {
                    view as AppCompatCheckBox

                    if (view.isChecked && !mResult1.contains(view.tag)) {
                        Log.d(logTag, "点击" + mMenuList[position].name)
                        mResult1.clear()
                        mResult1.add(view.tag.toString())

                        mMenuList2.clear()
                        mResult2.clear()
                        mMenuList3.clear()
                        mResult3.clear()

                        when (mMenuList[position].code) {
                            "1" -> {
                                showDialogMessage()
                                mCondition.totalPriceStr = null
                                mConfigViewModel?.getCfgDataByCmid(Config.HOUSE_TOTAL_PRICE)
                            }
                            "2" -> {
                                showDialogMessage()
                                mCondition.meterPriceStr = null
                                mConfigViewModel?.getCfgDataByCmid(Config.HOUSE_PRICE)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        view.isChecked = true
                    }
                }
            }
        }

        /**
         * Room counts are multi-select. A newly checked code is added, and any other tap removes
         * the tapped code.
         */
        private fun rootCountItemClick(view: View, position: Int) {
            view as AppCompatCheckBox

            if (view.isChecked && !mResult1.contains(view.tag)) {
                Log.d(logTag, "点击" + mMenuList[position].name)
                mResult1.add(view.tag.toString())
            } else {
                mResult1.remove(view.tag.toString())
            }
        }

        /**
         * Choosing a line in column 1 replaces the station list in column 2, headed by the
         * no-limit entry and with "-1" selected. Tapping the current line only checks it again.
         */
        private fun metroItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when {
                mLadder == 1 -> {
                    view as AppCompatCheckBox

                    if (view.isChecked && !mResult1.contains(view.tag)) {
                        Log.d(logTag, "点击" + mMenuList[position].name)
                        mResult1.clear()
                        mResult1.add(view.tag.toString())

                        mMenuList2.clear()
                        mResult2.clear()
                        mResult2.add("-1")

                        val metroLine = mResult1.toList()[0]

                        Log.d(logTag, "地铁线路：$metroLine")

                        for (metroStation in mMetroInfo!!) {
                            if (metroStation.lineName == metroLine) {
                                setMenu2ListData(
                                    Tools.toMenuListStation(metroStation.metrosStationList!!),
                                    0,
                                    Menu("-1", "不限")
                                )
                                break
                            }
                        }
                        rvMenu2Refresh()
                        adapter.notifyDataSetChanged()
                    } else {
                        view.isChecked = true
                    }
                }
            }
        }

        /**
         * Reuses an existing CheckboxListAdapter by resetting its column number and list;
         * otherwise it installs a new one. Column 2 is always treated as column number 2.
         */
        private fun rvMenu2Refresh() {
            if (mMenuList2.isNotEmpty()) {
                rvMenu2.layoutManager = LinearLayoutManager(mContext)

                rvMenu2.setBackgroundColor(Color.WHITE)
                if (rvMenu2.adapter == null || rvMenu2.adapter !is CheckboxListAdapter) {
                    val listAdapter = CheckboxListAdapter(mMenuList2, 2)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList2, 2))
                    rvMenu2.adapter = listAdapter
                } else {
                    (rvMenu2.adapter as CheckboxListAdapter).apply {
                        setLadder(2)
                        setList(mMenuList2)
                    }
                }

                rvMenu2.visibility = View.VISIBLE
            } else {
                rvMenu2.visibility = View.INVISIBLE
            }
        }

        /**
         * Same as rvMenu2Refresh, for column 3 with column number 3.
         */
        private fun rvMenu3Refresh() {
            if (mMenuList3.isNotEmpty()) {
                rvMenu3.layoutManager = LinearLayoutManager(mContext)

                rvMenu3.setBackgroundColor(Color.WHITE)
                if (rvMenu3.adapter == null || rvMenu3.adapter !is CheckboxListAdapter) {
                    val listAdapter = CheckboxListAdapter(mMenuList3, 3)
                    listAdapter.setOnItemClickListener(MyOnItemClickListener(mMenuList3, 3))
                    rvMenu3.adapter = listAdapter
                } else {
                    (rvMenu3.adapter as CheckboxListAdapter).apply {
                        setLadder(3)
                        setList(mMenuList3)
                    }
                }

                rvMenu3.visibility = View.VISIBLE
            } else {
                rvMenu3.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Single-choice rows: each checkbox carries the entry code as its tag and the coordinates
     * under two keyed tags. Its checked state is taken from mResult1 or mResult2 according to the
     * column number.
     */
    private inner class TextListAdapter(menuList: MutableList<Menu>, private var mLadder: Int) : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.layout_menu_item, menuList) {
        fun setLadder(ladder: Int) {
            mLadder = ladder
        }

        override fun convert(helper: BaseViewHolder, item: Menu) {
            val accbMenu = helper.itemView.findViewById<AppCompatCheckBox>(R.id.accbMenu)

            accbMenu.text = item.name
            accbMenu.tag = item.code
            accbMenu.setTag(R.string.id_region_lng, item.stationLng)
            accbMenu.setTag(R.string.id_region_lat, item.stationLat)

            // For any other column number the checked state is not set, so a recycled row keeps
            // its old state.
            when (mLadder) {
                1 -> {
                    accbMenu.isChecked = mResult1.contains(accbMenu.tag)
                }
                2 -> {
                    accbMenu.isChecked = mResult2.contains(accbMenu.tag)
                }
            }
        }
    }

    /**
     * Multi-choice rows in which a tap on the whole row toggles the entry's code in the result set
     * for this column number. Both checkboxes are then redrawn from that set.
     */
    private inner class CheckboxListAdapter(menuList: MutableList<Menu>, private var mLadder: Int) :
        BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.layout_menu_item_checkbox, menuList) {

        fun setLadder(ladder: Int) {
            mLadder = ladder
        }

        override fun convert(helper: BaseViewHolder, item: Menu) {
            val llcCheckBox = helper.itemView.findViewById<LinearLayoutCompat>(R.id.llcCheckBox)
            val accbText = helper.itemView.findViewById<AppCompatCheckBox>(R.id.accbText)

            val accbCheckbox = helper.itemView.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)

            llcCheckBox.tag = item.code
            accbText.text = item.name

            // The toggle uses accbText's state from the last bind, meaning whether the code was
            // selected before this tap.
            llcCheckBox.setOnClickListener {
                when (mLadder) {
                    1 -> {
                        if (accbText.isChecked) {
                            mResult1.remove(llcCheckBox.tag)
                        } else {
                            mResult1.add(llcCheckBox.tag.toString())
                        }
                    }
                    // In columns 2 and 3 the no-limit code excludes all others. For example,
                    // {"-1"} and tap A gives {A}, tap B gives {A, B}, tap "-1" gives {"-1"}, and
                    // unchecking the only code A gives {"-1"} again.
                    2 -> {
                        if (accbText.isChecked) {
                            mResult2.remove(llcCheckBox.tag)
                            if (mResult2.size <= 0) {
                                mResult2.add("-1")
                            }
                        } else {
                            if (llcCheckBox.tag.toString() != "-1") {
                                mResult2.remove("-1")
                            } else {
                                mResult2.clear()
                            }
                            mResult2.add(llcCheckBox.tag.toString())
                        }
                    }
                    3 -> {
                        if (accbText.isChecked) {
                            mResult3.remove(llcCheckBox.tag)
                            if (mResult3.size <= 0) {
                                mResult3.add("-1")
                            }
                        } else {
                            if (llcCheckBox.tag.toString() != "-1") {
                                mResult3.remove("-1")
                            } else {
                                mResult3.clear()
                            }
                            mResult3.add(llcCheckBox.tag.toString())
                        }
                    }
                }
                // Rebinding every row refreshes the check marks, including the no-limit row that
                // the rules above may have changed.
                notifyDataSetChanged()
            }

            when (mLadder) {
                1 -> {
                    accbText.isChecked = mResult1.contains(item.code)
                    accbCheckbox.isChecked = mResult1.contains(item.code)
                }
                2 -> {
                    accbText.isChecked = mResult2.contains(item.code)
                    accbCheckbox.isChecked = mResult2.contains(item.code)
                }
                3 -> {
                    accbText.isChecked = mResult3.contains(item.code)
                    accbCheckbox.isChecked = mResult3.contains(item.code)
                }
            }
        }
    }

    /**
     * One row per label group, with a title and a four-column grid of that group's labels. A group
     * with a null label list gets no adapter.
     */
    private inner class FeatureListAdapter(labelDataList: MutableList<LabelDataList>) : BaseQuickAdapter<LabelDataList, BaseViewHolder>(
        R.layout.layout_item_feature_list, labelDataList
    ) {
        override fun convert(helper: BaseViewHolder, item: LabelDataList) {
            helper.setText(R.id.tvTitle, item.labName)

            val rvFeatureList = helper.itemView.findViewById<RecyclerView>(R.id.rvFeatureList)

            // A new layout manager and adapter are made on every bind, so each grid always shows
            // the group bound to the row.
            rvFeatureList.layoutManager = GridLayoutManager(context, 4)

            rvFeatureList.adapter = if (item.labList == null) {
                null
            } else {
                LabelListAdapter(item.labList!!.toMutableList())
            }
        }

        /**
         * Label checkboxes edit mResultMore directly. The listener reads the Config from the
         * checkbox's tag, not from the item captured at bind time.
         */
        inner class LabelListAdapter(configList: MutableList<Config>) : BaseQuickAdapter<Config, BaseViewHolder>(
            R.layout.layout_item_feature1, configList
        ) {
            override fun convert(helper: BaseViewHolder, item: Config) {
                val accbLabel = helper.itemView.findViewById<AppCompatCheckBox>(R.id.accbLabel)

                // The tag and checked state are set before this bind's listener is attached.
                accbLabel.tag = item
                accbLabel.isChecked = mResultMore.contains(item)
                accbLabel.setOnCheckedChangeListener { compoundButton, isCheck ->
                    val config = compoundButton.tag as Config

                    // Labels without content cannot be used as a filter value
                    if (!config.content.isNullOrEmpty()) {
                        if (isCheck) {
                            mResultMore.add(config)
                        } else {
                            mResultMore.remove(config)
                        }
                    }
                }
                helper.setText(R.id.accbLabel, item.name)
            }
        }
    }

    /**
     * Each kind has its own OK handler and header slot. REGION and METRO share slot 0, PRICE uses
     * 1, ROOM_COUNT 2 and MORE 3.
     */
    enum class Type {
        REGION,//区域
        PRICE,//售价范围
        ROOM_COUNT,//户型房间数
        MORE,//更多
        METRO//地铁
    }
}
