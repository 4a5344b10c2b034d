/*
 * Provides a search title bar: it inflates a layout holding a SearchView and a right-side text
 * area, and the right area stays hidden until setRightText is called. At construction the
 * SearchView's inner text field, magnifier icon and close button lose their padding and margins.
 * Typed text is stored in mSearchText by onQueryTextChange, and onQueryTextSubmit hands that
 * stored text to the single SearchListener. Setters return this, so calls can be chained.
 */
package com.gardavia.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import com.gardavia.common.R

class LayoutSearchInputTitle : LinearLayoutCompat {
    private val tag: String by lazy { javaClass.simpleName }

    private lateinit var mContext: Context
    private var mSearchListener: SearchListener? = null
    private var mSearchText = ""

    private lateinit var svInput: SearchView
    private lateinit var rlRight: LinearLayoutCompat
    private lateinit var actvRight: AppCompatTextView

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        this.orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_search_input_title, this, true)
        this.svInput = findViewById(R.id.svInput)
        this.rlRight = findViewById(R.id.rlRight)
        this.actvRight = findViewById(R.id.actvRight)
        // Both the container and its text start GONE, so the right side takes no space until
        // setRightText reveals it.
        this.rlRight.visibility = View.GONE
        this.actvRight.visibility = View.GONE

        // 初始化输入框
        svInput.setIconifiedByDefault(false)
        // The GO action key submits the query, which reaches onQueryTextSubmit below.
        svInput.imeOptions = EditorInfo.IME_ACTION_GO
        svInput.queryHint = "请输入搜索条件"
        val searchText = svInput.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        searchText.setTextColor(mContext.resources.getColor(R.color.search_input_text))
        searchText.setHintTextColor(mContext.resources.getColor(R.color.search_input_hint_text))
        searchText.setPadding(0, 0, 0, 0)
        // Each cast expects the inner view's layout params to be LinearLayout.LayoutParams; any
        // other type throws ClassCastException during construction.
        var temp = searchText.layoutParams as LinearLayout.LayoutParams
        temp.marginStart = 0
        temp.marginEnd = 0
        temp.topMargin = 0
        temp.bottomMargin = 0
        searchText.layoutParams = temp
        val searchMagicIcon = svInput.findViewById<ImageView>(R.id.search_mag_icon)
        searchMagicIcon.setPadding(0, 0, 0, 0)
        temp = searchMagicIcon.layoutParams as LinearLayout.LayoutParams
        temp.leftMargin = 0
        temp.rightMargin = 0
        temp.topMargin = 0
        temp.bottomMargin = 0
        searchMagicIcon.layoutParams = temp
        val closeBtn = svInput.findViewById<ImageView>(R.id.search_close_btn)
        closeBtn.setPadding(0, 0, 0, 0)
        temp = closeBtn.layoutParams as LinearLayout.LayoutParams
        temp.leftMargin = 0
        temp.rightMargin = 0
        temp.topMargin = 0
        temp.bottomMargin = 0
        closeBtn.layoutParams = temp
        svInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // This uses the stored mSearchText rather than the query argument. Empty text or
                // no listener means a submit does nothing. For example, typing "ab" then pressing
                // GO calls onSearchClick("ab").
                if (mSearchText.isNotEmpty() && mSearchListener != null) {
                    mSearchListener!!.onSearchClick(mSearchText)
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // setQuery in setInputText changes the field's text, which also arrives here, so a
                // later submit sees that text too.
                mSearchText = newText
                return false
            }
        })
    }

    // 搜索点击监听
    fun setSearchListener(searchListener: SearchListener): LayoutSearchInputTitle {
        // Only one listener is held; a second call replaces the first.
        mSearchListener = searchListener
        return this
    }

    // 右侧文字 设置
    fun setRightText(rightText: String): LayoutSearchInputTitle {
        actvRight.text = rightText
        // Nothing in this class hides the right side again once it is shown.
        rlRight.visibility = View.VISIBLE
        actvRight.visibility = View.VISIBLE
        return this
    }

    // 搜索输入框提示
    fun setInputHint(inputHint: String): LayoutSearchInputTitle {
        svInput.queryHint = inputHint
        return this
    }

    // 搜索输入框文字情况
    fun setInputText(inputText: String): LayoutSearchInputTitle {
        // Passing false fills the field without submitting, so no search callback fires.
        svInput.setQuery(inputText, false)
        return this
    }

    // 设置右侧文字点击
    fun setRightClick(listener: OnClickListener): LayoutSearchInputTitle {
        // The click goes on the container, which stays GONE and unclickable until setRightText
        // shows it.
        rlRight.setOnClickListener(listener)
        return this
    }

// ---------------------------------------------------------------------------------------------- Listener

    interface SearchListener {
        fun onSearchClick(searchText: String)
    }
}
