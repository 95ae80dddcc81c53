/*
 * Draws a small bold text badge on a RoundTextMarkDrawable background, which is built from style
 * attributes. Every constructor ends in initialize. It creates the drawable, sets it as the
 * background, and applies the fixed size and padding. The fill, stroke, radius and gradient
 * setters all write to that one drawable, so they only work after construction. Text coloring is
 * separate and uses the shader on the inherited paint.
 */
package com.tencent.radio.common.widget.roundtextmark

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue

import com.tencent.radio.R
import com.tencent.radio.common.widget.textview.GradientTextView

import zalrenix.RoundTextMarkDrawable
import zalrenix.DisplayUtils

/**
 * Describes the round shaped TextView.
 */
class RoundTextMark : GradientTextView {
    /**
     * Without a style argument, the RoundTextMarkStyle theme attribute supplies the defaults that
     * RoundTextMarkDrawable.fromAttributes reads.
     */
    constructor(context: Context) : super(context) {
        initialize(context, null, R.attr.RoundTextMarkStyle)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs, R.attr.RoundTextMarkStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs, defStyleAttr)
    }

    private lateinit var mRoundShapeDrawable: RoundTextMarkDrawable

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mRoundShapeDrawable = RoundTextMarkDrawable.fromAttributes(context, attrs, defStyleAttr)
        background = mRoundShapeDrawable
        typeface = Typeface.DEFAULT_BOLD
        applyTextStyle()
    }

    fun applyTextStyle() {
        // The companion padding values replace any padding set in XML. The fixed 9sp size also
        // fixes the lineHeight that setTextGradient measures.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
    }

    /**
     * This is overridden so the color goes into the round drawable. The inherited behavior would
     * swap the background for a plain color drawable.
     */
    override fun setBackgroundColor(fillColor: Int) {
        mRoundShapeDrawable.setColor(fillColor)
    }

    fun setStrokeColors(strokeColor: Int) {
        mRoundShapeDrawable.setStrokeColor(strokeColor)
    }

    /**
     * 设置圆角半径
     */
    fun setRadius(strokeWidth: Int) {
        mRoundShapeDrawable.setCornerRadius(strokeWidth.toFloat())
    }

    fun setGradient(gradientType: Int, orientation: GradientDrawable.Orientation, colors: IntArray) {
        mRoundShapeDrawable.gradientType = gradientType
        mRoundShapeDrawable.orientation = orientation
        mRoundShapeDrawable.colors = colors
    }

    /**
     * Per-corner radii, in RoundTextMarkDrawable.create's order: top-left, top-right, bottom-left, bottom-right.
     */
    fun setOuterMargins(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        // Each corner gets equal x and y radii, written as pairs in the order top-left, top-right,
        // bottom-right, bottom-left. For example, (8, 8, 0, 0) rounds only the top two corners.
        mRoundShapeDrawable.cornerRadii = floatArrayOf(topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
                bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat())
    }

    fun setTextGradient(startColor: Int, endColor: Int) {
        setGradientColors(startColor, endColor)
    }

    fun enableOutline() {
        // Gives the drawable a white stroke of thinStrokeWidth.
        mRoundShapeDrawable.setStrokeStyle(thinStrokeWidth, Color.WHITE)
    }

    companion object {
        @JvmField
        val DEFAULT_SPACING = DisplayUtils.DP_2
        private val verticalPadding = DisplayUtils.dpToPx(2.5f)
        private val horizontalPadding = DisplayUtils.DP_4
        private val smallStrokeWidth = DisplayUtils.dpToPx(1.75f)
        private val thinStrokeWidth = DisplayUtils.dpToPx(1.5f)
        private val defaultStrokeColor = DisplayUtils.DP_2

        /**
         * 宽度换算为 dp 后不超过 70 时返回 true
         */
        @JvmStatic
        fun isTextWithinLimit(width: Int): Boolean {
            // The pixel width is converted with DisplayUtils.pxToDp and compared inclusively, so a
            // result of exactly 70 still returns true.
            val dpWidth = DisplayUtils.pxToDp(width.toFloat())
            return dpWidth <= 70
        }
    }
}
