/*
 * Provides a title bar with a left area (image button plus text), a search label and a right area
 * (image button). Every part starts GONE, and each setter reveals only what it configures. The
 * left-side setters share the rlLeft container, and the right-side setters share rlRight. So a
 * later call with an empty or zero value can hide what an earlier call showed. Setters return this
 * for chaining.
 */
package com.gardavia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.gardavia.common.R

class LayoutSearchTitle : LinearLayoutCompat{

    private lateinit var mContext: Context

    private lateinit var rlLeft: LinearLayoutCompat
    private lateinit var acbLeft: AppCompatButton
    private lateinit var actvLeft: AppCompatTextView

    private lateinit var actvSearch: AppCompatTextView

    private lateinit var rlRight: LinearLayoutCompat
    private lateinit var acbRight: AppCompatButton

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        this.orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_search_title, this, true)
        this.rlLeft = findViewById(R.id.rlLeft)
        this.acbLeft = findViewById(R.id.acbLeft)
        this.actvLeft = findViewById(R.id.actvLeft)
        this.actvSearch = findViewById(R.id.actvSearch)
        this.rlRight = findViewById(R.id.rlRight)
        this.acbRight = findViewById(R.id.acbRight)
        // Hiding everything up front means only the parts a caller configures ever appear.
        this.rlLeft.visibility = View.GONE
        this.acbLeft.visibility = View.GONE
        this.actvLeft.visibility = View.GONE
        this.actvSearch.visibility = View.GONE
        this.rlRight.visibility = View.GONE
        this.acbRight.visibility = View.GONE
    }

    /**
     * 左侧点击事件
     */
    fun setLeftClickListener(listener: OnClickListener): LayoutSearchTitle {
        this.rlLeft.setOnClickListener(listener)
        // This shows the container even when the button and text inside it are still GONE.
        this.rlLeft.visibility = View.VISIBLE
        return this
    }

    /**
     * 左侧按钮通过资源id设置背景图片，赋值0则不显示按钮
     */
    fun setLeftBtnImg(resourceId: Int): LayoutSearchTitle {
        // A resourceId of 0 or less hides the whole left container, and the left text with it. For
        // example, setLeftText("Back") followed by setLeftBtnImg(0) leaves nothing visible on the
        // left.
        if (resourceId > 0) this.acbLeft.setBackgroundResource(resourceId)
        this.acbLeft.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        this.rlLeft.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 左侧文字描述
     */
    fun setLeftText(leftText: String): LayoutSearchTitle {
        this.actvLeft.text = leftText
        // An empty string hides the whole left container, including a button shown earlier, so the
        // order of calls matters.
        if (leftText.isNotEmpty()) {
            this.actvLeft.visibility = View.VISIBLE
            this.rlLeft.visibility = View.VISIBLE
        } else {
            this.actvLeft.visibility = View.GONE
            this.rlLeft.visibility = View.GONE
        }
        return this
    }

    /**
     * 搜索内容描述
     */
    fun setSearchText(search: String): LayoutSearchTitle {
        this.actvSearch.text = search
        if (search.isEmpty()) {
            // 空字符串时保留占位
            this.actvSearch.visibility = View.INVISIBLE
        } else {
            this.actvSearch.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * 设置搜索点击事件
     */
    fun setSearchClickListener(listener: OnClickListener): LayoutSearchTitle {
        // Both the right container and the search label receive the same listener. The right
        // button itself stays GONE until setRightBtnImg gives it an image.
        this.rlRight.setOnClickListener(listener)
        this.actvSearch.setOnClickListener(listener)

        this.rlRight.visibility = View.VISIBLE
        return this
    }

    /**
     * 右侧按钮通过资源id设置背景图片，赋值0则不显示按钮
     */
    fun setRightBtnImg(resourceId: Int): LayoutSearchTitle {
        if (resourceId > 0) this.acbRight.setBackgroundResource(resourceId)
        this.acbRight.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        // Passing 0 hides rlRight even after setSearchClickListener has shown it. After that, only
        // the search label still takes the click.
        this.rlRight.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        return this
    }
}
