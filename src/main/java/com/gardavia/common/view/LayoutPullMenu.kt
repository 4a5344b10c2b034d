/*
 * Compound view holding four menu slots, each a FrameLayout wrapping a CheckBox, inflated from
 * layout_pull_menu. Every slot starts hidden; initMenu or setMenuText reveals a slot and sets its
 * label, the toggle methods set checked state, and click listeners attach to the frames. Slots are
 * addressed by position 0 to 3, and the builder-style methods return this for chaining.
 */
package com.gardavia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.gardavia.common.R
import com.gardavia.common.tools.Tools

class LayoutPullMenu : LinearLayoutCompat {
    private lateinit var fl1: FrameLayout
    private lateinit var fl2: FrameLayout
    private lateinit var fl3: FrameLayout
    private lateinit var fl4: FrameLayout
    private lateinit var cb1: CheckBox
    private lateinit var cb2: CheckBox
    private lateinit var cb3: CheckBox
    private lateinit var cb4: CheckBox


    /**
     * Set from the constructor and read only during setup.
     */
    private var mContext: Context? = null

    /**
     * Both constructors run the same setup; inflation from XML goes through the two-argument one.
     */
    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        mContext = context
        // attachToRoot true adds the layout's children into this view, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pull_menu, this, true)
        fl1 = findViewById(R.id.fl1)
        fl2 = findViewById(R.id.fl2)
        fl3 = findViewById(R.id.fl3)
        fl4 = findViewById(R.id.fl4)
        cb1 = findViewById(R.id.cb1)
        cb2 = findViewById(R.id.cb2)
        cb3 = findViewById(R.id.cb3)
        cb4 = findViewById(R.id.cb4)
        // Each box gets the same selector drawable on its right, sized to pull_menu_drawable_wh in
        // both width and height.
        Tools.setDrawableIconSize(cb1, mContext!!, "RIGHT", R.drawable.selector_pull_menu_drawable, R.dimen.pull_menu_drawable_wh, R.dimen.pull_menu_drawable_wh)
        Tools.setDrawableIconSize(cb2, mContext!!, "RIGHT", R.drawable.selector_pull_menu_drawable, R.dimen.pull_menu_drawable_wh, R.dimen.pull_menu_drawable_wh)
        Tools.setDrawableIconSize(cb3, mContext!!, "RIGHT", R.drawable.selector_pull_menu_drawable, R.dimen.pull_menu_drawable_wh, R.dimen.pull_menu_drawable_wh)
        Tools.setDrawableIconSize(cb4, mContext!!, "RIGHT", R.drawable.selector_pull_menu_drawable, R.dimen.pull_menu_drawable_wh, R.dimen.pull_menu_drawable_wh)
        // Hidden so that only slots given a label later appear.
        fl1.visibility = GONE
        fl2.visibility = GONE
        fl3.visibility = GONE
        fl4.visibility = GONE
    }

    /**
     * Labels slots in argument order; initMenu("A", "B") shows fl1 and fl2 with A and B while fl3
     * and fl4 stay hidden. A fifth or later item hits break and is ignored, and a later call with
     * fewer items does not hide slots shown before.
     */
    fun initMenu(vararg menus: String): LayoutPullMenu {
        for (i in menus.indices) {
            val menu = menus[i]
            if (i == 0) {
                fl1.visibility = VISIBLE
                cb1.text = menu
            } else if (i == 1) {
                fl2.visibility = VISIBLE
                cb2.text = menu
            } else if (i == 2) {
                fl3.visibility = VISIBLE
                cb3.text = menu
            } else if (i == 3) {
                fl4.visibility = VISIBLE
                cb4.text = menu
            } else {
                break
            }
        }
        return this
    }

    /**
     * An index outside 0 to 3 does nothing; a null text clears the label but still shows the slot.
     */
    fun setMenuText(index: Int, text: String?) {
        if (index == 0) {
            fl1.visibility = VISIBLE
            cb1.text = text
        } else if (index == 1) {
            fl2.visibility = VISIBLE
            cb2.text = text
        } else if (index == 2) {
            fl3.visibility = VISIBLE
            cb3.text = text
        } else if (index == 3) {
            fl4.visibility = VISIBLE
            cb4.text = text
        }
    }

    /**
     * Sets only the checked state; the slot's visibility is left unchanged.
     */
    fun menu1Toggle(isCheck: Boolean) {
        cb1.isChecked = isCheck
    }

    fun menu2Toggle(isCheck: Boolean) {
        cb2.isChecked = isCheck
    }

    fun menu3Toggle(isCheck: Boolean) {
        cb3.isChecked = isCheck
    }

    fun menu4Toggle(isCheck: Boolean) {
        cb4.isChecked = isCheck
    }

    /**
     * The listener goes on the frame, not the checkbox; this class changes checked state only
     * through the toggle methods.
     */
    fun setMenu1Click(listener: View.OnClickListener): LayoutPullMenu {
        fl1.setOnClickListener(listener)
        return this
    }

    fun setMenu2Click(listener: View.OnClickListener): LayoutPullMenu {
        fl2.setOnClickListener(listener)
        return this
    }

    fun setMenu3Click(listener: View.OnClickListener): LayoutPullMenu {
        fl3.setOnClickListener(listener)
        return this
    }

    fun setMenu4Click(listener: View.OnClickListener): LayoutPullMenu {
        fl4.setOnClickListener(listener)
        return this
    }
}
