/*
 * Shows a row of tag labels laid out right-to-left, with neighbors overlapping. Each label is a
 * TextView with its own background, text and color. setTagItemList and setDisplaySize only change
 * state and call scheduleRefresh. That call keeps at most one refresh message pending on the main
 * thread. handleMessage then rebuilds every child view from tagItems, so several changes before it
 * runs cost one rebuild. displaySize picks the small or large height and text size.
 */
package com.tencent.radio.common.widget.covertag

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import zalrenix.DisplayUtils

/**
 * 角标控件，可同时展示多个角标
 *
 */
class MultiTagIconView : LinearLayout, Handler.Callback {
    private var tagItems = ArrayList<TagItem>()
    private var displaySize: Boolean = false
    private val handler = Handler(Looper.getMainLooper(), this)

    init {
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * 设置角标列表，内部进行了节流，请放心调用
     * <b>只能在UI线程中调用</b>
     */
    @UiThread
    fun setTagItemList(tagItemList: List<TagItem>?) {
        // An empty or null new list never counts as the same, so it always clears and schedules a
        // refresh.
        if (isSameTagList(tagItems, tagItemList)) {
            return
        }
        tagItems.clear()
        if (!tagItemList.isNullOrEmpty()) {
            tagItems.addAll(tagItemList)
        }
        scheduleRefresh()
    }

    /**
     * 设置是否显示小号尺寸
     * <b>只能在UI线程中调用</b>
     */
    @UiThread
    fun setDisplaySize(toDisplaySmallSize: Boolean) {
        if (displaySize != toDisplaySmallSize) {
            displaySize = toDisplaySmallSize
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // Skips sending when a refresh is already queued; that refresh will read the latest
        // tagItems and displaySize.
        if (!handler.hasMessages(MSG_REFRESH_VIEW)) {
            handler.sendEmptyMessage(MSG_REFRESH_VIEW)
        }
    }

    /**
     * Other message codes return false, leaving them unhandled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_REFRESH_VIEW -> {
                refreshViews()
                return true
            }
        }
        return false
    }

    private fun refreshViews() {
        removeAllViews()

        // 倒序添加view
        val tagList = ArrayList<TagItem>(tagItems)
        // In an RTL horizontal layout, child 0 sits rightmost. After reversing, the list's first
        // item ends up leftmost, so items read left to right in list order.
        tagList.reverse()
        var index = 0
        val lastItemIndex = tagList.size - 1
        tagList.forEach { item ->
            val tagView = TextView(context)
            tagView.background = item.bgDrawable
            tagView.text = item.text
            tagView.setTextSize(textSizeSp)
            tagView.typeface = Typeface.DEFAULT_BOLD
            tagView.gravity = Gravity.CENTER_VERTICAL
            tagView.setTextColor(item.textColor)

            // The last child is the list's first item, the leftmost one. Its left padding uses
            // paddingLast instead of paddingNormal.
            val endPadding = if (index == lastItemIndex) paddingLast else paddingNormal
            tagView.setPadding(endPadding, 0, paddingNormal, 0)

            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, layoutHeight)
            if (index != 0) {
                // Each child after the first gets a negative right margin, pulling it over its
                // right neighbor by marginOverlap.
                layoutParams.rightMargin = -marginOverlap
            }
            addView(tagView, layoutParams)
            index++
        }
    }

    private val layoutHeight: Int
        get() = if (displaySize) heightSmall else heightLarge

    private val textSizeSp: Float
        get() = if (displaySize) 8f else 10f

    private fun isSameTagList(list1: List<TagItem>, list2: List<TagItem>?): Boolean {
        // Lists differ when the new one is null, empty or a different size. Otherwise foldIndexed
        // ANDs the pairwise matches results.
        return if (list2.isNullOrEmpty() || list2.size != list1.size) {
            false
        } else list1.asSequence().foldIndexed(true) { index, flag, tagItem ->
            return@foldIndexed flag && tagItem.matches(list2[index])
        }
    }

    data class TagItem(val text: String,
                       val textColor: Int,
                       val bgDrawable: Drawable) {
        fun matches(item: MultiTagIconView.TagItem?): Boolean {
            if (item == null) {
                return false
            }
            // Drawables compare with equals, which Drawable does not override, so only the same
            // instance matches.
            return (text == item.text
                    && textColor == item.textColor
                    && bgDrawable == item.bgDrawable)
        }
    }

    companion object {

        private val marginOverlap = DisplayUtils.DP_4
        private val paddingNormal = DisplayUtils.DP_5
        private val paddingLast = DisplayUtils.DP_4
        private val heightLarge = DisplayUtils.dpToPx(16f)
        private val heightSmall = DisplayUtils.dpToPx(12f)

        private val MSG_REFRESH_VIEW = 0x01
    }
}
